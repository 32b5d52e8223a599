/*
 * Describes one uploaded file through its URL, a type code, and its width and height.
 */
package module.mivatra.common.ui.model;

import com.module.library.http.rx.bean.BaseResponse;

public class UploadResultBean extends BaseResponse {
    public int height;
    public int type;
    public String url;
    public int width;
}
