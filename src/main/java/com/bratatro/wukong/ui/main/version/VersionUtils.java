/*
 * Starts an APK download as soon as it is constructed. It builds a horizontal, non-cancelable
 * ProgressDialog, hands it to a DownloadAsyncTask and executes the task with the chosen URL.
 * Callers can then ask whether the dialog is still showing and query the download state.
 */
package com.bratatro.wukong.ui.main.version;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.KeyEvent;

public class VersionUtils {

    private Context context;
    private DownloadAsyncTask downloadAsyncTask;
    private ProgressDialog progressDialog;
    private AsyncTask task;

    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // 拦截按键抬起事件（如返回键）
            return event.getAction() == KeyEvent.ACTION_UP && event.getRepeatCount() == 0;
        }
    };

    public VersionUtils(Context context,String url) {
        this.context = context;
        // A null or empty url falls back to a fixed download address.
        showDownloadDialog(TextUtils.isEmpty(url) ? "https://download.example/mobile/app.apk" : url);
    }

    public void showDownloadDialog(String downPath) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("正在下载...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        //通过在代码里面改变属性
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        //创建异步类对象
        downloadAsyncTask = new DownloadAsyncTask(context, progressDialog);
        //启动异步类，把所需的下载路径传过去
        task = downloadAsyncTask.execute(downPath);
        // execute has already run onPreExecute and shown the dialog by this point; the listener
        // still applies to later key events.
        progressDialog.setOnKeyListener(keylistener);
    }

    public boolean isProgressDialogShow() {
        if (progressDialog != null && progressDialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns 0 before any task exists, otherwise the task's state: 1 while downloading or after
     * failure, 2 after the installer was launched.
     */
    public int isDownloadCompleted(){
        if(downloadAsyncTask!=null){
            return downloadAsyncTask.isDownloadCompleted();
        }else {
            return 0;
        }
    }

}
