/*
 * Pairs a view contract and a presenter contract: the presenter posts a feedback string, and the
 * view can close itself.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;

public interface CFeedback {
    interface IVFeedback extends IBaseView {
        void finishView();
    }

    interface IPFeedback extends IBasePresenter {
        void postFeedback(String content);
    }
}
