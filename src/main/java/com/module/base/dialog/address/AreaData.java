package com.module.base.dialog.address;

import java.util.List;

/**
 * A province of the area data file (assets/addr.json) with its cities.
 */
public class AreaData {
    private String id;
    private String name;
    private List<CityBean> city_arr;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCity_arr() {
        return city_arr;
    }
}
