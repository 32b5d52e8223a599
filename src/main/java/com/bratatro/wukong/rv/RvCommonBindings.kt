/*
 * Binding adapters that set up a RecyclerView from layout attributes: its layout manager, its
 * adapter, headers, footers, refresh and empty-page state. setRvLayout, addRvAdapter and
 * initRvAdapter share one rule for type: 0 gives a horizontal list, 1 a vertical list, and any
 * other value a grid with that many spans. The header, footer, refresh and empty-state adapters
 * work on whatever adapter the RecyclerView already holds. They do nothing when that adapter is
 * missing or of another class.
 */
package com.bratatro.wukong.rv

import android.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.bratatro.wukong.adapter.RvMultiAdapter

import kotlin.jvm.JvmStatic

object RvCommonBindings {
    /**
     * Only an XcQuickAdapter receives the state; any other adapter is left unchanged.
     */
    @BindingAdapter(value = ["binding:rv_xc_refresh"])
    @JvmStatic
    fun setBRVARefresh(view: RecyclerView, type: XcQuickAdapter.EMPTY_STATE) {
        (view.adapter as? XcQuickAdapter<*,*>)?.toEmptyPage(type)
    }

    /**
     *type  manage,0代表横向，1代表纵向
     */
    @BindingAdapter(value = ["binding:rv_init_3_type",
        "binding:rv_init_3_grid_span_lookup"],
        requireAll = false)
    @JvmStatic
    fun setRvLayout(rv: RecyclerView, type: Int,  lookup: GridLayoutManager.SpanSizeLookup? = null) {
        // For example, type 3 gives a three-column vertical grid, and type 2 also gives a grid
        // rather than a list. GridLayoutManager rejects a span count below 1.
        when (type) {
            0 -> rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
            1 -> rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
            else -> {
                val spanAll = GridLayoutManager(rv.context, type)
                // Without a lookup, every item spans one column.
                lookup?.apply {
                    spanAll.spanSizeLookup = this
                }
                rv.layoutManager = spanAll
            }
        }
    }
    /**
     * Adds to the adapter already set, so it has no effect while the adapter is still null.
     */
    @BindingAdapter(value = ["binding:rv_add_head"])
    @JvmStatic
    fun setBRVAAddHeadView(view: RecyclerView,head: View) {
        (view.adapter as? BaseQuickAdapter<*, *>)?.addHeaderView(head)
    }

    @BindingAdapter(value = ["binding:rv_add_foot"])
    @JvmStatic
    fun setBRVAAddFootView(view: RecyclerView,foot: View) {
        (view.adapter as? BaseQuickAdapter<*, *>)?.addFooterView(foot)
    }
    @BindingAdapter(value = ["binding:rv_refresh"])
    @JvmStatic
    fun refreshRvAdapter(rv: RecyclerView,refresh: Boolean){
       // The refresh value itself is ignored. Each time data binding applies it, the whole list is
       // redrawn.
       rv.adapter?.notifyDataSetChanged()
    }
    /**
     *type  manage,0代表横向，1代表纵向
     */
    @BindingAdapter(value = ["binding:rv_init_2_type",
        "binding:rv_init_2_grid_span_lookup","binding:rv_init_2_adapter",
        "binding:rv_init_2_adapter_xc_listener"],
        requireAll = false)
    @JvmStatic
    fun addRvAdapter(rv: RecyclerView, type: Int = 0,  lookup: GridLayoutManager.SpanSizeLookup? = null,adapter: RecyclerView.Adapter<*>,listener: RefreshListener?) {
        when (type) {
            0 -> rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
            1 -> rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
            else -> {
                val spanAll = GridLayoutManager(rv.context, type)
                lookup?.apply {
                    spanAll.spanSizeLookup = this
                }
                rv.layoutManager = spanAll
            }
        }
        // The listener is stored only when the adapter is an XcQuickAdapter.
        rv.adapter = adapter
       (adapter as? XcQuickAdapter<*,*>)?.listener = listener

    }

    @BindingAdapter(value = ["binding:rv_init_type","binding:rv_init_grid_span_lookup","binding:rv_init_layout","binding:rv_init_layout_list","binding:rv_init_data",
    "binding:rv_init_adapter_listener","binding:rv_init_add_head","binding:rv_init_add_heads","binding:rv_init_add_foot","binding:rv_init_add_foots"],
        requireAll = false)
    /**
     * Builds a new RvMultiAdapter on every call, so each re-evaluation replaces the adapter and
     * adds the headers and footers to the fresh one. Data binding passes 0 or null for unset
     * attributes instead of the Kotlin defaults, so a missing type gives a horizontal list.
     */
    @JvmStatic
    fun initRvAdapter(rv: RecyclerView, type: Int = 0,  lookup: GridLayoutManager.SpanSizeLookup? = null, layout: Int = 0, layoutList: List<Int>? = ArrayList(), data: List<MultiItemEntity>? = ArrayList(), listener: RefreshListener? = null,viewHeader: View? = null,viewHeaders: List<View>? = null,viewFoot: View? = null,viewFoots: List<View>? = null
                      ) {
        when (type) {
            0 -> rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
            1 -> rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
            else -> {
                val spanAll = GridLayoutManager(rv.context, type)
                lookup?.apply {
                    spanAll.spanSizeLookup = this
                }
                rv.layoutManager = spanAll
            }
        }
        val list = ArrayList<Int>()
        // A non-empty layoutList wins over layout: [a, b] gives view types 0 and 1. Without it,
        // only itemType 0 has a layout.
        if (layoutList != null && layoutList.size > 0) {
            list.addAll(layoutList)
        } else {
            list.add(layout)
        }
        val rvMultiAdapter = RvMultiAdapter(list,data ?: ArrayList())
        rvMultiAdapter.listener = listener
        // A single viewHeader takes precedence. viewHeaders are added in order only when
        // viewHeader is null.
        viewHeader?.apply {
            rvMultiAdapter.addHeaderView(this)
        }?:run {
            viewHeaders?.apply {
                if(this.size>0){
                    this.forEach {view->
                        rvMultiAdapter.addHeaderView(view)
                    }
                }
            }
        }
        // Footers follow the same precedence as headers.
        viewFoot?.apply {
            rvMultiAdapter.addFooterView(this)
        }?:run {
            viewFoots?.apply {
                if(this.size>0){
                    this.forEach {view->
                        rvMultiAdapter.addFooterView(view)
                    }
                }
            }
        }
        rv.adapter = rvMultiAdapter
    }
}
