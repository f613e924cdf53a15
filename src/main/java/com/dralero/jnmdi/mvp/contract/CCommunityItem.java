/*
 * A paged card-list contract. The presenter refreshes or loads a page of cards and fetches the
 * banner data, while the view supplies the current tab type and the search term and receives the
 * results. Refresh and load-more each have a success callback, and finishRefresh and
 * finishLoadMore let the presenter end the loading states.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.CardListBean;
import com.dralero.jnmdi.mvp.bean.CommunityTabCodesBean;
import com.dralero.jnmdi.mvp.bean.LunbotuBean;

public interface CCommunityItem {
    interface IVCommunityItem extends IBaseView {

        /**
         * The tab is pulled from the view rather than passed in, because refreshCardList and
         * loadCardList take only the page number as an argument.
         */
        CommunityTabCodesBean.DataBean getTabType();

        /**
         * The search term last typed in the community search box, empty or null for none.
         */
        String getSearch();

        void refreshCardSucess(CardListBean result);

        void loadMoreCardSucess(CardListBean result);

        void finishRefresh();

        void getLunbotuSucess(LunbotuBean response);

        void finishLoadMore();

    }

    interface IPCommunityItem extends IBasePresenter {

        void refreshCardList(int page);

        void loadCardList(int page);

        void getLunbotu();
    }
}
