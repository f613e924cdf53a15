/*
 * Shows the profile page for the user whose id arrives in the intent: a header with avatar,
 * nickname, qidao text, registration time and id, a list of status groups, and a photo grid.
 * initView reads the extras, sets up the status list and the fading title bar, then asks the
 * presenter for the member status. getVipStatus fills the header and the list when the presenter
 * answers. albumListSucess depends on initPhotoRecyclerView having already created the photo
 * adapter and the footer image it writes into.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.MyStatusListBean;
import com.dralero.jnmdi.mvp.bean.PhotoListBean;
import com.dralero.jnmdi.mvp.bean.RoomDetailsBean;
import com.dralero.jnmdi.mvp.contract.COtherMemberShip;
import com.dralero.jnmdi.mvp.presenter.POtherMemberShipImpl;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.circleImageview.NiceImageView;
import com.dralero.jnmdi.widget.recyclerviewhelper.GridSpacingItemDecoration;
import com.dralero.jnmdi.widget.recyclerviewhelper.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class OtherMemberShipActivity extends BaseActivity<POtherMemberShipImpl> implements COtherMemberShip.IVOtherMemberShip {

    @BindView(R.id.btnAmend)
    Button btnAmend;
    private BaseQuickAdapter<MyStatusListBean.DataBean, BaseViewHolder> adapter_status;
    private BaseQuickAdapter<PhotoListBean.DataBean, BaseViewHolder> adapter_photos;
    /**
     * The image inside the photo footer, set by getPhotoFooterView; albumListSucess loads one
     * photo into it.
     */
    private ImageView footerview;
    /**
     * Read from the "username" extra, defaulting to 0. It is shown on the ID line and passed on as
     * app_userid.
     */
    private int userid;
    /**
     * Registration time text taken as-is from the "cTime" extra, defaulting to an empty string.
     * The header shows this extra, not a field of the status response.
     */
    private String cTime;
    @BindView(R.id.ivTitleBack)
    ImageView ivTitleBack;
    @BindView(R.id.ivPhoto)
    NiceImageView ivPhoto;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvQD)
    TextView tvQD;
    @BindView(R.id.tvCtime)
    TextView tvCtime;
    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.recyclerViewStatus)
    RecyclerView recyclerViewStatus;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.recyclerViewPhoto)
    RecyclerView recyclerViewPhoto;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.viewTitle)
    View viewTitle;
    @BindView(R.id.relTitle)
    LinearLayout relTitle;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @Override
    public void createPresenter() {
        mPresenter = new POtherMemberShipImpl(mContext, this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_othermembership;
    }

    @Override
    protected void initView() {
        super.initView();
        userid = getIntent().getExtras().getInt("username", 0);
        cTime = getIntent().getExtras().getString("cTime", "");
        toolBar.setNavigationIcon(R.mipmap.icon_returnwhite);
        toolBar.setNavigationOnClickListener(v -> finish());
        GlideUtils.setBackgroudGaussianBlur(ivTitleBack, R.mipmap.person_titleback);
        // The status adapter is built before the request at the end of this method, so it exists
        // by the time getVipStatus answers.
        initStatusRecyclerView();
        // The title background starts fully transparent to match the unscrolled state handled by
        // the scrollY == 0 branch.
        viewTitle.setAlpha(0);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    //滚动到标题层时
                    viewTitle.setAlpha(0);
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                    toolBar.setNavigationIcon(R.mipmap.icon_returnwhite);
                } else if (scrollY <= 100) {
                    float alpha = (float) scrollY / 100;
                    //设置颜色透明度
                    viewTitle.setAlpha(alpha);
                    // The bar takes clicks only while it is at least partly visible.
                    if (alpha == 0) {
                        viewTitle.setClickable(false);
                    } else {
                        viewTitle.setClickable(true);
                    }
                } else {
                    //滚动到标题层时
                    viewTitle.setAlpha(1);
                    // Past 100 pixels the bar is opaque with black text and the black back icon,
                    // the reverse of the scrollY 0 branch.
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
                }
            }
        });
        mPresenter.getVipStatus(userid);
    }

    private void initStatusRecyclerView() {
        // Each outer row holds its own RecyclerView. On every bind a new inner adapter is built
        // over item.getStatus() with a fresh LinearLayoutManager, so a recycled row never keeps
        // the previous item's entries.
        adapter_status = new BaseQuickAdapter<MyStatusListBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_membershipstatus) {
            @Override
            protected void convert(BaseViewHolder helper, MyStatusListBean.DataBean item) {
                RecyclerView recyclerView1 = helper.getView(R.id.recyclerView);
                BaseQuickAdapter<MyStatusListBean.DataBean.StatusBean, BaseViewHolder> adapter1 = new BaseQuickAdapter<MyStatusListBean.DataBean.StatusBean, BaseViewHolder>(R.layout.item_recyclerview_othermembershipstatus_item, item.getStatus()) {
                    @Override
                    protected void convert(BaseViewHolder helper, MyStatusListBean.DataBean.StatusBean item) {
                        helper.setText(R.id.tvUname, item.getName());
                        helper.setText(R.id.tvContent, item.getValues());
                    }
                };
                recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView1.setAdapter(adapter1);
            }
        };
        recyclerViewStatus.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 20, ContextCompat.getColor(mContext, R.color.msgGrayf2)));
        recyclerViewStatus.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewStatus.setAdapter(adapter_status);
    }

    private void initPhotoRecyclerView() {
        adapter_photos = new BaseQuickAdapter<PhotoListBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_myimagephoto) {
            @Override
            protected void convert(BaseViewHolder helper, PhotoListBean.DataBean item) {
                GlideUtils.setBackgroudCircular(((ImageView) helper.getView(R.id.ivPhoto)), item.getIcon(), R.mipmap.icon_default_photo);
            }
        };
        recyclerViewPhoto.addItemDecoration(new GridSpacingItemDecoration(10, 10, 15, 15));
        recyclerViewPhoto.setAdapter(adapter_photos);
        recyclerViewPhoto.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Building the footer here also sets footerview, which albumListSucess later writes into.
        adapter_photos.setFooterView(getPhotoFooterView());
    }

    private View getPhotoFooterView() {
        // Inflated without a parent view. Besides returning the view, this keeps its ivPhoto in
        // footerview.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_hoto_footer, null);
        footerview = (ImageView) inflate.findViewById(R.id.ivPhoto);
        // Tapping the footer opens MyImagePhotoActivity with this page's user id as the app_userid
        // extra.
        inflate.findViewById(R.id.relPhoto).setOnClickListener(v -> {
            startActivity(new Intent(mContext, MyImagePhotoActivity.class)
                    .putExtra("app_userid", this.userid));
        });
        return inflate;
    }

    @Override
    public void albumListSucess(PhotoListBean bean) {
        // Worked cases: size 0 leaves the list empty and the footer untouched. Size 1 gives an
        // empty list, and the footer shows item 0. Size 2 lists item 0, and the footer shows item
        // 1. Size 4 lists items 0-2, and the footer shows item 3. Size 5 lists items 0-2, and the
        // footer shows item 3.
        int images_size = 3;
        // The grid is hidden only when the response has no photos. With a single photo it stays
        // visible even though its list ends up empty and that photo goes to the footer.
        if (bean.getData().size() > 0) {
            recyclerViewPhoto.setVisibility(View.VISIBLE);
        } else {
            recyclerViewPhoto.setVisibility(View.GONE);
        }
        // At most three photos go into the list and one more into the footer. With one to four
        // photos, the last one is the photo moved to the footer.
        List<PhotoListBean.DataBean> list = new ArrayList<>();
        int size = bean.getData().size();
        if (size > images_size + 1) {
            for (int i = 0; i < images_size; i++) {
                list.add(bean.getData().get(i));
            }
            GlideUtils.setBackgroud(footerview, bean.getData().get(images_size).getIcon());
        } else if (bean.getData().size() == 1) {
            GlideUtils.setBackgroud(footerview, bean.getData().get(0).getIcon());
        } else {
            for (int i = 0; i < size; i++) {
                if (i != size - 1) {
                    list.add(bean.getData().get(i));
                }
            }
            if (size - 1 > 0) {
                GlideUtils.setBackgroud(footerview, bean.getData().get(size - 1).getIcon());
            }
        }
        // The trimmed list is written back into bean, so afterwards bean holds only the listed
        // photos, not the footer photo or any past the fourth.
        bean.setData(list);
        adapter_photos.setNewData(bean.getData());
    }

    @Override
    public void getVipStatus(MyStatusListBean bean) {
        // The ID line uses the id from the intent and the registration line uses the cTime extra,
        // not values from bean.
        adapter_status.setNewData(bean.getData());
        GlideUtils.setBackgroud(ivPhoto, bean.getAvatar());
        tvNickName.setText(bean.getNickName());
        tvQD.setText(bean.getQidao());
        tvCtime.setText("注册时间:" + cTime);
        tvID.setText("ID:" + userid);
    }

    @Override
    public void getRoomDetails(RoomDetailsBean bean) {

    }

}
