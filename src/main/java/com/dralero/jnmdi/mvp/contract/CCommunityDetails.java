/*
 * A contract for one card identified by an int id. The presenter loads the details and the comment
 * list, sets or clears the keep state, signs up with a name and phone, and posts a comment. The
 * view learns the keep state as a boolean through isKeep and receives the details and comments as
 * beans. Only one failure callback, sendFails(msg), is declared for all these requests.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.CardComListBean;
import com.dralero.jnmdi.mvp.bean.CardDetailsBean;

public interface CCommunityDetails {
    interface IVCommunityDetails extends IBaseView {

        void getCardDetailsSucess(CardDetailsBean result);

        void isKeep(boolean isKeep);

        void sendFails(String msg);

        void signUpSucess();

        void getCardComListSucess(CardComListBean result);
    }

    interface IPCommunityDetails extends IBasePresenter {
        void getCardDetails(int id);

        void keep(int id);

        void unKeep(int id);

        void signUp(int id, String name, String phone);

        void leaveMsg(int id, String comment);


        void getCardComList(int id);
    }
}
