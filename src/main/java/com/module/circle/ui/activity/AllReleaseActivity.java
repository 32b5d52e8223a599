/*
 * Lets the user write a post, attach images or one video, and publish it as an essay, a topic
 * entry or a question, depending on the "type" extra. Picked media goes into a
 * LocalMediaViewModel, whose LiveData feeds selectList, the grid adapter and the photo/video
 * buttons. Publishing runs publishCommit to validate the input. buildUploadParams then picks image
 * paths or compresses the video, uploadFile sends the files through a PublishUploadTask, and
 * uploadFilesResult posts the text plus the upload results. mSelectType is set when a picker
 * opens, and it decides the selection limits, the upload branch and the illustration type sent.
 */
package com.module.circle.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.module.base.account.AccountManager;
import com.module.base.ui.BaseActivity;
import com.module.circle.R;
import com.module.circle.databinding.ActivityAllreleaseBinding;
import com.module.circle.entity.LocalMediaViewModel;
import com.module.circle.ui.adapter.GridImageAdapter;
import com.module.library.picture.GlideEngine;
import com.module.circle.utils.videocompressor.CompressorParam;
import com.module.circle.utils.videocompressor.VideoCompress;
import com.module.circle.widget.MediaSelectView;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.PermissionUtils;
import com.module.library.utils.bitmaputils.Base64Utils;
import com.module.ui.recycler.decoration.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import module.mivatra.common.eventbus.EventBusKey;
import module.mivatra.common.eventbus.PublishSuccessEvent;
import module.mivatra.common.menu.MenuSaveProvider;
import module.mivatra.common.ui.model.UploadResultBean;
import module.mivatra.common.utils.oss.task.OnTaskResultListener;
import module.mivatra.common.utils.oss.task.PublishUploadTask;
import module.mivatra.common.utils.oss.task.TaskUtil;

import pub.devrel.easypermissions.EasyPermissions;

public class AllReleaseActivity extends BaseActivity<ActivityAllreleaseBinding> implements View.OnClickListener {

	public int themeType;
	public int publish_type;
	/**
	 * 话题id
	 */
	public String topic_info_id;
	public String topic_name;
	/**
	 * These three values are compared with publish_type, which comes from the "type" extra or is
	 * switched to PUBLISH_TOPIC after a topic is picked.
	 */
	private final int PUBLISH_ESSAY = 1;
	private final int PUBLISH_TOPIC = 2;
	private final int PUBLISH_ASK = 3;
	private LoadingPopupView mLoadingPopup;
	private int mStatus;
	private PictureSelector mPictureSelector;

	@Override
	protected void initData(){}

	@Override
	protected int setContentLayoutId(){
		return R.layout.activity_allrelease;
	}
	@Override
	protected void initView(Bundle savedInstanceState){
		// Injection must come first, because the title branch below reads publish_type and
		// topic_name filled from the intent.
		ARouter.getInstance().inject(this);
		mLocalMediaViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(LocalMediaViewModel.class);

		// Every change to the view model's list replaces selectList, redraws the grid and
		// recomputes which media buttons stay enabled.
		mLocalMediaViewModel.getLocalMediaList().observe(this, localMedia -> {
			selectList = localMedia;
			adapter.setList(selectList);
			adapter.notifyDataSetChanged();
			updateMediaUpload();
		});

		if (publish_type == PUBLISH_ESSAY) {
			setTitle("发布随笔");
		} else if (publish_type == PUBLISH_TOPIC) {
			setTitle("参与话题");
			// A topic passed in by the caller disables the topic picker, so the user can choose
			// only when no topic name arrived.
			mBinding.tvTopic.setEnabled(CheckUtil.isEmpty(topic_name));
			mBinding.tvTopic.setText(topic_name);
		} else if (publish_type == PUBLISH_ASK) {
			setTitle("去提问");
			mBinding.rtContext.setHint("请描述您的疑问");
			mBinding.tvTopic.setVisibility(View.GONE);
		}

		mPictureSelector = PictureSelector.create(this);
		// The media view reports which button was tapped as an int: 0 opens the image picker and 1
		// opens the video picker.
		mBinding.rvMediaupload.setOnClickListener((MediaSelectView.OnClickListener) this::checkPermissionForApp);

		initWidget();

	}

	@Override
	protected void initListener(){
		mBinding.tvTopic.setOnClickListener(this);
		mBinding.rvMediaupload.observeSoftKeyboard(this);
		mBinding.rtContext.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void afterTextChanged(Editable editable) {
				// This counts untrimmed text, so whitespace alone enables publishing, and
				// publishCommit then rejects it after trimming.
				int len = editable.toString().length();
				actionProvider.setEnable(len != 0);
			}
		});
	}

	/**
	 * Request code passed to EasyPermissions when the camera permission has to be asked for.
	 */
	private final int RC_LAUNCHER_PERM = 123;
	/**
	 * -1 means no picker opened yet, 0 means images and 1 means video; buildUploadParams and the
	 * illustration type depend on it.
	 */
	private int mSelectType = -1;
	private int mSelectNum = 9;
	private List<LocalMedia> selectList = new ArrayList<>();
	private GridImageAdapter adapter = null;
	private LocalMediaViewModel mLocalMediaViewModel;

	private void checkPermissionForApp(final int selectType){
		hideSoftKeyboard();
		if(EasyPermissions.hasPermissions(this, PermissionUtils.PERMISSION_CAMERA)){
			// mSelectType and mSelectNum must be updated before the gallery opens, because
			// maxSelectNum reads mSelectNum: 0 gives 9 images and 1 gives a single video.
			this.mSelectType = selectType;
			updateMediaUpload();
			if(selectType == 0){
				mPictureSelector.openGallery(PictureMimeType.ofImage())
								.isCompress(true)
								.minimumCompressSize(100)
								.setPictureStyle(getPictureWhiteStyle())
								.imageEngine(GlideEngine.createGlideEngine())
								.isGif(false)
								.isWebp(false)
								.maxSelectNum(mSelectNum)
								.selectionData(selectList)
								.forResult(PictureConfig.CHOOSE_REQUEST);
			}else if(selectType == 1){
				mPictureSelector.openGallery(PictureMimeType.ofVideo())
								.videoMaxSecond(60)
								.setPictureStyle(getPictureWhiteStyle())
								.imageEngine(GlideEngine.createGlideEngine())
								.maxSelectNum(mSelectNum)
								.selectionData(selectList)
								.forResult(PictureConfig.CHOOSE_REQUEST);
			}
		}else{
			EasyPermissions.requestPermissions(this, getString(R.string.rationale_launcher), RC_LAUNCHER_PERM, PermissionUtils.PERMISSION_CAMERA);
		}
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	/**
	 * Derives the picker limit and the enabled buttons from mSelectType and the selection size.
	 * Example: 9 images selected leaves photo and video both disabled, 4 images leaves photo on
	 * and video off, and one video turns both off. An empty list turns both on.
	 */
	private void updateMediaUpload(){
		if(mSelectType == 0){
			mSelectNum = 9;
		}else{
			mSelectNum = 1;
		}
		final int selectSize = selectList.size();
		if(selectSize == 0){
			mBinding.rvMediaupload.setPhotoEnabled(true);
			mBinding.rvMediaupload.setVideoEnabled(true);
		}else{
			if(mSelectType == 0){
				mBinding.rvMediaupload.setPhotoEnabled(selectSize != 9);
				mBinding.rvMediaupload.setVideoEnabled(false);
			}else{
				if(mSelectType == 1){
					if(selectSize == 1){
						mBinding.rvMediaupload.setVideoEnabled(false);
						mBinding.rvMediaupload.setPhotoEnabled(false);
					}else{
						mBinding.rvMediaupload.setPhotoEnabled(true);
						mBinding.rvMediaupload.setVideoEnabled(true);
					}
				}
			}
		}
	}

	private void initWidget(){
		mBinding.recycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
		mBinding.recycler.addItemDecoration(new GridSpaceItemDecoration(3, DensityUtils.dip2px(mContext, 8f), false));
		adapter = new GridImageAdapter(this);
		adapter.setList(selectList);
		mBinding.recycler.setAdapter(adapter);
		adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, View v) {
				List<LocalMedia> data = adapter.getData();
				if (data.size() > 0) {
					// position indexes the adapter's own list, which is the same list the preview
					// receives.
					LocalMedia media = data.get(position);
					String pictureType = media.getMimeType();
					int mediaType = PictureMimeType.getMimeType(pictureType);
					switch (mediaType) {
						case PictureConfig.TYPE_VIDEO:
							// 预览视频
							mPictureSelector.externalPictureVideo(media.getPath());
							break;
						case PictureConfig.TYPE_IMAGE:
							// 预览图片
							mPictureSelector.externalPicturePreview(position, data, position);
							break;
					}
				}
			}

			@Override
			public void onItemDelClick(int position) {
				// Removal goes through the view model, so the observer in initView refreshes the
				// grid and the buttons.
				mLocalMediaViewModel.remove(position);
			}
		});
	}
	private MenuSaveProvider actionProvider = null;
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		getMenuInflater().inflate(R.menu.submit_menu, menu);
		MenuItem item = menu.findItem(R.id.action_item_save);
		actionProvider = (MenuSaveProvider) MenuItemCompat.getActionProvider(item);
		// Clicks on the provider's custom view are routed to onOptionsItemSelected so publishing
		// runs through the same path as a plain menu item.
		actionProvider.setOnClickListener(view -> {
			onOptionsItemSelected(item);
		});
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus){
		super.onWindowFocusChanged(hasFocus);
		// Re-applies the publish label and the enabled state from the trimmed content whenever
		// window focus changes.
		actionProvider.setText(getString(R.string.menu_publish));
		String str = mBinding.rtContext.getText().toString().trim();
		actionProvider.setEnable(str.length()>0);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		final int id = item.getItemId();
		if(id == R.id.action_item_save){
			publishCommit();
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Checks run in order and stop at the first failure: content must be non-empty after trimming,
	 * a topic entry needs topic_info_id, and the view model must hold at least one media item.
	 */
	private void publishCommit() {
		String content = mBinding.rtContext.getText().toString().trim();
		if (CheckUtil.isEmpty(content)) {
			AlertUtil.showShort("请填写内容");
			return;
		}
		if (publish_type == PUBLISH_TOPIC && CheckUtil.isEmpty(topic_info_id)) {
			AlertUtil.showShort("请选择要参与的话题");
			return;
		}

		mMediaList = mLocalMediaViewModel.getLocalMediaList().getValue();
		if (CheckUtil.isEmpty(mMediaList) || mMediaList.size() == 0) {
			AlertUtil.showShort("请选择媒体文件！");
			return;
		}

		buildUploadParams();
	}

	/**
	 * Images are uploaded as type 1, and any other selection type takes the video path as type 2,
	 * using only the first media item.
	 */
	private void buildUploadParams() {
		if (mSelectType == 0) {
			ArrayList<String> files = new ArrayList<>();
			for (LocalMedia media : mMediaList) {
				// Picks the file to upload for each image: a cropped-only image gives its cut
				// path, any compressed image gives its compressed path, and everything else gives
				// the original path.
				String url = (media.isCut() && !media.isCompressed()) ? media.getCutPath()
						: (media.isCompressed() || (media.isCut() && media.isCompressed())) ? media.getCompressPath() : media.getPath();
				files.add(url);
			}
			uploadFile(files, 1);
		} else {
			compressVideo();
		}
	}

	private List<LocalMedia> mMediaList;

	private PublishUploadTask mUploadTask;

	@Override
	public void onClick(View v){
		if(v.getId() == R.id.tv_topic){
			// Opens the topic list in selection mode; its answer comes back to onActivityResult
			// under request code 201.
			ARouter.getInstance()
					.build("/circle/topic/AllTopicActivity")
					.withBoolean("isSelectTopic", true)
					.navigation(this, 201);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		if(data != null){
			switch(requestCode){
				case 201:
					topic_name = data.getStringExtra("topic");
					topic_info_id = data.getStringExtra("id");
					// publish_type switches to topic only when both name and id came back, but the
					// label is updated regardless.
					if(!CheckUtil.isEmpty(topic_name) && !CheckUtil.isEmpty(topic_info_id)){
						publish_type = PUBLISH_TOPIC;
					}
					mBinding.tvTopic.setText(topic_name);
					break;
				case PictureConfig.CHOOSE_REQUEST:
					// 图片选择结果回调
					List<LocalMedia> newList = PictureSelector.obtainMultipleResult(data);
					// New picks are handed to the view model rather than to selectList, so the
					// grid follows through the observer.
					mLocalMediaViewModel.addLocalMedias(newList);
					break;
			}
		}else{
			// A cancelled pick still recomputes the buttons, because checkPermissionForApp already
			// changed mSelectType before opening the gallery.
			if(requestCode==PictureConfig.CHOOSE_REQUEST){
				updateMediaUpload();
			}
		}
	}

	private void compressVideo() {
		LocalMedia media = mMediaList.get(0);
		String formatSize = ImageUtil.getFormatMBSize(media.getSize());
		String path = media.getRealPath();

		Log.e("TAG", "-----" + path);
		Log.e("TAG", "-formatSize----" + formatSize);
		// Compression runs only when the formatted size parses to 6 or more. For example "8.5"
		// compresses first, while "3.2" uploads the real path directly.
		if (!CheckUtil.isEmpty(formatSize) && Double.parseDouble(formatSize) >= 6) {
			CompressorParam compressorParam = VideoCompress.buildOutPutPath(path);
			VideoCompress.compressVideoLow(compressorParam, new VideoCompress.CompressListener() {
				@Override
				public void onStart() {
					popLoading("视频压缩中");
				}

				@Override
				public void onSuccess() {
					// After compression, the output path from compressorParam is uploaded instead
					// of the source file.
					ArrayList<String> files = new ArrayList<>();
					String outPath = compressorParam.getOutPath();
					files.add(outPath);
					uploadFile(files, 2);
				}

				@Override
				public void onFail() {
					// Compression failure ends the flow here, so nothing is uploaded.
					hideLoading();
					AlertUtil.showShort("视频压缩失败");
				}

				@Override
				public void onProgress(float percent) {
					publishPopProgress("视频压缩 " + ((int) percent) + "%");
				}
			});
		} else {
			ArrayList<String> files = new ArrayList<>();
			files.add(path);
			uploadFile(files, 2);
		}



	}

	private void uploadFile(ArrayList<String> filePaths, int type) {
		// A task that is still running makes further publish taps do nothing until it finishes.
		if (mUploadTask != null && mUploadTask.getStatus() == AsyncTask.Status.RUNNING) {
			return;
		}
		mUploadTask = new PublishUploadTask(mContext, filePaths, type, new OnTaskResultListener() {
			@Override
			public void onResult(boolean isSuccess, final String msg, final Object obj) {
				// Fails, empty results or non-list results end here with the loading popup hidden;
				// the task has already shown how many files failed.
				if (!isSuccess || !ObjectUtils.isNotEmpty(obj) || !(obj instanceof ArrayList)) {
					hideLoading();
					return;
				}
				ArrayList<UploadResultBean> resultBeans = (ArrayList<UploadResultBean>) obj;
				uploadFilesResult(resultBeans);
			}
		});
		TaskUtil.execute(mUploadTask);


	}

	private void uploadFilesResult(ArrayList<UploadResultBean> resultBeans) {
		// The loading popup is not hidden between upload and post: the task success path goes
		// straight here, and the popup is hidden only on the post's success or error.
		popLoading("发布中...");
		WeakHashMap<String, Object> params = new WeakHashMap<>();
		params.put("content", mBinding.rtContext.getText().toString().trim());
		// Images map to illustration type 1 and video to 2, following mSelectType.
		params.put("illustrationTyep", mSelectType == 0 ? 1 : 2);
		params.put("illustrationInfo", JsonUtil.toJson(resultBeans));
		params.put("userId", AccountManager.getPatientId());
		params.put("userName", AccountManager.getUserNickName());
		// Without a topic, an empty themeId is sent rather than null.
		params.put("themeId", ObjectUtils.isEmpty(topic_info_id) ? "" : topic_info_id);
		params.put("themeType", themeType);
		RxRestClient.builder()
					.url(publish_type == PUBLISH_ASK ? "mivatra-api/api/question/save" : "mivatra-api/api/v2/essay/add")
					.raw(params)
					.build()
					.post()
					.compose(JRxCompose.obj(BaseResponse.class))
					.safeSubscribe(new BaseDisposableResponseObserver<BaseResponse>(mCompositeDisposable) {
						@Override
						public void onSuccess(BaseResponse response) {
							hideLoading();
							// The event key follows publish_type so listeners can tell a topic
							// entry, a question and an essay apart. The RESULT_OK and finish only
							// happen after the server accepts the post.
							PublishSuccessEvent event = new PublishSuccessEvent((publish_type == PUBLISH_TOPIC) ? EventBusKey.PUBLISH_TOPIC_SUCCESS : (publish_type == PUBLISH_ASK ? EventBusKey.PUBLISH_QUESTION_SUCCESS: EventBusKey.PUBLISH_ESSAY_SUCCESS));
							LiveEventBus.get(PublishSuccessEvent.class).post(event);
							setResult(RESULT_OK);
							finish();
						}

						@Override
						public void onError(int code, String msg) {
							hideLoading();
						}
					});
	}

	private String img2base64(int mediaType) {

		StringBuilder builder = new StringBuilder();
		int length = mediaType == 1 ? 1 : mMediaList.size();
		for (int i = 0; i < length; i++) {
			LocalMedia media = mMediaList.get(i);
			String imagePath = media.isCut() && !media.isCompressed() ? media.getCutPath()
					: (media.isCompressed() || (media.isCut() && media.isCompressed())) ? media.getCompressPath() : media.getPath();

			Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
			String base64 = Base64Utils.bitmapToJpegBase64(bitmap, 100);
			String base64Img = "data:" + media.getMimeType() + ";base64," + base64;
			builder.append(base64Img);
			if (mediaType == 1) {
				break;
			}
			if (i != mMediaList.size() - 1) {
				builder.append("&");
			}

		}

		return builder.toString();
	}

	private void show(String msg) {
		if (mLoadingPopup == null) {
			mLoadingPopup = (LoadingPopupView) new XPopup.Builder(mContext)
					.asLoading(msg)
					.show();
		} else {
			mLoadingPopup.setTitle(msg);
			if (!mLoadingPopup.isShow()) {
				mLoadingPopup.show();
			}
		}
	}

	private void dismiss() {
		if (mLoadingPopup != null) {
			if (mLoadingPopup.isShow()) {
				mLoadingPopup.dismiss();
			}
		}
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		System.gc();
		System.runFinalization();
	}
}
