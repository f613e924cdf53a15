/*
 * Decides what happens when the user asks to create a room. A floating call window that belongs to
 * the current user opens the room setup screen. A window that belongs to someone else blocks the
 * action with a toast. A user whose lt_id is not "0" goes straight to the view without a dialog.
 * Otherwise a dialog lists the room type codes in a three-column grid, and a tap selects a type.
 * The codes are fetched once and then reused from the roomCodeBean field. The chosen name and type
 * reach the view through createRoom.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.RoomCodeBean;
import com.dralero.jnmdi.mvp.contract.CRoom;
import com.dralero.jnmdi.mvp.model.MRoomImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.mvp.view.activity.RoomSetUpActivity;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.dralero.jnmdi.widget.callfloatwindow.CallFloatWindow;

/**
 * 加入房间（房间列表）
 */

public class PRoomImpl extends BasePresenter<CRoom.IVRoom, MRoomImpl> implements CRoom.IPRoom {
    /**
     * Holds the room code list after the first successful fetch. It stays null after a failed or
     * non-"0" reply, so the next dialog tries the request again.
     */
    RoomCodeBean roomCodeBean;
    /**
     * The selected room type id, where -1 means none. Because it is a field, the choice carries
     * over to the next time the dialog opens.
     */
    int type = -1;

    public PRoomImpl(Context context, CRoom.IVRoom iView) {
        super(context, iView, new MRoomImpl());
    }

    /**
     * 创建房间的dialog
     */
    @Override
    public void CreateRoomDialog() {
        // getInstance is called with the application context, so the window lookup does not depend
        // on this screen's context.
        if (CallFloatWindow.getInstance(mContext.getApplicationContext()).isShowing()) {
            // The window's user id is compared as a string with the current user's id. For
            // example, "12" against 12 matches and opens setup.
            if (CallFloatWindow.getInstance(mContext.getApplicationContext()).getUserid().equals(String.valueOf(UserInfo.getInstance().getUserId()))) {
                mContext.startActivity(new Intent(mContext, RoomSetUpActivity.class));
            } else {
                mView.toastShort("您已在房间，请先退出房间再做操作！！");
            }
        } else {
            // For this case createRoom gets an empty name, type -1 and true as the third argument,
            // and no dialog is built.
            if (!"0".equals(UserInfo.getInstance().getUserInfoBean().getData().getLt_id())) {
                mView.createRoom("", -1, true);
                return;
            }
            DialogUtils.showDialog(mContext, R.layout.dialog_setuproom, dialog -> {
                RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
                EditText editSetup = dialog.findViewById(R.id.editSetup);
                TextView tvSetup = dialog.findViewById(R.id.tvSetup);
                BaseQuickAdapter adapter = new BaseQuickAdapter<RoomCodeBean.DataBean, BaseViewHolder>(R.layout.dialog_recyclerview_item) {
                    @Override
                    protected void convert(BaseViewHolder helper, RoomCodeBean.DataBean item) {
                        TextView tvType = (TextView) helper.getView(R.id.tvType);
                        tvType.setText(item.getTitle());
                        // Highlights the item whose id matches the current selection; every other
                        // item gets a white background.
                        if (type == item.getId()) {
                            tvType.setBackgroundResource(R.drawable.shape_login);
                        } else {
                            tvType.setBackgroundResource(R.color.colorWhite);
                        }
                    }
                };
                View headerView = LayoutInflater.from(mContext).inflate(R.layout.dialog_recyclerview_item, null, false);
                TextView tvType = headerView.findViewById(R.id.tvType);
                tvType.setText(mContext.getString(R.string.dialog_setuproomtype));
                adapter.setHeaderView(headerView, 0);
                // The header, a title row, is laid out as a grid cell in the same flow as the
                // items.
                adapter.setHeaderViewAsFlow(true);
                // A tap stores the tapped item's id, then redraws the whole list so the highlight
                // moves.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    type = ((RoomCodeBean.DataBean) adapter1.getItem(position)).getId();
                    adapter.notifyDataSetChanged();
                });
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.setAdapter(adapter);
                recyclerView.setTop(R.layout.dialog_recyclerview_item);
                if (roomCodeBean == null) {
                    mModel.getRoomCode(new RxObservable<RoomCodeBean>() {
                        @Override
                        public void onSuccess(RoomCodeBean roomCodeBean) {
                            if ("0".equals(roomCodeBean.getCode())) {
                                PRoomImpl.this.roomCodeBean = roomCodeBean;
                                // The first code is selected by default. An empty list leaves the
                                // type at -1, which blocks creation.
                                type = roomCodeBean.getData().size() >= 1 ? roomCodeBean.getData().get(0).getId() : -1;
                                adapter.setNewData(roomCodeBean.getData());
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                        }
                    });
                } else {
                    // The cached list is reused, and the earlier selection in type is kept.
                    adapter.setNewData(roomCodeBean.getData());
                }
                tvSetup.setOnClickListener(view -> {
                    String roomname = editSetup.getText().toString().trim();
                    // An empty trimmed name and a missing type both show the same empty-name toast
                    // and keep the dialog open. A missing type happens, for example, when the code
                    // list failed to load.
                    if (roomname == null || TextUtils.isEmpty(roomname) || type == -1) {
                        mView.toastShort("房间名不能为空");
                        return;
                    }
                    dialog.dismiss();
                    // The dialog is dismissed before createRoom, and false marks this as the
                    // dialog path.
                    mView.createRoom(roomname, type, false);

                });

            });
        }
    }

}
