/*
 * Switches a multi-item adapter's empty view among a no-data, an error and a loading layout, each
 * inflated only on its first request and then reused. The no-data and error views pass taps to the
 * optional listener's refresh, so callers can offer retry by assigning listener. NORMAL sets no
 * view and only asks the adapter to redraw.
 */
package com.bratatro.wukong.rv

import android.view.LayoutInflater
import android.view.View

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.bratatro.wukong.R
import com.bratatro.wukong.utils.Utils

abstract class XcQuickAdapter<T : MultiItemEntity, K : BaseViewHolder> : BaseMultiItemQuickAdapter<T, K> {

    var errorView: View? = null
    var notDataView: View? = null
    var loadingView: View? = null
    /**
     * Built from Utils.getContext() when the adapter is constructed, so that context must already
     * be available at that point.
     */
    val from: LayoutInflater = LayoutInflater.from(Utils.getContext())
    /**
     * Read only when a view is tapped, so it may be assigned after the views are inflated.
     */
    var listener: RefreshListener? = null

    fun toEmptyPage(s: EMPTY_STATE) {
        when (s) {
            XcQuickAdapter.EMPTY_STATE.EMPTY -> {
                if (notDataView == null) {
                    // A null parent with attachToRoot false leaves the view unattached, so the
                    // adapter can place it.
                    notDataView = from.inflate(R.layout.empty_view, null, false)
                    notDataView?.setOnClickListener {
                        listener?.refresh()
                    }
                }
                // The !! holds because the branch above assigns the view whenever it is null.
                this.setEmptyView(notDataView!!)
            }

            XcQuickAdapter.EMPTY_STATE.ERROR -> {
                if (errorView == null) {
                    errorView = from.inflate(R.layout.error_view, null, false)
                    errorView?.setOnClickListener {
                        listener?.refresh()
                    }
                }
                this.setEmptyView(errorView!!)
            }

            XcQuickAdapter.EMPTY_STATE.LOADING -> {
                if (loadingView == null) {
                    // No click listener is set, so tapping the loading view triggers no refresh.
                    loadingView = from.inflate(R.layout.loading_view, null, false)
                }
                this.setEmptyView(loadingView!!)
            }

            XcQuickAdapter.EMPTY_STATE.NORMAL -> {
                // The empty view set earlier stays in place; this only redraws the current data.
                notifyDataSetChanged()
            }
        }
    }

    constructor(data: List<T>?) : super(data as MutableList<T>?)

    enum class EMPTY_STATE {
        EMPTY,
        ERROR,
        LOADING,
        NORMAL
    }
}
