/*
 * Shows the installed version, checks the server's latest version, and lets the user start an
 * update from the version row or open the privacy policy, user protocol or company info. initView
 * asks the presenter for both versions. recentVersion stores the VersionBean that the version
 * row's click handler reads later, so a click before it arrives does nothing. Updating needs
 * storage permission and, on Android 8.0 and later, permission to install unknown apps. When that
 * install permission is missing, the download URL is kept in path so onActivityResult can start
 * the download after the settings screen returns.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.HeadBar;
import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.utils.AppUtils;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.main.version.UpdateDialog;
import com.bratatro.wukong.ui.main.version.VersionUtils;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.AboutMeModel;
import com.bratatro.wukong.ui.usercenter.model.VersionBean;
import com.bratatro.wukong.ui.usercenter.presenter.AboutMePresenter;
import com.bratatro.wukong.utils.OpenUtil;
import com.bratatro.wukong.utils.PermissionUtils;

/**
 * Description 每个用户的个人中心有的关于我们界面，可以查看软件版本信息等
 */
public class AboutActivity
        extends CoreBaseActivity<AboutMePresenter, AboutMeModel>
        implements UserCenter.AbuotMeView {

    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.iv_indicator)
    ImageView iv_indicator;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.headBar)
    HeadBar headBar;

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void currentVersion(String versionName) {
        tv_version.setText("版本v" + versionName);
    }

    /**
     * Last VersionBean from recentVersion; it stays null until the presenter answers, and the
     * version-row click checks for that.
     */
    VersionBean versionBean;

    @Override
    public void recentVersion(VersionBean version) {
        versionBean = version;
        dialogDismiss();
        // Version names are compared part by part with compareVersions. A positive result means the
        // server's version sorts after the installed one, which shows the indicator and update
        // text.
        if (compareVersions(version.getData().getVersionNo(), AppUtils.getAppVersionName(mContext)) > 0) {
            iv_indicator.setVisibility(View.VISIBLE);
            tv_message.setText("版本更新啦");
        } else {
            iv_indicator.setVisibility(View.GONE);
            tv_message.setText("已是最新版本");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(view -> finish());
        // The two requests are independent: currentVersion fills the label, and recentVersion
        // drives the indicator and stores versionBean.
        mPresenter.getCurrentVersion();
        mPresenter.getRecentVersion();
    }

    @OnClick({R.id.rl_version, R.id.rl_protocol, R.id.rl_info, R.id.rl_protocol_user})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.rl_version:

                if (versionBean == null || versionBean.getData() == null) {
                    break;
                }
                // Same comparison as in recentVersion, so the dialog opens only when the server
                // version sorts higher, e.g. 1.10.0 against an installed 1.9.3.
                if (compareVersions(versionBean.getData().getVersionNo(), AppUtils.getAppVersionName(mContext)) > 0) {
                    final UpdateDialog dialog = new UpdateDialog(mContext);
                    dialog.show();
                    String forceUpdateFlag = versionBean.getData().getForceUpdateFlag();
                    // An empty flag or the value "1" calls setForceUpdate; any other value, such
                    // as "0", leaves it uncalled.
                    if (TextUtils.isEmpty(forceUpdateFlag) || (!TextUtils.isEmpty(forceUpdateFlag) && "1".equals(forceUpdateFlag))) {
                        dialog.setForceUpdate();
                    }
                    // Semicolons in the description become line breaks, so "a;b" is shown on two
                    // lines.
                    dialog.setContent(versionBean.getData().getVersionDesc().replaceAll(";", "\\\n"));
                    dialog.setVersion("v" + versionBean.getData().getVersionNo());
                    dialog.setOnClickListener(new UpdateDialog.OnClickListener() {

                        @Override
                        public void cancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void download() {
                            PermissionUtils.Instance.permissionUtils.requestPermission(AboutActivity.this,
                                    () -> {
                                        dialog.dismiss();
                                        // path is stored on the activity because the settings
                                        // route finishes in onActivityResult, which needs the URL
                                        // after this lambda has run.
                                        path = versionBean.getData().getDownloadUrl();
                                        // From Android 8.0 (API 26) the app must be allowed to
                                        // install unknown apps before installing; earlier versions
                                        // go straight to VersionUtils.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            boolean canInstallApks = getPackageManager().canRequestPackageInstalls();
                                            if (canInstallApks) {
                                                new VersionUtils(mContext, path);
                                            } else {
                                                //跳转设置界面加载未知应用
                                                Uri packageUri = Uri.parse("package:" + getPackageName());
                                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                                                startActivityForResult(intent, REQUEST_CODE_UNKNOWN_APP);
                                            }
                                        } else {
                                            new VersionUtils(mContext, path);
                                        }
                                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                    });
                }

                break;
            case R.id.rl_protocol:
                OpenUtil.openPrivacyPolicy(this);
                break;
            case R.id.rl_protocol_user:
                OpenUtil.openProtocol(this);
                break;
            case R.id.rl_info:
                startActivity(new Intent(mContext, CompanyInfoActivity.class));
                break;
            default:
                break;
        }
    }

    String path;
    private static final int REQUEST_CODE_UNKNOWN_APP = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for REQUEST_CODE_UNKNOWN_APP starts the download with the saved
        // path; every other result shows the prompt toast.
        if (requestCode == REQUEST_CODE_UNKNOWN_APP && resultCode == RESULT_OK) {
            new VersionUtils(mContext, path);
        } else {
            showToast("请允许安装未知来源的应用");
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Compares dotted version strings segment by segment, padding the shorter one with "0" so that
     * 1.2 equals 1.2.0. Each pair of segments is compared numerically as long values, so 1.10
     * beats 1.9. If either segment is not a number, such as "2-beta", that pair falls back to
     * String.compareTo. The method returns the first nonzero result, so callers rely only on its
     * sign.
     */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].trim() : "0";
            String q = i < y.length ? y[i].trim() : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(p), Long.parseLong(q));
            } catch (NumberFormatException e) {
                c = p.compareTo(q);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

}
