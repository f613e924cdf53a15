/*
 * Runs the settings screen: a fixed list of entries that each open another screen or log out, plus
 * a version row. At the end of initView the presenter's upLoad is started. Its answer arrives in
 * loadSucess, which stores it in bean and shows tvVersion only when the server version code is
 * higher than the installed one. A tap on the version row reads that visibility to choose between
 * the update dialog and a toast.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.jnmdi.ActivityManager;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.UploadBean;
import com.dralero.jnmdi.mvp.contract.CSetting;
import com.dralero.jnmdi.mvp.presenter.PSettingImpl;
import com.dralero.jnmdi.utils.AppUtils;
import com.dralero.jnmdi.utils.SharedPreferencesUtils;
import com.dralero.jnmdi.utils.UpdataAPP;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.dralero.jnmdi.zthirdparty.chat.DemoHelper;

import java.util.Arrays;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<PSettingImpl> implements CSetting.IVSetting {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivTitle)
    ImageView ivTitle;
    @BindView(R.id.ivSeek)
    TextView ivSeek;
    @BindView(R.id.tvCurrentVersion)
    TextView tvCurrentVersion;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.relVersion)
    RelativeLayout relVersion;

    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    /**
     * Row labels; a row's position selects the action in the click switch, so reordering this
     * array also means reordering the cases.
     */
    private String[] settings = {"账号与安全", "意见反馈", "使用说明", "清除缓存", "关于我们", "退出登录"};

    @Override
    public int setContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PSettingImpl(mContext, this);
    }

    @Override
    protected void initView() {
        super.initView();

        tvTitle.setText("设置");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(view -> finish());

        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recyclerview_setting, Arrays.asList(settings)) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tvItem, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // Positions 0 to 5 map one-to-one onto the entries of settings.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    startActivity(AccountNumbSafetyActivity.class, false);
                    break;
                case 1:
                    startActivity(FeedbackActivity.class, false);
                    break;
                case 2:
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "使用说明");
                    startActivity(InstructionsActivity.class, bundle, false);
                    break;
                case 3:
                    startActivity(ClearCacheActivity.class, false);
                    break;
                case 4:
                    startActivity(AboutUsActivity.class, false);
                    break;
                case 5:
                    // Logout runs only after confirmation. It signs out of the chat service, sets
                    // app_islogin to false, finishes the managed activities and then opens
                    // LoginActivity, so the login screen is started after the clearing and is not
                    // itself finished.
                    DialogUtils.deleteMsg(mContext, "确定退出？", () -> {
                        //注销聊天账号
                        DemoHelper.getInstance().logout(false, null);
                        SharedPreferencesUtils.setParam("app_islogin", false);
                        ActivityManager.getAppManager().finishAllActivity();
                        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                    });
                    break;
            }
        });

        // The visibility of tvVersion is the signal set by loadSucess. When it is visible, the
        // dialog shows the server's update text, or a default prompt if no answer has arrived yet,
        // and offers either a download from the server's path or opening the app market.
        relVersion.setOnClickListener(view -> {
                    if (tvVersion.getVisibility() == View.VISIBLE) {
                        String content = bean == null ? "有新版本，是否更新？" : bean.getData().getContent();
                        DialogUtils.upLoadApp(mContext, content, new DialogUtils.UploadAppListener() {
                            @Override
                            public void down() {
                                new UpdataAPP(mContext).updateAPP(bean.getData().getPath());
                            }

                            @Override
                            public void goShop() {
                                AppUtils.goToMarket();
                            }
                        });
                    } else {
                        toastShort("当前版本为最新版本");
                    }
                }
        );
        // Started after the click handlers are in place. Until loadSucess runs, bean is null and
        // tvVersion keeps its layout visibility.
        mPresenter.upLoad();
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    /**
     * Latest version info from the presenter, null until loadSucess is called.
     */
    UploadBean bean;

    /**
     * Compares the parsed server vercode with the installed version code: a server value of "12"
     * against installed 11 shows the update marker, while 11 against 11 hides it. The current
     * version label is refreshed on each call.
     */
    @Override
    public void loadSucess(UploadBean bean) {
        this.bean = bean;
        int vercode = Integer.valueOf(bean.getData().getVercode());
        tvCurrentVersion.setText("当前版本(" + AppUtils.getVerName(mContext) + ")");
        if (vercode > AppUtils.getVersionCode(mContext)) {
            tvVersion.setVisibility(View.VISIBLE);
        } else {
            tvVersion.setVisibility(View.GONE);
        }
    }
}
