/*
 * Receives the parsed visitor token, or the exception that stopped the request.
 */
package com.sytenix.oslib.listener;

import com.sytenix.oslib.model.bean.TokenInfo;

public interface GetTokenListener {
    void onSuccess(TokenInfo tokenInfo);

    void onError(Exception e);
}
