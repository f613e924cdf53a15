/*
 * The presenter takes a SeekPeopleBean filter either to refresh the list or to load another page.
 * The view has a matching success callback for each, both taking a StrangerBean, so a receiver can
 * replace the list on refresh and append to it on load more. Page is the page number, and the same
 * filter bean is passed on each call.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.SeekPeopleBean;
import com.dralero.jnmdi.mvp.bean.StrangerBean;

public interface CAddStrangers {
    interface IVAddStrangers extends IBaseView {

        void refreshFriendListSucess(StrangerBean response);

        void loadMoreFriendListSucess(StrangerBean response);

    }

    interface IPAddStrangers extends IBasePresenter {
        void refreshFriendList(SeekPeopleBean seekPeopleBean);

        void loadMoreFriendList(SeekPeopleBean seekPeopleBean, int Page);

    }
}
