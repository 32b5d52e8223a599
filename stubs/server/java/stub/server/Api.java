// The current app's response envelope (read by com.module.library BaseResponse / JRxCompose):
// {"code":0,"msg":"success","data":...}; any other code is a failure, code 1 = login expired.
package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Api {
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
}
