package com.module.library.type;

/**
 * Paging state of a list screen: the page to request (from 1), its size, whether the result
 * replaces the list (header refresh) or is appended (load more), and whether the first load is
 * still pending.
 */
public class PagingBean {
    private static final int FIRST_PAGE = 1;

    private int pageIndex = FIRST_PAGE;
    private int pageSize = 10;
    private boolean isRefresh = true;
    private boolean isFirstLoad = true;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Next page, for load more.
     */
    public void addIndex() {
        pageIndex++;
    }

    /**
     * Back to the first page, for a refresh.
     */
    public void initPageIndex() {
        pageIndex = FIRST_PAGE;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isHeaderRefresh() {
        return isRefresh;
    }

    public boolean isFirstLoadData() {
        return isFirstLoad;
    }

    public void changeNotFirstLoad() {
        isFirstLoad = false;
    }
}
