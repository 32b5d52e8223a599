/*
 * Declares, for six order-management screens, matching view, model and presenter types. Each view
 * interface receives results, each model interface returns RxJava Observables for its requests,
 * and each abstract presenter is typed by its model and view through CoreBasePresenter, so an
 * implementation can request data from one and deliver it to the other. Screens share no state
 * through these types.
 */
package com.bratatro.wukong.ui.ordermanager.contract;

import cn.evrevex.core.base.CoreBaseModel;
import cn.evrevex.core.base.CoreBasePresenter;
import cn.evrevex.core.base.CoreBaseView;
import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.ui.ordermanager.model.AppointListBean;
import com.bratatro.wukong.ui.ordermanager.model.DateBean;
import com.bratatro.wukong.ui.ordermanager.model.MyOrderBean;
import com.bratatro.wukong.ui.ordermanager.model.NewUserCityBean;
import com.bratatro.wukong.ui.ordermanager.model.OrderShopBean;
import com.bratatro.wukong.ui.ordermanager.model.ServiceFinishBean;
import com.bratatro.wukong.ui.usercenter.model.PatientBean;
import com.bratatro.wukong.ui.usercenter.model.ShopPhoneModel;

import java.util.List;

import rx.Observable;

public interface OrderContract {

    /**
     * Failures take two shapes: list loading reports an ApiException, while a failed appointment
     * reports a numeric code and message.
     */
    interface FragOrderView extends CoreBaseView {

        //选择医院回调
        void appintResult(CoreDataResponse<String> data);

        //改约结果
        void changeAppointResult(CoreDataResponse<String> data);

        //预约列表错误
        void appointListError(ApiException apiException);

        //预约列表
        void appointList(AppointListBean list,boolean isLoadMore);

        //预约医院和时间失败
        void appointCode(int code,String msg);

    }

    /**
     * Appointment actions return a CoreDataResponse<String> wrapper, while list calls return
     * AppointListBean directly; the page number travels as a String.
     */
    interface FragOrderModel extends CoreBaseModel {

        //选择医院
        Observable<CoreDataResponse<String>> makeAppoint(String patientId, String shopId, String appointTime);

        //新用户预约
        Observable<CoreDataResponse<String>> newUserMakeAppoint(String patientId, String shopId);

        //改约
        Observable<CoreDataResponse<String>> changeAppoint(String orderId, String dateTime);

        //预约列表
        Observable<AppointListBean> getAppointList(String patientId,String userId,String page);

        //新用户预约列表
        Observable<AppointListBean> getAppointListForNewuser(String patientId,String userId);


    }

    /**
     * Each public request here pairs with a method of the same name in FragOrderModel.
     */
    abstract class FragOrderPresenter extends CoreBasePresenter<FragOrderModel, FragOrderView> {

        public abstract void makeAppoint(String patientId, String shopId, String appointTime);

        public abstract void newUserMakeAppoint(String patientId, String shopId);

        public abstract void changeAppoint(String orderId, String dateTime);

        /**
         * The order is userId then patientId, while the model method takes patientId first, so an
         * implementation must swap them when forwarding.
         */
        public abstract void getAppointList(String userId,String patientId, String page);

        /**
         * Same argument order difference as getAppointList, without paging.
         */
        public abstract void getAppointListForNewuser(String userId,String patientId);


    }

    interface AppointListView extends CoreBaseView {

        //机构电话
        void shopPhone(ShopPhoneModel model);

        /**
         * Receives a list of DateBean entries.
         */
        void dates(List<DateBean> list);

        void patientData(PatientBean patientBean);
    }

    interface AppointListModel extends CoreBaseModel {

        //机构电话
        Observable<ShopPhoneModel> getShopPhone(String key);

        Observable<PatientBean> getPatientData();
    }

    abstract class AppointListPresenter extends CoreBasePresenter<AppointListModel, AppointListView> {

        public abstract void getShopMobile(String id);

        /**
         * Has no matching request in AppointListModel.
         */
        public abstract void generateDates();

        public abstract void getPatientData();

    }


    interface MyOrderView extends CoreBaseView {

        //点击完成结果
        void serviceCompleteResult(ServiceFinishBean data);

        //评价结果
        void comment(CoreDataResponse<String> data);

        //取消预约
        void cancelAppointResult(CoreDataResponse<String> data);

        //待预约列表
        void getMyAppoint(MyOrderBean bean);

    }

    /**
     * Only comment takes arguments; the other requests take none.
     */
    interface MyOrderModel extends CoreBaseModel {

        //点击完成
        Observable<ServiceFinishBean> serviceComplete();

        //评价
        Observable<CoreDataResponse<String>> comment(int shopId, int special, int kindly, int textExcellence);

        //取消预约
        Observable<CoreDataResponse<String>> cancelAppoint();

        //待预约列表
        Observable<MyOrderBean> getMyAppoint();

    }

    abstract class MyOrderPresenter extends CoreBasePresenter<MyOrderModel, MyOrderView> {
        public abstract void serviceComplete();

        /**
         * Passes the shop id together with three integer ratings.
         */
        public abstract void comment(int shopId, int special, int kindly, int textExcellence);

        public abstract void cancelAppoint();

        //待预约列表
        public abstract void getMyAppoint();

    }


    interface NewUserOrderView extends CoreBaseView {

        void getInstitutionCity(OrderShopBean shopBean);
    }

    interface NewUserOrderModel extends CoreBaseModel {
        //使用Observable完成异步请求操作
        Observable<OrderShopBean> getInstitutionCity(String cityCode, String latitude, String longitude);
    }


    abstract class NewUserOrderPresenter extends CoreBasePresenter<NewUserOrderModel, NewUserOrderView> {

        /**
         * Coordinates and city code are passed as strings, matching NewUserOrderModel.
         */
        public abstract void getInstitutionCity(String cityCode, String latitude, String longitude);

    }

    interface InstitutionDetailsView extends CoreBaseView {

        //医院详情
        void institutionDetail(CoreDataResponse<OrderShopBean.DataBean> detail);
    }

    /**
     * Returns OrderShopBean.DataBean wrapped in a CoreDataResponse, unlike the city search, which
     * returns OrderShopBean itself.
     */
    interface InstitutionDetailsModel extends CoreBaseModel {
        //使用Observable完成异步请求操作
        Observable<CoreDataResponse<OrderShopBean.DataBean>> institutionDetails(String shopId);
    }


    abstract class InstitutionDetailsPresenter extends CoreBasePresenter<InstitutionDetailsModel, InstitutionDetailsView> {

        public abstract void institutionDetails(String shopId);

    }

    interface CitySelectOrderView extends CoreBaseView {

        void getAllCity(NewUserCityBean cityBean);
    }

    /**
     * Takes no arguments; the full city list arrives as one NewUserCityBean.
     */
    interface CitySelectOrderModel extends CoreBaseModel {
        //使用Observable完成异步请求操作
        Observable<NewUserCityBean> getAllCity();
    }


    abstract class CitySelectOrderPresenter extends CoreBasePresenter<CitySelectOrderModel, CitySelectOrderView> {

        public abstract void getAllCity();

    }
}
