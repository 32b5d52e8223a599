/*
 * A video message body: thumbnail and video URIs plus width, height and duration.
 */
package com.sytenix.timclientlib.model.message;

import android.net.Uri;

import com.sytenix.timclientlib.model.bean.TIMMesageContent;

import org.json.JSONObject;

public class VideoMessage extends TIMMesageContent {
    private Uri thumbnailImage;
    private Uri video;
    private int width;
    private int height;
    private int duration;

    public void setThumbnailImage(Uri thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public void setVideo(Uri video) {
        this.video = video;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        // put writes the URIs as strings and leaves them out when null.
        put(json, "thumbnailImage", thumbnailImage);
        put(json, "video", video);
        // put always writes the ints, since they cannot be null, so unset values appear as 0.
        put(json, "width", width);
        put(json, "height", height);
        put(json, "duration", duration);
        return json;
    }
}
