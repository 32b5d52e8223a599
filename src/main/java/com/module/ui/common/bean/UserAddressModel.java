/*
 * Holds a shipping address as seven strings (id, contact name, mobile, province, city, area and
 * street address) and carries them through a Parcel. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them. A Parcel stores values by position, not by name, so
 * the two lists must stay in step.
 */
package com.module.ui.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shipping address as passed between screens.
 */
public class UserAddressModel implements Parcelable {
    private String address_id;
    private String name;
    private String mobile;
    private String province_name;
    private String city_name;
    private String area_name;
    private String address;

    /**
     * Leaves every field null.
     */
    public UserAddressModel() {
    }

    protected UserAddressModel(Parcel in) {
        address_id = in.readString();
        name = in.readString();
        mobile = in.readString();
        province_name = in.readString();
        city_name = in.readString();
        area_name = in.readString();
        address = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel and to size
     * arrays of them.
     */
    public static final Creator<UserAddressModel> CREATOR = new Creator<UserAddressModel>() {
        @Override
        public UserAddressModel createFromParcel(Parcel in) {
            return new UserAddressModel(in);
        }

        @Override
        public UserAddressModel[] newArray(int size) {
            return new UserAddressModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order mirrors the reading constructor; a new field must go at the same
        // position in both.
        dest.writeString(address_id);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(province_name);
        dest.writeString(city_name);
        dest.writeString(area_name);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getAddress() {
        return address;
    }
}
