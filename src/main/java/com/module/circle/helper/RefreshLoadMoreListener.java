package com.module.circle.helper;

/**
 * Lets paging lists report when loading ends and whether refresh and load-more stay enabled.
 */
public interface RefreshLoadMoreListener {
    /**
     * 刷新或者加载结束时调用
     */
    void onRefreshFinish();

    /**
     * 设置是否能刷新和加载
     * @param enableRefresh true表示可以刷新，false表示不能刷新
     * @param enableLoadMore true表示可以加载更多，false表示不能加载更多
     */
    void enableRefreshLoad(boolean enableRefresh, boolean enableLoadMore);
}
