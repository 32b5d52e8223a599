package cn.evrevex.core.data.net;

/** A failed request: the server's code (or a local one below 0) and its message. */
public class ApiException extends RuntimeException {
    public static final int NETWORK_ERROR = -1;
    public static final int HTTP_ERROR = -2;
    public static final int UNKNOWN = -3;

    public int mErrorCode;

    public ApiException(int code, String message) {
        super(message);
        mErrorCode = code;
    }

    public int getCode() { return mErrorCode; }
}
