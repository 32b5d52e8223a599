// Stand-in for Baidu face liveness's FaceStatusEnum: how a liveness session ended.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK, Error_DetectTimeout, Error_LivenessTimeout, Error_Timeout
}
