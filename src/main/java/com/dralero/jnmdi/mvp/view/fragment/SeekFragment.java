/*
 * Shows a list of recommended people under a header of shortcuts, and lets the user send a friend
 * request from any row. initView sets up the toolbar, builds the adapter, attaches the click
 * listeners, asks the presenter for the daily quote dialog and starts a refresh. onRefresh asks
 * PFSeekImpl for page 1 and onLoadMore asks for page + 1. The presenter replies through
 * refreshTuiJainListSucess or loadMoreTuiJainListSucess, and hideLoading stops both indicators.
 * page counts the pages shown and moves forward only when a load-more succeeds.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseFragment;
import com.dralero.jnmdi.mvp.bean.EveryDayBean;
import com.dralero.jnmdi.mvp.bean.NewFriendsBean;
import com.dralero.jnmdi.mvp.contract.CFSeek;
import com.dralero.jnmdi.mvp.presenter.PFSeekImpl;
import com.dralero.jnmdi.mvp.view.activity.OtherStatusActivity;
import com.dralero.jnmdi.mvp.view.activity.SeekActivity;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.UnderLineTextView;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.dralero.jnmdi.zthirdparty.chat.DemoHelper;

public class SeekFragment extends BaseFragment<PFSeekImpl> implements CFSeek.IVSeek, OnRefreshLoadMoreListener {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivSeek)
    ImageView ivSeek;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tvItem1)
    TextView tvItem1;
    @BindView(R.id.tvItem2)
    TextView tvItem2;
    @BindView(R.id.tvItem3)
    TextView tvItem3;
    @BindView(R.id.tvItem4)
    TextView tvItem4;
    @BindView(R.id.tv_)
    TextView tv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Highest page now shown. A refresh resets it to 1 and only loadMoreTuiJainListSucess advances
     * it, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    private BaseQuickAdapter<NewFriendsBean.DataBean, BaseViewHolder> adapter;

    @Override
    public void createPresenter() {
        mPresenter = new PFSeekImpl(mContext, this);
    }

    public static SeekFragment newInstance() {
        SeekFragment fragment = new SeekFragment();
        fragment.setArguments(new Bundle());

        return fragment;
    }

    @Override
    protected void initView() {
        setTitle();
        // Must run before setClickLisetener, which registers the item listener on the adapter
        // field.
        setAdapter();
        setClickLisetener();
        // The presenter answers through showEveryDayDialog.
        mPresenter.showEveryDayDialog();
        refreshLayout.setEnableAutoLoadMore(false);//关闭自动加载更多
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Starts the first load through onRefresh.
        refreshLayout.autoRefresh();
    }

    private void setTitle() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolBar);
        // The cast above requires the host activity to be an AppCompatActivity; setHasOptionsMenu
        // lets this fragment take part in the options menu.
        setHasOptionsMenu(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears the toolbar title on every resume, so the toolbar shows no title text.
        toolBar.setTitle("");
    }

    private void setAdapter() {
        adapter = new BaseQuickAdapter<NewFriendsBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_seek) {
            @Override
            protected void convert(BaseViewHolder helper, NewFriendsBean.DataBean item) {
                helper.setText(R.id.tvName, item.getNickname());
                // The avatar is passed on as is, including null.
                GlideUtils.setBackgroudCircle((ImageView) helper.getView(R.id.ivAvatar), item.getAvatar());
                // Each bind sets a new listener that captures this row's item, so a reused holder
                // sends the request for the user it now shows.
                helper.getView(R.id.ivAdd).setOnClickListener(view -> {
                    addFriend(String.valueOf(item.getUser_id()));
                });

                // Income starts as "". The check further down sets it again only
                // when the value is valid.
                helper.setText(R.id.tvIncome, "");
                helper.setText(R.id.tvAdress, item.getProvice());
                helper.setText(R.id.tvAge, item.getAge() + "岁");
                helper.setText(R.id.tvStature, item.getHeight() + "cm");
                // Reset before the check below because holders are reused; without it, a row with
                // no education would keep the previous row's value.
                helper.setText(R.id.tvEducation, "");
                //学历有效时才显示
                if (item.getXueli() != null && !"null".equals(item.getXueli()) && !TextUtils.isEmpty(item.getXueli().toString())) {
                    helper.setText(R.id.tvEducation, String.valueOf(item.getXueli()));
                }
                // Same three checks as for education: a null value, the literal text "null" or
                // empty text leaves the field blank.
                if (item.getShouru() != null && !"null".equals(item.getShouru()) && !TextUtils.isEmpty(item.getShouru().toString())) {
                    helper.setText(R.id.tvIncome, String.valueOf(item.getShouru()));
                }
                ImageView ivSex = helper.getView(R.id.ivSex);
                // Only the exact value "女" picks the women icon; any other value, null included,
                // shows the men icon.
                if ("女".equals(item.getSex())) {
                    ivSex.setBackgroundResource(R.mipmap.sex_women);
                } else {
                    ivSex.setBackgroundResource(R.mipmap.sex_man);
                }
            }
        };
        recyclerView.setHasFixedSize(false);//大小随内容变化
        recyclerView.setNestedScrollingEnabled(false);//禁止滑动，使用scrollView的滑动
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView.setAdapter(adapter);
    }

    private void setClickLisetener() {
        // The search icon and tvItem2 both open SeekActivity.
        ivSeek.setOnClickListener(view -> {
            //搜索
            startActivity(SeekActivity.class);
        });
        // Items 1, 3 and 4 ask the presenter to select bottom bar items 1, 0 and 3.
        tvItem1.setOnClickListener(view -> mPresenter.setBottomBarItem(1));
        tvItem2.setOnClickListener(view -> {
            //搜索
            startActivity(SeekActivity.class);
        });
        tvItem3.setOnClickListener(view -> mPresenter.setBottomBarItem(0));
        tvItem4.setOnClickListener(view -> mPresenter.setBottomBarItem(3));
        // The lambda's own adapter parameter hides the field, so the row is read through
        // SeekFragment.this.adapter; its user id goes to OtherStatusActivity as "userId".
        adapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(mContext, OtherStatusActivity.class).putExtra("userId", SeekFragment.this.adapter.getItem(position).getUser_id())));
    }

    @Override
    public void showEveryDayDialog(EveryDayBean bean) {
        //创建对话框
        DialogUtils.showDialog(mContext, R.layout.dialog_dailyquotes, dialog -> {
            ((UnderLineTextView) dialog.findViewById(R.id.tvContent)).setText(bean.getData());
            ImageView ivBackground = dialog.findViewById(R.id.ivBackground);
            LinearLayout linout = dialog.findViewById(R.id.linout);
            // Posted so that it runs after layout, when the container's width and height have been
            // measured; the background image then takes the container's layout params with those
            // sizes.
            linout.post(() -> {
                ViewGroup.LayoutParams layoutParams = linout.getLayoutParams();
                layoutParams.width = linout.getWidth();
                layoutParams.height = linout.getHeight();
                ivBackground.setLayoutParams(layoutParams);
            });
            // The close button dismisses the dialog.
            dialog.findViewById(R.id.ivClose).setOnClickListener(view -> dialog.dismiss());

        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page after the last one shown, so the first load-more requests page 2.
        mPresenter.loadMoreTuiJainList(page + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // page is set to 1 before the request, so later load-mores count from the first page.
        page = 1;
        mPresenter.refreshTuiJainList(page);
    }

    @Override
    public void refreshTuiJainListSucess(NewFriendsBean bean) {
        // Replaces the list with the first page.
        adapter.setNewData(bean.getData());
    }

    @Override
    public void loadMoreTuiJainListSucess(NewFriendsBean bean) {
        // For example, after a refresh page is 1, a load-more asks for 2, and this success sets
        // page to 2 so that the next load-more asks for 3.
        page++;
        adapter.addData(bean.getData());
    }

    @Override
    public void hideLoading() {
        // One callback ends both the refresh and the load-more indicator, whichever request
        // finished.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    final void addFriend(String uid) {
        DialogUtils.showDialog(mContext, R.layout.dialog_recommendfriend, dialog -> {
            EditText edit = dialog.findViewById(R.id.edit_);
            dialog.findViewById(R.id.tvConfirm).setOnClickListener(view -> {
                // The message sent is the trimmed text typed, or the trimmed hint when the text is
                // blank; for example, input "  " trims to empty, so the hint is used.
                String hint = edit.getHint().toString().trim();
                String value = edit.getText() != null && !TextUtils.isEmpty(edit.getText().toString().trim()) ? edit.getText().toString().trim() : hint;
                // The request is handed to DemoHelper before the dialog closes.
                DemoHelper.getInstance().addFriend(uid, value, mContext);
                dialog.dismiss();
            });
            // Cancel closes the dialog without sending anything.
            dialog.findViewById(R.id.tvCancel).setOnClickListener(view -> dialog.dismiss());
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_seek;
    }



}
