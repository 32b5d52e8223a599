/*
 * Shows header views first and data items after them, so an item's adapter position is the header
 * count plus its data index. Each header row gets its own view type, HEADER_VIEW plus its index,
 * and reuses the stored view. Data rows use getDefItemViewType and onCreateDefViewHolder, which
 * subclasses override for several layouts, and convert fills them. setNewData and addData record
 * lastLoadedCount and refresh the whole list.
 */
package cn.evrevex.core.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import cn.evrevex.core.widget.recyclerview.listener.OnItemClickListener;

/** Adapter over a list of T with one row layout (or subclass-chosen ones) and header views. */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x00000111;
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    protected LayoutInflater mLayoutInflater;
    private final List<View> mHeaders = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /** How many items the last setNewData/addData brought (CoreRecyclerView's load-more reads it). */
    int lastLoadedCount;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        // A null list becomes an empty ArrayList. A list that is passed in is kept as the same
        // object, so later changes to it by the caller show in the adapter.
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Out-of-range positions return null instead of throwing. Positions here are data indexes,
        // not adapter positions.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        lastLoadedCount = mData.size();
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        int count = newData == null ? 0 : newData.size();
        lastLoadedCount = count;
        // Appends to the current list in place, so that list has to be modifiable.
        if (count > 0) mData.addAll(newData);
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        mHeaders.add(header);
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return mHeaders.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With two headers, position 1 has type HEADER_VIEW + 1, and position 2 asks
        // getDefItemViewType(0).
        return position < mHeaders.size() ? HEADER_VIEW + position : getDefItemViewType(position - mHeaders.size());
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        // Subtracting HEADER_VIEW gives back the header index. Any type outside 0 to header count
        // - 1 goes to the default holder.
        int header = viewType - HEADER_VIEW;
        if (header >= 0 && header < mHeaders.size()) {
            View view = mHeaders.get(header);
            // A view can have only one parent, so the header is removed from any earlier parent
            // first.
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            if (((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) { // a header spans every column of a staggered grid
                StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setFullSpan(true);
                view.setLayoutParams(lp);
            }
            return (K) new BaseViewHolder(view);
        }
        return onCreateDefViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return (K) new BaseViewHolder(getItemView(mLayoutResId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        // Header rows have nothing to bind.
        if (position < mHeaders.size()) return;
        convert(holder, mData.get(position - mHeaders.size()));
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // Reads the position at click time rather than at bind time, so the index stays
                // right after items move. A header, or a row no longer in the adapter, gives a
                // negative index and no callback.
                int p = holder.getAdapterPosition() - mHeaders.size();
                if (p >= 0) mOnItemClickListener.SimpleOnItemClick(this, v, p);
            });
        }
    }
}
