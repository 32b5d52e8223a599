/*
 * Fires one GET request to the appointment patient-info endpoint with the patient id and
 * coordinates as parameters.
 */
package module.mivatra.common.type;

import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;

import module.mivatra.common.ui.model.AppointUserBasicInfoBean;

public class ClientCommonHelper {
    //客户端-获取当前登录者机构
    public static void loadClientInstitutions(String patientId, double mLon, double mLat, BaseDisposableResponseObserver<AppointUserBasicInfoBean> callback) {
        // The response body is mapped to AppointUserBasicInfoBean, and the result or error goes to
        // the caller's observer through safeSubscribe.
        RxRestClient.builder()
                .url("mivatra-api/newapi/appoint/queryPatientBasicInfo")
                .params("patientId", patientId)
                .params("lon", mLon)
                .params("lat", mLat)
                .build()
                .get()
                .compose(JRxCompose.obj(AppointUserBasicInfoBean.class))
                .safeSubscribe(callback);
    }
}
