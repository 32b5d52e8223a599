/*
 * Callbacks for PraisePresenter: the result methods get code-0 responses with the tapped row's
 * icon, count view and position; showPraiseError gets a server or exception message.
 */
package com.bratatro.wukong.mvp;

import android.widget.ImageView;
import android.widget.TextView;

import cn.evrevex.core.data.entity.CoreDataResponse;

/**
 * @Desc: 点赞
 */
public interface PraiseView {
    void praiseResult(CoreDataResponse<String> response, ImageView imageView, TextView praiseNum, int position);

    void disPraiseResult(CoreDataResponse<String> response, ImageView imageView, TextView praiseNum, int position);

    void showPraiseError(String msg);
}
