package com.module.library.http.rx.bean;

import com.module.library.utils.CheckUtil;

/**
 * A response whose data is a single number or text (coins, config flag, rules html).
 */
public class NumberDataResponse extends BaseResponse {
    private String data;

    /**
     * The data as a number, or null when the response carries none.
     */
    public Integer getData() {
        return CheckUtil.isEmpty(data) ? null : CheckUtil.intValue(data);
    }

    public String getStringData() {
        return data;
    }
}
