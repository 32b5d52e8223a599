// Stand-in for Baidu face liveness's LivenessTypeEnum: the liveness actions (the app asks for a blink).
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye
}
