/*
 * Declares a splash contract in which the presenter exposes only countdown. The view takes a long
 * remaining-time value through setText and has five navigation or finish methods that take no
 * arguments.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;

public interface CSplash {
    interface IVSplash extends IBaseView{
        void setText(long millisUntilFinished);
        void goFillInInfo();
        void finishView();
        void goLogin();
        void goWelcome();
        void goRecommend();
    }
    interface IPSplash extends IBasePresenter{
        void countdown();
    }
}
