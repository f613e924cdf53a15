/*
 * Presenter for the room settings made while joining a room; it only joins the view to a new
 * MRoomInformSettingImpl model through BasePresenter and declares no requests of its own.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.contract.CRoomInformSetting;
import com.dralero.jnmdi.mvp.model.MRoomInformSettingImpl;

/**
 * 房间信息加入过程中的各种详细设置
 */

public class PRoomInformSettingImpl extends BasePresenter<CRoomInformSetting.IVRoomInformSetting, MRoomInformSettingImpl> implements CRoomInformSetting.IPRoomInformSetting {
    public PRoomInformSettingImpl(Context context, CRoomInformSetting.IVRoomInformSetting iView) {
        super(context, iView, new MRoomInformSettingImpl());
    }
}
