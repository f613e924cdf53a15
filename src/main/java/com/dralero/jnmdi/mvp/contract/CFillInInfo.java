/*
 * Pairs a view contract and a presenter contract for profile editing. The presenter takes an image
 * File plus two strings, and the view receives a success or failure message.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;

import java.io.File;

public interface CFillInInfo {
    interface IVFillInInfo extends IBaseView{
        void setUserInfoSucess(String msg);
        void setUserInfoFails(String mas);
    }
    interface IPFillInInfo extends IBasePresenter{
        void setImageInfo(File userImage,String userNickName,String userMyinFor);
        void getUserInfo();
    }
}
