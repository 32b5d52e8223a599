package com.sytenix.timclientlib.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of a TIMMessage. toJson gives the object that travels as the message's "content" string.
 */
public abstract class TIMMesageContent implements Parcelable {
    protected String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("extra", extra == null ? "" : extra);
        } catch (JSONException e) {
            // a string value never fails
        }
        return json;
    }

    protected static void put(JSONObject json, String key, Object value) {
        try {
            json.putOpt(key, value == null ? null : value instanceof Number || value instanceof Boolean ? value : value.toString());
        } catch (JSONException e) {
            // finite values only
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJson().toString());
    }
}
