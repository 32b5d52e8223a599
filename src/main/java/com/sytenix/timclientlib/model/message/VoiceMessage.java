/*
 * Voice message content that adds the audio Uri, duration and size set through its setters to the
 * JSON the base content class builds, under the keys audio, duration and size.
 */
package com.sytenix.timclientlib.model.message;

import android.net.Uri;

import com.sytenix.timclientlib.model.bean.TIMMesageContent;

import org.json.JSONObject;

public class VoiceMessage extends TIMMesageContent {
    private Uri audio;
    private int duration;
    private int size;

    public void setAudio(Uri audio) {
        this.audio = audio;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public JSONObject toJson() {
        // Starts from the base class's JSON so its keys are kept and these three are added on top.
        JSONObject json = super.toJson();
        put(json, "audio", audio);
        put(json, "duration", duration);
        put(json, "size", size);
        return json;
    }
}
