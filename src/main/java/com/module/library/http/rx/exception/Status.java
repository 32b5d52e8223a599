/*
 * Maps numeric server status codes to named constants through valueOf(int), an overload that sits
 * beside the enum's own valueOf(String).
 */
package com.module.library.http.rx.exception;

public enum Status {
    OK(0),
    TOKEN_ERROR(3001),
    TOKEN_OUT_DATE(3002),
    AUTHORIZATION(3003),

    TOKEN_ILLEGAL(3004),
    MISS_URL_SIGN(3005),
    URL_SIGN_ERROR(3006),
    URL_SIGN_TIMEOUT(3007),
    MISS_REQUEST_PARAM(4000),
    EROOR_REQUEST_PARAM(4001),
    ILLEAL_VERIFY_PARAM(4002),
    SERVER_ERROR(5001),
    HTTP_ERROR(5002),
    UNKNOWN_ERROR(5003),
    JSON_ERROR(5004);

    /**
     * The number given to each constant is not stored, so the code-to-constant mapping exists only
     * in the switch below, and a new constant also needs a new case there.
     */
    Status(int code) {
    }


    public static Status valueOf(int code){
        switch (code){
            case 0:
                return OK;
            case 3001:
                return TOKEN_ERROR;
            case 3002:
                return TOKEN_OUT_DATE;
            case 3003:
                return AUTHORIZATION;
            case 3004:
                return TOKEN_ILLEGAL;
            case 3005:
                return MISS_URL_SIGN;
            case 3006:
                return URL_SIGN_ERROR;
            case 3007:
                return URL_SIGN_TIMEOUT;
            case 4000:
                return MISS_REQUEST_PARAM;
            case 4001:
                return EROOR_REQUEST_PARAM;
            case 4002:
                return ILLEAL_VERIFY_PARAM;
            case 5001:
                return SERVER_ERROR;
            case 5002:
                return HTTP_ERROR;
            case 5003:
                return UNKNOWN_ERROR;
            case 5004:
                return JSON_ERROR;
            // Any unlisted code, such as 42, returns UNKNOWN_ERROR, the same result as 5003, so
            // the two cannot be told apart afterwards.
            default:
                return UNKNOWN_ERROR;
        }

    }


}
