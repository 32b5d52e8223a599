/*
 * One city in the city picker, with how many institutions it has and a letter key for sorting.
 */
package com.belmevio.appointment.entity;

public class CityListData {
    /**
     * cityId : 1
     * city : 临汾区
     * institutionCount : 1
     */

    private String cityId;
    public String city;
    public int institutionCount;

    public String initials;//字母排序

    /**
     * The constructor leaves initials null.
     */
    public CityListData(String cityId, String city, int institutionCount) {
        this.cityId = cityId;
        this.city = city;
        this.institutionCount = institutionCount;
    }
}
