/*
 * Runs the policy detail screen: it binds MyPolicyViewModel into the layout, wires the back and
 * retry taps, and keeps a page counter in step with the pager. initView calls showDialog before
 * the first refresh.
 */
package com.bratatro.wukong.ui.policy

import android.os.Bundle
import android.support.v4.view.ViewPager

import cn.evrevex.core.base.BaseActivityBind

import com.bratatro.wukong.R
import com.bratatro.wukong.databinding.ActivityMyPolicyDetailLayout2Binding

class MyPolicyAct : BaseActivityBind<ActivityMyPolicyDetailLayout2Binding>() {

    /**
     * Created along with the activity, before initView runs, and given the activity itself.
     */
    val vm = MyPolicyViewModel(this)

    override fun getLayoutId(): Int {
        return R.layout.activity_my_policy_detail_layout_2
    }

    override fun initView(savedInstanceState: Bundle?) {
        db.vm = vm
        db.headBar.setLeftImageClickListener {
            finish()
        }

        showDialog()
        db.llNoNetwork.setOnClickListener {
            vm.refresh()
        }

        db.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // With one page or none the counter is never written; for three pages, position 0
                // gives "1/3".
                if (vm.data.size > 1) {
                    vm.curPage.set("${position + 1}/${vm.data.size}")
                }
            }

        })
        // Called after the pager listener is registered, so later page changes update the counter.
        vm.refresh()
    }
}
