/*
 * Registers the current user id as the JPush alias for this device. setAlis posts the alias to
 * mHandler, whose handler calls JPushInterface.setAlias. If the callback reports code 6002, the
 * alias it returns is posted again after 60,000 ms; any other code ends the attempt.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.contract.CMain;
import com.dralero.jnmdi.mvp.model.MMainImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;

import cn.jpush.android.api.JPushInterface;

public class PMainImpl extends BasePresenter<CMain.IVMain, MMainImpl> implements CMain.IPMain {

    public PMainImpl(Context mContext, CMain.IVMain mView) {
        super(mContext, mView, new MMainImpl());
    }

    private static final int MSG_SET_ALIAS = 1001;

    @Override
    public void setAlis() {
        // The id is turned into a string, so user id 42 becomes the alias "42".
        String alias = String.valueOf(UserInfo.getInstance().getUserId());
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    @SuppressLint("HandlerLeak")
    final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    String alias = msg.obj.toString();
                    JPushInterface.setAlias(mContext, alias, (code, alias1, tags) -> {
                        switch (code) {
                            case 6002:
                                // 设置失败，一分钟后重试
                                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias1), 1000 * 60);
                                break;
                        }
                    });
                    break;
            }
        }
    };
}
