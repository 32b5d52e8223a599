/*
 * Extends the SDK's face liveness screen for the skin test flow. Unless the user has opted out, a
 * disclaimer prompt appears on start, and both back paths ask for confirmation before finishing.
 * When liveness ends with OK and the base class's mIsCompletion flag set, the captured frames are
 * saved to the cache directory. The path of the last one saved goes, with the incoming type and
 * status "success", to SkinDetectWaitActivity. The three timeout statuses send only status
 * "timeOut" there. In both cases this screen finishes.
 */
package com.bratatro.wukong.baidu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.evrevex.core.utils.FileUtils;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.ordermanager.widget.PromptDialog;
import com.bratatro.wukong.ui.skindetect.view.SkinDetectHelpActivity;
import com.bratatro.wukong.ui.skindetect.view.SkinDetectWaitActivity;
import com.bratatro.wukong.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class FaceLivenessExpActivity extends FaceLivenessActivity {
    public static final String STATE_SUCCESS = "success";
    public static final String STATE_TIMEOUT = "timeOut";
    private DefaultDialog mDefaultDialog;

    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the launching Intent has no "type" extra; it is passed on only in the
        // success bundle.
        type = getIntent().getIntExtra("type", 0);
        // The prompt reappears on every launch until the user taps the cancel button, which stores
        // the opt-out flag.
        if (!Utils.getIsNotPrompt()) {
            firstDialog();
        }

    }

    @Override
    public void helpClick() {
        startActivity(new Intent(this, SkinDetectHelpActivity.class));
    }

    /**
     * 返回按钮
     */
    @Override
    protected void onBackKeyPressed() {
        showCustomDialog();
    }

    /**
     * 退出弹框
     */
    private void showCustomDialog() {
        // A new PromptDialog is made on each call, so repeated back presses can open several
        // prompts; only confirm is overridden, and it finishes this screen.
        PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.show();
        promptDialog.setTitleVisiable();
        promptDialog.setTitle("确定放弃当前测试吗？");
        promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListenerImpl(){
            @Override
            public void onConfirm(View view) {
                super.onConfirm(view);
                FaceLivenessExpActivity.this.finish();
            }
        });
    }

    /**
     * 提示弹框
     */
    private void firstDialog() {
        PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.show();
        promptDialog.setTitleVisiable();
        promptDialog.setPromptTitle("温馨提示");
        promptDialog.setTitle("因拍摄光线、面部的肌肤或妆容\n日常变化、手机硬件等客观因素\n每次的测肤结果仅供参考");
        promptDialog.setConfirmText("我知道了");
        promptDialog.setCancelText("不再提示");
        promptDialog.setCancelColor(getResources().getColor(R.color.color_333));
        promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListenerImpl(){
            @Override
            public void onCancel(View view) {
                // Only the "不再提示" button saves the opt-out; the confirm button keeps the default
                // handler and the prompt shows again next time.
                Utils.putIsNotPrompt(true);
            }
        });
    }

    @Override
    public void onLivenessCompletion(com.baidu.idl.face.platform.FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        Intent intent = new Intent(this, SkinDetectWaitActivity.class);
        // Both conditions are needed: an OK status alone, without mIsCompletion, starts nothing
        // here.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            List<Bitmap> bitmaps = getBitmaps();
            File file = null;//保存最后一张非 400x400 的图片
            // Each frame that is not exactly 400x400 is written to the cache directory and file is
            // overwritten each time; for frames 400x400, 480x640, 720x720, two files are saved and
            // the 720x720 one is forwarded.
            for (Bitmap bitmap : bitmaps) {
                if(bitmap.getWidth() == 400&&bitmap.getHeight() == 400){
                    continue;
                }
                file = FileUtils.saveBitmap(getCacheDir(), bitmap, System.currentTimeMillis() + "");
            }
            intent.putExtra("status",STATE_SUCCESS);
            Bundle bundle = new Bundle();
            bundle.putInt("type",type);
            // If the list is empty or every frame is 400x400, filePath is sent as an empty string.
            bundle.putString("filePath",file == null ? "" : file.getAbsolutePath());
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else if (status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) {
            // The timeout Intent carries no type or filePath; any status that is neither a
            // completed OK nor a timeout starts nothing and leaves this screen open.
            intent.putExtra("status",STATE_TIMEOUT);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 显示弹窗
     */
    private void showMessageDialog(String title, String msg) {
        // The dialog is built only once, so after the first call later title and msg arguments are
        // ignored and the first dialog is shown again.
        if (mDefaultDialog == null) {
            DefaultDialog.Builder builder = new DefaultDialog.Builder(this);
            builder.setTitle(title).setMessage(msg)
                    .setNegativeButton("确认", (dialog, which) -> {
                        // Confirming closes the dialog and then ends this screen.
                        FaceLivenessExpActivity.this.mDefaultDialog.dismiss();
                        FaceLivenessExpActivity.this.finish();
                    });
            mDefaultDialog = builder.create();
            mDefaultDialog.setCancelable(true);
        }
        mDefaultDialog.dismiss();
        mDefaultDialog.show();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key opens the exit prompt and is consumed. Other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showCustomDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
