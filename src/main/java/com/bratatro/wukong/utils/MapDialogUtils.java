/*
 * Shows a singleton dialog that lets the user pick an installed map app and route to a
 * destination. getLBS returns the installed map apps. setMapInfo shows the dialog, reveals one row
 * per found app by matching its label, and wires each row to the matching MapUtil launcher with
 * the destination. destroy drops both the singleton and the stored dialog, so the next use creates
 * fresh ones.
 */
package com.bratatro.wukong.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.bratatro.wukong.ui.ordermanager.model.AppInfo;
import com.bratatro.wukong.ui.ordermanager.widget.MapDialog;

import java.util.List;

public class MapDialogUtils {
    private static MapDialogUtils mapDialogUtils;
    private static Object lock=new Object();
    /**
     * Created on the first setMapInfo with that call's Context and reused afterwards. Later calls
     * show a dialog bound to the first Context until destroy is called.
     */
    MapDialog mapDialog;
    private MapDialogUtils(){

    }

    /**
     * The unsynchronised null test skips locking once the instance exists. The second test inside
     * the lock stops two threads from each creating an instance.
     */
    public static MapDialogUtils getInstanceMapDialog(){
        if(mapDialogUtils==null){
            synchronized (lock){
                if (mapDialogUtils==null){
                    mapDialogUtils=new MapDialogUtils();
                }
            }
        }
        return mapDialogUtils;
    }

    public List<AppInfo> getLBS(Context context){
        return AppUtils.scanInstallApp(context.getPackageManager());
    }

    public void setMapInfo(List<AppInfo> list, Context context,String lat,String lon){

        if(mapDialog==null){
            mapDialog=new MapDialog(context);
        }
        mapDialog.show();
        // If the list is empty, the rows are left as they are. Otherwise all rows are hidden first
        // and only the apps that were found are shown again.
        if(list.size()>0){
            mapDialog.setAllGone();
            for(AppInfo info:list){
               setMap(info);
            }
        }

        // The listener is replaced on every call, so clicks always use this call's context, lat
        // and lon.
        mapDialog.setOnItemClickListener(new MapDialog.OnItemClickListener() {
            @Override
            public void gaode(Dialog dialog, View view) {
                dismissMapDialog();
                // The start coordinates are empty strings, so only the destination carries
                // coordinates.
                MapUtil.getGaoDeMapUri(context,"","",lat,lon);
            }

            @Override
            public void baidu(Dialog dialog, View view) {
                dismissMapDialog();
                MapUtil.getBaiduMapUri(context,lat,lon);
            }

            @Override
            public void tencent(Dialog dialog, View view) {
                dismissMapDialog();
                MapUtil.getTencent(context,"","",lat,lon);
            }

            @Override
            public void cancel(Dialog dialog, View view) {
                dismissMapDialog();
            }
        });
    }

    /**
     * The match is made on the label loaded from the package. An app whose label differs from
     * these names keeps its row hidden after setAllGone.
     */
    private void setMap(AppInfo info){
        if("高德地图".equals(info.getAppName())){
            mapDialog.setGaodeVisiable();
            mapDialog.setGaoDeText(info.getAppName());
            mapDialog.setGaodeImage(info.getAppIcon());
        }else if("百度地图".equals(info.getAppName())){
            mapDialog.setBaiDuVisiable();
            mapDialog.setBaiduText(info.getAppName());
            mapDialog.setBaiduImage(info.getAppIcon());
        }else if("腾讯地图".equals(info.getAppName())){
            mapDialog.setTencentVisiable();
            mapDialog.setTencentText(info.getAppName());
            mapDialog.setTencentImage(info.getAppIcon());
        }
    }

    private void dismissMapDialog(){
        if(mapDialog!=null&&mapDialog.isShowing()){
            mapDialog.dismiss();
        }
    }

    /**
     * Because the static instance is cleared, the next getInstanceMapDialog creates a new object.
     * The dialog reference is only dropped, not dismissed.
     */
    public void destroy(){
        if(mapDialogUtils!=null){
            mapDialogUtils=null;
        }

        if(mapDialog!=null){
            mapDialog=null;
        }
    }
}
