/*
 * Friend search screen. Tapping the search label shows a loading state and asks the presenter for
 * users matching the trimmed text; the reply replaces the list contents. Each row shows avatar,
 * nickname, age and a sex icon. Tapping a row opens OtherStatusActivity with that user's id, while
 * the row's add button sends a friend request through DemoHelper.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.SeekFriendBean;
import com.dralero.jnmdi.mvp.contract.CAddFriend;
import com.dralero.jnmdi.mvp.presenter.PAddFriendImpl;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.zthirdparty.chat.DemoHelper;

/**
 * 添加好友: searches users by keyword; a row opens the profile, "加好友" sends a friend request.
 */
public class AddFriendActivity extends BaseActivity<PAddFriendImpl> implements CAddFriend.IVAddFriend {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Declared as a TextView despite its name. initView gives it the text 搜索 and makes it the
     * search trigger.
     */
    @BindView(R.id.ivSeek)
    TextView ivSeek;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.editSeek)
    EditText editSeek;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseQuickAdapter<SeekFriendBean.DataBean, BaseViewHolder> adapter;

    @Override
    protected void initView() {
        tvTitle.setText("添加好友");
        ivSeek.setText("搜索");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(view -> finish());
        // Rows are SeekFriendBean.DataBean items drawn with item_recyclerview_addfriend; convert
        // runs for each row as it is bound.
        adapter = new BaseQuickAdapter<SeekFriendBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_addfriend) {
            @Override
            protected void convert(BaseViewHolder helper, SeekFriendBean.DataBean item) {
                GlideUtils.setBackgroudCircle((ImageView) helper.getView(R.id.ivAvatar), item.getAvatar());
                helper.setText(R.id.tvName, item.getNickname());
                // Age is an int, so a missing value shows as 0岁.
                helper.setText(R.id.tvAge, item.getAge() + "岁");
                // Only the exact string 女 picks the female icon. Any other sex value, null
                // included, gets the male icon.
                helper.setBackgroundRes(R.id.ivSex, "女".equals(item.getSex()) ? R.mipmap.sex_women : R.mipmap.sex_man);
                // The numeric id is turned into a string for the chat helper. A fresh listener is
                // set on every bind, so a recycled row always requests the user it now shows.
                helper.getView(R.id.tvAdd).setOnClickListener(view -> DemoHelper.getInstance().askFriend(String.valueOf(item.getUser_id()), mContext));
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The lambda's own adapter parameter shadows the field, hence this.adapter. The id goes
        // out as an int extra named userId.
        adapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(mContext, OtherStatusActivity.class)
                .putExtra("userId", this.adapter.getItem(position).getUser_id())));
        ivSeek.setOnClickListener(view -> {
            showLoading();
            // Leading and trailing spaces are dropped first, so a box holding only spaces sends an
            // empty string.
            mPresenter.getFriendList(editSeek.getText().toString().trim());
        });
    }

    @Override
    public void getFriendListSuecss(SeekFriendBean bean) {
        // setNewData swaps the whole list, so each search replaces the previous results instead of
        // adding to them.
        adapter.setNewData(bean.getData());
    }

    @Override
    public void createPresenter() {
        mPresenter = new PAddFriendImpl(mContext, this);
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_addfriend;
    }
}
