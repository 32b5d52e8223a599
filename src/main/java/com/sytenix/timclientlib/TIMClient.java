/*
 * Exposes the chat SDK as static entry points that forward to process-wide managers.
 * Initialization, disconnect and listener registration go to TIMBaseManager, sending goes to
 * TIMMessageManager, and the reconnect check goes to TIMMqttManager. Both public connect overloads
 * end in connectReal, which stamps the connect option with the current time before the base
 * manager connects. The managers are captured once, in the lazily created client held by
 * SingletonHolder.
 */
package com.sytenix.timclientlib;

import android.content.Context;

import com.sytenix.timclientlib.callback.TConnectResultCallback;
import com.sytenix.timclientlib.callback.TSendMessageCallback;
import com.sytenix.timclientlib.listener.TIMConnectStatusListener;
import com.sytenix.timclientlib.listener.TIMDisconnectListener;
import com.sytenix.timclientlib.listener.TIMNotifyEventListener;
import com.sytenix.timclientlib.listener.TIMReceiveMessageListener;
import com.sytenix.timclientlib.manager.TIMBaseManager;
import com.sytenix.timclientlib.manager.TIMMessageManager;
import com.sytenix.timclientlib.manager.TIMMqttManager;
import com.sytenix.timclientlib.model.options.TIMConnectOption;
import com.sytenix.timclientlib.model.options.TIMInitOption;
import com.sytenix.timclientlib.model.options.TIMMessageSendOption;

/**
 * 聊天 SDK初始化类
 */
public class TIMClient {

    /**
     * Fetched from the manager's own singleton in the constructor. Because this client is itself a
     * single shared instance, every static method reaches the same manager.
     */
    private TIMBaseManager mTimBaseManager;
    private final TIMMessageManager mTimMessageManager;

    public TIMClient() {
        this.mTimBaseManager = TIMBaseManager.getInstance();
        this.mTimMessageManager = TIMMessageManager.getInstance();
    }

    /**
     * 客服SDK初始化
     */
    public static void init(Context context, TIMInitOption timInitOption) {
        // The context and options pass straight through. Any first static call that reads
        // SingletonHolder also builds the client and captures both managers.
        SingletonHolder.sInstance.mTimBaseManager.init(context, timInitOption);
    }

    /**
     * im 连接
     *
     * @param timConnectOption 连接参数
     * @param tConnectResultCallback 连接回调
     */
    public static void connect(TIMConnectOption timConnectOption, TConnectResultCallback tConnectResultCallback) {
        // Defaults isForce to false. The flag is passed unchanged to TIMBaseManager.connect.
        connect(timConnectOption, false, tConnectResultCallback);
    }

    /**
     * im 连接
     *
     * @param timConnectOption 连接参数
     * @param isForce 是否强制发起连接
     * @param tConnectResultCallback 连接回调
     */
    public static void connect(TIMConnectOption timConnectOption, boolean isForce,
        TConnectResultCallback tConnectResultCallback) {
        connectReal(timConnectOption, isForce, tConnectResultCallback);
    }

    /**
     * Reads the MQTT manager's singleton directly rather than through the client instance, so it
     * does not touch SingletonHolder.
     */
    public static boolean isNeedToReconnect() {
        return TIMMqttManager.getInstance().isNeedToReconnect();
    }


    /**
     * 主动退出登录
     */
    public static void disconnect(boolean isLogout, TIMDisconnectListener timDisconnectListener) {
        SingletonHolder.sInstance.mTimBaseManager.disconnect(isLogout, timDisconnectListener);
    }

    /**
     * 自定义消息接收回调
     */
    public static void setTIMReceiveMessageListener(TIMReceiveMessageListener timReceiveMessageListener) {
        SingletonHolder.sInstance.mTimBaseManager.setReceiveMessageListener(timReceiveMessageListener);
    }

    /**
     * 自定义服务通知消息接收回调
     */
    public static void setTIMNotifyEventListener(TIMNotifyEventListener timNotifyEventListener) {
        SingletonHolder.sInstance.mTimBaseManager.setTIMNotifyEventListener(timNotifyEventListener);
    }

    /**
     * 设置监听im状态变化的回调
     */
    public static void setTIMConnectStatusListener(TIMConnectStatusListener timConnectStatusListener) {
        SingletonHolder.sInstance.mTimBaseManager.setTIMConnectStatusListener(timConnectStatusListener);
    }
    /**
     * 发送消息
     */
    public static void sendMessage(TIMMessageSendOption timMessageSendOption,
        TSendMessageCallback tSendMessageCallback) {
        SingletonHolder.sInstance.mTimMessageManager.sendMessage(timMessageSendOption, tSendMessageCallback);
    }

    /**
     * 记录连接时间后发起连接
     */
    private static void connectReal(TIMConnectOption timConnectOption, boolean isForce,
        TConnectResultCallback tConnectResultCallback) {
        // Records when the connect was requested, as a decimal string of epoch milliseconds under
        // the tag TIM_KEY_TIME_MILLIS. The stamp is written into the caller's own option object
        // before it is handed on. A null option throws NullPointerException here, before any
        // manager is called.
        timConnectOption.setTag("TIM_KEY_TIME_MILLIS", String.valueOf(System.currentTimeMillis()));

        SingletonHolder.sInstance.mTimBaseManager.connect(timConnectOption, isForce, tConnectResultCallback);
    }

    private static void connectReal(TIMConnectOption timConnectOption, TConnectResultCallback tConnectResultCallback) {
        connectReal(timConnectOption, true, tConnectResultCallback);
    }

    /**
     * Returns the same instance that all the static methods delegate through.
     */
    public static TIMClient getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates the single client, only
     * when sInstance is first read. Class initialization runs once, even when threads reach it at
     * the same time.
     */
    static class SingletonHolder {
        static TIMClient sInstance = new TIMClient();
    }

    /**
     * 获取当前im绑定的连接参数
     */
    public static TIMConnectOption getConnectOption() {
        // Like isNeedToReconnect, this bypasses the client instance and asks the base manager
        // singleton directly.
        return TIMBaseManager.getInstance().getConnectOption();
    }
}
