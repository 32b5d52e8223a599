/*
 * Keeps a mutable list of coupon entries for a YHAct screen, handed out by reference through
 * getData.
 */
package com.bratatro.wukong.ui.usercenter.view

import android.databinding.BaseObservable
import com.bratatro.wukong.ui.usercenter.model.CouponBean

class YHViewModel (val activity: YHAct) : BaseObservable() {

     private val data = mutableListOf<CouponBean.DataBean>()



    /**
     * Returns the list itself, so callers' additions or removals change this model's contents
     * directly.
     */
    fun getData(): MutableList<CouponBean.DataBean> {
        return data
    }
}
