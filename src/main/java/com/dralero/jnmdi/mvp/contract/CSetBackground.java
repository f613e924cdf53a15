/*
 * Pairs a presenter that takes an OkHttp RequestBody in setUserinfo, so callers build the request
 * body themselves, with a view whose setUserinfoSucess takes no arguments.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;

import okhttp3.RequestBody;

public interface CSetBackground {
    interface IVSetBackground extends IBaseView{
        void setUserinfoSucess();
    }
    interface IPSetBackground extends IBasePresenter{
        void setUserinfo(RequestBody requestBody);
    }
}
