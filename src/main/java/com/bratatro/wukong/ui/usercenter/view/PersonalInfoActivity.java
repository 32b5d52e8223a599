/*
 * Edits the user's profile. On start it asks the presenter for the user info and fills the form
 * from it, preferring a birthday, age, sex and photo restored from saved instance state. The user
 * can then pick a photo, birthday, city, job and labels. A background thread loads province, city
 * and county lists from ProvinceDao and posts them to a main-thread handler; a city tap that
 * arrives before that load sets a flag, so the picker opens once the data is in. Leaving by the
 * back key or the head bar's left image packs the form into multipart parts and sends them through
 * the presenter. modifyResult then stores the nickname, image URL and labels locally, posts a
 * "userInfo" event and finishes, while showError toasts and finishes.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.widget.GlideCircleTransform;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.custom.PicImageLoader;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.JobSelectBean;
import com.bratatro.wukong.ui.usercenter.model.UserInfo;
import com.bratatro.wukong.ui.usercenter.model.UserInfoModel;
import com.bratatro.wukong.ui.usercenter.presenter.UserInfoPresenter;
import com.bratatro.wukong.ui.usercenter.view.helper.ProvinceDao;
import com.bratatro.wukong.ui.usercenter.widget.SkinSelectDialog;
import com.bratatro.wukong.utils.PermissionUtils;
import com.bratatro.wukong.utils.SoftInputUtils;
import com.bratatro.wukong.utils.TimeUtils;
import com.bratatro.wukong.utils.Utils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @description 个人信息
 */
public class PersonalInfoActivity extends CoreBaseActivity<UserInfoPresenter, UserInfoModel> implements UserCenter.UserInfoView {

    /**
     * Created in initView before initProData starts the loader thread, which reads it through the
     * activity reference.
     */
    private ProvinceDao dao;
    /**
     * Volatile because the loader thread reads it; onDestroy sets it to null so a thread that
     * finishes late returns without posting.
     */
    private volatile MyHandler mHandler;
    private MyThread myThread;

    private static final int MSG_LOAD_DATA = 1;
    /**
     * The only message the loader thread sends; handleMessage acts on no other value.
     */
    private static final int MSG_LOAD_SUCCESS = 2;
    /**
     * Set to true on the main thread by the handler once the lists and the city-id map are in
     * place.
     */
    private volatile boolean loadDBSuccess = false;//标识数据是否load完成
    private volatile boolean clicked = false;


    @BindView(R.id.headBar)
    HeadBar headBar;

    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    @BindView(R.id.et_nick)
    EditText et_nick;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.tv_age)
    TextView tv_age;

    @BindView(R.id.tv_job)
    TextView tv_job;

    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.tv_birthday)
    TextView tv_birthday;

    @BindView(R.id.tv_skin_select)
    TextView tv_skin_select;


    /**
     * Built once by initTimePicker at the start of initView and shown on each birthday tap.
     */
    private TimePickerView pvTime;
    SkinSelectDialog skinSelectDialog;
    /**
     * Parallel lists: cityItems.get(p) holds the cities of province p, and
     * countyItems.get(p).get(c) holds the counties of that city; the loader thread replaces all
     * three at once.
     */
    private ArrayList<String> provinceItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> countyItems = new ArrayList<>();

    private UserInfo.DataBean dataBean;

    /**
     * "0" for male and "1" for female, as set by the radio group and read from the server.
     */
    private String sex;      // 性别
    /**
     * The re* fields come from saved instance state, and when non-empty they override the server
     * values in userInfo.
     */
    private String reSex;//恢复保存的性别
    private String age;         //年龄
    private String profession;  //职业
    private String cityName;    //城市名称
    private String cityId;//城市id
    private String birthday;//出生日期
    private String reBirthday;
    private String reAge;
    /**
     * Comma-joined codes and names from the skin dialog, kept in the same order.
     */
    private String labelType;//标签类型
    private String labelName;//标签名称

    /**
     * The chosen or restored image; when set, it is shown instead of the server image and uploaded
     * as the "file" part on save.
     */
    private File file;

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info_layout;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        initTimePicker();
        // Restored values must be in place before getUserInfo's answer reaches userInfo, which
        // merges them.
        if (savedInstanceState!=null){
            reSex = savedInstanceState.getString("sex");
            reBirthday = savedInstanceState.getString("birthday");
            reAge = savedInstanceState.getString("age");
            String fileS = savedInstanceState.getString("file");
            if (fileS != null) {
                file = new File(fileS);
            }
        }

        // saveData also runs on the back key, so both ways out submit the form.
        headBar.setLeftImageClickListener(view -> saveData());
        //保存按钮禁用，等用户信息获取后再开启
        headBar.getRightTextView().setEnabled(false);
        // dao and mHandler must exist before initProData starts the thread that reads both.
        dao = new ProvinceDao(mContext);
        mHandler = new MyHandler(this);

        initProData();

        // The dialog is dismissed in userInfo or showError.
        showDialog();
        mPresenter.getUserInfo();

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves sex unchanged.
                switch (checkedId) {
                    case R.id.rb_male:
                        sex = "0";
                        break;
                    case R.id.rb_female:
                        sex = "1";
                        break;
                }
            }
        });

        //=================图片选择器==========================

        ImagePicker imagePicker = ImagePicker.getInstance();
        // ImagePicker is a shared instance, and these settings govern the ImageGridActivity that
        // openCamera starts: single choice with an 800x800 rectangular crop area, saved as a
        // 1000x1000 image.
        imagePicker.setImageLoader(new PicImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                    //显示拍照按钮
        imagePicker.setCrop(true);                          //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                 //是否按矩形区域保存
        imagePicker.setMultiMode(false);                    //设置单选
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                            //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                           //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                              //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                          //保存文件的高度。单位像素
    }


    @OnClick({R.id.rl_icon, R.id.tv_city, R.id.tv_job, R.id.tv_skin_select, R.id.tv_birthday})
    public void click(View v) {
        // Handles the five views bound in the view binding; rl_icon has no field, only this click.
        switch (v.getId()) {
            case R.id.rl_icon:
                openCamera();
                break;
            case R.id.tv_birthday:
                SoftInputUtils.hideSoftKeyboard(this);
                pvTime.show();
                break;
            case R.id.tv_city:
                SoftInputUtils.hideSoftKeyboard(this);
                // Before the lists load, the tap is remembered and a progress dialog shown; the
                // handler opens the picker when the data arrives.
                if (!loadDBSuccess) {
                    clicked = true;
                    showDialog();
                } else {
                    ShowPickerView();
                }
                // Disabled to block repeat taps; the picker's dismiss listener turns it back on.
                tv_city.setEnabled(false);
                break;
            case R.id.tv_job:
                Intent i = new Intent(this, JobSelectActivity.class);
                i.putExtra("job", tv_job.getText().toString());
                // The current job text goes in as "job"; the chosen job comes back through
                // onActivityResult.
                startActivityForResult(i, SELECT_JOB_CODE);
                break;
            case R.id.tv_skin_select:
                SoftInputUtils.hideSoftKeyboard(this);
                if (skinSelectDialog == null)
                    skinSelectDialog = new SkinSelectDialog(mContext);

                // The listener is set again on each open, and it captures the current dialog
                // instance.
                skinSelectDialog.setOnDialogClickListener(new SkinSelectDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        skinSelectDialog.dismiss();
                        List<SkinSelectDialog.ItemBean> selecteditem = skinSelectDialog.getSelectedItem();
                        // Example: items A (code 3) and B (code 5) build "A," then "A,B," and
                        // "3,5,"; the trailing comma is cut to give "A,B" and "3,5", and no items
                        // gives empty strings.
                        StringBuilder label = new StringBuilder();
                        StringBuilder type = new StringBuilder();
                        for (SkinSelectDialog.ItemBean itemBean : selecteditem) {
                            label.append(itemBean.getItemName());
                            label.append(",");

                            type.append(itemBean.getCode());
                            type.append(",");
                        }
                        if (label.toString().length() > 0)
                            labelName = String.valueOf(label.subSequence(0, label.toString().length() - 1));
                        else
                            labelName = "";
                        if (type.toString().length() > 0)
                            labelType = String.valueOf(type.subSequence(0, type.toString().length() - 1));
                        else
                            labelType = "";

                        if (TextUtils.isEmpty(labelName)) {
                            tv_skin_select.setText("");
                            tv_skin_select.setHint("点击查看更多补充信息");
                        } else {
                            // Shown with three spaces in place of each comma; saveData turns them
                            // back into commas.
                            tv_skin_select.setText(labelName.replaceAll(",", "   "));
                        }
                    }

                    @Override
                    public void onCancel(View v) {
                        skinSelectDialog.resetList();
                        skinSelectDialog.dismiss();
                    }
                });
                if (skinSelectDialog != null && !skinSelectDialog.isShowing())
                    skinSelectDialog.show();
                // Called after show with the current codes, so the dialog opens with the labels
                // already chosen.
                skinSelectDialog.setSelectedItem(labelType);
                break;
        }
    }

    /**
     * Year, month and day only, limited to the range from 1970-01-01 up to TimeUtils.getNowDate,
     * and opening at the current date.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, 0, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.setTime(TimeUtils.getNowDate());

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                tv_birthday.setText(TimeUtils.date2String(date, dateFormat));

                Calendar c = Calendar.getInstance();
                c.setTime(date);
                int year = c.get(Calendar.YEAR);
                // Age is the year of selectedDate (taken when the picker was built) minus the
                // birth year, ignoring month and day: a current year N and a birth year N-30 give
                // "30" even if the birthday is still to come.
                int selectedYear = selectedDate.get(Calendar.YEAR);
                age = (selectedYear - year) + "";
                tv_age.setText(age + "岁");
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SELECT_JOB_CODE equals 1, the same request code the image picker uses, so the two
        // branches are told apart only by result code: RESULT_OK or ImagePicker.RESULT_CODE_ITEMS.
        if (resultCode == RESULT_OK && requestCode == SELECT_JOB_CODE) {
            JobSelectBean jobSelectBean = (JobSelectBean) data.getSerializableExtra("result");
            // Only the label changes; saveData reads profession back from tv_job.
            tv_job.setText(jobSelectBean.getJobName());
        }

        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == 1) {
            //添加图片返回
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Single-choice mode, so only the first item is used; it is previewed cropped to a
            // circle.
            Glide.with(mContext)
                    .load(images.get(0).path)
                    .error(R.mipmap.icon_default2)
                    .placeholder(R.mipmap.icon_default2)
                    .transform(new GlideCircleTransform(mContext))
                    .into(iv_icon);
            // Kept for upload on save and, through onSaveInstanceState, across recreation.
            file = new File(images.get(0).path);
        }
    }

    private static final int SELECT_JOB_CODE = 1;

    /**
     * 拍照
     */
    private void openCamera() {

        // The image grid opens from the callback that PermissionUtils runs for camera and storage
        // access.
        PermissionUtils.Instance.permissionUtils.requestPermission(this,
                () -> {
                    Intent intent = new Intent(PersonalInfoActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, 1);
                },
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void showError(String msg) {
        // Used for failures both to load and to save, so any error closes the screen.
        dialogDismiss();
        showToast(msg);
        finish();
    }

    @Override
    public void userInfo(UserInfo info) {
        // Save becomes possible only now that dataBean exists; saveData finishes without sending
        // while it is null.
        headBar.getRightTextView().setEnabled(true);
        dialogDismiss();
        dataBean = info.getData();

        // A locally picked or restored file is shown in place of the server image.
        if (file != null && file.exists()) {
            Glide.with(this)
                    .load(file)
                    .error(R.mipmap.icon_default2)
                    .placeholder(R.mipmap.icon_default2)
                    .transform(new GlideCircleTransform(PersonalInfoActivity.this))
                    .into(iv_icon);
        } else {
            Glide.with(this)
                    .load(dataBean.getImageUrl())
                    .error(R.mipmap.icon_default2)
                    .placeholder(R.mipmap.icon_default2)
                    .transform(new GlideCircleTransform(PersonalInfoActivity.this))
                    .into(iv_icon);
        }
        age = dataBean.getAge();
        profession = dataBean.getProfession();
        cityName = dataBean.getCityName();
        labelName = dataBean.getLabelName();
        labelType = dataBean.getLabelType();
        birthday = dataBean.getBirthday();
        // A restored birthday, with its age, takes precedence over the server's.
        if (!TextUtils.isEmpty(reBirthday)){
            birthday = reBirthday;
            age = reAge;
        }

        // The server city id stays unless the city picker sets a new one.
        cityId = dataBean.getCityId();

        if (TextUtils.isEmpty(age)) {
            tv_age.setText("请选择出生年月日");
        } else {
            tv_age.setText(age + "岁");
        }

        tv_job.setText(profession);
        tv_city.setText(cityName);
        et_nick.setText(dataBean.getNickName());
        tv_birthday.setText(birthday);

        if (!TextUtils.isEmpty(labelName)) {
            tv_skin_select.setText(labelName.replaceAll(",", "   "));
        }

        // A non-empty restored sex overrides the server's; a value other than "0" or "1" leaves
        // both buttons unchecked.
        sex = dataBean.getSex();
        if (!TextUtils.isEmpty(reSex)){
            sex = reSex;
        }

        if (!TextUtils.isEmpty(sex)) {
            if (sex.equals("0")) {
                radioGroup.check(R.id.rb_male);
            } else if (sex.equals("1")) {
                radioGroup.check(R.id.rb_female);
            }
        }
    }

    @Override
    public void modifyResult(CoreDataResponse<String> result) {
        // Runs after a successful save; result.getData, when non-empty, is stored as the new image
        // URL.
        dialogDismiss();

        /**
         * 本地保存昵称
         */
        Utils.putNickName(et_nick.getText().toString().trim());

        if (!TextUtils.isEmpty(result.getData()))
            Utils.putImageUrl(result.getData());
        // Stores the names with commas, as saveData rebuilt them from the label text.
        Utils.putSelectedLabel(labelName);

        //保存资料后发送通知更新头像和昵称
        mPresenter.mRxManager.post("userInfo", true);
        finish();
    }

    /**
     * 加载数据库
     */
    public void initProData() {
        // Each call starts a new thread; initView calls it once.
        myThread = new MyThread(this);
        myThread.start();
    }

    /**
     * Holds the activity weakly so the load does not keep a closed screen alive. It writes the
     * three lists straight onto the activity from this thread, then posts the whole map.
     */
    private static class MyThread extends Thread {
        WeakReference<PersonalInfoActivity> mThreadActivityRef;

        public MyThread(PersonalInfoActivity activity) {
            mThreadActivityRef = new WeakReference<PersonalInfoActivity>(activity);
        }

        @Override
        public void run() {
            super.run();
            if (mThreadActivityRef == null) {
                return;
            }
            if (mThreadActivityRef.get() != null) {
                PersonalInfoActivity activity = mThreadActivityRef.get();

                // Keys "proList", "cityList" and "areaList" hold the lists; the same map is later
                // read as a lookup from "province-city-county" to a city id.
                HashMap map = activity.dao.getProvinceMap();

                activity.provinceItems = (ArrayList<String>) map.get("proList");
                activity.cityItems = (ArrayList<ArrayList<String>>) map.get("cityList");
                activity.countyItems = (ArrayList<ArrayList<ArrayList<String>>>) map.get("areaList");
                MyHandler handler = activity.mHandler;
                // Null after onDestroy, so nothing is posted to a destroyed screen.
                if (handler == null) {
                    return;
                }
                Message message = handler.obtainMessage();
                message.obj = map;
                message.what = MSG_LOAD_SUCCESS;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Set on the main thread by the handler; ShowPickerView reads city ids from it using the
     * joined name.
     */
    private HashMap map;

    /**
     * Created in initView on the main thread, so messages are handled there; the weak reference
     * lets a closed activity be collected.
     */
    private static class MyHandler extends Handler {
        private WeakReference<PersonalInfoActivity> weakReference;

        public MyHandler(PersonalInfoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PersonalInfoActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case MSG_LOAD_SUCCESS:
                    activity.map = (HashMap) msg.obj;
                    activity.dialogDismiss();

                    // A tap made during loading opens the picker now; clicked is cleared before
                    // loadDBSuccess is set.
                    if (activity.clicked) {
                        activity.ShowPickerView();
                        activity.clicked = false;
                    }
                    activity.loadDBSuccess = true;
                    break;
            }
        }
    }

    /**
     * Builds a fresh three-level picker over the loaded lists on each call.
     */
    private void ShowPickerView() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {

            // Example: indices 0, 2 and 1 give provinceItems[0] + "-" + cityItems[0][2] + "-" +
            // countyItems[0][2][1], and that string is the key used for cityId.
            String r = provinceItems.get(options1) + "-" + cityItems.get(options1).get(options2) + "-" + countyItems.get(options1).get(options2).get(options3);
            tv_city.setText(r);
            Log.e("cityId", (String) map.get(r));
            cityId = (String) map.get(r);
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Re-enables the city field that the click disabled.
        pvOptions.setOnDismissListener(o -> {
            tv_city.setEnabled(true);
        });
        pvOptions.setPicker(provinceItems, cityItems, countyItems);
        pvOptions.show();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen closes only through saveData's finish (no user info
        // yet), modifyResult or showError.
        saveData();   //点击返回键保存
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops pending load messages, and nulling the field makes a still-running loader
            // thread return early.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * 保存数据
     */
    private void saveData() {
        String nickName = et_nick.getText().toString().trim();
        // The fields are refreshed from what the views show before the request is built.
        birthday = tv_birthday.getText().toString().trim();
        // Reverses the three-space display format back to commas.
        labelName = tv_skin_select.getText().toString().replaceAll("   ", ",");
        cityName = tv_city.getText().toString().trim();
        profession = tv_job.getText().toString().trim();

        // If the user info never loaded, the screen closes without sending anything.
        if (dataBean == null) {
            finish();
            return;
        }

        MultipartBody.Part body = null;
        if (file != null) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        }

        // Keys are form field names; empty values are left out instead of sent blank.
        Map<String, RequestBody> request = new HashMap<>();

        if (!TextUtils.isEmpty(dataBean.getId())) {
            request.put("id", RequestBody.create(MediaType.parse("text/plain"), dataBean.getId()));
        }

        if (!TextUtils.isEmpty(nickName)) {
            request.put("nickName", RequestBody.create(MediaType.parse("text/plain"), nickName));
        }
        if (!TextUtils.isEmpty(sex)) {
            request.put("sex", RequestBody.create(MediaType.parse("text/plain"), sex));
        }
        if (!TextUtils.isEmpty(age)) {
            request.put("age", RequestBody.create(MediaType.parse("text/plain"), age));
        }
        if (!TextUtils.isEmpty(birthday)) {
            request.put("birthday", RequestBody.create(MediaType.parse("text/plain"), birthday));
        }
        if (!TextUtils.isEmpty(profession)) {
            request.put("profession", RequestBody.create(MediaType.parse("text/plain"), profession));
        }
        if (!TextUtils.isEmpty(cityId)) {
            request.put("cityId", RequestBody.create(MediaType.parse("text/plain"), cityId));
        }
        if (!TextUtils.isEmpty(cityName)) {
            request.put("cityName", RequestBody.create(MediaType.parse("text/plain"), cityName));
        }
        if (!TextUtils.isEmpty(labelType)) {
            request.put("labelType", RequestBody.create(MediaType.parse("text/plain"), labelType));
        }
        if (!TextUtils.isEmpty(labelName)) {
            request.put("labelName", RequestBody.create(MediaType.parse("text/plain"), labelName));
        }
        // The answer arrives in modifyResult on success or in showError on failure.
        mPresenter.modifyUserInfo(request, body);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // initView reads these keys back into reBirthday, reAge, reSex and file; the file path is
        // kept only if the file still exists.
        outState.putString("birthday",tv_birthday.getText().toString().trim());
        if (file != null && file.exists()){
            outState.putString("file",file.getAbsolutePath());
        }
        outState.putString("sex",sex);
        outState.putString("age",age);
        super.onSaveInstanceState(outState);
    }
}
