/*
 * Shows a vertical ticker of group-buy teams: setData inflates up to three rows into
 * pinTuanBinding.rootView, each with a remaining-member text, a countdown and an avatar strip.
 * start posts a ScrollTask that, every TIME_INTERVAL ms, slides the top row up, drops it and
 * appends the next bean, wrapping at the end of listData. The shared state is listData,
 * preShowIndex and scrollTask, and each task checks that it is still the current scrollTask, so
 * stop or a fresh start silences older ones. setData must run before start, and it stops scrolling
 * without restarting it. Clicks and refresh requests go out through the two listener interfaces.
 */
package com.module.shop.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.countdownview.CountdownView
import cn.iwgang.countdownview.DynamicConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.library.utils.DensityUtils
import com.module.library.utils.SpannableStringUtils
import com.module.library.utils.ViewUtil
import com.module.shop.R
import com.module.shop.databinding.ItemCollegeViewBinding
import com.module.shop.databinding.ViewPinTuanBinding
import com.module.shop.entity.newBean.DetailCollegePeopleBean
import com.module.shop.entity.newBean.DetailCollegePeopleBean.PersonnelsBean
import com.module.ui.nestfulllistview.NestFullListViewAdapter
import com.module.ui.nestfulllistview.NestFullViewHolder
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView
import module.mivatra.common.utils.CaptureImageLoader

class CollegeTeamView : FrameLayout {
    companion object {
        /**
         * Lists at or below this size are shown without scrolling; larger ones show SHOW_COUNT + 1
         * rows, because the range 0..SHOW_COUNT in setData is inclusive.
         */
        const val SHOW_COUNT = 2
        /**
         * Delay in ms between the end of one slide and the next, and before the first slide after
         * start.
         */
        const val TIME_INTERVAL = 6000L
    }

    val pinTuanBinding: ViewPinTuanBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_pin_tuan, this, true)

    /**
     * Index in listData of the next bean to append when the top row scrolls away; it is set to
     * SHOW_COUNT + 1 after the first rows are filled.
     */
    var preShowIndex = 0

    var listData: ArrayList<DetailCollegePeopleBean>? = null

    /**
     * Only this task may act; callbacks compare themselves to it by identity, so nulling or
     * replacing it makes older tasks inert.
     */
    var scrollTask: ScrollTask? = null

    internal var refreshCollegeDataListener: RefreshDataListener? = null

    private var clickTeamListener: ItemClickListener? = null

    constructor(context: Context) : super(context) {
        initAttributeSet(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributeSet(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributeSet(attrs)
    }

    private fun initAttributeSet(attrs: AttributeSet?) {

    }

    /**
     * Replaces all rows and stops any running scroll without restarting it. Example: five beans
     * show rows 0, 1 and 2 and set preShowIndex to 3, while two beans show both rows and leave
     * preShowIndex unchanged.
     */
    fun setData(data: ArrayList<DetailCollegePeopleBean>) {
        stop()
        pinTuanBinding.rootView.removeAllViews()
        listData = data
        if (listData!!.size <= SHOW_COUNT) {
            for (bean in listData!!) {
                pinTuanBinding.rootView.addView(getItemView(bean))
            }
        } else {
            for (i in 0..SHOW_COUNT) {
                pinTuanBinding.rootView.addView(getItemView(listData!![i]))
            }
            preShowIndex = SHOW_COUNT + 1
        }
    }

    /**
     * Builds one detached row for a bean, which the caller adds to the container. The text shows
     * the surplus count in red between the two fixed strings, the countdown starts from
     * surplusMills, and the button passes the bean to the click listener.
     */
    fun getItemView(itemBean: DetailCollegePeopleBean): View {
        val binding = DataBindingUtil.inflate<ItemCollegeViewBinding>(
            LayoutInflater.from(context),
            R.layout.item_college_view, this, false
        )
        binding.collectNumberPeople.text = SpannableStringUtils.getBuilder("还差")
            .append("" + itemBean.surplusNum.toInt()).setForegroundColor(
                Color.parseColor("#FB363B")
            ).append("人成团").create()

        // When more than 86400000 ms remain, the countdown adds a day field with the 天 suffix;
        // otherwise it shows hours and smaller units.
        if (itemBean.surplusMills > 86400000) {
            binding.mCountDownView.dynamicShow(
                DynamicConfig.Builder()
                    .setShowDay(true)
                    .setSuffixDay("天")
                    .setShowHour(true)
                    .build()
            )
        } else {
            binding.mCountDownView.dynamicShow(
                DynamicConfig.Builder()
                    .setShowDay(false)
                    .setShowHour(true)
                    .build()
            )
        }
        binding.mCountDownView.start(itemBean.surplusMills)
        binding.mCountDownView.setOnCountdownEndListener(object : CountdownView.OnCountdownEndListener {
            override fun onEnd(cv: CountdownView?) {
                // nothing is done when a single countdown ends
            }
        })
        // The avatar strip is filled only when at least one member exists and seats remain;
        // otherwise the RecyclerView gets no adapter. The copied list gets one placeholder entry
        // appended last.
        if (itemBean.personnels.size >= 1 && itemBean.surplusNum.toInt() > 0) {
            val list = ArrayList<PersonnelsBean>()
            for (personnel in itemBean.personnels) {
                list.add(personnel)
            }
            // placeholder avatar for the still missing member
            val personnelsBean = PersonnelsBean()
            personnelsBean.isUnknown = true
            personnelsBean.captainFlag = 0
            list.add(personnelsBean)

            val actionAdapter = CollegeAvatarAdapter(R.layout.item_college_avatar)
            // Horizontal layout with scrolling turned off, so the strip stays fixed and shows only
            // what the adapter's item count allows.
            val manager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            binding.mUserAvatarList.layoutManager = manager
            binding.mUserAvatarList.adapter = actionAdapter
            actionAdapter.setList(list)
        }
        binding.mCollegeButton.setOnClickListener {
            clickTeamListener?.clickItem(itemBean)
        }
        return binding.root
    }

    /**
     * Needs setData to have run first, because listData is dereferenced with !!. Any pending task
     * is cancelled and replaced, so calling start twice still leaves one loop.
     */
    fun start() {
        if (listData!!.size <= SHOW_COUNT) {
            return
        }
        scrollTask?.let {
            removeCallbacks(scrollTask)
            scrollTask = null
        }
        scrollTask = ScrollTask()
        postDelayed(scrollTask, TIME_INTERVAL)
    }

    /**
     * Returns early when no task is pending, so countdowns are stopped only if scrolling had been
     * started.
     */
    fun stop() {
        if (scrollTask == null) {
            return
        }
        removeCallbacks(scrollTask)
        scrollTask = null
        pinTuanBinding.rootView.children.forEach {
            val findViewById = it.findViewById<CountdownView>(R.id.mCountDownView)
            findViewById?.stop()
        }
    }

    fun addClickTeamListener(clickTeam: ItemClickListener) {
        this.clickTeamListener = clickTeam
    }

    fun addRefreshListener(refreshCollegeDataListener: RefreshDataListener) {
        this.refreshCollegeDataListener = refreshCollegeDataListener
    }

    interface RefreshDataListener {
        fun freshData()
    }

    interface ItemClickListener {
        fun clickItem(itemBean: DetailCollegePeopleBean)
    }

    /**
     * One slide step: animates a negative top margin on the first row over 500 ms, then rotates
     * the rows and posts itself again.
     */
    inner class ScrollTask : Runnable {
        override fun run() {
            val dis = DensityUtils.dip2px(context, 84f)
            // A single int value animates from 0 up to dis; the top margin follows -value, and
            // alpha falls from 0.6 by value/dis.
            ValueAnimator.ofInt(dis).apply {
                duration = 500
                start()
                addUpdateListener { animation ->
                    if (scrollTask !== this@ScrollTask) return@addUpdateListener
                    val value = animation.animatedValue as Int
                    val childAt = pinTuanBinding.rootView.getChildAt(0)
                    val linearLayoutParams = childAt.layoutParams as LinearLayout.LayoutParams
                    linearLayoutParams.topMargin = 0 - value
                    pinTuanBinding.rootView.getChildAt(0).layoutParams = linearLayoutParams
                    pinTuanBinding.rootView.getChildAt(0).alpha = 0.6f - value / dis.toFloat()
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // A task that start replaced or stop cleared lets its animation finish
                        // without touching the rows or rescheduling.
                        if (scrollTask !== this@ScrollTask) return
                        pinTuanBinding.rootView.getChildAt(0).findViewById<CountdownView>(R.id.mCountDownView)
                            ?.stop()
                        pinTuanBinding.rootView.removeViewAt(0)
                        // Wraps back to the start of listData. Example with 4 beans: preShowIndex
                        // 3 appends bean 3 and becomes 4, so the next step appends bean 0.
                        if (listData!!.size <= preShowIndex) {
                            preShowIndex = 0
                        }
                        pinTuanBinding.rootView.addView(getItemView(listData!![preShowIndex]))
                        preShowIndex += 1
                        postDelayed(scrollTask, TIME_INTERVAL)

                        // Fires once per pass, after bean 2 has been appended again following a
                        // wrap. One second later it asks for fresh data and calls start, which
                        // replaces this task and cancels the repost made just above.
                        if (preShowIndex == SHOW_COUNT + 1) {
                            handler.postDelayed({
                                if (scrollTask !== this@ScrollTask) return@postDelayed
                                //刷新数据
                                refreshCollegeDataListener?.freshData()
                                start()
                            }, 1000)
                        }
                    }
                })
            }
        }
    }

    /**
     * Avatar adapter for the RecyclerView strip, with getItemCount capped at three entries.
     * Example: two members plus the placeholder fill three slots, while four members plus the
     * placeholder show only the first three members.
     */
    class CollegeAvatarAdapter(layoutResId: Int) :
        BaseQuickAdapter<PersonnelsBean, BaseViewHolder>(layoutResId) {

        override fun getItemCount(): Int {
            return if (data.size <= 3) super.getItemCount() else 3
        }

        override fun convert(holder: BaseViewHolder, item: PersonnelsBean) {
            val college_avatar = holder.getView<RImageView>(R.id.college_avatar)
            val tag_college_leader = holder.getView<RTextView>(R.id.tag_college_leader)
            // Placeholder entries get the default user image and skip the leader tag; real members
            // load userImg and show the tag only when captainFlag is 1.
            if (item.isUnknown) {
                college_avatar.setImageResource(R.mipmap.icon_college_default_user)
            } else {
                CaptureImageLoader.displayNormalCapture(item.userImg, college_avatar)
                ViewUtil.setVisibility(
                    tag_college_leader,
                    item.captainFlag != null && item.captainFlag == 1
                )
            }
        }
    }

    /**
     * Binds rows the same way as CollegeAvatarAdapter, for the NestFullListView adapter type, with
     * no item-count cap of its own.
     */
    private class CollegeAvatarBodyAdapter(data: List<PersonnelsBean>) :
        NestFullListViewAdapter<PersonnelsBean>(R.layout.item_college_avatar, data) {
        override fun onBind(pos: Int, avatarBean: PersonnelsBean, holder: NestFullViewHolder) {
            val college_avatar: RImageView = holder.getView(R.id.college_avatar)
            val tag_college_leader: RTextView = holder.getView(R.id.tag_college_leader)
            if (avatarBean.isUnknown) {
                college_avatar.setImageResource(R.mipmap.icon_college_default_user)
            } else {
                CaptureImageLoader.displayNormalCapture(avatarBean.userImg, college_avatar)
                ViewUtil.setVisibility(
                    tag_college_leader,
                    avatarBean.captainFlag != null && avatarBean.captainFlag == 1
                )
            }
        }
    }
}
