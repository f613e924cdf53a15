/*
 * Personal-center screen that shows the signed-in user's avatar, nickname, sex, VIP mark, ID and
 * counts, and opens the related screens on tap. Data loads through a pull-to-refresh cycle:
 * initView starts an automatic refresh, onRefresh asks the presenter for info, getInfoSucess fills
 * the views and hideLoading ends the refresh animation. A SetUserInfoBus event triggers the same
 * presenter call, so other screens can make this one reload. EventBus registration runs from
 * onCreate to onDestroy, and startLogin finishes the tracked activities before opening the login
 * screen.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.jnmdi.ActivityManager;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseFragment;
import com.dralero.jnmdi.mvp.bean.UserInfoBean;
import com.dralero.jnmdi.mvp.bus.SetUserInfoBus;
import com.dralero.jnmdi.mvp.contract.CMySelf;
import com.dralero.jnmdi.mvp.presenter.PMySelfImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.mvp.view.activity.BlackListActivity;
import com.dralero.jnmdi.mvp.view.activity.LoginActivity;
import com.dralero.jnmdi.mvp.view.activity.MyBurseActivity;
import com.dralero.jnmdi.mvp.view.activity.MyFansActivity;
import com.dralero.jnmdi.mvp.view.activity.MyFootsActivity;
import com.dralero.jnmdi.mvp.view.activity.MyGiftActivity;
import com.dralero.jnmdi.mvp.view.activity.MyHeartBBsActivity;
import com.dralero.jnmdi.mvp.view.activity.MyKeepActivity;
import com.dralero.jnmdi.mvp.view.activity.MyStatusActivity;
import com.dralero.jnmdi.mvp.view.activity.PayForMemberActivity;
import com.dralero.jnmdi.mvp.view.activity.SettingActivity;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.circleImageview.NiceImageView;
import com.dralero.jnmdi.zthirdparty.chat.DemoHelper;
import com.dralero.jnmdi.zthirdparty.chat.domain.RobotUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人中心界面
 */
public class MySelfFragment extends BaseFragment<PMySelfImpl> implements CMySelf.IVMySelf, OnRefreshListener {
    @BindView(R.id.ivPhoto)
    NiceImageView ivPhoto;
    @BindView(R.id.tvUname)
    TextView tvUname;
    @BindView(R.id.ivSex)
    ImageView ivSex;
    @BindView(R.id.ivMember)
    ImageView ivMember;
    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.tvFootprint)
    TextView tvFootprint;
    @BindView(R.id.relMyself)
    RelativeLayout relMyself;
    @BindView(R.id.tvBurse)
    TextView tvBurse;
    @BindView(R.id.tvMember)
    TextView tvMember;
    @BindView(R.id.tvKeep)
    TextView tvKeep;
    @BindView(R.id.relKeep)
    RelativeLayout relKeep;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.relFans)
    RelativeLayout relFans;
    @BindView(R.id.tvFoot)
    TextView tvFoot;
    @BindView(R.id.relFoot)
    RelativeLayout relFoot;
    @BindView(R.id.ivGift)
    ImageView ivGift;
    @BindView(R.id.relGift)
    RelativeLayout relGift;
    @BindView(R.id.ivHeart)
    ImageView ivHeart;
    @BindView(R.id.relHeart)
    RelativeLayout relHeart;
    @BindView(R.id.ivBlackList)
    ImageView ivBlackList;
    @BindView(R.id.relBlackList)
    RelativeLayout relBlackList;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.relSetting)
    RelativeLayout relSetting;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public static MySelfFragment newInstance() {
        MySelfFragment fragment = new MySelfFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_myself;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PMySelfImpl(mContext, this);
    }

    @Override
    protected void initView() {
        initOnMyClickListener();
        // Load-more is off, so the layout only raises onRefresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // autoRefresh makes the layout call onRefresh, which sends the first getInfo request; the
        // refresh animation stops in hideLoading.
        refreshLayout.autoRefresh();
    }

    private void initOnMyClickListener() {
        relMyself.setOnClickListener(view -> startActivity(MyStatusActivity.class));
        tvBurse.setOnClickListener(view -> startActivity(MyBurseActivity.class));
        tvMember.setOnClickListener(view -> startActivity(PayForMemberActivity.class));
        relKeep.setOnClickListener(view -> startActivity(MyKeepActivity.class));
        relFans.setOnClickListener(view -> startActivity(MyFansActivity.class));
        relFoot.setOnClickListener(view -> startActivity(MyFootsActivity.class));
        relGift.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The gift screen gets the current user's id under the key "userid" from the UserInfo
            // singleton rather than from the loaded bean.
            bundle.putInt("userid", UserInfo.getInstance().getUserId());
            startActivity(MyGiftActivity.class, bundle);
        });
        relHeart.setOnClickListener(view -> {
            startActivity(MyHeartBBsActivity.class);
        });
        relBlackList.setOnClickListener(view -> startActivity(BlackListActivity.class));
        relSetting.setOnClickListener(view -> startActivity(SettingActivity.class));
    }

    @Override
    public void getInfoSucess(UserInfoBean bean) {
        // The user is stored as a RobotUser in DemoHelper's friends map, keyed by the user id as a
        // string, with the avatar and nickname from this response.
        RobotUser robotUser = new RobotUser(String.valueOf(bean.getData().getUser_id()));
        robotUser.setAvatar(bean.getData().getAvatar());
        robotUser.setNickname(bean.getData().getNickname());
        DemoHelper.getInstance().getFriendsMap().put(String.valueOf(bean.getData().getUser_id()),robotUser);

        GlideUtils.setBackgroudCircle(ivPhoto,bean.getData().getAvatar());
        tvUname.setText(bean.getData().getNickname());
        // The literal is on the left so a null sex does not throw; any value other than "男", null
        // included, shows the women icon.
        if("男".equals(bean.getData().getSex())){
            ivSex.setBackgroundResource(R.mipmap.sex_man);
        }else {
            ivSex.setBackgroundResource(R.mipmap.sex_women);
        }
        // Only is_vip equal to 1 shows the member badge; GONE also removes the badge's space from
        // the layout.
        if(bean.getData().getIs_vip() == 1){
            ivMember.setVisibility(View.VISIBLE);
        }else {
            ivMember.setVisibility(View.GONE);
        }

        tvID.setText("ID:"+ bean.getData().getUser_id());
        // Fans go to tvFans, follows go to tvKeep and leves go to tvFootprint.
        tvFans.setText(String.valueOf(bean.getData().getFens()));
        tvKeep.setText(String.valueOf(bean.getData().getFollows()));
        tvFootprint.setText(String.valueOf(bean.getData().getLeves()));
    }

    @Override
    public void startLogin() {
        // Activities tracked by ActivityManager are finished before the login screen is started.
        ActivityManager.getAppManager().finishAllActivity();
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    @Subscribe
    public void refreshInfo(SetUserInfoBus bus){
        // Reloads the profile whenever a SetUserInfoBus is posted; the event's contents are not
        // read.
        mPresenter.getInfo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and released in onDestroy, so registration follows the fragment's
        // whole life rather than its view's.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh(@NonNull  RefreshLayout refreshlayout) {
        mPresenter.getInfo();
    }

    @Override
    public void hideLoading() {
        // Called by the presenter when a request ends; it stops the refresh header started by
        // autoRefresh or by a pull.
        refreshLayout.finishRefresh();
    }
}
