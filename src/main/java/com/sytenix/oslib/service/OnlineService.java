/*
 * Runs as an Android started and bound service that drives the online chat connection through
 * OnlineServiceClient. Callers send ACTION_CONNECT or ACTION_DISCONNECT intents through the static
 * helpers, which onStartCommand dispatches, or call the OnlineBinder returned by onBind. A status
 * listener registered in onCreate keeps isConnected in step with connection events. disConnect can
 * stop the service once the client reports a successful disconnect.
 */
package com.sytenix.oslib.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.sytenix.oslib.OnlineServiceClient;
import com.sytenix.oslib.listener.OnlineConnectStatusListener;
import com.sytenix.oslib.listener.OnlineDisconnectListener;
import com.sytenix.timclientlib.utils.TLogUtils;

import java.util.UUID;

public class OnlineService extends Service {
    public static final String ACTION_CONNECT = "com.sytenix.service.online.connect";
    public static final String ACTION_DISCONNECT = "com.sytenix.service.online.disconnect";

    public static final String USRR_ID = "userId";
    public static final String USRR_NICKNAME = "userNickname";
    public static final String HEADER_URL = "headerUrl";
    public static final String IS_RECEIVE_PUSH = "isReceivePush";
    private static final int DEF_REC_COUNT = 5; //默认重连次数

    private int reconnectCount = 0;
    private boolean isConnected = false;
    /**
     * Registered in init and removed in onDestroy or after a destroying disconnect. Only
     * onConnected and onReconnected set the flag to true; every other event clears it.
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

        // A kick-out disconnects without keeping push and without stopping the service, so the
        // service stays available for a later connect.
        @Override
        public void onKickOut() {
            isConnected = false;
            disConnect(false, false, null);
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    @Override
    public void onDestroy() {
        OnlineServiceClient.removeOnlineConnectStatusListener(mOnlineConnectStatusListener);
        super.onDestroy();
    }

    public static void connect(Context context, String userId, String userNickname, String headerUrl) {
        Intent intent = new Intent(OnlineService.ACTION_CONNECT);
        // setPackage limits the intent to services in the caller's own app package.
        intent.setPackage(context.getPackageName());
        intent.putExtra(OnlineService.USRR_ID, userId);
        intent.putExtra(OnlineService.USRR_NICKNAME, userNickname);
        intent.putExtra(OnlineService.HEADER_URL, headerUrl);
        context.startService(intent);
    }

    /**
     * onStartCommand handles this action with destroyService set to true, so the service stops
     * after a successful disconnect.
     */
    public static void disconnect(Context context, boolean isReceivePush) {
        Intent intent = new Intent(OnlineService.ACTION_DISCONNECT);
        intent.setPackage(context.getPackageName());
        intent.putExtra(OnlineService.IS_RECEIVE_PUSH, isReceivePush);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new OnlineBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system may deliver a null intent when it restarts the service, and actions other
        // than the two known ones are ignored.
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case ACTION_CONNECT:
                        // Each connect request starts the reconnect count from zero.
                        reconnectCount = 0;
                        String userId = intent.getStringExtra(USRR_ID);
                        if (TextUtils.isEmpty(userId)) {
                            // A missing user id is replaced by a random UUID with its four dashes
                            // removed, which gives a 32-character hex string.
                            userId = UUID.randomUUID().toString().replace("-", "");
                        }
                        connect(userId, intent.getStringExtra(USRR_NICKNAME), intent.getStringExtra(HEADER_URL));
                        break;
                    case ACTION_DISCONNECT:
                        // A missing extra means push is not kept.
                        boolean isReceivePush = intent.getBooleanExtra(IS_RECEIVE_PUSH, false);
                        disConnect(isReceivePush, true, null);
                        break;
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void init() {
        OnlineServiceClient.addOnlineConntectStatusListener(mOnlineConnectStatusListener);
    }

    private boolean isSameString(String str1, String str2) {
        if (str1 == null) {
            return str2 == null;
        }
        return str1.equals(str2);
    }

    /**
     * 断开链接
     *
     * @param isReceivePush  true为接收消息，false为停止接收
     * @param destroyService true为销毁服务，false为不销毁服务
     * @param listener       断开连接监听
     */
    public void disConnect(boolean isReceivePush, final boolean destroyService, final OnlineDisconnectListener listener) {
        TLogUtils.d("访客主动断开连接，推送服务保留：" + isReceivePush + "，服务销毁：" + destroyService);
        // The flag is cleared before the asynchronous result arrives, so isConnected reads false
        // even if the disconnect later fails.
        isConnected = false;
        OnlineServiceClient.disConnect(isReceivePush, new OnlineDisconnectListener() {
            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
                // The service stops only on success; a failed disconnect leaves it running with
                // its listener still registered.
                if (destroyService) {
                    OnlineServiceClient.removeOnlineConnectStatusListener(mOnlineConnectStatusListener);
                    stopSelf();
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

    public void connect(String userId, String userNickname, String headerUrl) {
    }


    /**
     * Gives bound clients direct calls into this instance. A disconnect made through the binder
     * never stops the service.
     */
    public class OnlineBinder extends Binder {
        public OnlineService getService() {
            return OnlineService.this;
        }

        public void connect(String userId, String userNickname, String headerUrl) {
            getService().connect(userId, userNickname, headerUrl);
        }

        public void disconnect(boolean isReceivePush, OnlineDisconnectListener listener) {
            getService().disConnect(isReceivePush, false, listener);
        }

        public boolean isConnected() {
           return getService().isConnected;
        }
    }
}
