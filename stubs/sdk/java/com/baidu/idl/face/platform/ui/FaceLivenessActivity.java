// Stand-in for Baidu face liveness's FaceLivenessActivity: the liveness screen. There is no camera or face
// model here: with the SDK unlicensed (see FaceSDKManager) the session fails at once, otherwise it waits for
// a face until the configured timeout; both end in onLivenessCompletion(Error_DetectTimeout). A completion
// with OK keeps the given base64 images for getBitmaps().
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.utils.Base64Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FaceLivenessActivity extends Activity {
    protected boolean mIsCompletion;
    /**
     * This stub opens no camera with this id, whereas the SDK's activity uses it to choose which
     * camera to open for detection.
     */
    protected int mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    protected TextView mTipsView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private boolean started;
    private final Runnable timeout = () -> onLivenessCompletion(FaceStatusEnum.Error_DetectTimeout,
            FaceSDKManager.getInstance().isInitFinish() ? "未检测到人脸" : "授权失败", new HashMap<>());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout bar = new LinearLayout(this);
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(v -> onBackKeyPressed());
        Button help = new Button(this);
        help.setText("帮助");
        help.setOnClickListener(v -> helpClick());
        bar.addView(close);
        bar.addView(help);
        mTipsView = new TextView(this);
        mTipsView.setGravity(Gravity.CENTER);
        mTipsView.setText("请将脸移入取景框");
        FrameLayout root = new FrameLayout(this);
        root.addView(mTipsView);
        root.addView(bar);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (started || mIsCompletion) return;
        started = true;
        if (FaceSDKManager.getInstance().isInitFinish()) {
            handler.postDelayed(timeout, FaceSDKManager.getInstance().getFaceConfig().timeDetectModule);
        } else {
            handler.post(timeout);
        }
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        handler.removeCallbacks(timeout);
        if (status == FaceStatusEnum.OK) {
            mIsCompletion = true;
            bitmaps.clear();
            for (String data : base64ImageMap.values()) {
                byte[] bytes = Base64Utils.decode(data, 2);
                Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (b != null) bitmaps.add(b);
            }
            mTipsView.setText("检测完成");
        } else {
            mTipsView.setText(message);
        }
    }

    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }

    public void helpClick() {
    }

    protected void onBackKeyPressed() {
        finish();
    }

    @Override
    public void onBackPressed() {
        onBackKeyPressed();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(timeout);
        super.onDestroy();
    }
}
