/*
 * Holds one id string under data, and extends BaseApiBean rather than BaseResponse.
 */
package module.mivatra.common.ui.model;

import com.module.library.http.rx.BaseApiBean;

public class CommentResultResponse extends BaseApiBean {

    public DataBean data;

    public static class DataBean {
        public String id;
    }
}
