/*
 * Shows one appointment's detail for a returning client: the clinic header, an optional
 * technician, a vertical list of progress steps, bottom action buttons and an optional cancel menu
 * item. On start it reads the appointment id, channel and date list from the launching Intent. It
 * asks the presenter for the detail with the stored GPS position. The presenter answers through
 * loadAppointDetailResult, which calls bindData, which calls buildProgressData. That step picks
 * the rows, the menu flag and the bottom buttons from the timeout flag or the status code. Actions
 * such as cancel, finish service, change, re-book and evaluate go either to the presenter or to
 * other screens. Each success callback or OK activity result either reloads the detail or closes
 * the screen.
 */
package com.belmevio.appointment.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.business.appointment.R
import com.business.appointment.databinding.ActivityAppointmentDetailProgressBinding
import com.belmevio.appointment.api.AppointRouterUtils
import com.belmevio.appointment.entity.AppointmentDetailsData
import com.belmevio.appointment.entity.AppointmentDetailsDataBean
import com.belmevio.appointment.entity.EvaluationWriteBasicBean
import com.belmevio.appointment.mvp.contract.OldClientAppointContract
import com.belmevio.appointment.mvp.presenter.OldClientAppointPresenter
import com.belmevio.appointment.ui.constant.AppointmentStatus
import com.belmevio.appointment.ui.constant.ButtonConstant
import com.belmevio.appointment.ui.helper.AppointmentHelper
import com.belmevio.appointment.ui.progress.AppointmentProgressAdapter
import com.belmevio.appointment.ui.progress.ProgressBean
import com.module.base.app.AppManagerUtil
import com.module.base.dialog.BottomSheetDialog
import com.module.base.dialog.IOptionActionListener
import com.module.base.dialog.PromptAlertDialog
import com.module.base.storage.GpsPreference
import com.module.base.ui.BaseMVPActivity
import com.module.library.utils.AlertUtil
import com.module.library.utils.CheckUtil
import com.module.library.utils.DateUtil
import com.module.library.utils.DensityUtils
import com.module.library.utils.FastClickUtil
import com.module.library.utils.SpannableStringUtils
import com.module.ui.dialog.AppointmentDoubleBtnDialog
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import module.mivatra.common.eventbus.appoint.AppointmentEventHelper
import module.mivatra.common.utils.BaiDuMapUtils
import module.mivatra.common.utils.CaptureImageLoader
import java.io.Serializable
import java.text.MessageFormat
import java.text.ParseException
import java.util.Date
import java.util.WeakHashMap

/**
 *   老客预约详情界面
 */
class OldClientAppointDetailActivity : BaseMVPActivity<OldClientAppointContract.View,
        OldClientAppointPresenter, ActivityAppointmentDetailProgressBinding>(), OldClientAppointContract.View {

    /**
     * Set once from the Intent and replaced in onActivityResult when another screen returns a new
     * id; every request and route below sends the current value.
     */
    lateinit var mAppointId: String
    /**
     * Compared with CHANNEL_SHOP in the cancel and change handlers, which then show a toast
     * instead of a dialog.
     */
    var mChannel = CHANNEL_SELF
    /**
     * Passed unchanged to the change and re-book routes; an empty list is used when the Intent
     * carries none.
     */
    var selectDates: ArrayList<String> = ArrayList()
    /**
     * Null until the first result arrives; bindData returns early on null, but the click handlers
     * dereference it with !!.
     */
    var mAppointmentDetailModel: AppointmentDetailsDataBean? = null

    /**
     * Read by onPrepareOptionsMenu; only the booked (CODE_ORDER) branch sets it to true, and each
     * branch calls invalidateOptionsMenu after writing it.
     */
    private var isShowMenu = false
    /**
     * Replaced with a new list on each bind rather than cleared; the adapter only sees the new
     * list after setList is called with it.
     */
    private var mProgressModels: ArrayList<ProgressBean> = ArrayList()
    /**
     * Created with the four placeholder rows that initProgressModels adds before attaching the
     * adapter.
     */
    private val mProgressAdapter: AppointmentProgressAdapter by lazy { AppointmentProgressAdapter.create(mProgressModels) }

    override fun setContentLayoutId(): Int = R.layout.activity_appointment_detail_progress

    override fun initView(savedInstanceState: Bundle?) {
        // The cast throws if the Intent has no id extra, so every launch must go through start or
        // supply EXTRA_KEY_ID.
        mAppointId = intent.getStringExtra(EXTRA_KEY_ID) as String
        mChannel = intent.getIntExtra(EXTRA_KEY_CHANNEL, CHANNEL_SELF)
        selectDates = intent.getStringArrayListExtra(EXTRA_KEY_DATA) ?: ArrayList()
        // Set Refresh View
        mBinding.mRefreshView.setEnableLoadMore(false)
        // Pull-to-refresh reloads the detail; load-more is turned off because the page is a single
        // record.
        mBinding.mRefreshView.setOnRefreshListener(mRefreshListener)
        // Init Data Adapter
        mBinding.mProgressView.layoutManager = object : LinearLayoutManager(context) {
            // Scrolling is off in both directions, so gestures on the list never move it; it holds
            // at most four rows here.
            override fun canScrollVertically(): Boolean = false
            override fun canScrollHorizontally(): Boolean = false
        }
        // Placeholder rows make the list show four untimed steps before the first detail result
        // replaces them.
        initProgressModels()
    }

    /**
     *   添加默认进度操作数据
     */
    private fun initProgressModels() {
        // add operate item
        mProgressModels.add(ProgressBean.Builder().setProgressTitle("预约成功").build())
        mProgressModels.add(ProgressBean.Builder().setProgressTitle("到店护肤").build())
        mProgressModels.add(ProgressBean.Builder().setProgressTitle("完成服务").build())
        mProgressModels.add(ProgressBean.Builder().setProgressTitle("服务评价").build())
        // init adapter
        mBinding.mProgressView.adapter = mProgressAdapter
        // Reacts only to rows that carry a button value, and only to the value "结束", which opens
        // the finish-service confirmation; every other value is ignored.
        mProgressAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as ProgressBean
            if (CheckUtil.isEmpty(item.getButtonValue())) {// 未检测到按钮事件，则不做操作
                return@setOnItemClickListener
            }
            when (item.getButtonValue()) {
                "结束" -> popupFinishAlert()
            }
        }
    }

    override fun initData() {
        // First load, reported to the presenter as not a pull-to-refresh.
        getAppointDetailData(false)
    }

    /**
     *   刷新请求数据
     */
    private val mRefreshListener = OnRefreshListener {
        // The indicator closes right after the request goes to the presenter, not when the result
        // comes back.
        getAppointDetailData(true)
        mBinding.mRefreshView.finishRefresh()
    }

    /**
     *   结束服务dialog
     */
    private fun popupFinishAlert() {
        // The third constructor argument is false here and true in the change dialog, which also
        // fills the two content lines.
        val dialog = AppointmentDoubleBtnDialog(this, R.style.DialogTheme, false)
                .setPositive("确定")
                .setNegative("取消")
                .setTitle("确定结束服务吗")
        dialog.setOnClickBottomListener(object : AppointmentDoubleBtnDialog.OnClickBottomListener {
            override fun onPositiveClick() {
                val params = WeakHashMap<String, Any>()
                params["appointId"] = mAppointId
                // On success the presenter calls back finishServiceSuccess, which reloads this
                // page.
                mPresenter.asyncFinishService(params)
            }

            override fun onNegativeClick() {}
        })
        dialog.show()
    }

    /**
     *   取消预约 dialog
     */
    private fun popupCancelAlert() {
        // 第三方渠道，取消服务需要提示：请联系对应美疗师/主任 进行取消操作
        if (mChannel == CHANNEL_SHOP) {
            // Shop-channel appointments can't be cancelled from here; the toast sends the client
            // to their technician or manager.
            AlertUtil.showShort("请联系对应美疗师/主任")
            return
        }
        val dialog = AppointmentDoubleBtnDialog(this, R.style.DialogTheme, false)
                .setPositive("确定")
                .setNegative("取消")
                .setTitle("确定取消预约吗")
        dialog.setOnClickBottomListener(object : AppointmentDoubleBtnDialog.OnClickBottomListener {
            override fun onPositiveClick() {
                val params = WeakHashMap<String, Any>()
                params["appointId"] = mAppointId
                // On success the presenter calls back cancelAppointSuccess, which closes the
                // screen.
                mPresenter.cancelAppointment(params)
            }

            override fun onNegativeClick() {}
        })
        dialog.show()
    }

    /**
     *   请求预约详情数据
     *   @param isRefresh： 是否是下拉刷新
     */
    private fun getAppointDetailData(isRefresh: Boolean) {
        val params = WeakHashMap<String, Any>()
        params["appointId"] = mAppointId
        // The current stored longitude and latitude go with the id, each time the detail is loaded
        // or reloaded.
        params["lon"] = GpsPreference.getInstance().longitude
        params["lat"] = GpsPreference.getInstance().latitude
        mPresenter.asyncLoadAppointDetail(isRefresh, params)
    }

    override fun loadAppointDetailResult(detailResult: AppointmentDetailsData?) {
        // A null result clears the model, so bindData changes no view and the last shown data
        // stays on screen.
        mAppointmentDetailModel = detailResult?.data
        bindData()
    }

    override fun cancelAppointSuccess() {
        AlertUtil.showShort("取消预约成功！")
        // Refresh is turned off before finish so no pull can start a request for the cancelled
        // appointment while the screen closes.
        mBinding.mRefreshView.setEnableRefresh(false)
        AppointmentEventHelper.reLoadAppointPage()// 通知预约相关页面刷新数据
        finish()
    }

    override fun postActionEvaluateSuccess() {
        // 通知预约页面刷新数据，退出Activity
        AppointmentEventHelper.reLoadAppointPage()
        // Closing goes through the app's activity manager rather than this activity's own finish.
        AppManagerUtil.getInstance().finish()
    }

    override fun finishServiceSuccess() {
        AppointmentEventHelper.reLoadAppointPage() // 通知预约页面刷新数据
        // Reloading lets the server decide the next status, which then picks the new rows and
        // buttons.
        getAppointDetailData(false)// 重新加载当前详情数据
    }

    private fun bindData() {
        if (this.mAppointmentDetailModel == null) {
            return
        }
        this.mAppointmentDetailModel!!.apply {
            // Null name, phone or address leaves the view's earlier text in place; an empty or
            // missing seat shows "未知" instead.
            if (institutionName != null) {
                mBinding.tvName.text = institutionName
            }
            if (telphone != null) {
                mBinding.tvTel.text = telphone
            }
            if (addr != null) {
                mBinding.tvAddress.text = addr
            }
            mBinding.tvDistance.text = if (CheckUtil.isEmpty(seat)) "未知" else seat
            // 美容师数据点的处理
            mBinding.mAcneAvatar.visibility = View.GONE
            mBinding.mTextAcneName.visibility = View.GONE
            if (ename != null) {
                mBinding.mAcneAvatar.visibility = View.VISIBLE
                mBinding.mTextAcneName.visibility = View.VISIBLE
                CaptureImageLoader.displayUserCapture(eimageUrl, mBinding.mAcneAvatar)
                mBinding.mTextAcneName.text = ename
            }
        }
        // 构建进度数据和显示按钮
        buildProgressData()
        // The listeners are set again on every bind; each one reads the current model when
        // clicked.
        mBinding.tvGoover.setOnClickListener(mOpenMapListener)
        mBinding.tvTel.setOnClickListener(mCallMobileListener)
    }

    private fun buildProgressData() {
        // A timeout flag of 1 takes priority over the status code, and the method returns before
        // the status switch.
        if (mAppointmentDetailModel!!.timeOutFlag == 1) {
            // A createTime that can't be parsed counts as not the same day, so the row text
            // becomes "已过预约时间,请重新预约".
            val isSameDay = try {
                DateUtil.isSameDay(DateUtil.DATE_FORMAT_TILL_SECOND.parse(mAppointmentDetailModel!!.createTime), Date())
            } catch (e: ParseException) {
                e.printStackTrace()
                false
            }
            // Example: createTime today with the flag set gives isSameDay true, two checked rows
            // ending in "请您尽快到店", no menu, and the OUT_TIME buttons.
            mProgressModels = createOutTimeData(isSameDay)
            mProgressAdapter.setList(mProgressModels)
            isShowMenu = false
            invalidateOptionsMenu()
            initBottomButtons(AppointmentStatus.OUT_TIME, "重新预约", null)
            return
        }
        // A status that matches no branch leaves the rows, menu flag and buttons from the previous
        // bind unchanged.
        when (mAppointmentDetailModel!!.appointStatus) {
            AppointmentHelper.CODE_ORDER -> { // 预约成功
                val progressList: ArrayList<ProgressBean> = ArrayList()
                // The first row shows createTime on the right and appointTime in red inside the
                // gray hint; all five branches build it the same way.
                progressList.add(ProgressBean.Builder().setProgressTitle("预约成功")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel!!.createTime)).create())
                        .setBottomText(SpannableStringUtils.getBuilder("请您按照预约时间")
                                .setForegroundColor(Color.parseColor("#919398"))
                                .append(convertRightTime(mAppointmentDetailModel!!.appointTime)).setForegroundColor(Color.parseColor("#FB363B")).append("准时到店")
                                .create()).setCheck(true).build())
                progressList.add(ProgressBean.Builder().setProgressTitle("到店护肤")
                        .setBottomText(SpannableStringUtils.getBuilder("到店后我们将全心全意为您服务").create())
                        .build())
                progressList.add(ProgressBean.Builder().setProgressTitle("完成服务")
                        .setBottomText(SpannableStringUtils.getBuilder("本次服务已完成,感谢您的配合").create())
                        .build())
                progressList.add(ProgressBean.Builder().setProgressTitle("服务评价")
                        .setBottomText(SpannableStringUtils.getBuilder("请您对本次服务做出评价").create())
                        .build())
                // 刷新数据
                mProgressModels = progressList
                refreshDataAdapter()
                // Only the booked state shows the cancel menu item; every other branch clears the
                // flag.
                isShowMenu = true // 刷新是否显示Menu
                invalidateOptionsMenu() // show menu
                // Bottom bar shows the change button on the left and "导航到店" on the right, which
                // ButtonRightClickListener sends to openMap.
                initBottomButtons(AppointmentStatus.APPOINTMENTSUCCESSFUL, "导航到店", null)
            }
            AppointmentHelper.CODE_DAO_DIAN -> {// 到店 [变样式]
                val progressList: ArrayList<ProgressBean> = ArrayList()
                // Arrived state: the first two rows are checked and the second row shows the
                // arrival time on the right.
                progressList.add(ProgressBean.Builder().setProgressTitle("预约成功")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel!!.createTime)).create())
                        .setBottomText(SpannableStringUtils.getBuilder("请您按照预约时间")
                                .setForegroundColor(Color.parseColor("#919398"))
                                .append(convertRightTime(mAppointmentDetailModel!!.appointTime)).setForegroundColor(Color.parseColor("#FB363B")).append("准时到店")
                                .create()).setCheck(true).build())
                progressList.add(ProgressBean.Builder().setProgressTitle("到店护肤")
                        .setBottomText(SpannableStringUtils.getBuilder("到店后我们将全新全意为您服务").create())
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel!!.daozhenTime)).create())
                        .setCheck(true).build())
                progressList.add(ProgressBean.Builder().setProgressTitle("完成服务")
                        .setBottomText(SpannableStringUtils.getBuilder("本次服务已完成,感谢您的配合").create())
                        .build())
                progressList.add(ProgressBean.Builder().setProgressTitle("服务评价")
                        .setBottomText(SpannableStringUtils.getBuilder("请您对本次服务做出评价").create())
                        .build())
                // 刷新数据
                mProgressModels = progressList
                refreshDataAdapter()
                isShowMenu = false
                invalidateOptionsMenu()
                // No bottom buttons are shown in the arrived state, so the empty text is never
                // displayed.
                initBottomButtons(AppointmentStatus.APPOINTMENTTOSTORE, "", null)
            }
            AppointmentHelper.CODE_CANCEL -> { // 取消预约
                val progressList: ArrayList<ProgressBean> = ArrayList()
                progressList.add(ProgressBean.Builder().setProgressTitle("预约成功")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel!!.createTime)).create())
                        .setBottomText(SpannableStringUtils.getBuilder("请您按照预约时间")
                                .setForegroundColor(Color.parseColor("#919398"))
                                .append(convertRightTime(mAppointmentDetailModel!!.appointTime)).setForegroundColor(Color.parseColor("#FB363B")).append("准时到店")
                                .create()).setCheck(true).build())
                // A cancelled appointment has only two rows, both checked; the later steps are
                // dropped.
                progressList.add(ProgressBean.Builder().setProgressTitle("取消预约")
                        .setBottomText(SpannableStringUtils.getBuilder("您已取消预约").create())
                        .setCheck(true).build())
                // 刷新数据
                mProgressModels = progressList
                refreshDataAdapter()
                isShowMenu = false
                invalidateOptionsMenu()
                // "重新预约" on the right button routes to re-booking with REQ_CODE.
                initBottomButtons(AppointmentStatus.CANCELRESERVATION, "重新预约", ButtonConstant.JUMP_ORDER)
            }
            AppointmentHelper.CODE_SERVICE_DONE -> { // 已完成/已评论
                val progressList: ArrayList<ProgressBean> = ArrayList()
                progressList.add(ProgressBean.Builder().setProgressTitle("预约成功")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel!!.createTime)).create())
                        .setBottomText(SpannableStringUtils.getBuilder("请您按照预约时间")
                                .setForegroundColor(Color.parseColor("#919398"))
                                .append(convertRightTime(mAppointmentDetailModel!!.appointTime)).setForegroundColor(Color.parseColor("#FB363B")).append("准时到店")
                                .create()).setCheck(true).build())
                progressList.add(ProgressBean.Builder().setProgressTitle("到店护肤")
                        .setBottomText(SpannableStringUtils.getBuilder("到店后我们将全新全意为您服务").create())
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel!!.daozhenTime)).create())
                        .setCheck(true).build())
                // Three rows are checked; a null completion time leaves the right text empty
                // instead of calling the converter.
                progressList.add(ProgressBean.Builder().setProgressTitle("完成服务").setRightText(SpannableStringUtils.getBuilder(
                        if (mAppointmentDetailModel!!.serviceCompletionTime != null) convertRightTime(mAppointmentDetailModel!!.serviceCompletionTime) else "").create())
                        .setBottomText(SpannableStringUtils.getBuilder("本次服务已完成,感谢您的配合").create())
                        .setCheck(true).build())
                progressList.add(ProgressBean.Builder().setProgressTitle("服务评价")
                        .setBottomText(SpannableStringUtils.getBuilder("请您对本次服务做出评价").create())
                        .build())
                // 刷新数据
                mProgressModels = progressList
                refreshDataAdapter()
                isShowMenu = false
                invalidateOptionsMenu()
                // The "立即评论" text is what ButtonRightClickListener matches to open the evaluation
                // screen.
                initBottomButtons(AppointmentStatus.COMPLETE, "立即评论", null)
            }
            AppointmentHelper.CODE_EVALUATION_DONE -> { // 服务评价
                val progressList: ArrayList<ProgressBean> = ArrayList()
                // Evaluated state: all four rows are checked and no buttons are shown.
                progressList.add(ProgressBean.Builder().setProgressTitle("预约成功")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel!!.createTime)).create())
                        .setBottomText(SpannableStringUtils.getBuilder("请您按照预约时间")
                                .setForegroundColor(Color.parseColor("#919398"))
                                .append(convertRightTime(mAppointmentDetailModel!!.appointTime)).setForegroundColor(Color.parseColor("#FB363B")).append("准时到店")
                                .create()).setCheck(true).build())
                progressList.add(ProgressBean.Builder().setProgressTitle("到店服务")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel!!.daozhenTime)).create())
                        .setBottomText(SpannableStringUtils.getBuilder("到店后我们将全新全意为您服务").create())
                        .setCheck(true).build())
                progressList.add(ProgressBean.Builder().setProgressTitle("完成服务")
                        .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel!!.serviceCompletionTime)).create())
                        .setBottomText(SpannableStringUtils.getBuilder("本次服务已完成,感谢您的配合").create())
                        .setCheck(true).build())
                progressList.add(ProgressBean.Builder().setProgressTitle("服务评价")
                        .setBottomText(SpannableStringUtils.getBuilder("请您对本次服务做出评价").create())
                        .setCheck(true).build())
                // 刷新数据
                mProgressModels = progressList
                refreshDataAdapter()
                isShowMenu = false
                invalidateOptionsMenu()
                initBottomButtons(AppointmentStatus.SERVICEEVALUATION, "", null)
            }
        }
    }

    /**
     * Sets the bottom bar for one status; the right button's click behaviour comes from the text
     * set here, matched in ButtonRightClickListener.
     */
    private fun initBottomButtons(status: AppointmentStatus, text: CharSequence, againAction: ButtonConstant?) {
        when (status) {
            // The booked state shows both buttons, and the right button keeps whatever size and
            // padding the layout or an earlier bind gave it.
            AppointmentStatus.APPOINTMENTSUCCESSFUL -> { // 预约成功，显示[取消预约][导航到店按钮]
                // setting visible and bind data
                mBinding.llBtns.visibility = View.VISIBLE
                // left
                mBinding.btnConfirm1.setOnClickListener(mLeftButtonClickListener)
                mBinding.btnConfirm1.visibility = View.VISIBLE
                // right
                mBinding.btnConfirm2.text = text
                mBinding.btnConfirm2.setOnClickListener(ButtonRightClickListener(againAction))
                return
            }
            // These statuses hide the whole bar, so the buttons inside need no change.
            AppointmentStatus.APPOINTMENTTOSTORE, AppointmentStatus.SERVICEEVALUATION -> { // 到店/服务评价，不显示按钮
                mBinding.llBtns.visibility = View.GONE
                return
            }
            // Only the right button stays; it becomes wrap-content and centered with weight 0, so
            // it no longer shares the row, and gets 56dp side and 12dp vertical padding.
            AppointmentStatus.CANCELRESERVATION, AppointmentStatus.COMPLETE -> { // 取消预约/完成
                if (mBinding.llBtns.visibility == View.GONE) {
                    mBinding.llBtns.visibility = View.VISIBLE
                }
                if (mBinding.btnConfirm1.visibility == View.VISIBLE) {
                    mBinding.btnConfirm1.visibility = View.GONE
                }
                val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                params.weight = 0f
                params.gravity = Gravity.CENTER
                mBinding.btnConfirm2.layoutParams = params
                mBinding.btnConfirm2.setPadding(DensityUtils.dip2px(context, 56f), DensityUtils.dip2px(context, 12f), DensityUtils.dip2px(context, 56f), DensityUtils.dip2px(context, 12f))
                mBinding.btnConfirm2.text = text
                mBinding.btnConfirm2.setOnClickListener(ButtonRightClickListener(againAction))
            }
            // For a timed-out appointment, the right button is hidden when createTime is today and
            // shown as "重新预约" otherwise.
            AppointmentStatus.OUT_TIME -> { // 超时老客
                if (mBinding.llBtns.visibility == View.GONE) {
                    mBinding.llBtns.visibility = View.VISIBLE
                }
                if (mBinding.btnConfirm1.visibility == View.VISIBLE) {
                    mBinding.btnConfirm1.visibility = View.GONE
                }
                // This check parses createTime with DATE_FORMAT_TILL, outside any try, unlike the
                // DATE_FORMAT_TILL_SECOND parse in buildProgressData.
                val isSameDay = DateUtil.isSameDay(DateUtil.DATE_FORMAT_TILL.parse(mAppointmentDetailModel!!.createTime), Date())
                if (isSameDay) {
                    mBinding.btnConfirm2.visibility = View.GONE
                } else {
                    mBinding.btnConfirm2.visibility = View.VISIBLE
                    val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT)
                    params.weight = 0f
                    params.gravity = Gravity.CENTER
                    mBinding.btnConfirm2.layoutParams = params
                    mBinding.btnConfirm2.setPadding(DensityUtils.dip2px(context, 56f), DensityUtils.dip2px(context, 12f), DensityUtils.dip2px(context, 56f), DensityUtils.dip2px(context, 12f))
                    // right
                    mBinding.btnConfirm2.text = text
                    mBinding.btnConfirm2.setOnClickListener(ButtonRightClickListener(againAction))
                }
            }
            else -> {}
        }
    }

    /**
     *   自定义右侧按钮响应
     *   @param action {@Link ButtonConstant }:标记按钮类型，标记其按需响应的下一步跳转
     */
    private inner class ButtonRightClickListener(action: ButtonConstant?) : View.OnClickListener {
        private var buttonAction: ButtonConstant? = action
        /**
         * The action is chosen by the button's current text: "立即评论" opens evaluation, "重新预约"
         * re-books, and any other text, such as "导航到店", opens the map chooser.
         */
        override fun onClick(v: View) {
            if ("立即评论" == mBinding.btnConfirm2.text.toString()) { // 品论
                MessageFormat.format("请对{0}示例诊所{1}店的服务做出评价",
                        mAppointmentDetailModel!!.serviceCompletionTime, mAppointmentDetailModel!!.institutionName)
                // The fast-click guard stops a double tap from opening two evaluation screens.
                if (!FastClickUtil.isFastClick()) {
                    val bean = EvaluationWriteBasicBean().apply {
                        // The end date falls back to appointTime when there is no completion time.
                        skin_end_data = DateUtil.dateToStampSecond(mAppointmentDetailModel!!.serviceCompletionTime ?: mAppointmentDetailModel!!.appointTime)
                        institution_id = mAppointmentDetailModel!!.institutionId.toString()
                        institution_name = mAppointmentDetailModel!!.institutionName
                        therapist_avatar = mAppointmentDetailModel!!.eimageUrl
                        therapist_name = mAppointmentDetailModel!!.ename
                        therapist_id = mAppointmentDetailModel!!.eid
                    }
                    val intent = Intent(this@OldClientAppointDetailActivity, EvaluationWriteActivity::class.java)
                    intent.putExtra("EvaluationWriteBasicBean", bean as Serializable)
                    // An OK result from the evaluation screen reaches onActivityResult, which
                    // reloads or closes the page.
                    startActivityForResult(intent, REQ_EVALUATION_CODE)
                }
            } else if ("重新预约" == mBinding.btnConfirm2.text.toString()) {
                // Re-booking passes the current id, the institution id as a string, and the date
                // list; its result returns with REQ_CODE.
                AppointRouterUtils.oldUserReAppoint(this@OldClientAppointDetailActivity, mAppointId, mAppointmentDetailModel!!.institutionId.toString() + "", selectDates, REQ_CODE)
            } else { // open map 导航到店
                openMap()
            }
        }
    }

    /**
     *   改约点击事件
     */
    private val mLeftButtonClickListener = View.OnClickListener {
        // Same shop-channel rule as cancelling: a toast instead of a change dialog.
        if (mChannel == CHANNEL_SHOP) {
            AlertUtil.showShort("请联系对应美疗师/主任")
            return@OnClickListener
        }
        val dialog = AppointmentDoubleBtnDialog(this@OldClientAppointDetailActivity, R.style.DialogTheme, true)
                .setPositive("确定改约").setNegative("取消")
                .setTitle(MessageFormat.format("若确认改约其他时间，将以最后一次确认时间为准，您仅剩{0}次改约机会", mAppointmentDetailModel!!.updateTimes))
                .setContentMessageView1(MessageFormat.format("原预约信息:{0}", mAppointmentDetailModel!!.institutionName))
                .setContentMessageView2(MessageFormat.format("原预约到店: {0}", mAppointmentDetailModel!!.appointTime))
        dialog.setOnClickBottomListener(object : AppointmentDoubleBtnDialog.OnClickBottomListener {
            override fun onPositiveClick() {
                // The limit is checked only after confirmation; zero or negative remaining changes
                // give a toast and no navigation.
                if (mAppointmentDetailModel!!.updateTimes <= 0) {
                    AlertUtil.showShort("没有改约次数啦~")
                    return
                }
                // The change screen reports back through onActivityResult with REQ_CODE; a
                // returned new id replaces mAppointId.
                AppointRouterUtils.oldUserChangeAppoint(this@OldClientAppointDetailActivity, mAppointId, mAppointmentDetailModel!!.institutionId.toString() + "", selectDates, REQ_CODE)
            }

            override fun onNegativeClick() {

            }
        })
        dialog.show()
    }

    /**
     * 开启地图
     */
    private fun openMap() {
        // Both destination coordinates must be non-empty; otherwise only the toast at the end is
        // shown.
        if (!CheckUtil.isEmpty(mAppointmentDetailModel!!.lon) && !CheckUtil.isEmpty(mAppointmentDetailModel!!.lat)) {
            // The current position is read once, when the chooser is built, not when an option is
            // picked.
            val currentLon = GpsPreference.getInstance().longitude
            val currentLat = GpsPreference.getInstance().latitude
            val targetLon = CheckUtil.doubleValue(mAppointmentDetailModel!!.lon)
            val targetLat = CheckUtil.doubleValue(mAppointmentDetailModel!!.lat)
            BottomSheetDialog.Builder()
                    .addAction(1, "百度地图")
                    .addAction(2, "高德地图")
                    .callback(object : IOptionActionListener {
                        override fun option(position: Int, action: String?) {
                            // Option 1 gets the current and target positions; any other option
                            // gets only the target. Both use the clinic name shown in tvName as
                            // the label.
                            if (1 == position) {
                                BaiDuMapUtils.openBaiDuMap(this@OldClientAppointDetailActivity, currentLon, currentLat,
                                        targetLon, targetLat, mBinding.tvName.text.toString())
                            } else {
                                BaiDuMapUtils.openGaoDeMap(this@OldClientAppointDetailActivity,
                                        targetLon, targetLat, mBinding.tvName.text.toString())
                            }
                        }
                    }).build(context).create().show()
            return
        }
        AlertUtil.showShort("无法获取到目的地经纬度，请您打开地图导航吧~")
    }

    private val mOpenMapListener = View.OnClickListener {
        // Used by the "go over" text view; the booked-state right button reaches openMap through
        // ButtonRightClickListener instead.
        openMap()
    }

    private val mCallMobileListener = View.OnClickListener {
        PromptAlertDialog.alertWithCancel(supportFragmentManager, object : PromptAlertDialog.DialogCallback {

            override fun onButtonClicked() {
                // The number is taken from the displayed text, so it is whatever bindData last
                // wrote there.
                val data = Uri.parse("tel:" + mBinding.tvTel.text.toString().trim())
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                val intent = Intent(Intent.ACTION_DIAL, data)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }, MessageFormat.format("拨打电话给{0}", mBinding.tvTel.text.toString().trim()))
    }

    /**
     *   [刷新页面]重新设置列表数据
     */
    private fun refreshDataAdapter() {
        // Gives the adapter the list that buildProgressData just stored in mProgressModels.
        mProgressAdapter.setList(mProgressModels)
    }

    /**
     * Timed-out rows: the first shows appointTime on the right, unlike the status branches, which
     * show createTime.
     */
    private fun createOutTimeData(isSameDay: Boolean): ArrayList<ProgressBean> {
        val progressList: ArrayList<ProgressBean> = ArrayList()
        val build1 = ProgressBean.Builder().setProgressTitle("预约成功")
                .setRightText(SpannableStringUtils.getBuilder(convertRightTime(mAppointmentDetailModel!!.appointTime)).create())
                .setBottomText(SpannableStringUtils.getBuilder("请您按照预约时间")
                        .setForegroundColor(Color.parseColor("#919398"))
                        .append(convertRightTime(mAppointmentDetailModel!!.appointTime)).setForegroundColor(Color.parseColor("#FB363B")).append("准时到店")
                        .create()).setCheck(true).build()

        // The second row's text depends on whether createTime falls on today.
        val bottomText = if (isSameDay) "请您尽快到店" else "已过预约时间,请重新预约"
        val build2 = ProgressBean.Builder().setProgressTitle("超时未到")
                .setBottomText(SpannableStringUtils.getBuilder(bottomText).create())
                .setCheck(true).build()
        progressList.add(build1)
        progressList.add(build2)
        return progressList
    }

    /**
     * Empty or null input gives a single space, so the right text is never blank; other values go
     * through dateToStampSecond and the month-day format.
     */
    private fun convertRightTime(time: String?): String {
        if (CheckUtil.isEmpty(time)) {
            return " "
        }
        return DateUtil.MONTH_DAY_POINT_FORMAT.format(DateUtil.dateToStampSecond(time))
    }


    /**
     *   更多的监听点击处理
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The menu is rebuilt from empty each time invalidateOptionsMenu runs, so the cancel item
        // appears only while isShowMenu is true.
        menu!!.clear()
        if (isShowMenu) {
            // Item id 2 is the id matched in onOptionsItemSelected.
            menu.add(Menu.NONE, 2, Menu.NONE, R.string.menu_cancel_appoint).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Id 2 is the cancel item added in onPrepareOptionsMenu; the channel check happens
            // inside popupCancelAlert.
            2 -> {
                popupCancelAlert()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // ****************** data callback ************************ //
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than OK are ignored; an OK result with a new id reloads with that id, and
        // an OK result without one closes the screen.
        if (resultCode == Activity.RESULT_OK) {
            val appointId = data?.getStringExtra("appointId_new")
            if (appointId != null) {
                mAppointId = appointId
                getAppointDetailData(false)
            } else {
                finish()
            }
        }
    }

    companion object {
        /**
         * Shop channel blocks cancel and change from this screen; the self channel, 1, is the
         * default when the Intent has no channel.
         */
        const val CHANNEL_SHOP = 2
        const val CHANNEL_SELF = 1
        private const val REQ_CODE = 1002
        private const val REQ_EVALUATION_CODE = 1005
        private const val EXTRA_KEY_ID = "appointId"
        private const val EXTRA_KEY_DATA = "select_data"
        private const val EXTRA_KEY_CHANNEL = "channel"
        /**
         * Only supported way to launch with the id extra that initView needs; a null date list is
         * stored as missing and read back as an empty list.
         */
        fun start(context: Activity, appointId: String, channel: Int,
                  datas: ArrayList<String>?) {
            val intent = Intent(context, OldClientAppointDetailActivity::class.java)
            intent.putExtra(EXTRA_KEY_ID, appointId)
            intent.putStringArrayListExtra(EXTRA_KEY_DATA, datas)
            intent.putExtra(EXTRA_KEY_CHANNEL, channel)
            context.startActivity(intent)
        }
    }
}
