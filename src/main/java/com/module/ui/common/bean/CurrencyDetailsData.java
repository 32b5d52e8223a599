/*
 * Response wrapper for one page of coin records: data carries the entries plus hasNextPage and
 * isLastPage flags, and each entry has a date, a coin amount, a remark and an int type.
 */
package com.module.ui.common.bean;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class CurrencyDetailsData extends BaseResponse {
    public InnerDataBean data;

    public static final class InnerDataBean {
        public List<CurrencyInnerBean> list;
        public boolean hasNextPage;
        public boolean isLastPage;

    }

    public static final class CurrencyInnerBean {
        public String signDate;
        public String coin;
        public String remark;
        public int type;//收入支出
    }

}
