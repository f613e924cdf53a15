/*
 * Pairs a view contract and a presenter contract for posting. getTabCodes answers with a
 * CommunityTabCodesBean or a failure message, and the view can close its activity.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.CommunityTabCodesBean;

public interface CRelease {
    interface IVRelease extends IBaseView {
        void getTabCodesSucess(CommunityTabCodesBean bean);
        void getTabCodesFails(String msg);

        void finishActivity();
    }

    interface IPRelease extends IBasePresenter {
        /**
         * Takes six fixed strings followed by varargs; the varargs may be empty, so callers can
         * pass only the six strings.
         */
        void sendCard(String type, String typeId, String title, String content, String community, String interest, String... values);

        void getTabCodes();
    }
}
