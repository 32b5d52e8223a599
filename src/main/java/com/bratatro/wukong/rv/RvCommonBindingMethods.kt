/*
 * Maps binding:m_rv_adapter to RecyclerView.setAdapter and binding:m_rv_add_scroll_listener to
 * addOnScrollListener, so layouts can call those setters directly. The empty class only carries
 * the annotation.
 */
package com.bratatro.wukong.rv

import android.databinding.BindingMethod
import android.databinding.BindingMethods
import androidx.recyclerview.widget.RecyclerView

/**
 * 注册 RecyclerView 的 binding 属性与方法映射
 */
@BindingMethods(
    BindingMethod(
        type = RecyclerView::class,
        attribute = "binding:m_rv_adapter",
        method = "setAdapter"
    ),
    BindingMethod(
        type = RecyclerView::class,
        attribute = "binding:m_rv_add_scroll_listener",
        method = "addOnScrollListener"
    ),
)
class RvCommonBindingMethods {

}
