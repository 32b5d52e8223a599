/*
 * An image message body that holds thumbnail and original image URIs.
 */
package com.sytenix.timclientlib.model.message;

import android.net.Uri;

import com.sytenix.timclientlib.model.bean.TIMMesageContent;

import org.json.JSONObject;

public class ImageMessage extends TIMMesageContent {
    private Uri thumbnailImage;
    private Uri originImage;

    public void setThumbnailImage(Uri thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public void setOriginImage(Uri originImage) {
        this.originImage = originImage;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        // put writes each Uri as its string form and leaves out a null Uri.
        put(json, "thumbnailImage", thumbnailImage);
        put(json, "originImage", originImage);
        return json;
    }
}
