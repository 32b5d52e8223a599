/*
 * MVP contract that loads one encyclopedia entry by id for a user and hands it, or null, to
 * requestWikiDetailResult.
 */
package com.module.circle.mvp.contract

import com.module.base.ui.BasePresenter
import com.module.base.ui.BaseView
import com.module.circle.entity.newbeans.WiKiBean

class EncyclopediasDetailsContract {

    interface View : BaseView {
        fun requestWikiDetailResult(isSuccess: Boolean, data: WiKiBean?)
    }

    interface Presenter : BasePresenter<View> {
        fun requestWiKiDetailData(id: String?, userId: String?)
    }

}
