/*
 * Runs a liveness face capture on top of the face SDK's base screen, then saves the first returned
 * image to the cache folder and uploads it with the user id and a test type. The server's answer
 * is handed to SkinDetectWaitActivity. onCreate reads the "witch" extra, which picks both the
 * camera and the uploaded skinTestType. Timeouts, a failed save, an upload error and a success all
 * leave through gotoNextActivity, which finishes this screen. The pending upload is held in
 * mCompositeDisposable and cleared in onDestroy.
 */
package com.module.home.ui.face;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.module.base.account.AccountManager;
import com.module.home.entity.FaceTestUploadBean;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.file.FileUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class FaceTestActivity extends FaceLivenessActivity {

    /**
     * Holds the upload subscription so that onDestroy can drop it if the screen closes before the
     * server replies.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Set from the "witch" extra in onCreate; "oneself" means the user is testing their own face,
     * and any other value, null included, is treated as testing a friend.
     */
    String witch;

    /**
     * 活体检测结束
     *
     * @param status 状态
     * @param msg    活体检测正常完成，此时为空字符串; 活体检测异常结束，为错误信息
     * @param base64ImageMap 图片集合
     */
    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String msg,
                                     HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, msg, base64ImageMap);
        // Only OK and the three timeout statuses are handled here; any other status returns
        // without navigating.
        if (status == FaceStatusEnum.OK) {
            mIsCompletion = true;
            saveImage(base64ImageMap);
        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            // A null status makes the wait screen show its face-not-recognised message and the
            // retry button.
            gotoNextActivity(null);
        }
    }

    private void saveImage(HashMap<String, String> base64ImageMap) {

        // type counts the map entries so that only the first entry the HashMap yields is saved and
        // uploaded. HashMap iteration order is unspecified, so which image key that is depends on
        // the map, not on insertion order.
        int type = 0;
        for (Map.Entry<String, String> entry : base64ImageMap.entrySet()) {
            if (type == 0) {
                Bitmap bmp = base64ToBitmap(entry.getValue());
                // The face_image folder under the cache path is created on first use; each file
                // name embeds the current millisecond time, so successive captures do not
                // overwrite each other.
                File file = new File(FileUtil.getCachePath(), "face_image");
                if (!file.exists()) {
                    file.mkdirs();
                }
                String name = "face" + System.currentTimeMillis() + ".JPEG";
                File file2 = new File(file, name);
                if (ImageUtil.saveBitmapToFile(bmp, file2)) {
                    uploadImage(file2.getAbsolutePath());
                } else {
                    gotoNextActivity(null);
                }
            }
            type++;
        }
    }

    private static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64Utils.decode(base64Data, 2);
        // BitmapFactory returns null when the decoded bytes are not a readable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private void uploadImage(String path){

        WeakHashMap<String, Object> params = new WeakHashMap<>();

        WeakHashMap<String, File> fileWeakHashMap = new WeakHashMap<>();

        params.put("userId", AccountManager.getPatientId());
        // skinTestType is 0 for "oneself" and 1 for any other value, including a missing extra.
        if("oneself".equals(witch)){
            params.put("skinTestType", 0);
        }else {//friend 给朋友测
            params.put("skinTestType", 1);
        }

        fileWeakHashMap.put("image", new File(path));

        RxRestClient.builder()
                .url("mivatra-api/api/skinTest/insert")
                .params(params)
                .file(fileWeakHashMap)
                .build()
                .upload()
                .compose(JRxCompose.<FaceTestUploadBean>obj(FaceTestUploadBean.class))
                .safeSubscribe(new BaseDisposableResponseObserver<FaceTestUploadBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(FaceTestUploadBean response) {
                        // response.data becomes the "status" extra; a non-null value sends the
                        // wait screen down its progress-text path instead of the retry path.
                        gotoNextActivity(response.data);
                    }

                    @Override
                    public void onError(int errCode, String failed) {
                        gotoNextActivity(null);
                    }
                });
    }

    /**
     * Finishing here removes the capture screen from the back stack, so pressing back on the wait
     * screen does not reopen the camera.
     */
    private void gotoNextActivity(String status) {
        Intent intent = new Intent(FaceTestActivity.this, SkinDetectWaitActivity.class);
        intent.putExtra("status", status);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        witch = getIntent().getStringExtra("witch");
        if("oneself".equals(witch)){
            // The front camera is used for a self test; the rear camera is used for testing a
            // friend.
            mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
        }else {
            mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the pending upload stops its callbacks from starting the wait screen after
        // this screen is gone.
        mCompositeDisposable.clear();
    }
}
