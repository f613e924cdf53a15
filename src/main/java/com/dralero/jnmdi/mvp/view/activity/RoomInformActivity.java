/*
 * Shows the current user's room id, description and creation time and offers a manage action. The
 * presenter reloads the data on every onResume and reports back through joinRoomHttpSucess, which
 * fills the fields or, when no room exists, clears them and turns the manage action into a toast.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.RoomDetailsBean;
import com.dralero.jnmdi.mvp.contract.CRoomInform;
import com.dralero.jnmdi.mvp.presenter.PRoomInformImpl;

public class RoomInformActivity extends BaseActivity<PRoomInformImpl> implements CRoomInform.IVRoomInform {
    @BindView(R.id.ivTitle)
    ImageView ivTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivSeek)
    TextView ivSeek;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvCtime)
    TextView tvCtime;
    @BindView(R.id.tvFJjs)
    TextView tvFJjs;

    @Override
    public void createPresenter() {
        mPresenter = new PRoomInformImpl(mContext, this);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorWhite);
    }

    @Override
    protected void initView() {
        // Calls the base setup first, then sets the title, the "管理" action label and a back arrow
        // that closes the screen.
        super.initView();
        tvTitle.setText("房间信息");
        ivSeek.setText("管理");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the fields are refreshed after returning from the management
        // screen.
        mPresenter.joinRoomHttp();
    }

    @Override
    public void joinRoomHttpSucess(RoomDetailsBean bean) {
        // An Lt_id of "0" means no room exists: the fields are blanked and tapping the manage
        // action only repeats the toast.
        if("0".equals(bean.getLt_id())){
            toastShort("你还没有创建房间！！");
            tvId.setText("");
            tvFJjs.setText("");
            tvCtime.setText("");
            ivSeek.setOnClickListener(v -> toastShort("你还没有创建房间！！"));
        }else{
            tvId.setText(bean.getRoom_ids());
            tvFJjs.setText(bean.getRoom_desc());
            tvCtime.setText(bean.getRoom_time());
            // The click listener is replaced on each load, so it always matches the latest result.
            ivSeek.setOnClickListener(v -> startActivity(RoomManagerActivity.class,false));
        }
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_roominform;
    }
}
