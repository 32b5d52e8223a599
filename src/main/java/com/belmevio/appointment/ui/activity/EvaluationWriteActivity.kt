/*
 * Lets a customer rate a finished skin-care session with three 1–5 star scores (attitude,
 * technique, effect), pick tag buttons, add a remark and submit it. Basic details come from the
 * launching Intent and fill the header in initView, and initData asks the presenter for the skin
 * record, which arrives in skinInfoResult and fills the project list and record summary. The three
 * star fields decide which complaint tag rows show and how the environment tags are worded.
 * submitEvaluation reads those fields and each tag button's selected state into a request map, and
 * it refuses to send until skinInfoResult has stored a non-empty project list.
 */
package com.belmevio.appointment.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.business.appointment.R
import com.business.appointment.databinding.ActivityEvaluationWriteBinding
import com.belmevio.appointment.entity.EvaluationSkinInfoResponse
import com.belmevio.appointment.entity.EvaluationWriteBasicBean
import com.belmevio.appointment.mvp.contract.EvaluationWriteContract
import com.belmevio.appointment.mvp.presenter.EvaluationWritePresenter
import com.gyf.immersionbar.ImmersionBar
import com.module.base.ui.BaseMVPActivity
import com.module.library.utils.AlertUtil
import com.module.library.utils.DateUtil
import com.module.library.utils.ObjectUtils
import com.module.library.utils.ViewUtil
import com.module.library.widget.RatingBar

import java.util.WeakHashMap

import module.mivatra.common.eventbus.appoint.AppointmentEventHelper
import module.mivatra.common.utils.CaptureImageLoader

/**
 * View half of the evaluation contract: it calls loadSkinInfo and submitEvaluationData on the
 * presenter, and the presenter answers through skinInfoResult and submitEvaluationResult.
 */
class EvaluationWriteActivity : BaseMVPActivity<EvaluationWriteContract.View, EvaluationWritePresenter, ActivityEvaluationWriteBinding>(), EvaluationWriteContract.View {

    /**
     * Read from the Intent on first access. skinInfoResult later writes the server's avatar and
     * therapist name into this same object, so submitEvaluation sends those updated values.
     */
    private val mBasicInfoBean by lazy {
        intent.getSerializableExtra("EvaluationWriteBasicBean") as EvaluationWriteBasicBean
    }

    /**
     * Set only by skinInfoResult; while null or empty, submitEvaluation stops with a message. Its
     * project names are joined into tvProject.
     */
    private var mProjectModel: List<EvaluationSkinInfoResponse.DisBunkAllocDetailsDTO>? = null
    /**
     * Record summary from the same response; its id is sent as skinId and passed to the result
     * screen.
     */
    private var mSkinInfoModel : EvaluationSkinInfoResponse.DisBunkAllocDTO? = null

    /**
     * 服务态度评分
     */
    private var mServiceStarCount = 5

    /**
     * 服务技术评分
     */
    private var mTechniqueStarCount = 5

    /**
     * 服务效果评分
     */
    private var mEffectStarCount = 5

    override fun setContentLayoutId(): Int {
        return R.layout.activity_evaluation_write
    }

    /**
     * Stops and closes the screen when no basic info was passed, so nothing below runs without it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (ObjectUtils.isEmpty(mBasicInfoBean)){
            AlertUtil.showShort("顾客祛痘信息没有找到。。。")
            finish()
            return
        }
        // Shows a fixed dash placeholder when there is no end date, otherwise the DateUtil
        // year-date-with-time format.
        mBinding.tvDateOrder.text = if (ObjectUtils.isEmpty(mBasicInfoBean.skin_end_data)){
            "-----"
        }else{
            DateUtil.yearDateFormatterWithTime.format(mBasicInfoBean.skin_end_data)
        }
        mBinding.tvName.text = mBasicInfoBean.institution_name
        mBinding.mTextAcneName.text = mBasicInfoBean.therapist_name
        CaptureImageLoader.displayUserCapture(mBasicInfoBean.therapist_avatar,mBinding.mAcneAvatar)
        initEvaluationListener()
        initButtonListener()
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true)
            .statusBarColor(R.color.white).keyboardEnable(true)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }


    //初始化评分的监听器
    private fun initEvaluationListener(){
        // Each listener truncates the rating to an int, e.g. 3.5 becomes 3, then refreshes its
        // description, resets its own complaint row and recomputes the environment tags from all
        // three scores.
        mBinding.mServiceRatingBar.setOnRatingChangeListener(object : RatingBar.OnRatingChangeListener{
            override fun onRatingChange(ratingCount: Float) {
                mServiceStarCount = ratingCount.toInt()
                mBinding.tvServiceDescribe.text  = starTractionContent(mServiceStarCount)
                updateServiceButton(mServiceStarCount)
                updateEnvironmentButtonsText()
            }
        })
        mBinding.mTechnicalRatingBar.setOnRatingChangeListener(object : RatingBar.OnRatingChangeListener{
            override fun onRatingChange(ratingCount: Float) {
                mTechniqueStarCount = ratingCount.toInt()
                mBinding.tvTechnicalDescribe.text  = starTractionContent(mTechniqueStarCount)
                updateTechnicalButton(mTechniqueStarCount)
                updateEnvironmentButtonsText()
            }
        })

        mBinding.mEffectRatingBar.setOnRatingChangeListener(object : RatingBar.OnRatingChangeListener{
            override fun onRatingChange(ratingCount: Float) {
                mEffectStarCount = ratingCount.toInt()
                mBinding.tvEffectDescribe.text  = starTractionContent(mEffectStarCount)
                updateEffectButton(mEffectStarCount)
                updateEnvironmentButtonsText()
            }
        })

        // Seeds each bar with the default of 5 stars, and the descriptions below are set directly
        // to match it.
        mBinding.mServiceRatingBar.setStar(mServiceStarCount)
        mBinding.mTechnicalRatingBar.setStar(mTechniqueStarCount)
        mBinding.mEffectRatingBar.setStar(mEffectStarCount)
        mBinding.tvServiceDescribe.text = starTractionContent(mServiceStarCount)
        mBinding.tvTechnicalDescribe.text = starTractionContent(mTechniqueStarCount)
        mBinding.tvEffectDescribe.text = starTractionContent(mEffectStarCount)
        // With all three at 5 the total is 15, and 15 / 3 = 5 > 3, so the screen opens with the
        // positive environment wording.
        updateEnvironmentButtonsText()
    }

    /**
     * The reply comes back through skinInfoResult.
     */
    override fun initData() {
        mPresenter.loadSkinInfo()
    }

    /**
     * Each tag button only toggles its selected flag; that flag is the sole record of the choice
     * and is read by submitEvaluation.
     */
    private fun initButtonListener(){

        //服务态度按钮  1
        mBinding.btnService1.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                mBinding.btnService1.isSelected = !mBinding.btnService1.isSelected
            }
        })

        //服务态度按钮  2
        mBinding.btnService2.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                mBinding.btnService2.isSelected = !mBinding.btnService2.isSelected
            }
        })

        //服务技术按钮 1
        mBinding.btnTechnical1.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                mBinding.btnTechnical1.isSelected = !mBinding.btnTechnical1.isSelected
            }
        })

        //服务技术按钮 2
        mBinding.btnTechnical2.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                mBinding.btnTechnical2.isSelected = !mBinding.btnTechnical2.isSelected
            }
        })

        //服务效果按钮 1
        mBinding.btnEffect1.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                mBinding.btnEffect1.isSelected = !mBinding.btnEffect1.isSelected
            }
        })

        //服务效果按钮 2
        mBinding.btnEffect2.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                mBinding.btnEffect2.isSelected = !mBinding.btnEffect2.isSelected
            }
        })

        //环境按钮 1
        mBinding.btnEnv1.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                mBinding.btnEnv1.isSelected = !mBinding.btnEnv1.isSelected
            }
        })

        //环境按钮 2
        mBinding.btnEnv2.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                mBinding.btnEnv2.isSelected = !mBinding.btnEnv2.isSelected
            }
        })

        mBinding.mButtonConfirm.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                submitEvaluation()
            }
        })
    }

    /**
     * The row shows only below 4 stars. Both tags are cleared on every rating change, even one
     * that stays below 4, so moving from 2 to 3 stars drops earlier picks.
     */
    private fun updateServiceButton(starCount : Int){
        ViewUtil.setVisibility(mBinding.llServiceButton,starCount < 4)
        mBinding.btnService1.isSelected = false
        mBinding.btnService2.isSelected = false
        mBinding.btnService1.text = "服务敷衍"
        mBinding.btnService2.text = "态度冷漠"
    }

    /**
     * Same rule as the service row: visible below 4 stars, selections cleared on every change.
     */
    private fun updateTechnicalButton(starCount: Int){
        ViewUtil.setVisibility(mBinding.llTechnicalButton,starCount < 4)
        mBinding.btnTechnical1.isSelected = false
        mBinding.btnTechnical2.isSelected = false
        mBinding.btnTechnical1.text = "手法太重"
        mBinding.btnTechnical2.text = "手法生疏"
    }

    /**
     * Same rule again for the effect row.
     */
    private fun updateEffectButton(starCount: Int){
        ViewUtil.setVisibility(mBinding.llEffectButton,starCount < 4)
        mBinding.btnEffect1.isSelected = false
        mBinding.btnEffect2.isSelected = false
        mBinding.btnEffect1.text = "加重了"
        mBinding.btnEffect2.text = "过敏了"
    }

    /**
     * Integer division picks the wording: 4+4+3 = 11 gives 11 / 3 = 3, which is not above 3, so
     * the negative texts show, while 4+4+4 = 12 gives 4 and the positive texts.
     */
    private fun updateEnvironmentButtonsText(){
        val totalStart = mServiceStarCount + mTechniqueStarCount + mEffectStarCount
        val oldEnvText = mBinding.btnEnv1.text.toString()
        if (totalStart  / 3 > 3){
            mBinding.btnEnv1.text = "环境舒适"
            mBinding.btnEnv2.text = "等待时间短"
        }else{
            mBinding.btnEnv1.text = "环境嘈杂"
            mBinding.btnEnv2.text = "等待时间长"
        }
        // Selections are cleared only when the wording flips, so picks survive rating changes that
        // stay on the same side.
        if (oldEnvText != mBinding.btnEnv1.text.toString()){
            mBinding.btnEnv1.isSelected = false
            mBinding.btnEnv2.isSelected = false
        }
    }

    /**
     * With no data or an empty detail list, the content is hidden and mProjectModel stays unset,
     * so submitting later only shows a message.
     */
    override fun skinInfoResult(skinInfo: EvaluationSkinInfoResponse.DataBean?) {
        if (ObjectUtils.isEmpty(skinInfo) || ObjectUtils.isEmpty(skinInfo!!.disBunkAllocDetailsList)){
            AlertUtil.showShort("没有获取到您的护肤记录，请稍后再试")
            mBinding.mNestScrollView.visibility = View.GONE
            return
        }
        mSkinInfoModel = skinInfo!!.disBunkAlloc
        mProjectModel = skinInfo!!.disBunkAllocDetailsList
        // Server values replace the passed-in avatar and name only when non-empty. They are not
        // redrawn here, but the new therapist name is what submitEvaluation sends.
        if (ObjectUtils.isNotEmpty(skinInfo.headUrl)){
            mBasicInfoBean.therapist_avatar = skinInfo.headUrl
        }
        if (ObjectUtils.isNotEmpty(mSkinInfoModel) && ObjectUtils.isNotEmpty(mSkinInfoModel!!.therapistName)){
            mBasicInfoBean.therapist_name = mSkinInfoModel!!.therapistName
        }
        // Each project name is followed by a space, so two projects give "A B " with a trailing
        // space. This text is later sent as projectName.
        val projectName = StringBuffer()
        for (data in mProjectModel!!){
            projectName.append(data.projectName)
            projectName.append(" ")
        }
        mBinding.tvProject.text = projectName.toString()
    }

    /**
     * Nothing happens on failure. On success the appointment page is told to reload, the result
     * screen opens with the record id and popwin 1, and RESULT_OK is returned before closing.
     */
    override fun submitEvaluationResult(success: Boolean, params: WeakHashMap<String, Any>) {
        if (success){
            AppointmentEventHelper.reLoadAppointPage()
            val intent = Intent(context,EvaluationResultActivity::class.java)
            intent.putExtra("skin_id",mSkinInfoModel!!.id)
            intent.putExtra("popwin",1)
            startActivity(intent)
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun submitEvaluation(){
        if(ObjectUtils.isEmpty(mBasicInfoBean)){
            AlertUtil.showShort("护肤信息不存在")
            return
        }
        if (ObjectUtils.isEmpty(mProjectModel)){
            AlertUtil.showShort("护肤信息不存在")
            return
        }
        // Scores go out as strings and cusTag is always 0; the tag texts below are added only when
        // present.
        val paramsMap = WeakHashMap<String,Any>()
        paramsMap["cusTag"] = 0
        paramsMap["institutionId"] = mBasicInfoBean.institution_id
        paramsMap["institutionName"] = mBasicInfoBean.institution_name
        paramsMap["therapistId"] = mBasicInfoBean.therapist_id
        paramsMap["therapistName"] = mBasicInfoBean.therapist_name
        paramsMap["attitudeScore"] = mServiceStarCount.toString()
        paramsMap["techniqueScore"] = mTechniqueStarCount.toString()
        paramsMap["effectScore"] = mEffectStarCount.toString()
        paramsMap["projectName"] = mBinding.tvProject.text.toString()
        paramsMap["skinId"] = mSkinInfoModel!!.id
        // Tag text is sent only below 4 stars. The selected labels are joined with commas and the
        // last comma removed, so two picks give "服务敷衍,态度冷漠".
        if (mServiceStarCount < 4){
            val attitudeText = StringBuilder()
            if (mBinding.btnService1.isSelected){
                attitudeText.append(mBinding.btnService1.text.toString())
                attitudeText.append(",")
            }
            if (mBinding.btnService2.isSelected){
                attitudeText.append(mBinding.btnService2.text.toString())
                attitudeText.append(",")
            }
          // The labels are non-blank, so the builder is non-empty exactly when at least one tag
          // was picked.
          if (attitudeText.toString().trim().length > 0){
              attitudeText.deleteCharAt(attitudeText.length - 1)
              paramsMap["attitudeText"] = attitudeText.toString().trim()
          }
        }

        if (mTechniqueStarCount < 4){
            val techniqueText = StringBuilder()
            if (mBinding.btnTechnical1.isSelected){
                techniqueText.append(mBinding.btnTechnical1.text.toString())
                techniqueText.append(",")
            }

            if (mBinding.btnTechnical2.isSelected){
                techniqueText.append(mBinding.btnTechnical2.text.toString())
                techniqueText.append(",")
            }

            if (techniqueText.toString().trim().length > 0){
                techniqueText.deleteCharAt(techniqueText.length - 1)
                paramsMap["techniqueText"] = techniqueText.toString().trim()
            }
        }
        if (mEffectStarCount < 4){
            val effectText = StringBuilder()
            if (mBinding.btnEffect1.isSelected){
                effectText.append(mBinding.btnEffect1.text.toString())
                effectText.append(",")
            }

            if (mBinding.btnEffect2.isSelected){
                effectText.append(mBinding.btnEffect2.text.toString())
                effectText.append(",")
            }

            if (effectText.toString().trim().length > 0){
                effectText.deleteCharAt(effectText.length - 1)
                paramsMap["effectText"] = effectText.toString().trim()
            }
        }

        // Environment tags are collected whatever the scores are, using the same comma join.
        val serviceText = StringBuilder()
        if (mBinding.btnEnv1.isSelected){
            serviceText.append(mBinding.btnEnv1.text.toString())
            serviceText.append(",")
        }

        if (mBinding.btnEnv2.isSelected){
            serviceText.append(mBinding.btnEnv2.text.toString())
            serviceText.append(",")
        }

        if (ObjectUtils.isNotEmpty(serviceText.toString())){
            serviceText.deleteCharAt(serviceText.length - 1)
            paramsMap["serviceText"] = serviceText.toString()
        }
        // The remark is trimmed and sent only when something is left.
        if (ObjectUtils.isNotEmpty(mBinding.editRemark.text.toString().trim())){
            paramsMap["remarkText"] = mBinding.editRemark.text.toString().trim()
        }
        // The outcome comes back through submitEvaluationResult.
        mPresenter.submitEvaluationData(paramsMap)
    }

    /**
     * Maps 1 to 5 stars to rating labels. Any other value, such as 0 from a rating under one star,
     * gives an empty string.
     */
    private fun starTractionContent(starCount : Int) : String{
        return when(starCount){
            1 -> "非常差"
            2 -> "差"
            3 -> "一般"
            4 -> "满意"
            5 -> "非常满意"
            else -> ""
        }
    }
}
