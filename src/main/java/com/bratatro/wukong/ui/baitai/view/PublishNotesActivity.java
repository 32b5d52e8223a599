/*
 * Lets a user compose a post from a topic, body text and up to three images, then compresses the
 * images and sends everything through the presenter. Picker results land in onActivityResult, are
 * stored in file1 to file3, and are mirrored on screen by deleteFile. Publishing validates the
 * input, compresses the chosen files with Luban, builds multipart parts and calls publishNotes,
 * whose outcome comes back through publishNoteResult or showError. Image paths survive activity
 * recreation through the saved-state bundle, and every exit in this class goes through
 * finishActivity.
 */
package com.bratatro.wukong.ui.baitai.view;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.custom.PicImageLoader;
import com.bratatro.wukong.ui.baitai.contract.BaiTaiContract;
import com.bratatro.wukong.ui.baitai.model.PublishNotesModel;
import com.bratatro.wukong.ui.baitai.presenter.PublishNotesPresenter;
import com.bratatro.wukong.ui.main.widget.ExchangeDialog;
import com.bratatro.wukong.ui.ordermanager.widget.PromptDialog;
import com.bratatro.wukong.utils.PermissionUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

/**
 * 描述：发布帖子
 */
public class PublishNotesActivity extends CoreBaseActivity<PublishNotesPresenter, PublishNotesModel> implements BaiTaiContract.PublishNotesView {

    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.et_topic)
    EditText et_topic;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.tv_count)
    TextView tv_count;


    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.ll_picture)
    LinearLayout ll_picture;
    @BindView(R.id.btn_publish)
    Button btn_publish;
    @BindView(R.id.text1)
    TextView textView1;
    @BindView(R.id.text2)
    TextView textView2;
    @BindView(R.id.text3)
    TextView textView3;
    @BindView(R.id.image1)
    ImageView imageView1;
    @BindView(R.id.image2)
    ImageView imageView2;
    @BindView(R.id.image3)
    ImageView imageView3;
    @BindView(R.id.iv_delete1)
    ImageView iv_delete1;
    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;
    @BindView(R.id.iv_delete3)
    ImageView iv_delete3;

    /**
     * One chosen image per slot, where null means the slot is empty; publishing requires file1 and
     * uploads the filled slots in order 1, 2, 3.
     */
    private File file1,file2,file3;
    /**
     * Set at publish time and read later inside the asynchronous upload callback.
     */
    private String content;
    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_notes_layout;
    }

    @Override
    public void initView(Bundle b) {
        // Routes the header's back icon through onBackPressed, so it gets the same unsaved-content
        // prompt.
        headBar.setLeftImageClickListener(view -> onBackPressed());
        doAnimator();
        // ImagePicker is a shared singleton, so these settings apply to every picker launched
        // later; the limit of one matches onActivityResult reading only images.get(0).
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicImageLoader());
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //是否裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = et_content.getText().toString().trim();
                int length = str.length();
                int d = str.replace(" ", "").length();
                // The left number is 300 minus the trimmed text's length without spaces, floored
                // at 0; the right number is 1000 minus the trimmed length, with no floor. For "ab
                // c" this gives 297/996.
                tv_count.setText((300 - d<= 0 ? 0 : 300 - d) + "/" + (1000 - length));
            }
        });
    }

    @OnClick({R.id.btn_publish,R.id.image1, R.id.image2, R.id.image3
            ,R.id.iv_delete1, R.id.iv_delete2, R.id.iv_delete3})
    public void click(View view){
        switch (view.getId()){
            case R.id.btn_publish:
                // Checks run in order: topic not empty, topic at least 5 characters after trim,
                // content not empty, slot 1 filled; the first failure shows a toast and stops the
                // publish.
                String topic = et_topic.getText().toString().trim();
                if(TextUtils.isEmpty(topic)){
                    showToast("主题不能为空哦");
                    return;
                }

                if(topic.length() < 5) {
                    showToast("不能少于5个字哦");
                    return;
                }

                content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("内容不能为空");
                    return;
                }

                // Created per click and filled only later, inside the subscriber, once compression
                // has finished.
                List<MultipartBody.Part> parts = new ArrayList<>();
                if (file1 == null) {
                    showToast("图片不能为空哦");
                    return;
                }
                // Only the filled slots are collected, in slot order, so the list holds between
                // one and three files.
                List<File> sourceFiles = new ArrayList<>(3);

                        if(file1 != null) {
                            sourceFiles.add(file1);
                        }

                        if(file2 != null){
                            sourceFiles.add(file2);
                        }

                        if(file3 != null){
                            sourceFiles.add(file3);
                        }
                        Observable.just(sourceFiles).map(fileList -> {
                            try {
                                // ignoreBy(1024) makes Luban leave files at or under 1024 KB
                                // uncompressed, and the filter makes GIFs and empty paths pass
                                // through unchanged.
                                return Luban.with(mContext)
                                        .load(fileList)
                                        .ignoreBy(1024)
                                        .filter(new CompressionPredicate() {
                                            @Override
                                            public boolean apply(String path) {
                                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));//排除GIF，不压缩
                                            }
                                        }).get();
                            } catch (IOException e) {
                                e.printStackTrace();
                                // The subscriber below stops on null, so a compression failure
                                // sends nothing and shows a message.
                                return null;
                            }
                        }).compose(RxUtil.rxSchedulerHelper())
                        .subscribe(files -> {
                            if (files == null) {
                                showToast("图片处理失败，请重试");
                                return;
                            }
                            // Each file becomes one multipart part under the form name "files",
                            // carrying its own file name.
                            for (File f1 : files) {
                                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), f1);
                                MultipartBody.Part body = MultipartBody.Part.createFormData("files", f1.getName(), fileBody);
                                parts.add(body);
                            }
                            // The dialog appears only after the parts are built; publishNoteResult
                            // or showError dismisses it.
                            showDialog();
                            mPresenter.publishNotes(topic, content, parts);
                        });
                break;

            case R.id.image1:
                // The request code is the tapped slot number, which onActivityResult uses to
                // decide where the image goes.
                openCamera(1);
                break;

            case R.id.image2:
                openCamera(2);
                break;

            case R.id.image3:
                openCamera(3);
                break;

            case R.id.iv_delete1:
                // Clearing a slot only nulls its file; deleteFile then redraws all three slots
                // from the fields.
                file1 = null;
                deleteFile();
                break;

            case R.id.iv_delete2:
                file2 = null;
                deleteFile();
                break;

            case R.id.iv_delete3:
                file3 =  null;
                deleteFile();
                break;
        }
    }

    /**
     * Despite its name, this deletes nothing on disk; it syncs every slot's UI with its file
     * field. An empty slot shows its placeholder text, hides its delete icon and clears its image;
     * a filled slot shows the delete icon and hides the text. It runs after each pick, delete and
     * restore.
     */
    private void deleteFile(){
        if(file1 == null){
            textView1.setVisibility(View.VISIBLE);
            iv_delete1.setVisibility(View.GONE);
            imageView1.setImageDrawable(null);
        }else{
            textView1.setVisibility(View.GONE);
            iv_delete1.setVisibility(View.VISIBLE);
        }

        if(file2 == null){
            textView2.setVisibility(View.VISIBLE);
            iv_delete2.setVisibility(View.GONE);
            imageView2.setImageDrawable(null);
        }else{
            textView2.setVisibility(View.GONE);
            iv_delete2.setVisibility(View.VISIBLE);
        }

        if(file3 == null){
            textView3.setVisibility(View.VISIBLE);
            iv_delete3.setVisibility(View.GONE);
            imageView3.setImageDrawable(null);
        }else{
            textView3.setVisibility(View.GONE);
            iv_delete3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's items result code is handled, so a cancelled pick changes nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                switch (requestCode) {
                    case 1:
                        file1 = new File(images.get(0).path);
                        Glide.with(mContext)
                                .load(file1)
                                .into(imageView1);
                        break;

                    case 2:
                        // A pick from slot 2 goes to slot 1 first when image1 shows nothing, so
                        // images pack from the left. For example, with slot 1 empty, tapping slot
                        // 2 sets file1 and loads the image into image1.
                        ImageView temp = imageView1;
                        if(imageView1.getDrawable() != null){
                            temp = imageView2;
                            file2 = new File(images.get(0).path);
                        }else{
                            file1 = new File(images.get(0).path);
                        }
                        Glide.with(mContext)
                                .load(new File(images.get(0).path))
                                .into(temp);
                        break;

                    case 3:
                        // Slot 3 falls back to the first of slots 1 and 2 whose view has no
                        // drawable; only when both already show an image does the pick go to slot
                        // 3.
                        ImageView tempView = imageView1;
                        if(imageView1.getDrawable() != null){
                            if(imageView2.getDrawable() != null){
                                tempView = imageView3;
                                file3 = new File(images.get(0).path);
                            }else{
                                file2 = new File(images.get(0).path);
                                tempView = imageView2;
                            }
                        }else{
                            file1 = new File(images.get(0).path);
                        }
                        Glide.with(mContext)
                                .load(new File(images.get(0).path))
                                .into(tempView);
                        break;
                }
                deleteFile();
            }
        }
    }

    private void openCamera(int requestCode){
        // The picker opens only inside the PermissionUtils callback, after camera and storage
        // permissions are requested for this activity.
        PermissionUtils.Instance.permissionUtils.requestPermission(this, () -> {
            Intent intent = new Intent(PublishNotesActivity.this, ImageGridActivity.class);
            startActivityForResult(intent, requestCode);
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void showError(String errorMsg) {
        // Dismisses the dialog shown when the upload started, then shows the server or network
        // message.
        dialogDismiss();
        showToast(errorMsg);
    }

    @Override
    public void publishNoteResult(CoreDataResponse<Integer> response) {
        dialogDismiss();
        // A data value of 0 gets a plain success toast. Any other value opens a reward dialog and
        // leaves only when the user confirms it. Both paths then open DouQuanMainActivity2 and
        // finish this screen.
        if (response.getData() == 0) {
            showToast("发布成功!");
            startActivity(new Intent(mContext, DouQuanMainActivity2.class));
            finishActivity();
        } else {
            ExchangeDialog dialog = new ExchangeDialog(mContext);
            dialog.show();
            dialog.setDialogTitle("发布成功，恭喜您获得50痘币奖励!");
            dialog.setDialogConfirm("知道啦");
            dialog.setOnClickListener(new ExchangeDialog.OnClickListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                    startActivity(new Intent(mContext, DouQuanMainActivity2.class));
                    finishActivity();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        String topic = et_topic.getText().toString().trim();
        String contents = et_content.getText().toString().trim();

        // Leaves at once only when the topic, the content and slot 1 are all empty; otherwise it
        // asks first, and only the confirm button leaves.
        if(TextUtils.isEmpty(topic) && TextUtils.isEmpty(contents) && file1 == null){
            finishActivity();
        }else{
            PromptDialog dialog = new PromptDialog(mContext);
            dialog.show();
            dialog.setTitle("返回后内容将被清空\n确认离开吗？");
            dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListenerImpl() {
                @Override
                public void onConfirm(View v) {
                    super.onConfirm(v);
                    finishActivity();
                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves only the paths of files that still exist, under the keys file1 to file3, before
        // super stores the view state.
        if(file1 != null && file1.exists()) {
            outState.putString("file1",file1.getAbsolutePath());
        }
        if(file2 != null && file2.exists()){
            outState.putString("file2",file2.getAbsolutePath());
        }

        if(file3 != null && file3.exists()){
            outState.putString("file3",file3.getAbsolutePath());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Reloads each saved path into its own slot's view, then calls deleteFile so the
        // placeholders and delete icons match the restored fields.
        super.onRestoreInstanceState(savedInstanceState);
        String f1 = savedInstanceState.getString("file1");
        if(!TextUtils.isEmpty(f1) && imageView1 != null){
            file1 = new File(f1);
           Glide.with(mContext)
                   .load(file1)
                   .into(imageView1);
        }

        String f2 = savedInstanceState.getString("file2");
        if(!TextUtils.isEmpty(f2) && imageView2 != null){
            file2 = new File(f2);
            Glide.with(mContext)
                    .load(file2)
                    .into(imageView2);
        }

        String f3 = savedInstanceState.getString("file3");
        if(!TextUtils.isEmpty(f3) && imageView3 != null){
            file3 = new File(f3);
            Glide.with(mContext)
                    .load(file3)
                    .into(imageView3);
        }
        deleteFile();
    }

    @Override
    public Context getContext() {
        return null;
    }

    private void doAnimator() {
        // Waits for a layout pass so that getTop returns real positions; the listener removes
        // itself, so the entrance animation runs once.
        et_topic.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AnimatorSet animatorSet = new AnimatorSet();
                // The views slide in one after another, because of playSequentially, with
                // durations of 200, 180, 140, 100 and 80 ms.
                ObjectAnimator animator = getObjectAnimator(et_topic, 200);
                animator.addListener(new AnimatorListener(et_topic));
                ObjectAnimator animator1 = getObjectAnimator(rl_content, 180);
                animator1.addListener(new AnimatorListener(rl_content));
                ObjectAnimator animator2 = getObjectAnimator(textview, 140);
                animator2.addListener(new AnimatorListener(textview));
                ObjectAnimator animator3 = getObjectAnimator(ll_picture, 100);
                animator3.addListener(new AnimatorListener(ll_picture));
                ObjectAnimator animator4 = getObjectAnimator(btn_publish, 80);
                animator4.addListener(new AnimatorListener(btn_publish));
                animatorSet.playSequentially(animator, animator1, animator2, animator3,animator4);
                animatorSet.start();
                et_topic.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * The int argument is used only as the animation duration in milliseconds.
     */
    private ObjectAnimator getObjectAnimator(View target, int bottomDistanceScreen) {
        float bottom = target.getTop();
        // Each view starts moved down by screenHeight minus its top, which places it at the bottom
        // edge, and it slides back to its laid-out spot. With screenHeight 1920 and top 300, it
        // starts 1620 px lower.
        float distance = screenHeight - bottom;
        ObjectAnimator animator = ObjectAnimator.ofFloat(target,
                "translationY", distance, 0);
        animator.setDuration(bottomDistanceScreen);
        return animator;
    }

    /**
     * Makes its view visible when that view's animation starts, so each part appears only as its
     * own slide begins; the other callbacks do nothing.
     */
    static class AnimatorListener implements Animator.AnimatorListener {
        private View view;

        public AnimatorListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    private void finishActivity(){
        // Reports result code 17 to the caller; overridePendingTransition(0, 0) after finish turns
        // off the exit transition.
        setResult(17);
        finish();
        overridePendingTransition(0, 0);
    }
}
