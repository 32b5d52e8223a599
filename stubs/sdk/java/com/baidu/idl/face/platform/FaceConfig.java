// Stand-in for Baidu face liveness's FaceConfig: the liveness actions and face thresholds.
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

public class FaceConfig {
    /** How long a liveness session waits for a face before it reports a timeout. */
    public long timeDetectModule = 15000;
    private List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();
    private boolean livenessRandom, checkFaceQuality;
    private int minFaceSize, cropFaceValue, livenessRandomCount, faceDecodeNumberOfThreads;
    private float notFaceValue;

    public void setLivenessTypeList(List<LivenessTypeEnum> list) { livenessTypeList = list; }
    public void setLivenessRandom(boolean random) { livenessRandom = random; }
    public void setMinFaceSize(int size) { minFaceSize = size; }
    public void setNotFaceValue(float value) { notFaceValue = value; }
    public void setCropFaceValue(int value) { cropFaceValue = value; }
    public void setCheckFaceQuality(boolean check) { checkFaceQuality = check; }
    public void setLivenessRandomCount(int count) { livenessRandomCount = count; }
    public void setFaceDecodeNumberOfThreads(int threads) { faceDecodeNumberOfThreads = threads; }
}
