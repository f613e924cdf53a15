/*
 * The presenter has two setImageInfo overloads, one taking a File and one taking nothing. The
 * view's only hook, finishActivity, lets the presenter close the screen afterwards.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;

import java.io.File;

public interface CAlterRoomBack {
    interface IVAlterRoomBack extends IBaseView {

        void finishActivity();

    }

    interface IPAlterRoomBack extends IBasePresenter {
        void setImageInfo(File body);

        void setImageInfo();
    }
}
