/*
 * Defines the MVP contracts for the user-center screens: each feature has a Model, a View and an
 * abstract Presenter that extends `CoreBasePresenter<Model, View>`. Model methods return RxJava
 * `Observable`s of response beans, except a few that are synchronous. View methods take those same
 * bean types, or a flag or extra argument derived from them. Presenter methods mirror the screen's
 * actions. Their parameters often differ from the Model's, so the presenter implementation has to
 * convert values or supply missing ones, and pass some arguments back to the View.
 */
package com.bratatro.wukong.ui.usercenter.contract;

import cn.evrevex.core.base.CoreBaseModel;
import cn.evrevex.core.base.CoreBasePresenter;
import cn.evrevex.core.base.CoreBaseView;
import cn.evrevex.core.data.entity.CoreDataResponse;

import com.bratatro.wukong.ui.main.model.MyReplyBean;
import com.bratatro.wukong.ui.usercenter.model.ComplaintBean;
import com.bratatro.wukong.ui.usercenter.model.ComplaintContentBean;
import com.bratatro.wukong.ui.usercenter.model.InsuranceDetailBean;
import com.bratatro.wukong.ui.usercenter.model.MyComplaintBean;
import com.bratatro.wukong.ui.usercenter.model.MyConsumptionBean;
import com.bratatro.wukong.ui.usercenter.model.MyJoinedTopicBean;
import com.bratatro.wukong.ui.usercenter.model.NotePublishBean;
import com.bratatro.wukong.ui.usercenter.model.PatientBean;
import com.bratatro.wukong.ui.usercenter.model.SkinTestDetailBean;
import com.bratatro.wukong.ui.usercenter.model.SkinTestHistoryBean;
import com.bratatro.wukong.ui.usercenter.model.UserInfo;
import com.bratatro.wukong.ui.usercenter.model.VersionBean;
import com.bratatro.wukong.ui.usercenter.model.WXPayBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Only groups the nested contracts; it declares no members of its own.
 */
public interface UserCenter {
    interface UserInfoView extends CoreBaseView {
        void userInfo(UserInfo result);

        void modifyResult(CoreDataResponse<String> s);
    }

    interface UserInfoModel extends CoreBaseModel {
        Observable<UserInfo> getUserInfo();

        /**
         * Profile edits are sent as a multipart request: named text parts in the map, plus one
         * file part, which the presenter names the head image.
         */
        Observable<CoreDataResponse<String>> modifyUserInfo(Map<String, RequestBody> map, MultipartBody.Part part);
    }

    abstract class UserInfoPresenter extends CoreBasePresenter<UserInfoModel, UserInfoView> {
        abstract public void getUserInfo();

        abstract public void modifyUserInfo(Map<String, RequestBody> map, MultipartBody.Part headImg);
    }

    interface MyJoinedTopicView extends CoreBaseView {
        /**
         * The model returns a full response, but the view receives only a boolean, so the
         * presenter reduces the response to a flag.
         */
        void deleteResult(boolean flag);
    }

    interface MyJoinedTopicModel extends CoreBaseModel {
        Observable<CoreDataResponse<String>> delete(String topicId);
    }

    abstract class MyJoinedTopicPresenter extends CoreBasePresenter<MyJoinedTopicModel, MyJoinedTopicView> {
        abstract public void delete(String topicId);
    }

    interface MyJoinedFragTopicView extends CoreBaseView {
        void getData(MyJoinedTopicBean data);

        /**
         * The presenter receives the selected `DataBean` objects and the view receives a list of
         * integer ids, so the presenter maps one to the other.
         */
        void getSelectedId(List<Integer> selectedDatas);

        void onChangeDataCallback(boolean changed);
    }

    interface MyJoinedFragTopicModel extends CoreBaseModel {
        Observable<MyJoinedTopicBean> getData(int page);
    }

    abstract class MyJoinedFragTopicPresenter extends CoreBasePresenter<MyJoinedFragTopicModel, MyJoinedFragTopicView> {
        abstract public void getData(int page);

        abstract public void getSelectedId(List<MyJoinedTopicBean.DataBean> selectedId);

        abstract public void changeRightImageStatus(boolean showSelect);
    }


    interface SkinTestDetailModel extends CoreBaseModel {
        Observable<SkinTestDetailBean> getSkinTestDetail(int skinTestId);
    }

    interface SkinTestDetailView extends CoreBaseView {
        void getSkinTestDetail(SkinTestDetailBean skinTestDetailBean);
    }

    abstract class SkinTestDetailPresenter extends CoreBasePresenter<SkinTestDetailModel, SkinTestDetailView> {
        abstract public void getSkinTestDetail(int skinTestId);
    }

    interface MyPolicyModel extends CoreBaseModel {
        Observable<InsuranceDetailBean> insurance();

        /**
         * `confirmType` and `insuranceId` are both ints. The view callback gets an extra status
         * int, which the model call does not take.
         */
        Observable<CoreDataResponse<String>> confirmInsurance(int confirmType, int insuranceId);
    }

    interface MyPolicyView extends CoreBaseView {
        void insurance(InsuranceDetailBean data);

        void confirmInsurance(CoreDataResponse<String> s, int status);
    }

    abstract class MyPolicyPresenter extends CoreBasePresenter<MyPolicyModel, MyPolicyView> {
        abstract public void insurance();

        abstract public void confirmInsurance(int confirmType, int insuranceId);
    }

    interface ComplaintModel extends CoreBaseModel {
        Observable<ComplaintContentBean> getServiceContent(String orderId);

        Observable<CoreDataResponse<String>> complaint(ComplaintBean bean);
    }

    interface ComplaintView extends CoreBaseView {
        void serviceContent(ComplaintContentBean data);

        /**
         * Uses a boxed `Boolean`, while other delete results use a primitive boolean.
         */
        void complaintResult(Boolean s);
    }

    abstract class ComplaintPresenter extends CoreBasePresenter<ComplaintModel, ComplaintView> {
        abstract public void getServiceContent(String orderId);

        abstract public void complaint(ComplaintBean bean);
    }

    interface MyComplaintModel extends CoreBaseModel {
        Observable<MyComplaintBean> getMyComplaint(String s);

        Observable<CoreDataResponse<String>> cancelComplaint(String id);
    }

    interface MyComplaintView extends CoreBaseView {
        void getMyComplaint(MyComplaintBean data);

        void cancelComplaintResult(Boolean flag);
    }

    abstract class MyComplaintPresenter extends CoreBasePresenter<MyComplaintModel, MyComplaintView> {
        abstract public void getMyComplaint(String s);

        abstract public void cancelComplaint(String id);
    }

    interface SkinTestHistoryModel extends CoreBaseModel {
        Observable<SkinTestHistoryBean> getData(int page);
    }

    interface SkinTestHistoryView extends CoreBaseView {
        void getData(SkinTestHistoryBean bean);
    }

    abstract class SkinTestHistoryPresenter extends CoreBasePresenter<SkinTestHistoryModel, SkinTestHistoryView> {
        abstract public void getData(int page);
    }

    interface NotePublishModel extends CoreBaseModel {
        Observable<NotePublishBean> getData(int page);

        Observable<CoreDataResponse<String>> delete(String s);
    }

    interface NotePublishView extends CoreBaseView {
        void getData(NotePublishBean bean);

        void deleteResult(boolean flag);
    }

    abstract class NotePublishPresenter extends CoreBasePresenter<NotePublishModel, NotePublishView> {
        abstract public void getData(int page);

        abstract public void delete(String s);
    }

    interface NoteReplyModel extends CoreBaseModel {
        /**
         * Reply paging takes both a page and a page size; the other list models take only a page.
         */
        Observable<MyReplyBean> getData(int page, int size);

        Observable<CoreDataResponse<String>> delete(String s);
    }

    interface NoteReplyView extends CoreBaseView {
        void getData(MyReplyBean data);

        void deleteResult(boolean flag);
    }

    abstract class NoteReplyPresenter extends CoreBasePresenter<NoteReplyModel, NoteReplyView> {
        abstract public void getData(int page, int size);

        abstract public void delete(String s);
    }

    interface ConsumptionModel extends CoreBaseModel {
        Observable<MyConsumptionBean> getData(int page);

        /**
         * Sends four separate integer scores for one order; the parameter names are kept as they
         * stand.
         */
        Observable<CoreDataResponse<String>> comment(String orderId, int sevice, int professional, int environment, int price);

        Observable<CoreDataResponse<String>> cancelOrder(String orderId);

        /**
         * Alipay is requested with a price string, while WeChat Pay is requested with an order id
         * and returns a `WXPayBean` instead of a plain response.
         */
        Observable<CoreDataResponse<String>> alipay(String price);

        Observable<WXPayBean> wxPay(String orderId);

        Observable<PatientBean> getPatientData();

        Observable<MyComplaintBean> getMyComplaint(String s);
    }

    interface ConsumptionView extends CoreBaseView {
        void data(MyConsumptionBean data);

        void comment(CoreDataResponse<String> s);

        /**
         * `position` is not sent to the model; the presenter takes it in `cancelOrder` and hands
         * it back here with the result.
         */
        void cancelOrder(CoreDataResponse<String> s, int position);

        void alipayResult(CoreDataResponse<String> s);

        void wxPayResult(WXPayBean data);

        void patientData(PatientBean s);

        /**
         * Gets back the page and `SERVICE_ID` that were passed to `myComplaint`, even though the
         * model's `getMyComplaint` takes a single String.
         */
        void getMyComplaint(MyComplaintBean data, int page, int SERVICE_ID);
    }

    abstract class ConsumptionPresenter extends CoreBasePresenter<ConsumptionModel, ConsumptionView> {
        abstract public void getData(int page);

        abstract public void comment(String orderId, int sevice, int professional, int environment, int price);

        abstract public void cancelOrder(String orderId, int position);

        abstract public void alipay(String price);

        abstract public void wxPay(String orderId);

        abstract public void getPatientData();

        abstract public void myComplaint(int i, int SERVICE_ID);
    }

    interface SettingModel extends CoreBaseModel {
        /**
         * Logout needs a token and a user id, but `SettingPresenter.logout` takes no arguments, so
         * the presenter must obtain both values itself.
         */
        Observable<CoreDataResponse<String>> logout(String token, String userId);

        /**
         * Cache handling is synchronous, not Observable-based; `clearCacheResult` carries no data.
         */
        void clearCache();

        String getCacheSize();
    }

    interface SettingView extends CoreBaseView {
        void logout(CoreDataResponse<String> s);

        void getCacheSize(String s);

        void clearCacheResult();
    }

    abstract class SettingPresenter extends CoreBasePresenter<SettingModel, SettingView> {
        abstract public void logout();

        abstract public void clearCache();

        abstract public void getCacheSize();
    }

    interface ChangeMobileModel extends CoreBaseModel {
        Observable<CoreDataResponse<String>> getCode(String mobile);

        /**
         * The model needs the old mobile and code plus the new ones, while
         * `ChangeMobilePresenter.changeMobile` receives only the old pair, so the presenter
         * supplies the new mobile and code.
         */
        Observable<CoreDataResponse<String>> changeMobile(String oldMobile, String oldCode, String mobile, String code);
    }

    interface ChangeMobileView extends CoreBaseView {
        void getCode(CoreDataResponse<String> s);

        void changeMobile(CoreDataResponse<String> s);
    }

    abstract class ChangeMobilePresenter extends CoreBasePresenter<ChangeMobileModel, ChangeMobileView> {
        abstract public void getCode(String mobile);

        abstract public void changeMobile(String oldMobile, String oldCode);
    }

    interface AboutMeModel extends CoreBaseModel {
        /**
         * The current version comes back synchronously as a String, while the latest version is
         * fetched asynchronously as a `VersionBean`.
         */
        String getCurrentVersion();

        Observable<VersionBean> getRecentVersion();
    }

    /**
     * The interface name is kept as it stands; `AboutMePresenter` refers to it by this name.
     */
    interface AbuotMeView extends CoreBaseView {
        void currentVersion(String currentVersionName);

        void recentVersion(VersionBean data);
    }

    abstract class AboutMePresenter extends CoreBasePresenter<AboutMeModel, AbuotMeView> {
        abstract public void getCurrentVersion();

        abstract public void getRecentVersion();
    }
}
