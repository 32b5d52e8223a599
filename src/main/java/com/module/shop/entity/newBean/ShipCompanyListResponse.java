/*
 * Response with a list of courier companies, each a display name and a type code, nested under
 * data.infoList.
 */
package com.module.shop.entity.newBean;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class ShipCompanyListResponse extends BaseResponse {
    public ShipData data;

    public final static class ShipData {
        public List<ShipCompanyBean> infoList;
    }

    public final static class ShipCompanyBean {
        public String name;
        public String type; // 快递公司编码,一律用小写字母
    }

}
