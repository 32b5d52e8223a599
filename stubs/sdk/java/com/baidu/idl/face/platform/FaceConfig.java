// Stand-in for Baidu face liveness's FaceConfig: the liveness actions and face thresholds (kept; the stand-in
// screen has no face model to apply them to).
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

public class FaceConfig {
    /** How long a liveness session waits for a face before it reports a timeout. */
    public long timeDetectModule = 15000;
    private List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();
    private boolean livenessRandom, checkFaceQuality;
    private int minFaceSize, cropFaceValue, livenessRandomCount, faceDecodeNumberOfThreads, headPitch, headRoll, headYaw;
    private float notFaceValue, occlusionValue, blurnessValue, brightnessValue;

    public void setLivenessTypeList(List<LivenessTypeEnum> list) { livenessTypeList = list; }
    public void setLivenessRandom(boolean random) { livenessRandom = random; }
    public void setMinFaceSize(int size) { minFaceSize = size; }
    public void setNotFaceValue(float value) { notFaceValue = value; }
    public void setCropFaceValue(int value) { cropFaceValue = value; }
    public void setCheckFaceQuality(boolean check) { checkFaceQuality = check; }
    public void setLivenessRandomCount(int count) { livenessRandomCount = count; }
    public void setFaceDecodeNumberOfThreads(int threads) { faceDecodeNumberOfThreads = threads; }
    public void setHeadPitchValue(int value) { headPitch = value; }
    public void setHeadRollValue(int value) { headRoll = value; }
    public void setHeadYawValue(int value) { headYaw = value; }
    public void setOcclusionValue(float value) { occlusionValue = value; }
    public void setBlurnessValue(float value) { blurnessValue = value; }
    public void setBrightnessValue(float value) { brightnessValue = value; }
}
