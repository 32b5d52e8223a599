/*
 * A plain RecyclerView adapter that binds each MultiItemEntity to the layout registered for its
 * itemType and sets the item as the vm variable.
 */
package com.bratatro.wukong.rv

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.bratatro.wukong.BR

class RvCommonAdapter(layouts:List<Int>, var dataList: List<MultiItemEntity>) : RecyclerView.Adapter<RvCommonAdapter.DetailViewHolder>() {
    /**
     * Maps each view type to a layout resource; the key is the layout's position in the
     * constructor list.
     */
    val viewTypeLayout: MutableMap<Int, Int> = LinkedHashMap()
    init {
        layouts.forEachIndexed { index, res ->
            viewTypeLayout[index] = res
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        // An itemType with no entry, such as 2 when only two layouts were given, leaves this null,
        // and the !! below then throws.
        val layouts = viewTypeLayout[viewType]
        return DetailViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                layouts!!,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // dataList is a var. Nothing here notifies the adapter when it is replaced, so the caller
        // has to do that.
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].itemType
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        holder.binding.setVariable(BR.vm, dataList[position])
    }

    class DetailViewHolder(var binding: ViewDataBinding) : BaseViewHolder(binding.root)
}
