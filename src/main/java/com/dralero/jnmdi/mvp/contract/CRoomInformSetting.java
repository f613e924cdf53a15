/*
 * Declares view and presenter interfaces that add no methods beyond IBaseView and IBasePresenter.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;

public interface CRoomInformSetting {
    interface IVRoomInformSetting extends IBaseView{
    }
    interface IPRoomInformSetting extends IBasePresenter{
    }
}
