/*
 * Minimal room-setting screen that sets its layout, creates its presenter and keeps the base setup
 * with no view changes of its own.
 */
package com.dralero.jnmdi.mvp.view.activity;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.contract.CRoomInformSetting;
import com.dralero.jnmdi.mvp.presenter.PRoomInformSettingImpl;

public class RoomInformSettingActivity extends BaseActivity<PRoomInformSettingImpl> implements CRoomInformSetting.IVRoomInformSetting {
   @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Loading callbacks are empty, so presenter loading requests show nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void createPresenter() {
        mPresenter = new PRoomInformSettingImpl(mContext, this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_roominformsetting;
    }
}
