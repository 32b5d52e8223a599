/*
 * Drives the main screen. It loads labels, home-page pages, appointment state, version info,
 * unread counts and DanmuBean data through the inherited model, and also handles phone login,
 * phone binding and logging in to the Hyphenate IM service. Most request methods follow one shape:
 * subscribe, add the subscription to mRxManager, pass a code-0 reply to a view callback and
 * otherwise show the message. checkVersion, getDanMuData and newUnreadAmount drop non-zero codes,
 * and the last two also ignore ApiExceptions and skip a null view. The IM path runs registerIm,
 * which either registers a new IM user through registerImForNew or goes straight to imLogin. These
 * IM requests are built directly with RxService and are not added to mRxManager.
 */
package com.bratatro.wukong.ui.main.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.ToastUtils;
import cn.evrevex.core.utils.helper.RxUtil;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.bratatro.wukong.api.MainApi;
import com.bratatro.wukong.api.UserCenterApi;
import com.bratatro.wukong.im.DemoHelper;
import com.bratatro.wukong.im.db.DemoDBManager;
import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.App;
import com.bratatro.wukong.ui.main.contract.MainContract;
import com.bratatro.wukong.ui.main.model.DanmuBean;
import com.bratatro.wukong.ui.main.model.HomePageBean;
import com.bratatro.wukong.ui.main.model.LabelBean;
import com.bratatro.wukong.ui.main.model.LoginBean;
import com.bratatro.wukong.ui.ordermanager.model.MyOrderBean;
import com.bratatro.wukong.ui.usercenter.model.PatientBean;
import com.bratatro.wukong.ui.usercenter.model.VersionBean;
import com.bratatro.wukong.utils.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter extends MainContract.MainPresenter {

    public void getLabel(){
        mRxManager.add(mModel.getLabel().subscribe(new BaseSubscriber<LabelBean>() {
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(LabelBean data) {
                super.onNext(data);
                if(data.getCode() == 0){
                    mView.labelResult(data);
                }else{
                    mView.showError(data.getMsg());
                }
            }
        }));
    }

    /**
     * Only the Integer payload reaches the view, not the whole response, and it is written to the
     * error log under the TAG tag first.
     */
    public void isNewPatient(){
        mRxManager.add(mModel.isNewPatient().subscribe(new BaseSubscriber<CoreDataResponse<Integer>>() {
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(CoreDataResponse<Integer> data) {
                super.onNext(data);
                if(data.getCode() == 0){
                    Log.e("TAG", data.getData() + "---");
                    mView.isNewPatient(data.getData());
                }else{
                    mView.showError(data.getMsg());
                }
            }
        }));
    }



    /**
     * specialtyId and pageNum go to the model unchanged. Each page arrives as a separate
     * HomePageBean, and this presenter does not merge pages.
     */
    public void pageData(int specialtyId,int pageNum){
        mRxManager.add(mModel.pageData(specialtyId,pageNum).subscribe(new BaseSubscriber<HomePageBean>() {
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(HomePageBean pageBean) {
                super.onNext(pageBean);
                if(pageBean.getCode() == 0){
                    mView.homePageData(pageBean);
                }else{
                    mView.showError(pageBean.getMsg());
                }
            }
        }));

    }


    @Override
    public void checkVersion(){
        // A non-zero code is dropped with no view call, so a failed check shows nothing to the
        // user. An ApiException still reaches showError.
        mRxManager.add(mModel.checkVersion()
                .subscribe(new BaseSubscriber<VersionBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(VersionBean versionBean) {
                        super.onNext(versionBean);
                        if(versionBean.getCode() == 0){
                            mView.checkVersion(versionBean);
                        }
                    }
                }));
    }

    /**
     * Hands the URL straight to the model with no subscription. Nothing is tracked in mRxManager,
     * and no result returns to the view from here.
     */
    public void download(Context context, String url){
        mModel.download(context,url);
    }

    /**
     * Uses the model's myAppoint request and passes the whole MyOrderBean to hasAppoint, which
     * leaves the view to decide whether an appointment exists.
     */
    public void hasAppoint(){
        mRxManager.add(mModel.myAppoint().subscribe(new BaseSubscriber<MyOrderBean>() {
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(MyOrderBean data) {
                super.onNext(data);
                if(data.getCode() == 0){
                    mView.hasAppoint(data);
                }else{
                    mView.showError(data.getMsg());
                }
            }
        }));
    }

    /**
     * The model call takes no id. The String payload of the reply is ignored, and the view only
     * ever gets cancelAppoint(true) on code 0. Failures go to showError rather than to a false
     * call.
     */
    public void cancelAppoint(){
        mRxManager.add(mModel.cancelAppoint().subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(CoreDataResponse<String> data) {
                super.onNext(data);
                if(data.getCode() == 0){
                    mView.cancelAppoint(true);
                }else{
                    mView.showError(data.getMsg());
                }

            }
        }));
    }

    /**
     * Inverts the flag: setUserType(true) calls setMainLayout(false), and setUserType(false) calls
     * setMainLayout(true). No request is made.
     */
    public void setUserType(boolean isDoctor){
        mView.setMainLayout(!isDoctor);
    }

    // 获取验证码
    @Override
    public void getCode(String userPhone){
        // Same verification-code flow as the bind-phone presenter, reporting to this presenter's
        // view. On code 0 the full response goes to getCode.
        mRxManager.add(mModel.getCode(userPhone)
                .subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(CoreDataResponse<String> stringCoreDataResponse) {
                        super.onNext(stringCoreDataResponse);
                        if(stringCoreDataResponse.getCode() == 0){
                            mView.getCode(stringCoreDataResponse);
                        }else{
                            mView.showError(stringCoreDataResponse.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void bind(String userPhone,String verifyCode,String userPsw,String bindRecommendedCode){
        // Same binding flow as the bind-phone presenter. On code 0 the full LoginBean goes to
        // bindResult.
        mRxManager.add(mModel.bind(userPhone,verifyCode,userPsw,bindRecommendedCode)
                .subscribe(new BaseSubscriber<LoginBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        super.onNext(loginBean);
                        if(loginBean.getCode() == 0){
                            mView.bindResult(loginBean);
                        }else{
                            mView.showError(loginBean.getMsg());
                        }
                    }
                }));
    }
    /**
     * The phone and password go to the model as given. On code 0 the LoginBean goes to
     * loginResult, and this method stores nothing from it.
     */
    public void login(String userPhone,String userPsw) {
        mRxManager.add(mModel.login(userPhone, userPsw).subscribe(new BaseSubscriber<LoginBean>() {
            @Override
            public void onNext(LoginBean data) {
                super.onNext(data);
                if(data.getCode() == 0){
                    mView.loginResult(data);
                }else{
                    mView.showError(data.getMsg());
                }
            }

            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                mView.showError(e.getMessage());
            }
        }));
    }

    /**
     * Failures are silent here: an ApiException only reaches the base handler, and a non-zero code
     * is ignored. mView is checked for null, so a reply arriving with no view is dropped.
     */
    public void getDanMuData(){
        mRxManager.add(mModel.getDanMuData().subscribe(new BaseSubscriber<DanmuBean>() {
            @Override
            public void onNext(DanmuBean data) {
                super.onNext(data);
                if(data.getCode() == 0){
                    if(mView != null) {
                        mView.danMuData(data);
                    }
                }
            }

            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
            }
        }));
    }

    /**
     * Like getDanMuData, this ignores ApiExceptions and non-zero codes and checks mView for null.
     * The view gets the whole response rather than the bare Integer.
     */
    public void newUnreadAmount(){
        mRxManager.add(mModel.newUnreadAmount()
                .subscribe(new BaseSubscriber<CoreDataResponse<Integer>>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                    }

                    @Override
                    public void onNext(CoreDataResponse<Integer> integerCoreDataResponse) {
                        super.onNext(integerCoreDataResponse);
                        if(integerCoreDataResponse.getCode() == 0){
                            if(mView != null){
                                mView.newUnreadAmount(integerCoreDataResponse);
                            }
                        }
                    }
                }));
    }


    /******************************     IM          *******************************/

    public void registerIm(String PatientId) {
        // Runs when Utils.getBId() returns null or empty. It fetches the patient's data and stores
        // getPatientId as that id. This request runs alongside the IM step below, which does not
        // wait for it.
        if (TextUtils.isEmpty(Utils.getBId())){
            RxService.createApi(UserCenterApi.class)
                    .patientData(PatientId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(new BaseSubscriber<PatientBean>() {
                        @Override
                        protected void onApiException(ApiException e) {
                            super.onApiException(e);
                            Log.d("123", e.getMessage());
                        }

                        @Override
                        public void onNext(PatientBean bean) {
                            super.onNext(bean);
                            if(bean.getCode() == 0){
                               Integer id =  bean.getData().getPatientId();
                                // A null patient id is skipped, which leaves getBId empty, so the
                                // lookup repeats on the next registerIm call.
                                if (id!=null){
                                    Utils.putBId(id.toString());
                                }
                            }
                        }
                    });
        }
        // The IM id is looked up per PatientId. An empty or missing one leads to registering a new
        // IM user; otherwise the stored id is logged in with a fixed password string.
        String imId = Utils.getImId(PatientId);
        Log.i("TAG", "--imId---" + imId);
        if (TextUtils.isEmpty(imId)) {
            registerImForNew();
        } else {
            imLogin(imId,"IM_PASSWORD_PLACEHOLDER");
        }
    }

    /**
     * 注册IM
     */
    private void registerImForNew() {
        // Registers through MainApi at a separate base URL, sending the stored nickname, mobile
        // and image URL with a fixed action string. The raw body is then read as JSON. On status 1
        // the returned im_id is saved under Utils.getUserId() and used to log in. Any other status
        // shows error_msg as a toast, and IO or JSON errors are only printed.
        RxService.createApi(MainApi.class,"http://backend.example/service/")
                .registerNewIMUser("patient_register_new", Utils.getNick(), Utils.getMobile(), Utils.getImageUrl())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody body) {
                        super.onNext(body);
                        try {
                            // body.bytes() reads the whole body at once, and new String decodes it
                            // with the platform default charset.
                            String json = new String(body.bytes());
                            JSONObject object = new JSONObject(json);
                            // optInt returns 0 when status is absent, so such a reply takes the
                            // error branch. There, optString yields an empty toast text if
                            // error_msg is also absent.
                            if (object.optInt("status") == 1) {
                                // getString throws JSONException when im_id is missing. The catch
                                // below only prints it, so no login follows.
                                String imid = object.getString("im_id");
                                Utils.setImId(Utils.getUserId(), imid);
                                imLogin(imid,"IM_PASSWORD_PLACEHOLDER");
                            } else {
                                String error_msg = object.optString("error_msg");
                                ToastUtils.showToast(Utils.getContext(), error_msg);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    void imLogin(String currentUsername, String currentPassword){
        // Returns at once when the IM helper already reports a logged-in user, so a repeated call
        // does not start a second login.
        if (DemoHelper.getInstance().isLoggedIn()) {
            return ;
        }
        //登录前关闭本地数据库
        DemoDBManager.getInstance().closeDB();
        // reset current user name before login
        DemoHelper.getInstance().setCurrentUserName(currentUsername);
        Log.i("TAG", "--currentUsername---" + currentUsername);
        // The login runs asynchronously and reports through the EMCallBack below. On success the
        // groups and conversations are loaded before the push nickname is updated from
        // App.currentUserNick.
        EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.e("TAG==onSuccess","onSuccess");
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // update current user's push nickname
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                        App.currentUserNick.trim());
                // A false result from updatePushNickname is only logged, and the profile fetch
                // below still runs.
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
                // get current user's info
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

            }

            @Override
            public void onProgress(int progress, String status) {
                Log.e("TAG==onProgress",progress +"/"+status);
            }

            @Override
            public void onError(int code, String message) {
                // Only code 204 gets user feedback; every other error code is just logged.
                Log.e("TAG==onError",code + ":" + message);
                // IM user does not exist
                if (code == 204){
                    // This callback thread has no Looper of its own, so the toast is shown from
                    // the main thread.
                    new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showToast(App.applicationContext,"环信用户不存在"));
                }
            }
        });
    }


}
