/*
 * Pairs a view contract with a presenter contract: the presenter's reportRoom takes a
 * string-to-string map and a list of strings, and the view exposes a no-argument reportRoomSucess.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;

import java.util.List;
import java.util.Map;

public interface CReportRoom {
    interface IVReportRoom extends IBaseView{
        void reportRoomSucess();
    }
    interface IPReportRoom extends IBasePresenter{
        void reportRoom(Map<String, String> map, List<String> list);
    }
}
