/*
 * Uploads local image paths one by one to object storage through MyOssUtils behind a loading
 * popup. The constructor stores the paths and listener and builds the popup. onPreExecute shows
 * the popup, and doInBackground sorts each path into a success or failure list. onPostExecute
 * dismisses the popup, toasts the failure count and passes the success list to the listener unless
 * interrupt is set.
 */
package module.mivatra.common.utils.oss.task;

import android.content.Context;
import android.util.Log;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.module.library.config.Latte;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.ObjectUtils;

import java.text.MessageFormat;
import java.util.ArrayList;

import module.mivatra.common.utils.oss.MyOssUtils;

/**
 * @description: 上传图片的任务
 */
public class ImageUploadTask extends BaseTask<Void> {

    private Context mContext = null;
    private ArrayList<String> mUploadUris = new ArrayList<>();
    private final ArrayList<String> mUploadFailedUris = new ArrayList<>();
    /**
     * Storage URIs in input order with failures skipped; this is the data passed to the listener.
     */
    private final ArrayList<String> mUploadSuccessUrls = new ArrayList<>();
    private BasePopupView popupView;

    public ImageUploadTask(Context mContext, ArrayList<String> mUploadUris, OnTaskResultListener listener) {
        setOnResultListener(listener);
        this.mUploadUris = mUploadUris;
        this.mContext = mContext;
        // Back can dismiss the popup, but nothing here cancels the uploads when it does.
        this.popupView = new XPopup.Builder(mContext)
                .popupAnimation(PopupAnimation.NoAnimation)
                .hasShadowBg(false)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asLoading("文件上传中..");
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        for (final String path : mUploadUris) {
            executeUploadImageTask(path);
        }
        return true;
    }

    @Override
    protected void onPreExecute() {
        popupView.show();
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    }


    private void executeUploadImageTask(String path) {
        // The object name is the text after the last slash, so dir/a.jpg gives a.jpg; with no
        // slash, lastIndexOf is -1 and the whole path is used.
        String ossUri = MyOssUtils.getInstance().uploadSynchronousImage(Latte.getApplicationContext(), "dbs-offline",
                path.substring(path.lastIndexOf("/") + 1), path);
        // A null or empty result counts as a failure.
        if (ObjectUtils.isNotEmpty(ossUri)) {
            uploadSuccess(ossUri);
        } else {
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
     * @param uri
     */
    private void uploadSuccess(String uri) {
        synchronized (mUploadSuccessUrls) {
            mUploadSuccessUrls.add(uri);
        }
    }

    @Override
    protected void onPostExecute(Boolean integer) {
        popupView.dismiss();
        Log.e("TAG", "--onPostExecute--" + integer);
        if (ObjectUtils.isNotEmpty(mUploadFailedUris)) {
            AlertUtil.showShort(MessageFormat.format("{0}个文件未上传成功", mUploadFailedUris.size()));
        }
        // ok is always true from doInBackground, so failures show only as a toast and a shorter
        // list.
        if (!interrupt && resultListener != null) {
            resultListener.onResult(integer, "", mUploadSuccessUrls);
        }
    }


}
