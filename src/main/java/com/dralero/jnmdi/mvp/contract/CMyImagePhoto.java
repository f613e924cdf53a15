/*
 * Pairs a view contract and a presenter contract for an album. The presenter lists photos, deletes
 * one by string id and uploads a list of strings. The view gets the PhotoListBean, a
 * loading-finished signal and a call to initialize itself.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.PhotoListBean;

import java.util.List;

public interface CMyImagePhoto {
    interface IVMyImagePhoto extends IBaseView{
        void albumListSucess(PhotoListBean bean);
        void finishLoading();

        void initializeView();
    }
    interface IPMyImagePhoto extends IBasePresenter{
        void albumList();
        void albumDel(String id);

        void upLoadPlum(List<String> localMedia);
    }
}
