/*
 * Pairs a view contract and a presenter contract: the view receives a UserInfoBean, and the
 * presenter also sends a name and an id through renZheng.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.UserInfoBean;

public interface CMyStatus {
    interface IVMyStatus extends IBaseView{
        void getUserInfoSucess(UserInfoBean bean);
    }
    interface IPMyStatus extends IBasePresenter{
        void getUserInfo();

        void renZheng(String name, String id);
    }
}
