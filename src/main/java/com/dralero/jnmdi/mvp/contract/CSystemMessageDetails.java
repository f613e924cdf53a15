/*
 * Pairs a presenter that requests one message by an int code with a view whose getStstemMsgSucess
 * receives a SystemMsgDetailsBean. The explicit public on the view interface changes nothing,
 * since members of an interface are public anyway.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.SystemMsgDetailsBean;

public interface CSystemMessageDetails {
    public interface IVSystemMessageDetails extends IBaseView{
        void getStstemMsgSucess(SystemMsgDetailsBean msgDetailsSucess);
    }
    interface IPSystemMessageDetails extends IBasePresenter{
        void getStstemMsg(int code);
    }
}
