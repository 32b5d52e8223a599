/*
 * Opens the client appointment screen through ARouter for six booking cases. Each one builds the
 * same route path and differs only in the extras it attaches. New-user calls pass a single time
 * string under time_stamps, while old-user calls pass a list under appoint_time, and every call
 * sets isNewUser explicitly. The two change flows and the old-user rebook also pass the existing
 * appointment's id as appointId. The two methods that take an Activity and a request code use
 * navigation(activity, code), so the result comes back to that Activity; the rest use navigation()
 * and return nothing.
 */
package com.belmevio.appointment.api;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

/**
 * 预约服务
 */
public class AppointRouterUtils {
    /**
     * 改约
     */
    public static void newUserChangeAppoint(String id,String institutionId,String time){
        // Marks the request as a change with isChangeOrder, and carries the current appointment id
        // plus one time string.
        ARouter.getInstance().build("/appointment/ClientAppointmentActivity")
                .withString("appointId",id)
                .withBoolean("isChangeOrder",true)
                .withString("institution_id",institutionId)
                .withBoolean("isNewUser",true)
                .withString("time_stamps",time)
                .navigation();
    }

    /**
     * 新客户预约
     */
    public static void newUserToAppoint(String institutionId,String timestamps){
        // A plain first booking sends only the shop and a time string, with no appointId and no
        // change flag.
        ARouter.getInstance().build("/appointment/ClientAppointmentActivity")
                .withString("institution_id",institutionId)
                .withString("time_stamps",timestamps)
                .withBoolean("isNewUser",true)
                .navigation();
    }

    /**
     * 新客户超出预约时间重约
     */
    public static void newUserReAppoint(String institutionId){
        // Sends only the shop, with no time and no appointment id, unlike the old-user rebook,
        // which also flags isOutTime.
        ARouter.getInstance()
                .build("/appointment/ClientAppointmentActivity") //重约
                .withBoolean("isNewUser",true)
                .withString("institution_id",institutionId)
                .navigation();
    }

    /**
     * 老客户改约
     */
    public static void oldUserChangeAppoint(Activity activity, String appointment,String institutionId,ArrayList<String> appointTime,int code){
        // Same extras as the new-user change, except that the times come as a list and the screen
        // is started for a result.
        ARouter.getInstance().build("/appointment/ClientAppointmentActivity")
                .withString("appointId",appointment)
                .withBoolean("isNewUser",false)
                .withString("institution_id",institutionId)
                .withBoolean("isChangeOrder",true)
                .withStringArrayList("appoint_time",appointTime)
                .navigation(activity,code);
    }

    /**
     * 老客户预约
     */
    public static void oldUserToAppoint(String institutionId,ArrayList<String> appointTime){
        ARouter.getInstance().build("/appointment/ClientAppointmentActivity")
                .withBoolean("isNewUser",false)
                .withString("institution_id",institutionId)
                .withStringArrayList("appoint_time",appointTime)
                .navigation();
    }

    /**
     * 老客户重约
     */
    public static void oldUserReAppoint(Activity activity, String id,String institutionId,ArrayList<String> appointTime,int code){
        ARouter.getInstance().build("/appointment/ClientAppointmentActivity")
                .withBoolean("isNewUser",false) //普通用户
                .withString("institution_id",institutionId)
                .withStringArrayList("appoint_time",appointTime)
                .withString("appointId",id) //当前预约的信息
                .withBoolean("isOutTime",true)//超时的
                .navigation(activity,code);
    }
}
