/*
 * Pairs a view contract with a presenter contract for a screen with a daily dialog and a paged
 * list. Refresh and load-more each take an int type. Each reports back through its own view
 * callback with a NewFriendsBean.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.EveryDayBean;
import com.dralero.jnmdi.mvp.bean.NewFriendsBean;

/**
 * 探索
 */
public interface CFSeek {
    interface IVSeek extends IBaseView {
        void showEveryDayDialog(EveryDayBean data);
        void refreshTuiJainListSucess(NewFriendsBean bean);
        void loadMoreTuiJainListSucess(NewFriendsBean bean);
    }

    interface IPSeek extends IBasePresenter {
        void setBottomBarItem(int position);
        void showEveryDayDialog();
        void refreshTuiJainList(int type);
        void loadMoreTuiJainList(int type);
    }
}
