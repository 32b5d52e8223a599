/*
 * Packs order-detail parameters into a Parcelable so they can be passed between Android
 * components, for example through an Intent. Chainable setters fill the fields. writeToParcel and
 * the Parcel constructor must handle the same five values in the same order (two ints, the typed
 * list, then two strings), or every later field is read misaligned.
 */
package module.mivatra.common.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.module.ui.common.bean.CreateOrderModel;

import java.util.ArrayList;

public class ParamsOrderDetail implements Parcelable {

    /**
     * Through the no-arg constructor, fromType starts at 2 and mCollegeTeamId at an empty string.
     * The Parcel constructor replaces both with whatever was written, which may include a null
     * string.
     */
    public int fromType = 2;
    public int mConfirmType;

    public ArrayList<CreateOrderModel> mCreateParamsList;

    public String mOrderId;

    public String mCollegeTeamId = "";

    public ParamsOrderDetail setFromType(int fromType) {
        this.fromType = fromType;
        return this;
    }

    public ParamsOrderDetail setConfirmType(int mConfirmType) {
        this.mConfirmType = mConfirmType;
        return this;
    }

    public ParamsOrderDetail setCreateParamsList(ArrayList<CreateOrderModel> mCreateParamsList) {
        this.mCreateParamsList = mCreateParamsList;
        return this;
    }

    public ParamsOrderDetail setOrderId(String mOrderId) {
        this.mOrderId = mOrderId;
        return this;
    }

    public ParamsOrderDetail() {
    }

    public ParamsOrderDetail setCollegeTeamId(String mCollegeTeamId) {
        this.mCollegeTeamId = mCollegeTeamId;
        return this;
    }

    protected ParamsOrderDetail(Parcel in) {
        fromType = in.readInt();
        mConfirmType = in.readInt();
        // Rebuilds each element with CreateOrderModel.CREATOR and yields null when writeTypedList
        // wrote a null list.
        mCreateParamsList = in.createTypedArrayList(CreateOrderModel.CREATOR);
        mOrderId = in.readString();
        mCollegeTeamId = in.readString();
    }

    public static final Creator<ParamsOrderDetail> CREATOR = new Creator<ParamsOrderDetail>() {
        @Override
        public ParamsOrderDetail createFromParcel(Parcel in) {
            return new ParamsOrderDetail(in);
        }

        @Override
        public ParamsOrderDetail[] newArray(int size) {
            return new ParamsOrderDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fromType);
        dest.writeInt(mConfirmType);
        dest.writeTypedList(mCreateParamsList);
        dest.writeString(mOrderId);
        dest.writeString(mCollegeTeamId);
    }
}
