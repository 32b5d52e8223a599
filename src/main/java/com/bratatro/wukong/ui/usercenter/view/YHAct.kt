/*
 * initView copies the intent's coupons into the view model's list before giving the view model to
 * the binding, and the header's left image closes the screen.
 */
package com.bratatro.wukong.ui.usercenter.view

import android.os.Bundle

import cn.evrevex.core.base.BaseActivityBind

import com.bratatro.wukong.R
import com.bratatro.wukong.databinding.ActivityYhqBinding
import com.bratatro.wukong.ui.usercenter.model.CouponBean

/** My coupons: the list MyActivity passes under "data", shown through YHViewModel in activity_yhq. */
class YHAct : BaseActivityBind<ActivityYhqBinding>() {

    /**
     * Created when the activity object is constructed, before onCreate, and given the activity
     * itself.
     */
    val vm = YHViewModel(this)

    override fun getLayoutId(): Int {
        return R.layout.activity_yhq
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing "data" extra leaves the view model's list as it was.
        intent.getParcelableArrayListExtra<CouponBean.DataBean>("data")?.let { vm.getData().addAll(it) }
        db.vm = vm
        db.headBar.setLeftImageClickListener { finish() }
    }
}
