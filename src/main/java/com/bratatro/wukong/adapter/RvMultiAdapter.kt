/*
 * Shows a list of MultiItemEntity rows, each using the data binding layout chosen by its itemType.
 * A layout's position in the layouts list is its view type, so an item with itemType 1 uses
 * layouts[1]. createBaseViewHolder inflates the row and stores its ViewDataBinding as a tag on the
 * root view, and convert reads that tag back to set the item as the vm variable.
 */
package com.bratatro.wukong.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.bratatro.wukong.BR
import com.bratatro.wukong.R
import com.bratatro.wukong.rv.XcQuickAdapter

class RvMultiAdapter(layouts:List<Int>,dataList: List<MultiItemEntity>) : XcQuickAdapter<MultiItemEntity, RvMultiAdapter.MutilViewHolder>(dataList) {
    init {
        layouts.forEachIndexed { index, res ->
            addItemType(index, res)
        }
    }
    override fun convert(helper: MutilViewHolder, item: MultiItemEntity) {
        // Rows inflated through the non-binding fallback carry no tag, so they are left unbound.
        val binding = helper.itemView.getTag(R.id.xcgl_BaseQuickAdapter_databinding_support) as? ViewDataBinding ?: return
        // The item goes in under binding variable BR.vm. setVariable binds nothing if the layout
        // has no variable with that id.
        binding.setVariable(BR.vm, item)
        // Applies the new vm at once rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings()
    }

    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): MutilViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutResId, parent, false)
        if (binding != null) {
            val view = binding.root
            view.setTag(R.id.xcgl_BaseQuickAdapter_databinding_support, binding)
            return createBaseViewHolder(view)
        }
        return super.createBaseViewHolder(parent, layoutResId)
    }

    class MutilViewHolder(view: View) : BaseViewHolder(view) {

        val binding: ViewDataBinding
            get() = itemView.getTag(R.id.xcgl_BaseQuickAdapter_databinding_support) as ViewDataBinding
    }

}
