/*
 * Asks the server for the latest app version, compares its revision with the installed version
 * code, and shows an upgrade dialog when a newer build exists. checkVersion runs the request off
 * the main thread. onGetVersionResult then decides and posts a message to the handler, which opens
 * the dialog, and the dialog's upgrade button starts an UpgradeTask. The static upgradeEnable flag
 * blocks new checks from the moment the dialog opens until the user cancels or the download ends.
 * Results go to the single registered CheckVersionListener, while the notified flag and the
 * download URL persist in AppVersionPreference.
 */
package com.module.base.upgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.module.base.R;
import com.module.base.dialog.PromptUpgradeDialog;
import com.module.library.config.Latte;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 检查最新版本工具类，及弹启升级提示。
 */
public class UpgradeUtil {
	public final String TAG = UpgradeUtil.class.getSimpleName();

	private final Context mContext;
	private final FragmentManager fragmentManager;
	private final AppVersionPreference mVersionPrefs;

	private static final String upgrade_url = "mivatra-api/api/version/last";
	private long lastCheckTime;
	/**
	 * The month and day in this pattern are not zero-padded.
	 */
	private static final DateFormat format = new SimpleDateFormat("yyyy-M-d HH:mm", Locale.CHINA);
	private static final int MINUTE_5 = 5 * 60 * 1000; // 5 mins

	private VersionServerBean versionServerBean;
	private int clientVersion;

	/**
	 * This flag is static, so it gates every instance; it is false while a prompt or a download is
	 * active.
	 */
	private static boolean upgradeEnable = true;
	private static final int MSG_SHOW_ALERT = 16;

	private CheckVersionListener checkVersionListener;

	private final Handler handler;

	public UpgradeUtil(Context context, FragmentManager fragmentManager){
		this.mContext = context;
		this.fragmentManager = fragmentManager;
		this.mVersionPrefs = new AppVersionPreference(this.mContext);
		// The handler is built without a Looper, so it binds to the looper of the constructing
		// thread. The constructor must therefore run on a thread that has one, normally the main
		// thread.
		this.handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(@NonNull Message msg) {
				if (msg.what == MSG_SHOW_ALERT) {
					boolean cancelEnable = msg.arg1 >= 0;
					String alertContent = String.valueOf(msg.obj);
					popupAlert(alertContent, cancelEnable);
				}
				return true;
			}
		});
	}

	/**
	 * lastCheckTime starts at 0, so the first call returns true. It advances only when a new
	 * version is saved, and abs keeps a backwards clock jump from blocking checks.
	 */
	public boolean needCheckVersion(){
		// more than 5 mins since last check.
		return (Math.abs(System.currentTimeMillis() - lastCheckTime)) > MINUTE_5;
	}

	public void checkVersion() {
		// an upgrade prompt or download is in progress.
		if (!upgradeEnable) {
			return;
		}

		clientVersion = VersionUtil.getVersionCode(Latte.getApplicationContext());
		Log.e("TAG","----clientVersion-----"+clientVersion);
		// client version not init.
		if(clientVersion == 0){
			Log.i(TAG, "UpgradeUtil, checkVersion result, Client Version is 0, skip.");
			if(checkVersionListener != null){
				checkVersionListener.onCheckedResult(false, false);
			}
			clientVersion = 0; // mark as No
			mVersionPrefs.setHasNewVersion(false);
			return;
		}

		// The query sends fixed appType and systemType values. The response is parsed into
		// VersionResponse and delivered on the main thread.
		RxRestClient.builder().url(upgrade_url)
				.params("appType", 4)
				.params("systemType", 1)
				.build().get()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(JRxCompose.obj(VersionResponse.class))
				.subscribe(new BaseDisposableResponseObserver<VersionResponse>(null) {
					@Override
					public void onSuccess(VersionResponse versionResponse) {
						versionServerBean = versionResponse.data;
						if (versionServerBean != null) {
							onGetVersionResult();
						} else {
							if (checkVersionListener != null) {
								checkVersionListener.onCheckedResult(false, false);
							}
						}
					}

					@Override
					public void onError(int code, String error) {
						Log.e(TAG, "checkVersion http error." + error);
						if(checkVersionListener != null){
							checkVersionListener.onCheckedResult(false, false);
						}
					}
				});
	}

	/**
	 * Called only when a prompt will be shown. It resets the notified flag so the version is
	 * offered, stores its URL and restarts the 5-minute window.
	 */
	private void saveVersionInfoIntoPrefs(){
		mVersionPrefs.setAppUrl(versionServerBean.url);
		mVersionPrefs.setHasNotify(false);
		lastCheckTime = System.currentTimeMillis();
		mVersionPrefs.setHasNewVersion(true);
	}

	/**
	 * revision must be a decimal integer string, or parseInt throws. Example: client 12, server
	 * 13, updateType 0 and hasNotify false saves the info, posts a cancellable prompt and reports
	 * (true, false). With hasNotify true, nothing is shown, (false, false) is reported and the
	 * stored flag stays as it was. A server revision of 12 or lower clears the stored flag.
	 */
	private void onGetVersionResult(){
		boolean hasNewVersion = false, mustUpdateVersion = false;
		int clientRevision = clientVersion;
		int serverRevision = Integer.parseInt(versionServerBean.revision);
		boolean userNotNotify;
		if(serverRevision > clientRevision){
			mustUpdateVersion = versionServerBean.updateType == 1; // 强制升级
			userNotNotify = !mVersionPrefs.hasNotify();
			if(userNotNotify || mustUpdateVersion) {
				saveVersionInfoIntoPrefs();
				hasNewVersion = true;
			}
		} else {
			mVersionPrefs.setHasNewVersion(false);
		}

		if(hasNewVersion){
			String alertContent = buildAlertContent();
			Message msg = Message.obtain();
			msg.what = MSG_SHOW_ALERT;
			msg.obj = alertContent;
			// -1 marks a forced update, and the handler treats any arg1 below zero as not
			// cancellable.
			msg.arg1 = mustUpdateVersion ? -1 : 1;
			handler.sendMessage(msg);
		}

		if(this.checkVersionListener != null){
			this.checkVersionListener.onCheckedResult(hasNewVersion, mustUpdateVersion);
		}
	}

	/**
	 * Fills the alert template with the installed version name, the server version name, the
	 * formatted createDate and the server's change text, in that order.
	 */
	private String buildAlertContent(){
		long updateTime = versionServerBean.createDate;

		return String.format(mContext.getResources()
						.getString(R.string.new_version_alert_content),
				VersionUtil.getVersionName(mContext), versionServerBean.versionName,
				format.format(updateTime), versionServerBean.content);
	}

	private void popupAlert(String content, final boolean cancelEnable) {
		// Set before the dialog shows, so later checkVersion calls return at once; only the cancel
		// button or the end of the download set it back.
		upgradeEnable = false;
		PromptUpgradeDialog.newInstance(this.fragmentManager, new PromptUpgradeDialog.DialogCallback() {
			@Override
			public void onButtonClicked() {
				// user click upgrade button.
				onUpgradeButtonClicked(cancelEnable);
			}
		}, new PromptUpgradeDialog.DialogCallback() {
			// Cancel marks the prompt as seen, so later non-forced versions stay silent. It then
			// reports mustUpdate as true if the dismissed update was forced.
			@Override
			public void onButtonClicked() {
				// user click cancel button.
				mVersionPrefs.setHasNotify(true);
				upgradeEnable = true;
				if(checkVersionListener != null){
					checkVersionListener.onCheckedResult(false, !cancelEnable);
				}
			}
		}, Html.fromHtml(content).toString(), R.string.upgrade_confirm_button,
				cancelEnable ? R.string.upgrade_cancel_button : -1,
				3);
	}

	private void onUpgradeButtonClicked(final boolean cancelEnable) {
		startUpgrade(mContext, versionServerBean.url, cancelEnable);
	}

	/**
	 * Both outcomes reopen checks. A cancelled or failed download also reports (false,
	 * !cancelEnable), so an unfinished forced update reports mustUpdate as true. state is never
	 * null, because UpgradeTask maps a null result to FINISHED.
	 */
	public void startUpgrade(Context mContext, String upgradeUrl, final boolean cancelEnable) {
		new UpgradeTask(mContext, new TaskCallBack() {
			@Override
			public void onFinished(String state) {
				if (state.equals(UpgradeTask.FINISHED)) {
					upgradeEnable = true;
				} else {
					upgradeEnable = true;
					if(checkVersionListener != null){
						checkVersionListener.onCheckedResult(false, !cancelEnable);
					}
				}
			}
		}, cancelEnable).execute(upgradeUrl);
	}

	public interface CheckVersionListener {
		void onCheckedResult(boolean hasNewVersion, boolean mustUpdate);
	}

	/**
	 * Replaces any earlier listener, so only one listener is notified.
	 */
	public void setCheckVersionListener(CheckVersionListener listener) {
		this.checkVersionListener = listener;
	}
}
