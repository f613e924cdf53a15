/*
 * Pairs a view contract and a presenter contract with two presenter requests, recommendFriend and
 * getUserInfo. The view receives a RecommendFriendBean, a success call with no arguments, a
 * birthday setter and a failure message.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.RecommendFriendBean;

public interface CRecommendFriend {
    interface IVRecommendFriend extends IBaseView {
        void sendFriendSucess();

        void setBirthday();

        void recommendFriendSucess(RecommendFriendBean bean);

        void sendLinkFails(String msg);
    }

    interface IPRecommendFriend extends IBasePresenter {
        void recommendFriend();

        void getUserInfo();
    }
}
