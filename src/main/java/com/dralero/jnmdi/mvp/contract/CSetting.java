/*
 * Pairs a no-argument presenter upLoad with a view callback loadSucess that receives an
 * UploadBean.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.UploadBean;

public interface CSetting {
    interface IVSetting extends IBaseView{
        void loadSucess(UploadBean uploadBean);
    }
    interface IPSetting extends IBasePresenter{
        void upLoad();
    }
}
