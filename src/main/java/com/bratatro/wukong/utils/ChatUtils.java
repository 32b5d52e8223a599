/*
 * Opens a customer-service chat screen through the Hyphenate helpdesk client, logging in first
 * when there is no earlier session. There are two entry paths. One takes a complaint flag, picks
 * one of two queue names and logs in with the mobile number. The other takes an int id, logs in
 * with Utils.getBId() and attaches the id as an extra. After login, toChat builds the intent from
 * visitor info, the queue and a title taken from the cached conversation. hxRegister calls a
 * register endpoint and then repeats the login path that matches the type of its argument.
 */
package com.bratatro.wukong.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.evrevex.core.base.BaseActivity;
import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.ToastUtils;
import cn.evrevex.core.utils.helper.RxUtil;

import com.example.julong.kefu.DemoMessageHelper;
import com.example.julong.kefu.Preferences;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Conversation;
import com.hyphenate.chat.EMClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.bratatro.wukong.api.MainApi;
import com.bratatro.wukong.mvp.BaseSubscriber;

public class ChatUtils {
    /**
     * These names are also compared in toChat, where complaintQueueName selects a fixed service IM
     * number, so the two values must stay different.
     */
    public static final String queueName = "悟空祛痘测试";
    public static final String complaintQueueName = "悟空祛痘投诉";
    /**
     * Every chat bundle carries this value as img_selected. This class never assigns it, so the
     * value sent is the int default 0.
     */
    private static int selectedIndex;

    public static void loginOut() {
        // Ends the session on both the helpdesk client and the underlying IM client, in that
        // order.
        ChatClient.getInstance().logout(true, null);
        EMClient.getInstance().logout(true);
    }

    /**
     * 启动聊天界面
     *
     * @param activity
     * @param targetClass
     * @param isComplaint //是否投诉
     */
    public static void toChatActivity(Activity activity, Class targetClass, boolean isComplaint) {
        // With no earlier session, a loading dialog is shown and the chat opens from the login
        // callback. The cast means activity must be a BaseActivity. With an existing session the
        // chat opens at once and no dialog is shown.
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            ((BaseActivity) activity).showDialog();
            hxLogin(activity, targetClass, isComplaint);
        } else {
            if (isComplaint) {//投诉
                toChat(activity, targetClass, complaintQueueName);
            } else {
                toChat(activity, targetClass, queueName);
            }
        }
    }


    /**
     * Logs in using the mobile number from Utils as both user name and password. On success it
     * closes the dialog opened by toChatActivity and picks the queue from the complaint flag. On
     * error it logs the code and message and posts reLogin to the UI thread with runOnUiThread.
     */
    private static void hxLogin(Activity context, Class targetClass, boolean isComplaint) {
        /*
         * @param username 用户名
         * @param password 密码
         * @param callback 操作回调
         */
        ChatClient.getInstance().login(Utils.getMobile(), Utils.getMobile(), new Callback() {
            @Override
            public void onSuccess() {
                ((BaseActivity) context).dialogDismiss();
                if (isComplaint) {//投诉
                    toChat(context, targetClass, complaintQueueName);
                } else {
                    toChat(context, targetClass, queueName);
                }
            }

            @Override
            public void onError(int i, String s) {
                Log.e("onError", i + "/" + s);
                context.runOnUiThread(() -> reLogin(context, targetClass, isComplaint));
            }

            @Override
            public void onProgress(int i, String s) {
                Log.e("onProgress", i + "/" + s);
            }
        });
    }

    /**
     * Builds and starts the chat intent for a queue. The title is the official account name of the
     * customer-account conversation, or null if that conversation has no official account. The
     * complaint queue gets a fixed service IM number and every other queue gets the customer
     * account. For example, passing queueName sends guid as the number.
     */
    private static void toChat(Activity activity, Class targetClass, String queueName) {
        Bundle bundle = new Bundle();
        bundle.putInt("img_selected", selectedIndex);
        //获取标题(displayName)
        Conversation conversation = ChatClient.getInstance().chatManager().getConversation(Preferences.getInstance().getCustomerAccount());
        String titleName = null;
        if (conversation.officialAccount() != null) {
            titleName = conversation.officialAccount().getName();
        }
        String guid = Preferences.getInstance().getCustomerAccount();

        Intent intent = new IntentBuilder(activity)
                .setTargetClass(targetClass)
                .setVisitorInfo(DemoMessageHelper.createVisitorInfo())
                .setServiceIMNumber(queueName.equals(complaintQueueName)?"mivatra_complaint":guid)
                .setScheduleQueue(DemoMessageHelper.createQueueIdentity(queueName))
                .setTitleName(titleName)
                .setShowUserNick(false)
                .setBundle(bundle)
                .build();
        // The queue name is also added as a plain extra beside the data set by the builder.
        intent.putExtra("queueName", queueName);
        activity.startActivity(intent);
    }


    /**
     * 启动聊天界面
     *
     * @param activity
     * @param targetClass
     */
    public static void toChatActivity(Activity activity, Class targetClass, int id) {
        // Unlike the complaint-flag variant, this path shows no loading dialog before logging in.
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            hxLoginById(activity, targetClass, id);
        } else {
            toChat(activity, targetClass, id);
        }
    }

    /**
     * Logs in with the id from Utils.getBId() and a fixed password string. Success opens the chat
     * for that id, and errors are logged and posted to reLogin on the UI thread.
     */
    private static void hxLoginById(Activity context, Class targetClass, int id) {
        /*
         * @param username 用户名
         * @param password 密码
         * @param callback 操作回调
         */
        ChatClient.getInstance().login(Utils.getBId(), "123456", new Callback() {
            @Override
            public void onSuccess() {
                toChat(context, targetClass, id);
            }

            @Override
            public void onError(int i, String s) {
                Log.e("onError", i + "/" + s);
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        reLogin(context, targetClass, id);
                    }
                });

            }

            @Override
            public void onProgress(int i, String s) {
                Log.e("onProgress", i + "/" + s);
            }
        });
    }

    /**
     * No parameter here shadows queueName, so the schedule queue is always the static
     * non-complaint queue. The service IM number is always the customer account, and the int id
     * travels as the extra "id".
     */
    private static void toChat(Activity activity, Class targetClass, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("img_selected", selectedIndex);
        //获取标题(displayName)
        Conversation conversation = ChatClient.getInstance().chatManager().getConversation(Preferences.getInstance().getCustomerAccount());
        String titleName = null;
        if (conversation.officialAccount() != null) {
            titleName = conversation.officialAccount().getName();
        }


        Intent intent = new IntentBuilder(activity)
                .setTargetClass(targetClass)
                .setVisitorInfo(DemoMessageHelper.createVisitorInfo())
                .setServiceIMNumber(Preferences.getInstance().getCustomerAccount())
                .setScheduleQueue(DemoMessageHelper.createQueueIdentity(queueName))
                .setTitleName(titleName)
                .setShowUserNick(false)
                .setBundle(bundle)
                .build();
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    private static void reLogin(Activity activity, Class targetClass, Object object) {
    }

    /**
     * Calls the register endpoint for the mobile number on the schedulers from RxUtil. An API
     * error shows its message as a toast and closes the dialog. A response with code 0 repeats the
     * login: a Boolean object means the complaint-flag path and an Integer means the id path. Any
     * other code or type only closes the dialog. For example, Boolean.TRUE leads to hxLogin and
     * then to the complaint queue.
     */
    private static void hxRegister(Activity context, String mobile, Class targetClass, Object object) {
        RxService.createApi(MainApi.class)
                .hxRegister(mobile)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        ToastUtils.showToast(context, e.getMessage());
                        ((BaseActivity) context).dialogDismiss();
                    }

                    @Override
                    public void onNext(CoreDataResponse<String> response) {
                        super.onNext(response);
                        ((BaseActivity) context).dialogDismiss();
                        if (response.getCode() == 0) {
                            if (object instanceof Boolean) {
                                hxLogin(context, targetClass, (boolean) object);
                            } else if (object instanceof Integer) {
                                hxLoginById(context, targetClass, (int) object);

                            }
                        }
                    }
                });
    }
}
