// Stand-in for China UMS pay's UnifyPayListener: the pay result code ("0000" paid) and message.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
