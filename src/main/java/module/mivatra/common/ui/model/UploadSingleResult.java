/*
 * Response that wraps a single UploadResultBean under data instead of a list.
 */
package module.mivatra.common.ui.model;

import com.module.library.http.rx.bean.BaseResponse;

public class UploadSingleResult extends BaseResponse {
    public UploadResultBean data;
}
