// The older app's response envelope (read by cn.evrevex.core CoreDataResponse / RxService):
// {"code":0,"msg":"success","data":...}; any other code fails as ApiException(code, msg), code 1 = login expired.
// The PHP interface (patient_app_interface/c_total.php, LCommon_BaseBean) answers {"status":"1",...} instead.
package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Legacy {
    public static final int OK = 0;
    public static final int LOGIN_EXPIRED = 1;

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", OK);
        m.put("msg", "success");
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    /** PHP answer: status "1" on success, else "0" with error_msg; data (may be null) under "data". */
    public static Map<String, Object> php(boolean ok, String errorMsg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", ok ? "1" : "0");
        m.put("error_msg", ok ? "" : errorMsg);
        if (data != null) m.put("data", data);
        return m;
    }
}
