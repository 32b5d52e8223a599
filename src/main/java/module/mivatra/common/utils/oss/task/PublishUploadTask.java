/*
 * Posts each local file path, one at a time, to an upload endpoint with a type parameter, parses
 * each JSON reply and collects the parsed results. onPreExecute opens a LoadingDialog, and
 * doInBackground uploads every path and files it under success or failure. onPostExecute closes
 * the dialog, toasts the failure count and passes the UploadResultBean list to the listener unless
 * interrupt is set.
 */
package module.mivatra.common.utils.oss.task;

import android.content.Context;
import android.util.Log;

import com.module.base.dialog.loading.LoadingDialog;
import com.module.library.http.rx.RxRestClient;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;

import module.mivatra.common.ui.model.UploadResultBean;
import module.mivatra.common.ui.model.UploadSingleResult;

/**
 * @description:上传图片的任务
 */
public class PublishUploadTask extends BaseTask<Void> {


    private Context mContext = null;
    private ArrayList<String> mUploadUris = new ArrayList<>();
    private final ArrayList<String> mUploadFailedUris = new ArrayList<>();
    /**
     * Holds parsed result data rather than plain URLs, so listeners must cast the Object data to a
     * list of UploadResultBean.
     */
    private final ArrayList<UploadResultBean> mUploadSuccessUrls = new ArrayList<>();
    private final LoadingDialog loadingDialog;

    /**
     * 上传文件类型
     */
    private int mUploadType;

    public PublishUploadTask(Context mContext, ArrayList<String> mUploadUris, int mUploadType, OnTaskResultListener listener) {
        setOnResultListener(listener);
        this.mUploadUris = mUploadUris;
        this.mContext = mContext;
        this.mUploadType = mUploadType;
        loadingDialog = new LoadingDialog(this.mContext);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // Uploads run in sequence, and one failing file does not stop the rest.
        for (final String path : mUploadUris) {
            executeUploadImageTask(path);
        }
        return true;
    }

    @Override
    protected void onPreExecute() {
        loadingDialog.popupDialog("文件上传中");
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    }


    /**
     * 执行上传任务
     *
     * @param path
     */
    private void executeUploadImageTask(String path) {
        try {
            // Blocking call whose body is the raw JSON string; mUploadType is sent as the type
            // param beside the file part.
            String resultJsonObject = RxRestClient.builder().url("mivatra-api/api/oss/upload").params("type", mUploadType).file("file", path).build().uploadSync().execute().body();
            if (CheckUtil.isEmpty(resultJsonObject)) {
                uploadFailed(path);
            } else {
                UploadSingleResult result = JsonUtil.toObject(resultJsonObject, UploadSingleResult.class);
                // A reply counts as success only if it parses, reports success and carries
                // non-empty data; otherwise the local path goes to the failure list.
                if (result != null && result.isSuccessful() && ObjectUtils.isNotEmpty(result.data)) {
                    uploadSuccess(result.data);
                } else {
                    uploadFailed(path);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An I/O error marks only this path as failed, and the loop moves on to the next file.
            uploadFailed(path);
        }
    }


    /**
     * 记录上传失败的路径
     */
    private void uploadFailed(String path) {
        synchronized (mUploadFailedUris) {
            mUploadFailedUris.add(path);
        }
    }

    /**
     * 添加到集合中
     *
     * @param result
     */
    private void uploadSuccess(UploadResultBean result) {
        synchronized (mUploadSuccessUrls) {
            mUploadSuccessUrls.add(result);
        }
    }

    @Override
    protected void onPostExecute(Boolean integer) {
        loadingDialog.hideDialog();
        Log.e("TAG", "--onPostExecute--" + integer);
        if (ObjectUtils.isNotEmpty(mUploadFailedUris)) {
            AlertUtil.showShort(MessageFormat.format("{0}个文件未上传成功", mUploadFailedUris.size()));
        }
        if (!interrupt && resultListener != null) {
            // ok is always true from doInBackground, so failures show only as a toast and a
            // shorter list.
            resultListener.onResult(integer, "", mUploadSuccessUrls);
        }
    }


}
