/*
 * Shares a list of picked media through a LiveData that getLocalMediaList creates lazily, so that
 * method must run before addLocalMedias or remove, which use the field directly.
 */
package com.module.circle.entity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class LocalMediaViewModel extends ViewModel {
    private MutableLiveData<List<LocalMedia>> mLocalMedia;

    public MutableLiveData<List<LocalMedia>> getLocalMediaList() {
        if (mLocalMedia == null) {
            mLocalMedia = new MutableLiveData<>();
        }
        return mLocalMedia;
    }

    public void addLocalMedias(List<LocalMedia> medias) {
        mLocalMedia.setValue(medias);
    }

    public void remove(int position) {
        // An empty list is skipped, but the position must still be in range; the same list is set
        // again so that observers are notified of the removal.
        if (mLocalMedia.getValue().size() > 0) {
            mLocalMedia.getValue().remove(position);
            mLocalMedia.setValue(mLocalMedia.getValue());
        }
    }
}
