/*
 * Downloads an APK from the URL passed to execute into the app's external files directory, shows a
 * horizontal percentage dialog, and then opens the system installer on the file. onPreExecute
 * builds the dialog on the UI thread. doInBackground streams the file in 8192-byte chunks and
 * publishes percentages, and onProgressUpdate moves the bar. The task ends in onPostExecute or,
 * after cancel, in onCancelled. Both drop the context, dismiss the dialog and call the callback
 * once with a state string before clearing it.
 */
package com.module.base.upgrade;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.module.base.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class UpgradeTask extends AsyncTask<String, Integer, String> {
	public final String TAG = UpgradeTask.class.getSimpleName();
	public static final String CANCELED = "canceled";
	public static final String FINISHED = "finished";
	/**
	 * The name is fixed, so each download replaces the file written by the previous one.
	 */
	private static final String FILE_NAME = "MivaTraAppInstall.apk";

	/**
	 * When true, the dialog gets a cancel button; otherwise the download cannot be stopped from
	 * the dialog.
	 */
	private boolean cancelEnable = true;
	private Context mContext;
	private ProgressDialog mProgressDialog;
	private TaskCallBack callBack;

	public UpgradeTask(Context context, TaskCallBack callBack, boolean cancelEnable) {
		super();
		this.mContext = context;
		this.callBack = callBack;
		this.cancelEnable = cancelEnable;
	}

	@Override
	protected String doInBackground(String... arg0) {
		// Only the first argument is used. A null URL returns null, which onPostExecute reports as
		// FINISHED.
		String downloadUrl = arg0[0];
		if (downloadUrl == null) {
			return null;
		}

		InputStream is = null;
		OutputStream output = null;
		try {
			URL url = new URL(downloadUrl);
			URLConnection con = url.openConnection();
			con.connect();
			// this will be useful so that you can show a typical 0-100% progress bar
			int fileLength = con.getContentLength();

			// download the file
			is = new BufferedInputStream(url.openStream(), 8192);

			// Any file left by an earlier run is removed before writing starts.
			File file = new File(mContext.getExternalFilesDir(null), FILE_NAME);
			if (file.exists()) {
				file.delete();
			}

			output = new FileOutputStream(file);

			byte data[] = new byte[8192];
			long total = 0;
			int count;
			while ((count = is.read(data)) != -1) {
				// stop if the task was canceled
				if (isCancelled()) {
					// A cancel(true) from the dialog lands here. The streams are closed, and
					// AsyncTask then calls onCancelled instead of onPostExecute.
					output.close();
					is.close();
					return null;
				}
				// total is a long, so total * 100 cannot overflow on large files; for example,
				// 4096 of 8192 bytes publishes 50.
				total += count;
				// publishing the progress....
				publishProgress((int) (total * 100 / fileLength));
				output.write(data, 0, count);
			}

			output.flush();
			output.close();
			is.close();
			// This is reached only after the whole file has been written and closed.
			launchUpgrade(file);
		} catch (Exception e) {
			Log.i("TAG", "error download new apk." + e);
			// Any download or install-launch error becomes CANCELED, which onPostExecute passes on
			// to the callback.
			return CANCELED;
		} finally {
			// Closes whatever an exception left open; errors from close are ignored.
			try {
				if (output != null) output.close();
			} catch (Exception ignored) {
			}
			try {
				if (is != null) is.close();
			} catch (Exception ignored) {
			}
		}
		return null;
	}

	/**
	 * Android N and later need a content URI from FileProvider, whose authority is the package
	 * name plus ".provider" and must match a declared provider; read permission is granted to the
	 * installer. Android O and later also need the install-packages permission, requested with
	 * code 6666, and that request requires mContext to be an Activity. The installer intent is
	 * started in every case.
	 */
	public void launchUpgrade(File file) {
		Uri uri;
		// 创建启动安装的意图
		// 隐式意图
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// 设置数据和类型
		// only for android N
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			uri = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", file);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				boolean haveInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();

				if (!haveInstallPermission) {
					ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 6666);
				}
			}
		} else {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			uri = Uri.fromFile(file);
		}

		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		mContext.startActivity(intent);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (mContext != null) {
			mProgressDialog = new ProgressDialog(mContext);
			mProgressDialog.setMessage(mContext.getString(R.string.downloading));
			mProgressDialog.setIndeterminate(false);
			mProgressDialog.setMax(100);
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// The back key and outside touches cannot close the dialog; only the optional button
			// can.
			mProgressDialog.setCancelable(false);
			mProgressDialog.setCanceledOnTouchOutside(false);
			if (cancelEnable) {
				mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, mContext.getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Interrupts the worker and makes isCancelled() true, which stops
								// the copy loop.
								cancel(true);
								dialog.dismiss();
							}
						});
			}
			mProgressDialog.show();
		}

	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		// This is the same guard as in onPreExecute: with no context, no dialog was created.
		if (mContext != null) {
			mProgressDialog.setProgress(progress[0]);
		}
	}

	private void dismissDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			try {
				mProgressDialog.dismiss();
			} catch (IllegalArgumentException e) {
				Log.e(TAG, "dismissDialog exception.", e);
			}
		}
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		if (mContext != null) {
			mContext = null;
		}

		dismissDialog();

		// Clearing the callback makes the notification fire at most once.
		if (callBack != null) {
			callBack.onFinished(CANCELED);
			callBack = null;
		}
	}

	@Override
	protected void onPostExecute(String result) {

		if (mContext != null) {
			mContext = null;
		}

		dismissDialog();

		if (callBack != null) {
			// A null result, from a normal finish or a null URL, maps to FINISHED; CANCELED comes
			// from a caught exception.
			callBack.onFinished(result != null ? result : FINISHED);
			callBack = null;
		}
	}

}
