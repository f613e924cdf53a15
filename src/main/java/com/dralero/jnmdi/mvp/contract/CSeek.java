/*
 * Declares a presenter with one seek call taking keywords and an int page position; the view
 * interface adds nothing to IBaseView.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;

public interface CSeek {
    interface IVSeek extends IBaseView{
    }
    interface IPSeek extends IBasePresenter{
        void seek(String keyWords, int mPagePositon);
    }
}
