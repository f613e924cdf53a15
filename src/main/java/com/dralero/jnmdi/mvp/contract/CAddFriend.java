/*
 * The presenter takes a search string through getFriendList, and the view has one success callback
 * taking a SeekFriendBean. This contract declares no failure callback of its own.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.SeekFriendBean;

public interface CAddFriend {
    interface IVAddFriend extends IBaseView {

        void getFriendListSuecss(SeekFriendBean response);

    }

    interface IPAddFriend extends IBasePresenter {
        void getFriendList(String seek);
    }
}
