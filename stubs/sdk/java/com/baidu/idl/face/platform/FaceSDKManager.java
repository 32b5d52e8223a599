// Stand-in for Baidu face liveness's FaceSDKManager (com.baidu.idl.face.platform). The licence check stays in
// force: initialize() accepts only a licence file in the app's assets that names the licence id and this app's
// package; a placeholder id ("YOUR_...") or a missing file is refused and the SDK stays uninitialised.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();
    private boolean initFinish;

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
        initFinish = licenseValid(context, licenseId, licenseFileName);
        if (!initFinish) Log.e("FaceSDK", "licence refused: " + licenseId + " / " + licenseFileName);
    }

    private static boolean licenseValid(Context context, String licenseId, String fileName) {
        if (TextUtils.isEmpty(licenseId) || licenseId.startsWith("YOUR_") || TextUtils.isEmpty(fileName)) return false;
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            String licence = out.toString("UTF-8");
            return licence.contains(licenseId) && licence.contains(context.getPackageName());
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isInitFinish() {
        return initFinish;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        faceConfig = config;
    }
}
