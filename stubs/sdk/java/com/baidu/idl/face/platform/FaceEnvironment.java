// Stand-in for Baidu face liveness's FaceEnvironment: the default liveness actions.
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

public class FaceEnvironment {
    public static final List<LivenessTypeEnum> livenessTypeDefaultList = new ArrayList<>();
}
