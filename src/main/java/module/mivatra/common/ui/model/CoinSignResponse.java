/*
 * Carries a list of coin entries, each holding a value as text, an order number and a boolean
 * flag.
 */
package module.mivatra.common.ui.model;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class CoinSignResponse extends BaseResponse {

    public List<CoinDataBean> data;

    public static final class CoinDataBean {
        public String coinValue;
        public int orderNum;
        public boolean signFlag;
    }
}
