/*
 * Presents the room-list screen's actions: it relays room-code and Lunbotu results from
 * MRoomItemImpl to the view and drives room creation. CreateRoomDialog either reopens
 * RoomSetUpActivity, refuses with a toast, asks the view to create a room directly, or shows a
 * dialog whose grid lets the user pick a room code and enter a name. The fields type and
 * roomCodeBean are shared by that grid's binding, its click handler, the fetch callback and the
 * confirm button. They keep their values between dialog openings.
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
import com.dralero.jnmdi.mvp.bean.LunbotuBean;
import com.dralero.jnmdi.mvp.bean.RoomCodeBean;
import com.dralero.jnmdi.mvp.contract.CRoomItem;
import com.dralero.jnmdi.mvp.model.MRoomItemImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.mvp.view.activity.RoomSetUpActivity;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.dralero.jnmdi.widget.callfloatwindow.CallFloatWindow;

public class PRoomItemImpl extends BasePresenter<CRoomItem.IVRoomItem, MRoomItemImpl> implements CRoomItem.IPRoomItem {
    public PRoomItemImpl(Context context, CRoomItem.IVRoomItem ivRoomItem) {
        super(context, ivRoomItem, new MRoomItemImpl());
    }

    @Override
    public void getRoomCodes() {
        // Results whose code is not "0" and network failures are both dropped without a message,
        // so the view only hears about success.
        mModel.getRoomCode(new RxObservable<RoomCodeBean>() {
            @Override
            public void onSuccess(RoomCodeBean roomCodeBean) {
                if ("0".equals(roomCodeBean.getCode())) {
                    mView.getRoomCodesSucess(roomCodeBean);
                }
            }

            @Override
            public void onFail(String err) {

            }
        });
    }

    /**
     * Id of the room code picked in the dialog; -1 means none, which makes the confirm button
     * refuse. It is not reset when the dialog closes, so once codes are cached the next opening
     * starts with the previous choice highlighted.
     */
    int type = -1;
    /**
     * Code list cached by the dialog's first successful fetch; getRoomCodes does not fill it.
     * While it is null, each dialog opening fetches again.
     */
    RoomCodeBean roomCodeBean;

    @Override
    public void CreateRoomDialog() {
        // While the float window is showing, no dialog opens: a user id matching the current
        // user's id reopens RoomSetUpActivity, and any other id gets a toast.
        if (CallFloatWindow.getInstance(mContext.getApplicationContext()).isShowing()) {
            if (CallFloatWindow.getInstance(mContext.getApplicationContext()).getUserid().equals(String.valueOf(UserInfo.getInstance().getUserId()))) {
                mContext.startActivity(new Intent(mContext, RoomSetUpActivity.class));
            } else {
                mView.toastShort("您已在房间，请先退出房间再做操作！！");
            }
            return;
        }
        // An lt_id of "0" takes the dialog path; any other value skips the dialog and calls
        // createRoom with an empty name, type -1 and true.
        if ("0".equals(UserInfo.getInstance().getUserInfoBean().getData().getLt_id())) {
            DialogUtils.showDialog(mContext, R.layout.dialog_setuproom, dialog -> {
                RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
                EditText editText = dialog.findViewById(R.id.editSetup);
                TextView tvSetup = dialog.findViewById(R.id.tvSetup);
                BaseQuickAdapter<RoomCodeBean.DataBean, BaseViewHolder> adapter = new BaseQuickAdapter<RoomCodeBean.DataBean, BaseViewHolder>(R.layout.dialog_recyclerview_item) {
                    @Override
                    protected void convert(BaseViewHolder helper, RoomCodeBean.DataBean item) {
                        TextView textView = helper.getView(R.id.tvType);
                        textView.setText(item.getTitle());
                        // Highlights the cell whose id matches type; every other cell is redrawn
                        // with a white background.
                        if (type == item.getId()) {
                            textView.setBackgroundResource(R.drawable.shape_login);
                        } else {
                            textView.setBackgroundResource(R.color.colorWhite);
                        }
                    }
                };
                // The header reuses the item layout to show a fixed label instead of a code, and
                // setHeaderViewAsFlow(true) places it as a cell in the grid.
                View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_recyclerview_item, null);
                TextView typeName = v.findViewById(R.id.tvType);
                typeName.setText(mContext.getString(R.string.dialog_setuproomtype));
                adapter.setHeaderView(v, 0);
                adapter.setHeaderViewAsFlow(true);
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    // Stores the clicked code's id and redraws the whole list, so the old
                    // highlight is cleared and the new one drawn.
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
                                PRoomItemImpl.this.roomCodeBean = roomCodeBean;
                                // Preselects the first code, e.g. data [{id 4},{id 7}] gives type
                                // 4; an empty list leaves type at -1, so the confirm button keeps
                                // refusing.
                                type = roomCodeBean.getData().size() >= 1 ? roomCodeBean.getData().get(0).getId() : -1;
                                adapter.setNewData(roomCodeBean.getData());
                            }
                        }

                        @Override
                        public void onFail(String err) {

                        }
                    });
                } else {
                    adapter.setNewData(roomCodeBean.getData());
                }
                tvSetup.setOnClickListener(v1 -> {
                    // The text is trimmed, so a name of only spaces counts as empty; the same
                    // toast is shown when no code is selected.
                    String content = editText.getText().toString().trim();
                    if (content == null || TextUtils.isEmpty(content) || type == -1) {
                        mView.toastShort("房间名不能为空");
                        return;
                    }
                    dialog.dismiss();
                    // false marks the dialog path, in contrast to the direct call with true below.
                    mView.createRoom(content, type, false);
                });
            });
        } else {
            mView.createRoom("", -1, true);
        }
    }

    @Override
    public void getLunbotu() {
        mModel.getLunbotu(new RxObservable<LunbotuBean>() {
            @Override
            public void onSuccess(LunbotuBean lunbotuBean) {
                // A code other than "0" toasts the server's message; a failure toasts the error
                // text.
                if ("0".equals(lunbotuBean.getCode())) {
                    mView.getLunbotuSucess(lunbotuBean);
                } else {
                    mView.toastShort(lunbotuBean.getMsg());
                }
            }

            @Override
            public void onFail(String err) {
                mView.toastShort(err);
            }
        });
    }
}
