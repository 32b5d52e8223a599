/*
 * Keeps one shared helper that tracks whether the online service connection is up and drives
 * visitor sign-in over it. A status listener, registered when the singleton is created, sets or
 * clears the isConnected flag on each connection event. On a kick-out it also disconnects. The
 * public connect and authentication methods first compare the requested visitor with the current
 * user. A match succeeds at once; a different visitor triggers a disconnect that keeps the push
 * service, followed by a retry of the same call. When not connected, connect only fetches a token.
 * Authentication instead reuses a token stored in shared preferences for up to ten days, or
 * fetches one and runs an authenticate-only connection to obtain and store it.
 */
package com.sytenix.oslib.utils;

import android.text.TextUtils;

import com.sytenix.oslib.OnlineServiceClient;
import com.sytenix.oslib.listener.AuthenticationListener;
import com.sytenix.oslib.listener.GetTokenListener;
import com.sytenix.oslib.listener.OnlineConnectResultCallback;
import com.sytenix.oslib.listener.OnlineConnectStatusListener;
import com.sytenix.oslib.listener.OnlineDisconnectListener;
import com.sytenix.oslib.model.bean.TokenInfo;
import com.sytenix.oslib.model.bean.UserInfo;
import com.sytenix.threepart.tools.TSPUtils;
import com.sytenix.timclientlib.TIMClient;
import com.sytenix.timclientlib.callback.TConnectResultCallback;
import com.sytenix.timclientlib.manager.TIMBaseManager;
import com.sytenix.timclientlib.model.options.TIMConnectOption;
import com.sytenix.timclientlib.utils.TLogUtils;

import java.util.Map;

public class ConnectHelper {

    /**
     * Preference keys under which authentication stores the token, the time it was obtained and
     * the user id it belongs to.
     */
    private static final String AUTHENTICATION = "sytenix_authentication";//TOKEN
    private static final String AUTHENTICATION_TIME = "sytenix_authentication_time";
    private static final String AUTHENTICATION_USER = "sytenix_authentication_user";
    /**
     * Ten days in milliseconds: 10 × 24 × 60 × 60 × 1000 = 864,000,000 ms; a stored token younger
     * than this is reused for the same user.
     */
    private static final Long AUTHENTICATION_VALID_TIMES = 10 * 24 * 60 * 60 * 1000L;//token失效时间10天
    private static final int DEF_REC_COUNT = 5;//重连最大次数
    /**
     * Cleared by disConnect when resources are released, so the next getConnectHelper call builds
     * a fresh instance and registers its listener again.
     */
    private static ConnectHelper connectHelper;
    private int reconnectCount = 0;//重连次数
    //连接状态
    private boolean isConnected = false;

    private ConnectHelper() {
    }

    /**
     * Creates the instance lazily under a class lock, with a second null check so that concurrent
     * first calls build only one. init runs inside the lock, so the status listener is registered
     * once per instance.
     */
    public static ConnectHelper getConnectHelper() {
        if (connectHelper == null) {
            synchronized (ConnectHelper.class) {
                if (connectHelper == null) {
                    connectHelper = new ConnectHelper();
                    connectHelper.init();
                }
            }
        }
        return connectHelper;
    }

    private void init() {
        OnlineServiceClient.addOnlineConntectStatusListener(mOnlineConnectStatusListener);
    }

    /**
     * Connecting, disconnected and reconnecting events clear isConnected; connected and
     * reconnected events set it.
     */
    private OnlineConnectStatusListener mOnlineConnectStatusListener = new OnlineConnectStatusListener() {

        @Override
        public void onConnecting() {
            isConnected = false;
        }

        @Override
        public void onConnected() {
            isConnected = true;
        }

        @Override
        public void onDisconnected() {
            isConnected = false;
        }

        @Override
        public void onReConnecting() {
            isConnected = false;
        }

        @Override
        public void onReconnected() {
            isConnected = true;
        }


        @Override
        public void onKickOut() {
            // A kick-out disconnects without keeping the push service, without releasing resources
            // and without reporting to any listener.
            isConnected = false;
            disConnect(false, false, null);
        }
    };


    /**
     * Null-safe equality: two nulls match, while a null and a non-null do not, e.g. (null, "")
     * gives false.
     */
    private boolean isSameString(String str1, String str2) {
        if (str1 == null) {
            return str2 == null;
        } else return str1.equals(str2);
    }

    /**
     * 获取token
     */
    public void connect(final String userId, final String userNickname, final String headerUrl, final String mobile,
                        final Map<String, Object> extraInfo, final OnlineConnectResultCallback mOnlineConnectResultCallback) {

        // A null or empty user id is rejected before any connection state is read.
        if (TextUtils.isEmpty(userId)) {
            throw new IllegalArgumentException("userId is null");
        }

        // Only id, nickname and header URL decide whether the requested visitor is the current
        // one; mobile and extraInfo play no part in the match.
        if (isConnected) {
            UserInfo userInfo = OnlineServiceClient.getCurrentUserInfo();
            if (userId.equals(userInfo.getVisitorId())
                    && isSameString(userNickname, userInfo.getVisitorName())
                    && isSameString(headerUrl, userInfo.getHeaderUrl())) {
                TLogUtils.d("同一个用户不需要重复进行信息鉴权");
                if (mOnlineConnectResultCallback != null) {
                    mOnlineConnectResultCallback.onSuccess();
                }
            } else {//账号切换
                TLogUtils.d("信息鉴权:切换用户,老用户为：userId=" + userInfo.getVisitorId() + ",nickname=" + userInfo.getVisitorName() + ",headerUrl=" + userInfo.getHeaderUrl() + ",新用户为：userId=" + userId + ",nickname=" + userNickname + ",headerUrl=" + headerUrl);
                // disConnect clears isConnected before it starts, so the retried connect takes the
                // token-fetch branch unless a status event sets the flag again in between.
                disConnect(true, false, new OnlineDisconnectListener() {
                    @Override
                    public void onSuccess() {
                        connect(userId, userNickname, headerUrl, mobile, extraInfo, mOnlineConnectResultCallback);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        //断开连接失败
                        if (mOnlineConnectResultCallback != null) {
                            // Failures reach the caller with code -1 and the exception message, or
                            // an empty message when no exception is given.
                            String message = "";
                            if (e != null) {
                                message = e.getMessage();
                            }
                            mOnlineConnectResultCallback.onError(-1, message);
                        }
                    }
                });
            }
        } else {
            // Success is reported as soon as a token arrives; this branch starts no connection of
            // its own.
            OnlineServiceClient.getToken(userId, userNickname, headerUrl, mobile, extraInfo, new GetTokenListener() {
                @Override
                public void onSuccess(TokenInfo tokenInfo) {
                    //获取token成功
                    if (mOnlineConnectResultCallback != null) {
                        mOnlineConnectResultCallback.onSuccess();
                    }
                }

                @Override
                public void onError(Exception e) {
                    //获取token失败
                    if (mOnlineConnectResultCallback != null) {
                        String message = "";
                        if (e != null) {
                            message = e.getMessage();
                        }
                        mOnlineConnectResultCallback.onError(-1, message);
                    }
                }
            });
        }

    }

    /**
     * 信息鉴权
     */
    public void authentication(final String userId, final String userNickname, final String headerUrl, final String mobile,
                               final Map<String, Object> extraInfo, final AuthenticationListener listener) {
        if (TextUtils.isEmpty(userId)) {
            throw new IllegalArgumentException("userId is null");
        }

        // Same same-user check and switch-user retry as in connect, but failures pass the original
        // exception through.
        if (isConnected) {
            UserInfo userInfo = OnlineServiceClient.getCurrentUserInfo();
            if (userId.equals(userInfo.getVisitorId())
                    && isSameString(userNickname, userInfo.getVisitorName())
                    && isSameString(headerUrl, userInfo.getHeaderUrl())) {
                TLogUtils.d("同一个用户不需要重复进行信息鉴权");
                if (listener != null) {
                    listener.onSuccess();
                }
            } else {
                TLogUtils.d("信息鉴权:切换用户,老用户为：userId=" + userInfo.getVisitorId() + ",nickname=" + userInfo.getVisitorName() + ",headerUrl=" + userInfo.getHeaderUrl() + ",新用户为：userId=" + userId + ",nickname=" + userNickname + ",headerUrl=" + headerUrl);
                disConnect(true, false, new OnlineDisconnectListener() {
                    @Override
                    public void onSuccess() {
                        authentication(userId, userNickname, headerUrl, mobile, extraInfo, listener);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (listener != null) {
                            listener.onFailure(e);
                        }
                    }
                });
            }
        } else {
            // Missing values default to 0 and empty, so a first run fails the age test because now
            // minus 0 far exceeds ten days. The cached path needs three things: an age under ten
            // days, the same user id and a non-null listener. For example, a token stored three
            // days ago for another user is fetched again.
            Long authenticationTime = TSPUtils.getInstance(TIMBaseManager.getInstance().getContext()).getLong(AUTHENTICATION_TIME, 0L);
            String authUser = TSPUtils.getInstance(TIMBaseManager.getInstance().getContext()).getString(AUTHENTICATION_USER, "");
            //未连接,判断是否token失效期
            if (System.currentTimeMillis() - authenticationTime < AUTHENTICATION_VALID_TIMES && userId.equals(authUser) && listener != null) {
                //token 有效期
                listener.onSuccess();
            } else {
                //未连接、查询token并链接
                OnlineServiceClient.getToken(userId, userNickname, headerUrl, mobile, extraInfo, new GetTokenListener() {
                    // On token success, runs the private connect with isConnect false. Its success
                    // arrives in onAuthentication rather than onSuccess, which is why the
                    // onSuccess override below is empty.
                    @Override
                    public void onSuccess(TokenInfo tokenInfo) {
                        //获取token成功，不自动连接，仅鉴权
                        connect(tokenInfo, false, new OnlineConnectResultCallback() {

                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(int errCode, String errMsg) {
                                if (listener != null) {
                                    listener.onFailure(new RuntimeException(errMsg));
                                }
                            }

                            @Override
                            public void onAuthentication(String token) {
                                super.onAuthentication(token);
                                // Time, user and token are stored only after the authenticate-only
                                // connection succeeds, so later calls for the same user within ten
                                // days skip the network.
                                TSPUtils.getInstance(TIMBaseManager.getInstance().getContext()).putLong(AUTHENTICATION_TIME, System.currentTimeMillis());
                                TSPUtils.getInstance(TIMBaseManager.getInstance().getContext()).putString(AUTHENTICATION_USER, userId);
                                TSPUtils.getInstance(TIMBaseManager.getInstance().getContext()).putString(AUTHENTICATION, token);
                                if (listener != null) {
                                    listener.onSuccess();
                                }
                            }
                        });

                    }

                    @Override
                    public void onError(Exception e) {
                        if (listener != null) {
                            listener.onFailure(e);
                        }
                    }
                });
            }

        }
    }


    //--------------------断开连接-----------------------------
    public void disConnect(final boolean keepPushService, final boolean isReleaseResource, final OnlineDisconnectListener listener) {
        TLogUtils.d("访客主动断开连接，推送服务保留：" + keepPushService);
        // Cleared before the asynchronous disconnect completes, so a switch-user retry started
        // from the listener sees a disconnected state.
        isConnected = false;
        TIMClient.disconnect(keepPushService, new OnlineDisconnectListener() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
                // Release happens only after a successful disconnect and after the caller's
                // listener has run. It drops the singleton and unregisters the status listener.
                if (isReleaseResource) {
                    connectHelper = null;
                    OnlineServiceClient.removeOnlineConnectStatusListener(mOnlineConnectStatusListener);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (listener != null) {
                    listener.onFailure(e);
                }
            }
        });
    }

    //--------------------------------连接--------------------
    private void connect(TokenInfo tokenInfo, OnlineConnectResultCallback mOnlineConnectResultCallback) {
        // Overload that requests a full connection rather than authentication only.
        connect(tokenInfo, true, mOnlineConnectResultCallback);
    }

    private void connect(TokenInfo tokenInfo, final boolean isConnect, final OnlineConnectResultCallback mOnlineConnectResultCallback) {
        // Builds the connect options from the token; the endpoint id travels as a tag named
        // endpointId.
        TIMConnectOption timConnectOption = new TIMConnectOption();
        timConnectOption.setAccessToken(tokenInfo.getAccessToken());
        timConnectOption.setAppId(tokenInfo.getAppId());
        timConnectOption.setUserId(tokenInfo.getUserId());
        timConnectOption.setTag("endpointId", tokenInfo.getEndpointId());
        TIMClient.connect(timConnectOption, isConnect, new TConnectResultCallback() {
            @Override
            public void onSuccess(String token) {
                // With isConnect true the caller receives onSuccess. With false, the returned
                // token goes to onAuthentication, which authentication relies on to store it.
                if (isConnect) {
                    if (mOnlineConnectResultCallback != null) {
                        mOnlineConnectResultCallback.onSuccess();
                    }
                } else {
                    if (mOnlineConnectResultCallback != null) {
                        mOnlineConnectResultCallback.onAuthentication(token);
                    }
                }


            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (mOnlineConnectResultCallback != null) {
                    // The error code and message from the connection are passed through unchanged.
                    mOnlineConnectResultCallback.onError(errorCode, errorMessage);
                }
            }
        });

    }

}
