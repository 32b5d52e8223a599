/*
 * Reports upload progress with the total size, then the uploaded file's info or the failure.
 */
package com.sytenix.oslib.listener;

import com.sytenix.oslib.model.bean.ResourceInfo;

public interface SendResourceListener {
    void onProgress(float progress, long total);

    void onSuccess(ResourceInfo resourceInfo);

    void onFailure(Exception e);
}
