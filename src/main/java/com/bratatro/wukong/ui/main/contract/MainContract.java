/*
 * Declares model-view-presenter contracts for several screens: home, phone binding, code login,
 * the score center, exchange history, score goods, complaints and WeChat login. Each screen has an
 * abstract presenter extending CoreBasePresenter typed by its model and view, a model interface
 * whose requests return rx Observables, and a view interface with callbacks that receive results.
 * Presenter methods return void, so a result reaches the screen only through a view callback,
 * never as a return value.
 */
package com.bratatro.wukong.ui.main.contract;

import android.content.Context;

import cn.evrevex.core.base.CoreBaseModel;
import cn.evrevex.core.base.CoreBasePresenter;
import cn.evrevex.core.base.CoreBaseView;
import cn.evrevex.core.data.entity.CoreDataResponse;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.bratatro.wukong.ui.main.model.DanmuBean;
import com.bratatro.wukong.ui.main.model.GoodsDetailBean2;
import com.bratatro.wukong.ui.main.model.HomePageBean;
import com.bratatro.wukong.ui.main.model.LabelBean;
import com.bratatro.wukong.ui.main.model.LoginBean;
import com.bratatro.wukong.ui.main.model.MyScoreBean;
import com.bratatro.wukong.ui.main.model.ScoreBean;
import com.bratatro.wukong.ui.main.model.SignBean;
import com.bratatro.wukong.ui.ordermanager.model.MyOrderBean;
import com.bratatro.wukong.ui.usercenter.model.MyComplaintBean;
import com.bratatro.wukong.ui.usercenter.model.PatientBean;
import com.bratatro.wukong.ui.usercenter.model.VersionBean;

import java.util.Map;

import rx.Observable;

public interface MainContract {
    /**
     * Most methods share a name and parameters with a MainModel request, for example
     * pageData(userType, labelId) to Observable<HomePageBean>, and with a MainView callback such
     * as homePageData(HomePageBean).
     */
    abstract class MainPresenter extends CoreBasePresenter<MainModel, MainView> {
        public abstract void login(String openid, String unionid);

        public abstract void bind(String openid, String unionid, String nickName, String phone);

        public abstract void pageData(int userType, int labelId);

        public abstract void getLabel();

        public abstract void isNewPatient();

        public abstract void getDanMuData();

        /**
         * No model method shares this name; myAppoint emits MyOrderBean, the type the hasAppoint
         * view callback takes.
         */
        public abstract void hasAppoint();

        public abstract void cancelAppoint();

        public abstract void getCode(String phone);

        public abstract void newUnreadAmount();

        public abstract void checkVersion();

        /**
         * Unlike the other requests, download returns nothing on both presenter and model, and no
         * view callback takes its result.
         */
        public abstract void download(Context context, String url);

        /**
         * No model method matches this; the only boolean view callback named for logistics is
         * setMainLayout.
         */
        public abstract void setUserType(boolean isLogistics);
    }


    interface MainModel extends CoreBaseModel {
        Observable<LoginBean> login(String openid, String unionid);

        Observable<LoginBean> bind(String openid, String unionid, String nickName, String phone);

        Observable<HomePageBean> pageData(int userType, int labelId);

        Observable<LabelBean> getLabel();

        Observable<DanmuBean> getDanMuData();

        /**
         * The model wraps the value in CoreDataResponse<Integer>, while the view's isNewPatient
         * takes a plain int.
         */
        Observable<CoreDataResponse<Integer>> isNewPatient();

        Observable<MyOrderBean> myAppoint();

        Observable<CoreDataResponse<String>> cancelAppoint();

        Observable<CoreDataResponse<String>> getCode(String phone);

        Observable<CoreDataResponse<Integer>> newUnreadAmount();

        Observable<VersionBean> checkVersion();

        /**
         * Needs a Context here, unlike every other MainModel method.
         */
        void download(Context context, String url);
    }

    interface MainView extends CoreBaseView {
        void loginResult(LoginBean loginBean);

        void bindResult(LoginBean loginBean);

        void homePageData(HomePageBean pageBean);

        void labelResult(LabelBean labelBean);

        void danMuData(DanmuBean danmuBean);

        void isNewPatient(int isNewPatient);

        void hasAppoint(MyOrderBean orderBean);

        /**
         * The model's cancelAppoint emits CoreDataResponse<String>, but the view receives only a
         * boolean.
         */
        void cancelAppoint(boolean success);

        void getCode(CoreDataResponse<String> data);

        void newUnreadAmount(CoreDataResponse<Integer> data);

        void checkVersion(VersionBean versionBean);

        void setMainLayout(boolean logistics);

        /**
         * No presenter or model method in this contract shares this name.
         */
        void loginChatResult(boolean success);
    }


    //---------------绑定手机页面-----------
    abstract class BindPhonePresenter extends CoreBasePresenter<BindPhoneModel, BindPhoneView> {
        /**
         * Same signatures as MainPresenter's bind and getCode, split out for the phone-binding
         * screen.
         */
        public abstract void bind(String openid, String unionid, String nickName, String phone);

        public abstract void getCode(String phone);
    }

    interface BindPhoneModel extends CoreBaseModel {
        Observable<LoginBean> bind(String openid, String unionid, String nickName, String phone);

        Observable<CoreDataResponse<String>> getCode(String phone);

    }

    interface BindPhoneView extends CoreBaseView {
        void bindResult(LoginBean loginBean);

        void getCode(CoreDataResponse<String> data);
    }


    //------------验证码登录---------------
    abstract class VerifyCodeLoginPresenter extends CoreBasePresenter<VerifyCodeLoginModel, VerifyCodeLoginView> {
        /**
         * Takes a phone number and a code, unlike the main login, which takes openid and unionid.
         */
        public abstract void login(String phone, String code);

        public abstract void getCode(String phone);
    }

    interface VerifyCodeLoginModel extends CoreBaseModel {
        Observable<LoginBean> login(String phone, String code);

        Observable<CoreDataResponse<String>> getCode(String phone);
    }

    interface VerifyCodeLoginView extends CoreBaseView {
        void loginResult(LoginBean loginBean);

        void getCode(CoreDataResponse<String> data);
    }

    //----------------------积分商城------------------------

    //积分中心-----
    abstract class ScoreMainPresenter extends CoreBasePresenter<ScoreMainModel, ScoreMainView> {
        /**
         * Named differently from the model's getGoodsList; both take an id and a rankType, and the
         * view's getGoodsData receives the ScoreBean.
         */
        public abstract void getExchangedGoods(String id, int rankType);

        public abstract void myScore(String id);

        public abstract void sign(String id);
    }

    interface ScoreMainModel extends CoreBaseModel {
        Observable<ScoreBean> getGoodsList(String id, int rankType);

        Observable<MyScoreBean> myScore(String id);

        /**
         * Sign-in and ScoreGoodsModel.exchange both emit SignBean.
         */
        Observable<SignBean> sign(String id);
    }

    interface ScoreMainView extends CoreBaseView {
        void getGoodsData(ScoreBean data);

        void myScore(MyScoreBean data);

        void sign(SignBean data);
    }

//兑换记录----
    abstract class GoodsExchangeHistoryPresenter extends CoreBasePresenter<GoodsExchangeHistoryModel, GoodsExchangeHistoryView> {
        public abstract void getGoodsData(String id, int rankType);
    }

    interface GoodsExchangeHistoryModel extends CoreBaseModel {
        /**
         * Emits the same ScoreBean type as the score center's goods list.
         */
        Observable<ScoreBean> getGoodsData(String id, int rankType);
    }

    interface GoodsExchangeHistoryView extends CoreBaseView {
        void getGoodsData(ScoreBean data);
    }

    //----------商品兑换
    abstract class ScoreGoodsPresenter extends CoreBasePresenter<ScoreGoodsModel, ScoreGoodsView> {

        public abstract void getGoodsData(String id,String code);

        public abstract void exchange(String id, String productId);
    }


    interface ScoreGoodsModel extends CoreBaseModel {
        /**
         * Takes an id and a code, and emits GoodsDetailBean2 rather than the ScoreBean used by the
         * list screens.
         */
        Observable<GoodsDetailBean2> getGoodsData(String id,String code);

        Observable<SignBean> exchange(String id, String productId);

    }


    interface ScoreGoodsView extends CoreBaseView {

        void getGoodsData(GoodsDetailBean2 data);

        void exchangeResult(SignBean data);
    }

    //----------------------投诉------------------------

    abstract class ComplaintPresenter extends CoreBasePresenter<ComplaintModel, ComplaintView> {
        /**
         * The presenter takes page and pageSize, while the model's getMyComplaint takes one String
         * of params, and the view callback is given page and pageSize back with the data.
         */
        public abstract void myComplaint(int page, int pageSize);

        public abstract void getPatientData();

    }


    interface ComplaintModel extends CoreBaseModel {
        Observable<MyComplaintBean> getMyComplaint(String params);

        Observable<PatientBean> getPatientData();
    }


    interface ComplaintView extends CoreBaseView {
        void getMyComplaint(MyComplaintBean data, int page, int pageSize);

        void patientData(PatientBean data);
    }


    //------------微信登录----------------
    abstract class LoginPresenter extends CoreBasePresenter<LoginModel, LoginView> {
        /**
         * Two overloads exist, one taking a String and one taking a Context; the model's only
         * request is wechat(String code).
         */
        public abstract void wechatLogin(String params);

        public abstract void wechatLogin(Context context);
    }

    interface LoginModel extends CoreBaseModel {
        Observable<LoginBean> wechat(String code);
    }

    interface LoginView extends CoreBaseView {
        void wechatLogin(LoginBean data);

        /**
         * These four callbacks take SHARE_MEDIA from the UMeng social SDK and have the same
         * parameter shapes as that SDK's authorization listener.
         */
        void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map);

        void onError(SHARE_MEDIA share_media, int i, Throwable throwable);

        void onCancel(SHARE_MEDIA share_media, int i);

        void onStart(SHARE_MEDIA share_media);
    }

}
