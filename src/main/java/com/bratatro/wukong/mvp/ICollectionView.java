/*
 * Callbacks for CollectionPresenter: the result methods get code-0 responses with the row
 * position, and showCollectError gets a server or exception message.
 */
package com.bratatro.wukong.mvp;

import android.widget.ImageView;

import cn.evrevex.core.data.entity.CoreDataResponse;

/**
 * @Desc: 收藏
 */
public interface ICollectionView {
    void collectResult(CoreDataResponse<String> response, ImageView collectNum, int postion);

    void disCollectResult(CoreDataResponse<String> response, int position);

    void showCollectError(String msg);
}
