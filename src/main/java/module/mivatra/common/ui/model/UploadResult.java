/*
 * Response whose data is a list of uploaded file results.
 */
package module.mivatra.common.ui.model;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class UploadResult extends BaseResponse {
    public List<UploadResultBean> data;
}
