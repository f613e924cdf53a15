/*
 * Requests book data through MBookImpl, shows a loading indicator while it runs, and routes the
 * result to vBookSuccess or vBookError.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.BookBean;
import com.dralero.jnmdi.mvp.contract.CBook;
import com.dralero.jnmdi.mvp.model.MBookImpl;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PBookImpl extends BasePresenter<CBook.IVBook, MBookImpl> implements CBook.IPBook {
    public PBookImpl(Context context, CBook.IVBook ivBook) {
        super(context, ivBook, new MBookImpl());
    }

    @Override
    public void pBook() {
        // Both outcomes hide the indicator before notifying the view, so it does not stay up after
        // a reply.
        mView.showLoading();
        mModel.mBook(new RxObservable<BookBean>() {
            @Override
            public void onSuccess(BookBean bookBean) {
                mView.hideLoading();
                mView.vBookSuccess(bookBean);
            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
                mView.vBookError(msg);
            }
        });
    }
}
