/*
 * Lets the user create, edit or delete one contact address through the mall address endpoint. The
 * launching intent sets the mode: with the edit flag and an address bean, the form is prefilled
 * and confirm sends a PUT, while without the flag confirm sends a POST. A delete menu item appears
 * only in edit mode with a bean. Province, city and district names come from the bean or from the
 * region selector. Their codes are looked up by name in local area data just before each submit,
 * and every successful request sets RESULT_OK and closes the screen.
 */
package com.module.mine.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.module.base.dialog.address.AddressBeanUtil;
import com.module.base.dialog.address.AreaData;
import com.module.base.dialog.address.CityBean;
import com.module.base.dialog.address.DistBean;
import com.module.base.dialog.address.type.CYJAdSelector;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.mine.R;
import com.module.mine.databinding.ActivityCreateAddressBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.WeakHashMap;

import module.mivatra.common.ui.model.UserAddressBean;

/**
 * 编辑联系地址详情
 */
public class CreateNewAddressActivity extends BaseActivity<ActivityCreateAddressBinding> {
    /**
     * Intent key for a serializable UserAddressBean. The list screen uses it to pass an address
     * into this editor and also to return a chosen address from its selection mode.
     */
    public static final String EXTRA_ADDRESS = "address_bean";
    /**
     * Intent key for the mode flag: true means update an existing address, and a missing flag
     * means create.
     */
    public static final String EXTRA_EDIT = "isEditable";
    private boolean isEditable = false;
    /**
     * Display names of the chosen region. They are filled from the bean in edit mode or from the
     * selector callback, sent as the name fields, and used as lookup keys for the codes.
     */
    private String selectedProvince, selectedCity, selectedArea;
    /**
     * Region codes start empty and are filled only by the name lookup in getSelectAddressId just
     * before a request is built.
     */
    private String selectedProvinceId = "", selectedCityId = "", selectedAreaId = "";
    /**
     * The address being edited; it is null when no extra was passed. Delete reads its addressId,
     * and update reads its userId and addressId.
     */
    private UserAddressBean mAddressBean;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_create_address;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Both extras are read here so the confirm click, initData and the options menu can branch
        // on them.
        isEditable = intent.getBooleanExtra(EXTRA_EDIT, false);
        mAddressBean = (UserAddressBean) intent.getSerializableExtra(EXTRA_ADDRESS);
        // One button serves both modes; the flag read above picks update (PUT) or create (POST).
        mBinding.mButtonConfirm.setOnClickListener(v -> {
            if (isEditable) {
                asyncUpdateAddress();
            } else {
                asyncCreateAddress();
            }
        });
        mBinding.editAddress.setOnClickListener(v -> optionSelectionAddress());
    }

    @Override
    protected void initData() {
        // In create mode the form stays blank and the region names stay null until the selector is
        // used.
        if (isEditable) {
            // Edit mode without a bean shows a message and leaves the form empty;
            // onPrepareOptionsMenu also hides delete in this case.
            if (mAddressBean == null) {
                AlertUtil.showShort("地址编辑出错啦！");
                return;
            }
            selectedProvince = mAddressBean.provinceName;
            selectedCity = mAddressBean.cityName;
            selectedArea = mAddressBean.regionName;
            mBinding.editName.setText(mAddressBean.userName);
            mBinding.editMobile.setText(mAddressBean.userPhone);
            // Names are joined with two spaces, e.g. province P, city C and district D display as
            // "P  C  D"; the same format is used after a selector pick.
            String address = String.format("%s  %s  %s", selectedProvince, selectedCity, selectedArea);
            mBinding.editAddress.setText(address);
            mBinding.editDetailAddress.setText(mAddressBean.detailAddress);
            // Only a defaultFlag of exactly 1 checks the default switch; any other value leaves it
            // unchecked.
            mBinding.defaultEnableSb.setChecked((1 == mAddressBean.defaultFlag));
        }
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared first so that preparing it again does not add a second delete item.
        menu.clear();
        if (isEditable && mAddressBean != null) {
            // The id Menu.FIRST + 1 must match the check in onOptionsItemSelected, which is the
            // only place that handles it.
            menu.add(Menu.NONE, Menu.FIRST + 1, 0, R.string.menu_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Any other item, such as the home button, falls through to the base handling.
        if (id == Menu.FIRST + 1) {
            asyncDeleteAddress();
        }
        return super.onOptionsItemSelected(item);
    }

    private void asyncDeleteAddress() {
        // The loading dialog is shown before the request, and both callbacks hide it.
        popLoading();
        // The record to delete is named by appending addressId to the path. This is reachable only
        // through the menu item, which exists only when mAddressBean is non-null.
        RxRestClient.builder().url("dbs/mall/api/v1/address/" + mAddressBean.addressId)
                .build().delete()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseResponseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        hideLoading();
                        // The list screen reloads on any return, so RESULT_OK here mainly tells
                        // other callers that the address changed.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(String message, int code, String error) {
                        // On failure the screen stays open with the user's input, so the action
                        // can be retried.
                        AlertUtil.showShort(error);
                        hideLoading();
                    }
                });
    }

    /*选择地址*/
    private void optionSelectionAddress() {
        // The callback overwrites all three names and the displayed text at once; the matching
        // codes are resolved only later, at submit.
        CYJAdSelector.showAddressSelector(this,
                0,
                selectedProvince,
                selectedCity,
                selectedArea,
                (provinceStr, cityStr, districtStr) -> {
                    selectedProvince = provinceStr;
                    selectedCity = cityStr;
                    selectedArea = districtStr;
                    String address = String.format("%s  %s  %s", selectedProvince, selectedCity, selectedArea);
                    mBinding.editAddress.setText(address);
                });
    }

    private void asyncCreateAddress() {
        // Submission order: hide the keyboard, check required fields, resolve region codes, check
        // the phone format, check the codes, then send.
        hideSoftKeyboard();
        if (isDataValid()) {
            // Codes are resolved from the current names on every submit, so an edited address gets
            // codes even if the selector was never opened.
            getSelectAddressId();
            // The phone format is checked separately from isDataValid, which only rejects empty
            // fields.
            if (!CheckUtil.isCellphone(mBinding.editMobile.getText().toString())) {
                AlertUtil.showShort("手机号码格式不正确！");
                return;
            }
            if (CheckUtil.isEmpty(selectedProvinceId) && CheckUtil.isEmpty(selectedCityId) && CheckUtil.isEmpty(selectedAreaId)) {
                AlertUtil.showShort("请选择地区信息");
                return;
            }
            popLoading();
            // Body keys match the UserAddressBean fields read in initData; defaultFlag is sent as
            // 1 when the switch is on and 0 otherwise.
            WeakHashMap<String, Object> raw = new WeakHashMap<>();
            raw.put("userName", mBinding.editName.getText().toString());
            raw.put("userPhone", mBinding.editMobile.getText().toString());
            raw.put("provinceCode", selectedProvinceId);
            raw.put("provinceName", selectedProvince);
            raw.put("cityCode", selectedCityId);
            raw.put("cityName", selectedCity);
            raw.put("regionCode", selectedAreaId);
            raw.put("regionName", selectedArea);
            raw.put("detailAddress", mBinding.editDetailAddress.getText().toString());
            raw.put("defaultFlag", mBinding.defaultEnableSb.isChecked() ? 1 : 0);
            // A POST to the collection path creates a new address.
            RxRestClient.builder().url("dbs/mall/api/v1/address")
                    .raw(raw)
                    .build()
                    .post()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(JRxCompose.obj(BaseResponse.class))
                    .subscribe(new BaseResponseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse data) {
                            hideLoading();
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(String message, int code, String error) {
                            AlertUtil.showShort(error);
                            hideLoading();
                        }
                    });
        }
    }

    private void asyncUpdateAddress() {
        hideSoftKeyboard();
        if (isDataValid()) {
            getSelectAddressId();
            if (!CheckUtil.isCellphone(mBinding.editMobile.getText().toString())) {
                AlertUtil.showShort("手机号码格式不正确！");
                return;
            }
            if (CheckUtil.isEmpty(selectedProvinceId) && CheckUtil.isEmpty(selectedCityId) && CheckUtil.isEmpty(selectedAreaId)) {
                AlertUtil.showShort("请选择地区信息");
                return;
            }
            popLoading();
            WeakHashMap<String, Object> raw = new WeakHashMap<>();
            raw.put("userName", mBinding.editName.getText().toString());
            raw.put("userPhone", mBinding.editMobile.getText().toString());
            // Unlike create, update also sends the bean's userId and addressId so the server can
            // identify the record being replaced.
            raw.put("userId", mAddressBean.userId);
            raw.put("provinceCode", selectedProvinceId);
            raw.put("provinceName", selectedProvince);
            raw.put("cityCode", selectedCityId);
            raw.put("cityName", selectedCity);
            raw.put("regionCode", selectedAreaId);
            raw.put("regionName", selectedArea);
            raw.put("addressId", mAddressBean.addressId);
            raw.put("detailAddress", mBinding.editDetailAddress.getText().toString());
            raw.put("defaultFlag", mBinding.defaultEnableSb.isChecked() ? 1 : 0);
            // Same path as create, but a PUT, so the server updates rather than adds.
            RxRestClient.builder().url("dbs/mall/api/v1/address")
                    .raw(raw)
                    .build()
                    .put()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(JRxCompose.obj(BaseResponse.class))
                    .subscribe(new BaseResponseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse data) {
                            hideLoading();
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(String message, int code, String error) {
                            AlertUtil.showShort(error);
                            hideLoading();
                        }
                    });
        }

    }

    private void getSelectAddressId() {
        // The area data is loaded again on each submit. A null or empty list returns at once, and
        // the codes are not looked up.
        List<AreaData> list = AddressBeanUtil.getJsonData(mContext);
        if (CheckUtil.isEmpty(list)) {
            return;
        }
        getSelectedProvinceId(list);

    }

    /**
     * The lookup walks down the tree by exact name. For example, a province named P with id 11
     * sets selectedProvinceId to 11, and only P's cities are then searched for selectedCity. The
     * first match wins at each level.
     */
    private void getSelectedProvinceId(List<AreaData> list) {
        for (int i = 0; i < list.size(); i++) {
            AreaData provinceBean = list.get(i);
            if (provinceBean.getName().equals(selectedProvince)) {
                selectedProvinceId = provinceBean.getId();
                getSelectedCityId(provinceBean.getCity_arr());
                break;
            }
        }
    }

    private void getSelectedCityId(List<CityBean> cityBeanList) {
        for (int i = 0; i < cityBeanList.size(); i++) {
            CityBean cityBean = cityBeanList.get(i);
            if (cityBean.getName().equals(selectedCity)) {
                selectedCityId = cityBean.getId();
                getSelectedAreaId(cityBean.getDist_arr());
                break;
            }

        }

    }

    private void getSelectedAreaId(List<DistBean> distBeanList) {
        // A city with no district list returns early, and no district code is looked up.
        if (CheckUtil.isEmpty(distBeanList)) {
            return;
        }
        for (int i = 0; i < distBeanList.size(); i++) {
            DistBean distBean = distBeanList.get(i);
            if (distBean.getName().equals(selectedArea)) {
                selectedAreaId = distBean.getId();
                break;
            }
        }
    }

    /**
     * Fields are checked in the order name, mobile, detail address. The first empty one shows its
     * own hint as the toast text and stops the submit with false.
     */
    boolean isDataValid() {
        EditText[] editTexts = new EditText[]{
                mBinding.editName,
                mBinding.editMobile,
                mBinding.editDetailAddress,
        };
        for (EditText editText : editTexts) {
            if (CheckUtil.isEmpty(editText.getText())) {
                AlertUtil.showShort(editText.getHint());
                return false;
            }
        }

        return true;
    }

}
