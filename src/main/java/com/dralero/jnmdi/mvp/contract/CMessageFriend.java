/*
 * Pairs a view contract and a presenter contract for a contact list. The view receives a list of
 * PinYinBean entries, a type nested in PMessageFriendImpl, and is told when refreshing ends.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.presenter.PMessageFriendImpl;

import java.util.List;

public interface CMessageFriend {
    interface IVMessageFriend extends IBaseView {
        void setAllContactsFromServer(List<PMessageFriendImpl.PinYinBean> beanList);
        void finishRefresh();
    }

    interface IPMessageFriend extends IBasePresenter {
        void getAllContactsFromServer(int isRefresh);
    }
}
