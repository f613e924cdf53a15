/*
 * Screen for a single post. It declares views for the title, type, time, banner, content, the
 * leave, browse and apply counters, an info block and a list, and it creates its presenter.
 * initView only gives relApply a click handler that opens ApplyMessageActivity. The class itself
 * writes no text or data into any of the other bound views.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.youth.banner.Banner;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.contract.CMyHeartBBsDetail;
import com.dralero.jnmdi.mvp.presenter.PMyHeartBBsDetailImpl;
import com.dralero.jnmdi.widget.MyRecyclerView;

public class MyHeartBBsDetailActivity extends BaseActivity<PMyHeartBBsDetailImpl> implements CMyHeartBBsDetail.IVMyHeartBBsDetail {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvContentTitle)
    TextView tvContentTitle;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvCtime)
    TextView tvCtime;
    /**
     * The field is named linout, but it is bound to the id linout_.
     */
    @BindView(R.id.linout_)
    LinearLayout linout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvLeave)
    TextView tvLeave;
    @BindView(R.id.tvBrowse)
    TextView tvBrowse;
    @BindView(R.id.tvapply)
    TextView tvapply;
    @BindView(R.id.relInformation)
    RelativeLayout relInformation;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.viewLines3)
    View viewLines3;
    @BindView(R.id.relApply)
    RelativeLayout relApply;
    @BindView(R.id.relLeave)
    RelativeLayout relLeave;

    @Override
    public int setContentViewId() {
        return R.layout.activity_myheartbbsdetail;
    }

    @Override
    public void createPresenter() {
        // The presenter gets this activity as its view so it can call back into
        // CMyHeartBBsDetail.IVMyHeartBBsDetail methods.
        mPresenter=new PMyHeartBBsDetailImpl(mContext,this);
    }

    @Override
    protected void initView() {
        // super.initView runs first, so the base class setup is done before the click handler is
        // attached.
        super.initView();
        // startActivity gets true here, while MyHeartBBsActivity passes false to the same
        // overload. The flag's effect depends on BaseActivity.
        relApply.setOnClickListener(view -> startActivity(ApplyMessageActivity.class,true));
    }
}
