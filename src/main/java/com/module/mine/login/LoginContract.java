/*
 * Declares the login screen's contract: SignView receives each login outcome, and
 * SignPresenterView holds the requests the screen can start, bound to that view through
 * BasePresenter.
 */
package com.module.mine.login;

import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.library.http.rx.bean.NumberDataResponse;
import com.module.mine.entity.LoginResponse;
import com.module.mine.entity.UserProfileModel;

public class LoginContract {

    public interface SignView extends BaseView{
        /**
         * LoginPresenter calls this with the WeChat id and avatar URL when the WeChat login reply
         * has no data or no mobile, or fails with an unmapped code.
         */
        void signWithWeChatError(String weChatId, String headUrl);
        void signWeChatSuccess(UserProfileModel userProfileModel);
        void signAccountSuccess(LoginResponse response);
        void sendVerCodeSuccess();
        void getConfigResult(NumberDataResponse response);
    }
    public interface SignPresenterView extends BasePresenter<SignView> {
        void sendVerCodeToServer(String phoneNumber);
        void signByAccount(String phoneNumber, String smsCode);
        void signByWeChat();
        void getConfigByPhone();
    }
}
