/*
 * Shows one saved skin test report. start puts the record id into the "id" extra. initData reads
 * that id and requests the report details together with the current user id. On success, updateUi
 * marks one skin colour swatch, sets the age line and highlights the matching pH label. An error
 * reply leaves the layout exactly as it was inflated.
 */
package com.module.home.ui.face;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.module.base.account.AccountManager;
import com.module.base.ui.BaseActivity;
import com.module.home.R;
import com.module.home.databinding.ActivityFacetestDetailsBinding;
import com.module.home.entity.FaceTestDetailsBean;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.ObjectUtils;

import java.util.WeakHashMap;

public class FaceTestDetailsActivity extends BaseActivity<ActivityFacetestDetailsBinding> {
    /**
     * Record id read from the "id" extra; it is null when the screen is launched without one, and
     * it is sent to the server as is.
     */
    private String id;
    /**
     * Writes the id under the same "id" key that initData reads back.
     */
    public static void start(Context mContext, String id){
        Intent intent = new Intent(mContext, FaceTestDetailsActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }
    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_facetest_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        id = getIntent().getStringExtra("id");
        WeakHashMap<String, Object> params = new WeakHashMap<>();

        params.put("userId", AccountManager.getPatientId());
        params.put("id", id);

        // This is a GET request whose reply is mapped to FaceTestDetailsBean. The observer joins
        // the inherited mCompositeDisposable.
        RxRestClient.builder()
                .url("mivatra-api/api/skinTest/details")
                .params(params)
                .build()
                .get()
                .compose(JRxCompose.<FaceTestDetailsBean>obj(FaceTestDetailsBean.class))
                .safeSubscribe(new BaseDisposableResponseObserver<FaceTestDetailsBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(FaceTestDetailsBean response) {
                        // updateUi reads fields of data directly, so a success reply is expected
                        // to carry a non-null data object.
                        updateUi(response.data);
                    }

                    @Override
                    public void onError(int errCode, String failed) {

                    }
                });
    }

    /**
     * Each of the three steps touches only its own views, so their order does not matter.
     */
    private void updateUi(FaceTestDetailsBean.DataBean dataBean) {

        updateFuSe(dataBean);
        mBinding.ageLineView.setValue(dataBean.skinAge);
        showPHValue(dataBean);
    }

    /**
     * A null or empty color leaves all five swatches unmarked. "自然" marks index 2, the third
     * swatch. Any other non-empty value marks index 3, the fourth swatch.
     */
    private void updateFuSe(FaceTestDetailsBean.DataBean dataBean) {
        if(ObjectUtils.isNotEmpty(dataBean.color)){
            switch (dataBean.color){
                case "自然":
                    showColor(2);
                    break;
                default:
                    showColor(3);
                    break;
            }
        }
    }

    /**
     * index is a 0-based position into three parallel five-entry arrays of selected drawables,
     * swatch images and labels, so it must be 0 to 4. For example, 2 swaps tvColor3 to its
     * selected drawable and turns tvColorName3 dark grey and bold.
     */
    private void showColor(int index){
        int[] drawableIds = {R.drawable.shape_line_fcf5ec_sel, R.drawable.shape_line_fcecd7_sel
                , R.drawable.shape_line_fcdbbb_sel, R.drawable.shape_line_e5c288_sel
                , R.drawable.shape_line_b89a68_sel};

        ImageView[] imageViews = {mBinding.tvColor1, mBinding.tvColor2, mBinding.tvColor3
                , mBinding.tvColor4, mBinding.tvColor5};

        TextView[] textViews = {mBinding.tvColorName1, mBinding.tvColorName2, mBinding.tvColorName3
                , mBinding.tvColorName4, mBinding.tvColorName5};

        imageViews[index].setImageResource(drawableIds[index]);
        textViews[index].setTextColor(Color.parseColor("#303132"));
        textViews[index].getPaint().setFakeBoldText(true);
    }

    private void showPHValue(FaceTestDetailsBean.DataBean dataBean){

        // A single drawable instance is loaded per call, and at most one label receives it.
        Drawable drawable = getResources().getDrawable(R.drawable.shape_ph_sel);

        // At most one of ten labels is highlighted, chosen by equality with a fixed value. The
        // values 4, 5, 6, 6.6, 7, 7.6, 8.5, 9, 9.5 and 10 map to tvPh1 through tvPh10 in order.
        // Any other value highlights nothing.
        if(dataBean.phValue == 4){

            // A highlight places the drawable above the text, turns the text dark grey and fakes
            // bold; each branch below repeats this for its own label.
            mBinding.tvPh1.setTextColor(Color.parseColor("#303132"));
            mBinding.tvPh1.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mBinding.tvPh1.getPaint().setFakeBoldText(true);
        }else if(dataBean.phValue == 5){
            mBinding.tvPh2.setTextColor(Color.parseColor("#303132"));
            mBinding.tvPh2.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mBinding.tvPh2.getPaint().setFakeBoldText(true);
        }else if(dataBean.phValue == 6){
            mBinding.tvPh3.setTextColor(Color.parseColor("#303132"));
            mBinding.tvPh3.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mBinding.tvPh3.getPaint().setFakeBoldText(true);
        }else if(dataBean.phValue == 6.6f){
            mBinding.tvPh4.setTextColor(Color.parseColor("#303132"));
            mBinding.tvPh4.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mBinding.tvPh4.getPaint().setFakeBoldText(true);
        }else if(dataBean.phValue == 7){
            mBinding.tvPh5.setTextColor(Color.parseColor("#303132"));
            mBinding.tvPh5.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mBinding.tvPh5.getPaint().setFakeBoldText(true);
        }else if(dataBean.phValue == 7.6f){
            mBinding.tvPh6.setTextColor(Color.parseColor("#303132"));
            mBinding.tvPh6.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mBinding.tvPh6.getPaint().setFakeBoldText(true);
        }else if(dataBean.phValue == 8.5){
            mBinding.tvPh7.setTextColor(Color.parseColor("#303132"));
            mBinding.tvPh7.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mBinding.tvPh7.getPaint().setFakeBoldText(true);
        }else if(dataBean.phValue == 9){
            mBinding.tvPh8.setTextColor(Color.parseColor("#303132"));
            mBinding.tvPh8.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mBinding.tvPh8.getPaint().setFakeBoldText(true);
        }else if(dataBean.phValue == 9.5){
            mBinding.tvPh9.setTextColor(Color.parseColor("#303132"));
            mBinding.tvPh9.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mBinding.tvPh9.getPaint().setFakeBoldText(true);
        }else if(dataBean.phValue == 10){
            mBinding.tvPh10.setTextColor(Color.parseColor("#303132"));
            mBinding.tvPh10.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mBinding.tvPh10.getPaint().setFakeBoldText(true);
        }
    }
}
