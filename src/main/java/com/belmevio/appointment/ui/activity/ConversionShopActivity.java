/*
 * Lets a user request moving a patient from their current institution to another one. A caller
 * starts it through convert(), which passes the patient and current institution as extras. On
 * every resume it asks the server for an existing transfer request. If one exists, it keeps that
 * request and disables the submit button and remark field. Tapping the target field opens
 * InstitutionsChooseShopActivity for a result, and the picked store becomes the target. Submitting
 * posts the transfer, reloads the appointment page, opens the record list and closes this screen.
 */
package com.belmevio.appointment.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.business.appointment.R;
import com.business.appointment.databinding.ActivityConvertShopBinding;
import com.belmevio.appointment.entity.ConvertShopCheckResponse;
import com.belmevio.appointment.entity.ConvertShopRecordBean;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.ObjectUtils;
import com.module.ui.common.bean.CityStoreDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.WeakHashMap;

import module.mivatra.common.eventbus.appoint.AppointmentEventHelper;

public class ConversionShopActivity extends BaseActivity<ActivityConvertShopBinding> {
    public static final String EXTRA_ID = "institution_id";

    public static final String EXTRA_NAME = "institution_name";

    public static final String EXTRA_PATIENT_ID = "patient_id";

    public static final String EXTRA_PATIENT_NAME = "patient_name";

    public static final String EXTRA_LON = "lon";

    public static final String EXTRA_LAT = "lat";

    private String patient_id;

    private String patient_name;

    private String institution_id;

    private String institution_name;

    /**
     * 转入门店
     */
    private String to_institution_id;
    private String to_institution_name;

    /**
     * Request code for the shop picker; onActivityResult does not compare it and treats any OK
     * result with data as a picked shop.
     */
    public final int REQ_SELECT_SHOP = 1022;

    /**
     * Pending transfer from the server. While it is non-empty, opening the picker is refused; it
     * is reset to null when the check fails.
     */
    private ConvertShopRecordBean mConvertShopModel = null;

    /**
     * The four extras written here are the ones initView reads back.
     */
    public static void convert(Context context, String patient_id, String patient_name, String institution_id, String institution_name) {
        Intent intent = new Intent(context, ConversionShopActivity.class);
        intent.putExtra(EXTRA_PATIENT_ID, patient_id);
        intent.putExtra(EXTRA_PATIENT_NAME, patient_name);
        intent.putExtra(EXTRA_ID, institution_id);
        intent.putExtra(EXTRA_NAME, institution_name);
        context.startActivity(intent);
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_convert_shop;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads the intent once per creation; the target fields stay null until a shop is picked.
        patient_id = getIntent().getStringExtra(EXTRA_PATIENT_ID);
        patient_name = getIntent().getStringExtra(EXTRA_PATIENT_NAME);
        institution_id = getIntent().getStringExtra(EXTRA_ID);
        institution_name = getIntent().getStringExtra(EXTRA_NAME);
        // The later equals calls on institution_id in submitConvertRequest and onActivityResult
        // rely on this check having passed.
        if (CheckUtil.isEmpty(institution_id)) {
            AlertUtil.showShort(R.string.bs_data_not_found);
            finish();
        }
    }

    @Override
    protected void initListener() {
        // Only one transfer may be pending, so the picker is blocked while the server reports an
        // existing request.
        mBinding.mChooseShop.setOnClickListener(v -> {
            if (ObjectUtils.isNotEmpty(mConvertShopModel)) {
                AlertUtil.showShort("已有一个转店申请");
                return;
            }
            Intent intent = new Intent(ConversionShopActivity.this, InstitutionsChooseShopActivity.class);
            startActivityForResult(intent, REQ_SELECT_SHOP);
        });
        mBinding.btnSubmit.setOnClickListener(v -> submitConvertRequest());
    }

    @Override
    protected void initData() {
        // Shows the current institution name from the launching intent; the target field is filled
        // only after a pick.
        mBinding.mCurrentShop.setText(institution_name);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again after returning from the picker or the history screen, so the submit state
        // follows the server after any change made there.
        checkApplyData();
    }

    private void checkApplyData() {
        popLoading();
        RxRestClient.builder()
                .url("mivatra-api/instChan/getTranseInfoSelect")
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(ConvertShopCheckResponse.class))
                .subscribe(new BaseDisposableResponseObserver<ConvertShopCheckResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(ConvertShopCheckResponse response) {
                        hideLoading();
                        mConvertShopModel = response.data;
                        // Submit is enabled only when no request came back. For example, null data
                        // enables submit and remark, while a returned record disables both.
                        enableSubmit(ObjectUtils.isEmpty(response.data));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        // A failed check is treated as having no pending request, so the user can
                        // still submit.
                        mConvertShopModel = null;
                        enableSubmit(true);
                    }
                });
    }

    private void enableSubmit(boolean enable) {
        mBinding.btnSubmit.setEnabled(enable);
        mBinding.mEditRemark.setEnabled(enable);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps repeated prepare calls from adding the history item twice; its id 2
        // is what onOptionsItemSelected matches.
        menu.clear();
        menu.add(Menu.NONE, 2, Menu.NONE, R.string.menu_convert_history)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 2) {
            ConvertShopRecordActivity.openRecordList(mContext);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 提交转店申请
     */
    private void submitConvertRequest() {
        // Both target fields are set together in onActivityResult, so either being empty means no
        // shop was picked.
        if (CheckUtil.isEmpty(to_institution_id) || CheckUtil.isEmpty(to_institution_name)) {
            AlertUtil.showShort("请选择要转的机构！");
            return;
        }
        // This repeats the check made when picking, as a guard right before sending.
        if (institution_id.equals(to_institution_id)) {
            AlertUtil.showShort("要转到的机构不能和当前机构相同");
            return;
        }
        // Request body sent as raw data; source and operateType are fixed values for this request.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("patientId", patient_id);
        map.put("patientName", patient_name);
        map.put("curInstitutionId", institution_id);
        map.put("curInstitutionName", institution_name);
        map.put("tarInstitutionId", to_institution_id);
        map.put("tarInstitutionName", to_institution_name);
        map.put("source", 3);
        // The remark is optional and is sent as an empty string when left blank.
        map.put("remark", mBinding.mEditRemark.getText().toString());
        map.put("operateType", 3);
        popLoading("转店申请中...");
        RxRestClient.builder()
                .url("mivatra-api/instChan/customerTransInstitution")
                .raw(map)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        hideLoading();
                        AlertUtil.showShort("转店申请已提交");
                        // After success, other appointment views are told to reload, and the
                        // record list is shown in place of this screen.
                        AppointmentEventHelper.reLoadAppointPage();
                        ConvertShopRecordActivity.openRecordList(mContext);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On failure the form stays open with its inputs, and no message is shown
                        // here.
                        hideLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // Reads the store under the key the picker writes, "institutions_bean".
            CityStoreDataBean store = data.getParcelableExtra("institutions_bean");
            // Picking the current institution is rejected here, leaving any earlier target
            // unchanged.
            if (institution_id.equals(store.id)) {
                AlertUtil.showShort("您当前已在该门店,请选择要转入的门店");
                return;
            }
            to_institution_id = store.id;
            to_institution_name = store.name;
            mBinding.mChooseShop.setText(to_institution_name);
        }
    }

}
