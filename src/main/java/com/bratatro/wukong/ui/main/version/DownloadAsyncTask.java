/*
 * Downloads an APK from the URL passed as the first execute argument into a dbs folder on external
 * storage, then opens the system installer. Progress goes to the supplied ProgressDialog and, once
 * setBack(true) has been called, to a status-bar notification as well. doInBackground sets
 * file_path, which installApp later reads from onPostExecute, so installing depends on the
 * download step having run. completed starts at 1 and becomes 2 only after a successful download
 * has launched the installer.
 */
package com.bratatro.wukong.ui.main.version;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.NotificationCompat;
import android.util.Log;

import com.bratatro.wukong.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadAsyncTask extends AsyncTask<String, Integer, Integer> {
    private String TAG = DownloadAsyncTask.class.getSimpleName();

    private Context context;
    private final ProgressDialog progressDialog;
    /**
     * Download state read through VersionUtils: 1 while running or after a failure, 2 once the
     * installer has been started.
     */
    private int completed;

    public DownloadAsyncTask(Context context, ProgressDialog progressDialog) {
        this.context = context;
        this.progressDialog = progressDialog;
        completed = 1;
    }

    public int isDownloadCompleted() {
        return completed;
    }

    @Override
    protected void onPreExecute() {
        Log.e(TAG, "执行至--onPreExecute");
        progressDialog.show();//显示进度条
    }


    @Override
    protected Integer doInBackground(String... strings) {
        Log.e(TAG, "执行至--doInBackground");
        // http下载路径
        String fileUrl = strings[0];
        long readLength = 0;
        int pro = 0;
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;

        // 定义输入输出流
        try {
            URL url = new URL(fileUrl);
            // 打开连接
            conn = (HttpURLConnection) url.openConnection();
            is = conn.getInputStream();
            // 对应获取的http内容总大小
            long fileLength = conn.getContentLength();
            // 在SD卡创建一个dbs文件夹
            file_path = new File(Environment.getExternalStorageDirectory(), "dbs");
            if (!file_path.exists())
                file_path.mkdir();
            // Removes an earlier copy before the fresh download is written under the same name.
            File file = new File(file_path, "mivatra.apk");
            if(file.exists()){
                file.delete();
            }
            fos = new FileOutputStream(file);
            // 缓存1M
            byte buf[] = new byte[1024 * 1024];
            Log.e(TAG, "执行至--readLength = 0");
            do {
                // cnt是当前次读取的数据长度，读取失败的话， cnt == -1， 成功的话，cnt为读取到的实际内容
                // 读取网络上的内容，放入到缓存区
                int cnt = is.read(buf);
                if (cnt == -1) {
                    break;
                }
                // 写入到内存卡
                fos.write(buf, 0, cnt);
                readLength += cnt;
                // Percent done as a truncated integer, e.g. 1,048,576 of 4,000,000 bytes gives 26;
                // when the server sends no length (getContentLength returns -1) the value stays 0
                // for the whole download.
                pro = fileLength > 0 ? (int) (((float) readLength / fileLength) * 100) : 0;
                Log.e(TAG, "当前下载进度：" + pro);
                publishProgress(pro);
                // 内容长度未知（-1）时读到流结束为止
                if (fileLength > 0 && readLength >= fileLength) {
                    Log.e(TAG, "执行至--readLength >= fileLength");
                    break;
                }
            } while (true);
            fos.flush();// 将缓冲区剩余的资源写入到文件
            // Success is signalled by 1; every exception falls through to return null, which
            // onPostExecute treats as failure.
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        Log.e(TAG, "异步更新进度接收到的值：" + values[0]);
        if (progressDialog != null) {
            progressDialog.setProgress(values[0]);
        }
        // Notification updates start only after setBack(true); percentages published before that
        // never reach the status bar.
        if (isBack) {
            progress(values[0]);
        }
    }


    @Override
    protected void onPostExecute(Integer result) {
        // manager stays null unless progress() ran, so this only cancels a notification that was
        // actually posted; it runs on failure too.
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A failed download leaves completed at 1 and launches nothing.
        if (result == null) {
            return;
        }
        installApp();
        completed = 2;
    }


    private void installApp() {
        File file = new File(file_path, "mivatra.apk");
        if (!file.exists()) {
            return;
        }
        // 跳转到新版本应用安装页面
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果 SDK 版本 >= 24，即：Build.VERSION.SDK_INT >= 24
            Uri contentUri = FileProvider.getUriForFile(context, "com.bratatro.dbs.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        context.startActivity(intent);//进行安装
    }

    private static final int NOTIFICATION_ID = 3;
    private File file_path;
    NotificationCompat.Builder builder = null;
    NotificationManager manager = null;
    boolean once = true;
    private boolean isBack;

    public void setBack(boolean back) {
        isBack = back;
    }

    // 在通知栏显示下载进度
    private void progress(int value) {
        // Builder and manager are created on the first notified update and then reused, so every
        // update replaces the same notification id.
        if (once) {
            builder = new NotificationCompat.Builder(context);
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);//创建通知
            builder.setSmallIcon(R.mipmap.icon);//设置图标
            builder.setContentTitle("版本更新");//设置标题
            once = false;
        }
        builder.setContentText("已下载" + value + "%");//设置内容
        builder.setProgress(100, value, false);//设置进度，三个参数最大值，当前值，是否无论进度条
        manager.notify(NOTIFICATION_ID, builder.build());//发送通知
    }
}
