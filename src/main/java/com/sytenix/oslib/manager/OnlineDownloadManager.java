/*
 * Saves a remote file to shared storage and reports the outcome through toasts. download picks a
 * file name, refuses a URL that is still pending, enqueues a hidden system download and records
 * its id. The app must later call checkDownloadStatus, which polls each recorded id and then shows
 * the saved path, shows progress, or retries the file through OkHttp.
 */
package com.sytenix.oslib.manager;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.sytenix.oslib.R;
import com.sytenix.timclientlib.common.http.TCallBackUtil;
import com.sytenix.timclientlib.common.http.TOkhttpUtil;
import com.sytenix.timclientlib.utils.TToastUtils;
import com.sytenix.timclientlib.utils.TcbusFileUtil;

import java.io.File;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;

/**
 * Downloads files into a DOWNLOAD_FOLDER_NAME subfolder of the public Downloads folder. It uses the
 * system DownloadManager and falls back to OkHttp. System downloads are tracked by URL, so the
 * same URL is not queued twice.
 */
public class OnlineDownloadManager {


    private static String DOWNLOAD_FOLDER_NAME = "sytenix";
    /**
     * URL-to-id entries shared by all calls. ConcurrentHashMap lets checkStatus remove entries
     * while checkDownloadStatus iterates over them without a ConcurrentModificationException.
     */
    private static Map<String, Long> mapDownload = new ConcurrentHashMap<>();

    /**
     * Creates the target folder if it is absent; any exception from mkdirs is swallowed, so
     * download continues either way.
     */
    private static void initBasePath(Context context) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
                DOWNLOAD_FOLDER_NAME);
        if (!file.exists() || !file.isDirectory()){
            try{
                file.mkdirs();
            }catch (Exception ex){

            }

        }
    }

    /**
     * Returns the first query parameter whose text contains name, with "name=" removed, or "" if
     * none matches; without a '?', the whole URL is searched. Example: for
     * "h/x?fileKey=k1&fileName=a.pdf" and name "fileName", "fileKey=k1" is skipped and
     * "fileName=a.pdf" yields "a.pdf".
     */
    private static String getValueByName(String url, String name) {
        String param = url.substring(url.indexOf("?") + 1);
        String[] params = param.split("&");
        for (String str : params) {
            if (str.contains(name)) {
                return str.replace(name + "=", "");
            }
        }
        return "";
    }

    /**
     * Tries the fileName query value, then fileKey, then an MD5 of the text after the last '/'. An
     * empty URL, a URL with no '/', or any exception gives a random UUID. Example:
     * "h/x?fileKey=k1" has no fileName, so "k1" is returned.
     */
    private static String getName(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return UUID.randomUUID().toString();
            }
            if (url.contains("/")) {
                int index = url.lastIndexOf("/");
                String fileName = getValueByName(url, "fileName");
                if (TextUtils.isEmpty(fileName)) {
                    fileName = getValueByName(url, "fileKey");
                }
                if (TextUtils.isEmpty(fileName)) {
                    fileName = url.substring(index + 1);
                    fileName = TcbusFileUtil.md5Encode(fileName);
                }
                return fileName;
            }
            return UUID.randomUUID().toString();
        } catch (Exception e) {
            return UUID.randomUUID().toString();
        }
    }

    /**
     * Always returns 0, because the DownloadManager id is kept only in mapDownload. If the service
     * is null, nothing is downloaded.
     */
    public static long download(final Context context, final String url, String fileName) {

        initBasePath(context);

        if (TextUtils.isEmpty(fileName)) {
            fileName = getName(url);
        }
        // Runs on caller names too, so the file always lands directly in the sytenix folder.
        fileName = toFileName(fileName);

        // Keyed by url. A successful or failed status in checkStatus removes the key.
        if (mapDownload.containsKey(url)){
            TToastUtils.showShortToast(context, context.getString(R.string.sytenix_file_downloading));
            return 0;
        }

        // The sanitized fileName serves as both the title and the destination file, and
        // checkStatus later relies on that title to rebuild the path.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //允许漫游时下载
        request.setAllowedOverRoaming(true);
        //设置标题
        request.setTitle(fileName);
        //设置描述
        request.setDescription(context.getString(R.string.sytenix_file_downloading));
        //下载文件到本地
        Uri uri = Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
                DOWNLOAD_FOLDER_NAME + File.separator + fileName));
        request.setDestinationUri(uri);
        //允许移动网络和WiFi下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        //不显示下载通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        //在下载页面不可见
        request.setVisibleInDownloadsUi(false);
        //请求允许媒体扫描器
        request.allowScanningByMediaScanner();
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager != null) {
            long id = 0;
            try {
                id = manager.enqueue(request);
                // The URL is recorded only after enqueue succeeds. An OkHttp fallback leaves no
                // entry, so a later call for that URL is not blocked.
                mapDownload.put(url, id);
                TToastUtils.showShortToast(context, context.getString(R.string.sytenix_file_downloading));
            } catch (Exception e) {
                // 如果enqueue异常了 表示没开启下载管理功能 可能是用户手动关闭导致
                downloadByOkhttp(context, url, fileName);
            }
        }
        return 0;
    }

    /**
     * File.getName keeps only the last path segment, so "../a/b.txt" becomes "b.txt". Names that
     * reduce to "", "." or ".." are replaced by a random UUID.
     */
    private static String toFileName(String name) {
        String result = new File(name).getName();
        if (TextUtils.isEmpty(result) || ".".equals(result) || "..".equals(result)) {
            return UUID.randomUUID().toString();
        }
        return result;
    }

    /**
     * Writes into the same folder but records nothing in mapDownload; it only toasts the saved
     * path or a failure.
     */
    private static void downloadByOkhttp(Context context, String url, String fileName) {
        File fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
                DOWNLOAD_FOLDER_NAME);
        TOkhttpUtil.okHttpDownloadFile(url,
                new TCallBackUtil.TCallBackFile(fileDir.getAbsolutePath(), fileName) {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        TToastUtils.showShortToast(context, context.getString(R.string.sytenix_file_download_failure));
                    }

                    @Override
                    public void onResponse(File file) {
                        TToastUtils.showLongToast(context, context.getString(R.string.sytenix_file_download_success_and_save, file.getPath()));
                    }
                });
    }

    /**
     * Pending and paused downloads fall through the switch and keep their map entry, so the next
     * poll checks them again.
     */
    private static void checkStatus(Context context, String url, long id) {

        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor c = dm.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // The title is the sanitized name that download set, so it rebuilds the destination
            // path and names the OkHttp retry.
            String fileName = c.getString(c.getColumnIndex(DownloadManager.COLUMN_TITLE));
            File filePath = null;
            switch (status) {
                case DownloadManager.STATUS_RUNNING:
                    TToastUtils.showLongToast(context, context.getString(R.string.sytenix_file_download_progree, fileName));
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    mapDownload.remove(url);
                    filePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
                            DOWNLOAD_FOLDER_NAME + File.separator + fileName);
                    TToastUtils.showLongToast(context, context.getString(R.string.sytenix_file_download_success_and_save, filePath.getPath()));
                    break;
                case DownloadManager.STATUS_FAILED:
                    // Removed before the retry so the URL can be queued again later; the OkHttp
                    // retry itself is not tracked.
                    mapDownload.remove(url);
                    // 下载失败，采用没有下载管理器的下载方式
                    downloadByOkhttp(context, url, fileName);
                    break;
            }
        }
        c.close();
    }

    /**
     * download never watches for completion, so results appear only when this is called; each call
     * polls every tracked id once.
     */
    public static void checkDownloadStatus(Context context) {
        //检查下载状态
        if ( mapDownload.size() > 0){
            for (Map.Entry<String,Long> entry:mapDownload.entrySet()) {
                checkStatus(context, entry.getKey(), entry.getValue());
            }
        }
    }

}
