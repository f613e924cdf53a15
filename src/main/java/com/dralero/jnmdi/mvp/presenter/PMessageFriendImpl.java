/*
 * Loads the current user's friend list through the model, drops users on the chat SDK's blacklist,
 * and turns the rest into a sorted list with a header row before each group for the view.
 * getAllContactsFromServer starts the request; on a "0" code it first hands the whole bean to
 * DemoHelper, then getData builds the rows. getData filters, assigns sort keys, sorts and inserts
 * headers. PinYinBean carries each row's key together with its friend record.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.FriendsBean;
import com.dralero.jnmdi.mvp.contract.CMessageFriend;
import com.dralero.jnmdi.mvp.model.MMessageFriendImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.Pinyin4j;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.widget.sidebar.PinyinComparator;
import com.dralero.jnmdi.zthirdparty.chat.DemoHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PMessageFriendImpl extends BasePresenter<CMessageFriend.IVMessageFriend, MMessageFriendImpl> implements CMessageFriend.IPMessageFriend {

    public PMessageFriendImpl(Context mContext, CMessageFriend.IVMessageFriend mView) {
        super(mContext, mView, new MMessageFriendImpl());
    }

    /**
     * 获取所有联系人
     */
    @Override
    public void getAllContactsFromServer(int page) {
        // On a "0" code the rows go to the view without finishRefresh; any other code takes the
        // branch below, which always ends with finishRefresh.
        mModel.getFriends(UserInfo.getInstance().getUserId(),page,new RxObservable<FriendsBean>() {
            @Override
            public void onSuccess(FriendsBean bean) {
                if ("0".equals(bean.getCode())) {
                    DemoHelper.getInstance().setUserInfo(bean);
                    mView.setAllContactsFromServer(getData(bean.getData()));
                } else {
                    // A non-zero code with an empty, non-null list still updates the view, so the
                    // list is replaced by an empty one; a null or non-empty list only shows the
                    // server message.
                    if (bean.getData()!=null){
                        if(bean.getData().size()==0){
                            mView.setAllContactsFromServer(getData(bean.getData()));

                        }else {
                            mView.toastShort(bean.getMsg());
                        }
                    }else{
                        mView.toastShort(bean.getMsg());
                    }

                    mView.finishRefresh();
                }
            }

            @Override
            public void onFail(String error) {
                mView.toastShort(error);
                mView.finishRefresh();
            }
        });

    }

    /**
     * Expects a non-null list and returns an empty list when data is empty or every friend is
     * blacklisted.
     */
    private List<PinYinBean> getData(List<FriendsBean.DataBean> data) {
        //获取黑名单列表
        List<String> blackList = new ArrayList<>();
        // If fetching the blacklist throws, the list stays empty and no friend is filtered out.
        try {
            blackList = EMClient.getInstance().contactManager().getBlackListFromServer();
        } catch (HyphenateException e) {
            e.printStackTrace();

        }

        //删除在黑名单中的users
        for (int i = 0; i < data.size(); i++) {
            // Removal happens in place on the caller's list, so bean.getData() loses these entries
            // too.
            String username = data.get(i).getUser_id();
            if (blackList.contains(username)) {
                data.remove(i);
                // Stepping back keeps i on the element that shifted into the freed slot: removing
                // index 2 moves index 3 to 2, and i-- then i++ checks index 2 again.
                i--;
            }
        }
        List<PinYinBean> sortList = new ArrayList<>();
        Set<String> firstChars = new HashSet<>();
        for (int i = 0; i < data.size(); i++) {
            String pinyin = data.get(i).getNickname();
            // A null or empty nickname gets the key "#"; otherwise the converted nickname,
            // lower-cased, is the key.
            if (TextUtils.isEmpty(pinyin)) {
                sortList.add(new PinYinBean("#", data.get(i)));
            } else {
                sortList.add(new PinYinBean(Pinyin4j.getPinyin4j().toPinYinUppercaseInitialsInclude(pinyin).toLowerCase(), data.get(i)));
            }
        }
        if (sortList.size() > 0) {
            //排序
            Collections.sort(sortList, new PinyinComparator());
            //添加firstChar
            String firstChar = sortList.get(0).getFirstChar().toUpperCase();
            // Each key not seen before gets a header row with that key upper-cased inserted ahead
            // of it, and i skips past both. The list grows during the loop, so the bound is
            // re-read on every pass. For keys a, a, b: header A goes in at 0, i moves to the
            // second a (already seen), then to b, and header B goes in at 3, giving A, a, a, B, b.
            // One header per key relies on the sort keeping equal keys next to each other.
            for (int i = 0; i < sortList.size(); ) {
                if (!firstChars.contains(firstChar)) {
                    firstChars.add(firstChar);
                    sortList.add(i, new PinYinBean(firstChar, new FriendsBean.DataBean(firstChar)));
                    i++;
                }
                i++;
                // Stops the lookahead from reading past the last row.
                if (i < sortList.size()) {
                    firstChar = sortList.get(i).getFirstChar().toUpperCase();
                }
            }
        }
        return sortList;
    }

    /**
     * One display row: entries hold the lower-case sort key and the friend record, headers hold
     * the upper-case key and a DataBean built from that key. It is a non-static inner class, so
     * each row keeps a reference to the presenter.
     */
    public class PinYinBean {
        private String firstChar;
        private FriendsBean.DataBean easeUser;

        public PinYinBean() {
        }

        public PinYinBean(String firstChar, FriendsBean.DataBean easeUser) {
            this.firstChar = firstChar;
            this.easeUser = easeUser;
        }

        public String getFirstChar() {
            return firstChar;
        }

        public void setFirstChar(String firstChar) {
            this.firstChar = firstChar;
        }

        public FriendsBean.DataBean getEaseUser() {
            return easeUser;
        }

        public void setEaseUser(FriendsBean.DataBean easeUser) {
            this.easeUser = easeUser;
        }
    }


}
