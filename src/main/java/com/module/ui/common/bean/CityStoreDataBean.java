/*
 * Parcelable store record holding name, address, location, image size, seating, phone and
 * opening-hours fields, passed between components as a Parcel. writeToParcel, readFromParcel and
 * the Parcel constructor all walk the same twelve fields in the same order, with strings and ints
 * interleaved. That order is the format: a reader out of step reads the wrong fields, or a string
 * where an int was written.
 */
package com.module.ui.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CityStoreDataBean implements Parcelable {
    public String id;
    public String name;
    public String addr;
    public String location;
    public String imageUrl;
    public int imgWidth;
    public int imgHeight;
    public String seat;
    public String tel;
    public int seatSize;
    public String openStartTime;
    public String openEndTime;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field means adding it at the same slot here, in readFromParcel and in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.addr);
        dest.writeString(this.location);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.imgWidth);
        dest.writeInt(this.imgHeight);
        dest.writeString(this.seat);
        dest.writeString(this.tel);
        dest.writeInt(this.seatSize);
        dest.writeString(this.openStartTime);
        dest.writeString(this.openEndTime);
    }

    /**
     * Refills an existing instance from a Parcel positioned at the start of this record, leaving
     * it positioned just past openEndTime.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.name = source.readString();
        this.addr = source.readString();
        this.location = source.readString();
        this.imageUrl = source.readString();
        this.imgWidth = source.readInt();
        this.imgHeight = source.readInt();
        this.seat = source.readString();
        this.tel = source.readString();
        this.seatSize = source.readInt();
        this.openStartTime = source.readString();
        this.openEndTime = source.readString();
    }

    public CityStoreDataBean() {
    }

    protected CityStoreDataBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.addr = in.readString();
        this.location = in.readString();
        this.imageUrl = in.readString();
        this.imgWidth = in.readInt();
        this.imgHeight = in.readInt();
        this.seat = in.readString();
        this.tel = in.readString();
        this.seatSize = in.readInt();
        this.openStartTime = in.readString();
        this.openEndTime = in.readString();
    }

    /**
     * Lets the platform rebuild instances from a Parcel through the protected constructor, and
     * allocate typed arrays of them.
     */
    public static final Parcelable.Creator<CityStoreDataBean> CREATOR = new Parcelable.Creator<CityStoreDataBean>() {
        @Override
        public CityStoreDataBean createFromParcel(Parcel source) {
            return new CityStoreDataBean(source);
        }

        @Override
        public CityStoreDataBean[] newArray(int size) {
            return new CityStoreDataBean[size];
        }
    };
}
