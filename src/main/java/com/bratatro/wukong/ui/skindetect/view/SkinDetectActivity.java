/*
 * Lets the user take a photo and send it for skin detection. takePhoto creates an empty,
 * timestamped JPEG in a folder on external storage, exposes it through a FileProvider URI, and
 * starts the camera with that URI as the output. On a successful return, the file is shown in the
 * image view at 400 by 400. The detect button passes the same file to the presenter, and result
 * writes the returned DetectResult's text into tv_result.
 */
package com.bratatro.wukong.ui.skindetect.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.CoreBaseActivity;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.skindetect.constract.SkinConstract;
import com.bratatro.wukong.ui.skindetect.model.DetectResult;
import com.bratatro.wukong.ui.skindetect.model.SkinModel;
import com.bratatro.wukong.ui.skindetect.presenter.SkinPresenter;

import java.io.File;

public class SkinDetectActivity extends CoreBaseActivity<SkinPresenter , SkinModel> implements SkinConstract.SkinView {
    @BindView(R.id.btn_select)
    Button btn_select;
    @BindView(R.id.btn_detect)
    Button btn_detect;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.tv_result)
    TextView tv_result;
    /**
     * Set by takePhoto and read by both the detect button and onActivityResult. It is null until
     * the first photo is started, and each new photo replaces it.
     */
    private File output;
    private Uri imageUri;
    /**
     * The request code matched in onActivityResult; results that carry any other code are ignored.
     */
    private static final int CROP_PHOTO = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_skin_detect_layout;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void result(DetectResult result) {
        tv_result.setText(result.toString());
    }


    @OnClick({R.id.btn_select,R.id.btn_detect})
    public void click(View view){
        switch (view.getId()){
            case  R.id.btn_select:
                takePhoto();
                break;

            case  R.id.btn_detect:
                mPresenter.getData(output);
                break;

        }
    }

    void takePhoto(){
        File fileDir = new File(Environment.getExternalStorageDirectory(), "拍照");
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        // The millisecond timestamp gives each photo its own name. A file that already has that
        // name is deleted and then created again empty.
        output = new File(fileDir, System.currentTimeMillis() + ".jpg");
        try {
            if (output.exists()) {
                output.delete();
            }
            output.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //将File对象转换为Uri并启动照相程序
        imageUri = FileProvider.getUriForFile(this, "com.bratatro.dbs.fileprovider", output);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CROP_PHOTO);//照相
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CROP_PHOTO) {
            if (resultCode == RESULT_OK) {
                Log.e("bbb","拍照成功" + output.getAbsolutePath());
                Glide.with(mContext).load(output).override(400,400).into(image);
            }
        }

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void initView( @Nullable Bundle savedInstanceState) {

    }
}
