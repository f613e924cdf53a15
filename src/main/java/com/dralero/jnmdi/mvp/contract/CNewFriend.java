/*
 * Pairs a view contract and a presenter contract for a TuiJianLisetBean list. refusedFriend and
 * aacceptFriend each take a code, a list position and a state as ints.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.TuiJianLisetBean;

public interface CNewFriend {
    interface IVNewFriend extends IBaseView {
        void getNewFriendList(TuiJianLisetBean bean);
    }

    interface IPNewFriend extends IBasePresenter {
        void getNewFriendList();

        void refusedFriend(int code,int position,int state);

        void aacceptFriend(int code,int position,int state);
    }
}
