/*
 * Pairs a view contract and a presenter contract for phone-and-password login plus login through
 * the Tencent SDK. The view supplies the Tencent instance and a UserInfo built from a QQToken. It
 * receives the SDK's complete, error and cancel outcomes, along with a Bitmap logo. The presenter
 * exposes an IUiListener, the SDK's callback type.
 */
package com.dralero.jnmdi.mvp.contract;

import android.graphics.Bitmap;

import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;

public interface CLogin {
    interface IVLogin extends IBaseView {
        void loginSucess(boolean share);

        void setUserInfo(String pwd);

        Tencent getTencent();

        UserInfo getUserInfo(QQToken qqToken);

        void setUserLogo(Bitmap messageData);

        void qqLoginErrorOther();

        void qqLoginError(UiError errorBundle);

        void qqLoginComplete(Object o);

        void qqLoginCancel();

        void finishView();
    }

    interface IPLogin extends IBasePresenter {
        void Login(String phone, String pwd);

        IUiListener getIUiListener();
    }
}
