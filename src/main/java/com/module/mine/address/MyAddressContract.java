/*
 * Pairs the address-list view, which receives the loaded addresses, with the presenter that
 * fetches them; MyAddressActivity and MyAddressPresenter implement the two sides.
 */
package com.module.mine.address;

import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;

import java.util.List;

import module.mivatra.common.ui.model.UserAddressBean;

public class MyAddressContract   {

    public interface MyAddressView extends BaseView {
        void loadAddressListSuccess(List<UserAddressBean> list);
    }

    public interface MyAddressPresenterView extends BasePresenter<MyAddressView> {
        void loadAddressList();
    }

}
