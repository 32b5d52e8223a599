/*
 * Hosts the main tabbed screen: it builds MainFragmentAdapter over the binding's view pager and
 * bottom navigation, starts location once the location permission is granted, and on every resume
 * asks the server for a pending record that needs the user's action. A location result is checked,
 * saved to GpsPreference as a longitude-latitude-city string and announced with
 * LocationSuccessEvent, while a ReLocationEvent on the event bus starts location again. The
 * pending-record response is dispatched by recordType to one of several dialogs, whose buttons
 * post a feed event, open the evaluation list, submit a role-change confirmation or fetch a
 * service awaiting confirmation. Each request's observer is registered with the inherited
 * mCompositeDisposable.
 */
package com.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.account.AccountManager;
import com.module.base.app.AppExitHelper;
import com.module.base.dialog.PromptAlertCheckDialog;
import com.module.base.dialog.PromptServiceConfirmDialog;
import com.module.base.storage.GpsPreference;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.BaseApiBean;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.PermissionUtils;
import com.module.library.utils.device.SystemUtil;
import com.module.main.databinding.ActivityMainBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.WeakHashMap;

import module.mivatra.common.eventbus.LocationSuccessEvent;
import module.mivatra.common.eventbus.ReLocationEvent;
import module.mivatra.common.eventbus.home.HomeTabFeedEvent;
import module.mivatra.common.ui.activity.SkinServiceConfirmActivity;
import module.mivatra.common.ui.model.NewServiceConfirmResponse;
import module.mivatra.common.ui.model.ServiceConfirmResponse;
import module.mivatra.common.utils.LocationUtils;

/**
 * 主Activity
 */
public class HomeMainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Set in initView; onNewIntent and onDestroy skip it while it is still null.
     */
    private MainFragmentAdapter mMainFragmentAdapter;
    /**
     * Set in initView; onKeyDown delegates every key to it without a null check, so initView must
     * run before any key event arrives.
     */
    private AppExitHelper mMainExitHelper = null;
    /**
     * Holds the LocationUtils singleton; both initView and startLocation register
     * mLocationListener on it.
     */
    public LocationUtils mLocationUtils = null;


    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Field initializers, including mLocationListener, run during construction before
        // initView, so the listener registered here is already non-null.
        mLocationUtils = LocationUtils.getInstance();
        mLocationUtils.setCallBack(mLocationListener);
        //退出帮助类
        mMainExitHelper = new AppExitHelper(this);

        //设置fragment
        mMainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mContext, mBinding.tabViewpager, mBinding.mBottomNav);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadServiceConfirmData();
        // Queries the pending record on every resume, so a dialog can appear again each time the
        // user returns to this screen.
        LoadFeedConfirmData();
    }

    /**
     * Only asks for the location permission; the answer arrives in checkPermissionResult, which
     * starts location when it is granted.
     */
    @Override
    protected void initData() {
        //检查位置权限
        checkUserPermission(PermissionUtils.PERMISSION_LOCATION);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Without a tab_position extra, index 0, the first tab, is selected.
            int currentPosition = intent.getIntExtra("tab_position", 0);
            if (mMainFragmentAdapter != null)
                mMainFragmentAdapter.switchTab(currentPosition);
        }
    }

    /**
     * 权限检查的回调，为 true 时开始定位
     *
     * @param isGranted 权限检查结果
     */
    @Override
    protected void checkPermissionResult(boolean isGranted) {
        // A denial does nothing here; location can still be started later by a ReLocationEvent.
        if (isGranted) {
            startLocation();
        }
    }


    /**
     * Receives results from LocationUtils; a null location is ignored entirely.
     */
    private final LocationUtils.LocationCallBack mLocationListener = new LocationUtils.LocationCallBack() {
        @Override
        public void callBack(BDLocation bdLocation) {
            if (bdLocation != null) {
                Log.e("TAG", "HomeMain longitude/latitude" +
                        bdLocation.getLongitude() +
                        "/" + bdLocation.getLatitude() +
                        "/" + bdLocation.getCity());
                //坐标为科学计数法时重新定位
                if (String.valueOf(bdLocation.getLongitude()).contains("E")
                        || String.valueOf(bdLocation.getLatitude()).contains("E")) {
                    // String.valueOf on a double switches to exponent form with E when the
                    // magnitude is below 10^-3 or at least 10^7, e.g. 0.0001 prints as 1.0E-4, so
                    // such a coordinate starts another location request instead of being stored,
                    // and this repeats as long as such values arrive.
                    startLocation();
                } else {
                    double longitude = bdLocation.getLongitude();
                    double latitude = bdLocation.getLatitude();
                    String city = bdLocation.getCity();
                    // For example longitude 116.4, latitude 39.9 and city C are stored as
                    // 116.4-39.9-C; a null city is written as the text null by %s.
                    GpsPreference.getInstance().setGPS(String.format("%s-%s-%s", longitude, latitude, city));
                    // Posted only after the GPS string has been stored in GpsPreference.
                    LiveEventBus.get(LocationSuccessEvent.class).post(new LocationSuccessEvent(true));
                }

            }
        }
    };

    /**
     * 开始定位
     */
    public void startLocation() {
        // If called while the field is still null, the singleton is fetched and the listener
        // registered here, so location can start even before initView has run.
        if (mLocationUtils == null) {
            mLocationUtils = LocationUtils.getInstance();
            mLocationUtils.setCallBack(mLocationListener);
        }
        // Results come back through mLocationListener, which may call this method again.
        mLocationUtils.startLocation();
    }

    @Override
    protected void bindEventBus() {
        // Observed with this activity as lifecycle owner, so each ReLocationEvent restarts
        // location while the activity is alive.
        LiveEventBus.get(ReLocationEvent.class).observe(this, reLocationEvent -> {
            startLocation();
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The exit helper alone decides the return value, so how back and other keys behave
        // depends entirely on it.
        return mMainExitHelper.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the adapter's fragment and tab lists, then stops location on the shared
        // LocationUtils instance.
        if (mMainFragmentAdapter != null) {
            mMainFragmentAdapter.onDestroy();
        }
        if (mLocationUtils != null) {
            mLocationUtils.stopLocation();
        }
        System.gc();
        System.runFinalization();
    }

    public void clickLoadServiceConfirmData(){

    }

    /**
     * 提交自动转医生/美疗师
     * @param model
     * @param operateType
     */
    public void updateDoctorOrTherapist(ServiceConfirmResponse model, int operateType) {
        // Shows a loading indicator that both onSuccess and onError hide.
        popLoading("提交中");
        Map<String, Object> params = new WeakHashMap<>();
        // Callers in this class pass a response whose data was already checked non-empty; a null
        // data here would throw NullPointerException.
        params.put("empType", model.data.empType);
        // operateType is the state value reported by the PromptAlertCheckDialog button.
        params.put("operateType", operateType);
        params.put("userId", AccountManager.getPatientId());
        params.put("institutionId", AccountManager.getOrganId());
        params.put("patientId", AccountManager.getCheckPatientId());
        params.put("recordId", model.data.recordId);
        params.put("recordType", model.data.recordType);
        params.put("deviceToken", SystemUtil.getInstance().getDeviceUUID());

        // The body is the raw JSON of params; the request runs on the io scheduler and its result
        // is delivered on the main thread, where the observer hides the loading view.
        RxRestClient
                .builder()
                .url("mivatra-api/api/trans/confirm")
                .raw(JsonUtil.toJson(params))
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(BaseApiBean.class))
                .safeSubscribe(new BaseDisposableResponseObserver<BaseApiBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(BaseApiBean response) {
                        hideLoading();
                        // After a successful submit the pending record is queried again, so the
                        // next outstanding item, if any, is shown.
                        clickLoadFeedConfirmData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                    }
                });
    }

    private void loadServiceConfirmData() {

    }

    public void clickLoadFeedConfirmData(){
        // Posts to the pending-record endpoint with no body and decodes the reply into
        // ServiceConfirmResponse; called when a tab is selected and after a successful role-change
        // submit.
        RxRestClient
                .builder()
                .url("mivatra-api/api/evaluate/queryNoEvaluateInfo")
                .build()
                .post()
                .compose(JRxCompose.obj(ServiceConfirmResponse.class))
                .safeSubscribe(new BaseDisposableResponseObserver<ServiceConfirmResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(ServiceConfirmResponse model) {
                        // Nothing is shown when data or recordType is empty, or when recordType is
                        // any value other than 2, 3, 4 or 5.
                        if (ObjectUtils.isNotEmpty(model.data)){
                            if (ObjectUtils.isNotEmpty(model.data.recordType)){
                                if (model.data.recordType == 3){//获取投诉列表数据
                                    PromptServiceConfirmDialog.alert(getSupportFragmentManager(), new PromptServiceConfirmDialog.DialogCallback() {
                                        @Override
                                        public void onButtonClicked() {
                                            // The button only posts HomeTabFeedEvent; what happens
                                            // next is up to its observers.
                                            LiveEventBus.get(HomeTabFeedEvent.class).post(new HomeTabFeedEvent());
                                        }
                                    }, "您有一条投诉待确认","请先进行确认","");
                                }else if (model.data.recordType == 4){//普通护肤师自动转美疗师/医生 或者 美疗师/医生自动转院长
                                    // empType DIRECTOR selects the first message; any other value,
                                    // including null, selects the second.
                                    PromptAlertCheckDialog.alert(getSupportFragmentManager(), new PromptAlertCheckDialog.DialogCallback() {
                                        @Override
                                        public void onButtonClicked(int state) {
                                            // The state chosen in the dialog becomes operateType
                                            // of the submit request.
                                            updateDoctorOrTherapist(model, state);
                                        }
                                    },"DIRECTOR".equals(model.data.empType)?"系统检测到您所属“主任”已更换":"系统检测到您所属“美疗师”已更换");
                                }else if (model.data.recordType == 5){
                                    PromptServiceConfirmDialog.alert(getSupportFragmentManager(), new PromptServiceConfirmDialog.DialogCallback() {
                                        @Override
                                        public void onButtonClicked() {
                                            // Fetches the service awaiting confirmation before any
                                            // confirmation screen is opened.
                                            LoadConfirmData();
                                        }
                                    }, "您有一条服务未确认","请先进行确认","确认后服务人员才可开始服务");
                                }else if (model.data.recordType == 2){//护理师有一条服务待评价
                                    PromptServiceConfirmDialog.alert(getSupportFragmentManager(), new PromptServiceConfirmDialog.DialogCallback() {
                                        @Override
                                        public void onButtonClicked() {
                                            // Navigates by ARouter path string, so the path must
                                            // match a registered route.
                                            ARouter.getInstance().build("/appointment/MineEvaluationListTabActivity").navigation();
                                        }
                                    }, "您有一条服务待评价", "请先进行评价", "");
                                }
                            }
                        }
                    }

                    // Request errors are ignored, so a failed query shows nothing.
                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    /**
     * Sends the same request and dispatches recordType exactly as clickLoadFeedConfirmData does;
     * this one runs from onResume, so a change to the dialog handling has to be made in both
     * methods.
     */
    private void LoadFeedConfirmData() {
                    RxRestClient
                            .builder()
                            .url("mivatra-api/api/evaluate/queryNoEvaluateInfo")
                            .build()
                            .post()
                            .compose(JRxCompose.obj(ServiceConfirmResponse.class))
                            .safeSubscribe(new BaseDisposableResponseObserver<ServiceConfirmResponse>(mCompositeDisposable) {
                                @Override
                                public void onSuccess(ServiceConfirmResponse model) {
                                    if (ObjectUtils.isNotEmpty(model.data)){
                                        if (ObjectUtils.isNotEmpty(model.data.recordType)){
                                            if (model.data.recordType == 3){//获取投诉列表数据
                                                PromptServiceConfirmDialog.alert(getSupportFragmentManager(), new PromptServiceConfirmDialog.DialogCallback() {
                                                    @Override
                                                    public void onButtonClicked() {
                                                        LiveEventBus.get(HomeTabFeedEvent.class).post(new HomeTabFeedEvent());
                                                    }
                                                }, "您有一条投诉待确认","请先进行确认","");
                                            }else if (model.data.recordType == 4){//普通护肤师自动转美疗师/医生 或者 美疗师/医生自动转院长
                                                PromptAlertCheckDialog.alert(getSupportFragmentManager(), new PromptAlertCheckDialog.DialogCallback() {
                                                    @Override
                                                    public void onButtonClicked(int state) {
                                                        updateDoctorOrTherapist(model, state);
                                                    }
                                                },"DIRECTOR".equals(model.data.empType)?"系统检测到您所属“主任”已更换":"系统检测到您所属“美疗师”已更换");
                                            }else if (model.data.recordType == 5){
                                                PromptServiceConfirmDialog.alert(getSupportFragmentManager(), new PromptServiceConfirmDialog.DialogCallback() {
                                                    @Override
                                                    public void onButtonClicked() {
                                                        LoadConfirmData();
                                                    }
                                                }, "您有一条服务未确认","请先进行确认","确认后服务人员才可开始服务");
                                            }else if (model.data.recordType == 2){//护理师有一条服务待评价
                                                PromptServiceConfirmDialog.alert(getSupportFragmentManager(), new PromptServiceConfirmDialog.DialogCallback() {
                                                    @Override
                                                    public void onButtonClicked() {
                                                        ARouter.getInstance().build("/appointment/MineEvaluationListTabActivity").navigation();
                                                    }
                                                }, "您有一条服务待评价", "请先进行评价", "");
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onError(int code, String msg) {
                                }
                            });
    }

    /**
     * Issues a GET for the service awaiting confirmation; non-empty data opens
     * SkinServiceConfirmActivity, otherwise a short alert says the service was cancelled.
     */
    private void LoadConfirmData() {
                    RxRestClient.builder()
                            .url("mivatra-api/api/disbunkalloc/getSubmitSkinInfo")
                            .build()
                            .get()
                            .compose(JRxCompose.obj(NewServiceConfirmResponse.class))
                            .safeSubscribe(new BaseDisposableResponseObserver<NewServiceConfirmResponse>(mCompositeDisposable) {
                                @Override
                                public void onSuccess(NewServiceConfirmResponse response) {
                                    if (ObjectUtils.isNotEmpty(response.data)) {
                                        SkinServiceConfirmActivity.start(mContext);
                                    } else {
                                        AlertUtil.showShort("服务已取消");
                                    }
                                }

                                // Request errors show nothing to the user.
                                @Override
                                public void onError(int code, String msg) {
                                }
                            });
    }
}
