/*
 * Declares view and presenter interfaces that only inherit from IBaseView and IBasePresenter.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;

public interface CSeekPeople {
    interface IVSeekPeople extends IBaseView{
    }
    interface IPSeekPeople extends IBasePresenter{
    }
}
