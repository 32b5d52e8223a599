package com.module.base.dialog.address;

import java.util.List;

/**
 * A city of the area data with its districts (may be empty).
 */
public class CityBean {
    private String id;
    private String name;
    private List<DistBean> dist_arr;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DistBean> getDist_arr() {
        return dist_arr;
    }
}
