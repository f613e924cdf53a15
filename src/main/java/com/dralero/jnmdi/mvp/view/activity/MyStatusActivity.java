/*
 * Shows the signed-in user's own profile: avatar and background, name, age, counts, online,
 * verification and membership state, a strip of album photos, and type tags. Profile data is
 * fetched through the presenter on every onResume and whenever a SetUserInfoBus event arrives.
 * getUserInfoSucess fills the views and stores the result, which the click handlers for
 * verification, membership and types read later. A scroll listener fades in a header view and
 * switches the title and back-icon colors. EventBus registration in initView is paired with
 * unregistration in onDestroy.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.UserInfoBean;
import com.dralero.jnmdi.mvp.bus.SetUserInfoBus;
import com.dralero.jnmdi.mvp.contract.CMyStatus;
import com.dralero.jnmdi.mvp.presenter.PMyStatusImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.AppUtils;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.MarqueeTextView;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.dralero.jnmdi.widget.bigimage.BigImageActivity;
import com.dralero.jnmdi.widget.bigimage.ImagesBean;
import com.dralero.jnmdi.widget.circleImageview.DensityUtil;
import com.dralero.jnmdi.widget.circleImageview.NiceImageView;
import com.dralero.jnmdi.widget.recyclerviewhelper.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyStatusActivity extends BaseActivity<PMyStatusImpl> implements CMyStatus.IVMyStatus {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ivPhoto)
    NiceImageView ivPhoto;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.btnAttestation)
    Button btnAttestation;
    @BindView(R.id.btnMembership)
    Button btnMembership;
    @BindView(R.id.ivSex)
    ImageView ivSex;
    @BindView(R.id.tvUname)
    TextView tvUname;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvRegisterTime)
    TextView tvRegisterTime;
    @BindView(R.id.tvMotto)
    MarqueeTextView tvMotto;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvKeep)
    TextView tvKeep;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewMySelf)
    View viewMySelf;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.recyclerViewPhoto)
    RecyclerView recyclerViewPhoto;
    @BindView(R.id.linoutPhoto)
    LinearLayout linoutPhoto;
    @BindView(R.id.recyclerViewType)
    RecyclerView recyclerViewType;
    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.relSetupTime)
    RelativeLayout relSetupTime;
    @BindView(R.id.relRoomMessage)
    RelativeLayout relRoomMessage;
    @BindView(R.id.relType)
    RelativeLayout relType;
    @BindView(R.id.tvOnline)
    TextView tvOnline;
    /**
     * Holds is_vip from the last profile result. It stays 0 until the first result arrives, so the
     * membership button refuses before then.
     */
    private int isVip;
    private BaseQuickAdapter<UserInfoBean.DataBean.CodeBean, BaseViewHolder> adapter_types;
    private BaseQuickAdapter<UserInfoBean.DataBean.XiangcesBean, BaseViewHolder> adapter_photos;
    @BindView(R.id.ivIntent)
    ImageView ivIntent;
    /**
     * Null until the first successful profile load. The verification click checks for this.
     */
    private UserInfoBean userInfoBean;

    @Override
    public void createPresenter() {
        mPresenter = new PMyStatusImpl(mContext, this);
    }

    @Override
    protected void initView() {
        // Registers flush so that SetUserInfoBus events trigger a reload.
        EventBus.getDefault().register(this);
        // The cast requires the toolbar's parent to be a RelativeLayout. The top margin pushes the
        // toolbar down 10dp.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolBar.getLayoutParams();
        params.setMargins(0, DensityUtil.dip2px(mContext, 10), 0, 0);
        toolBar.setLayoutParams(params);
        setClickListener();
        initRecyclerView();
        // Starts transparent, matching the scrollY == 0 state of the scroll listener.
        viewMySelf.setAlpha(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on each resume refreshes the profile after returning from pages opened here,
        // such as editing or verification.
        mPresenter.getUserInfo();
    }

    private void initRecyclerView() {
        adapter_photos = new BaseQuickAdapter<UserInfoBean.DataBean.XiangcesBean, BaseViewHolder>(R.layout.item_recyclerview_myimagephoto) {
            @Override
            protected void convert(BaseViewHolder helper, UserInfoBean.DataBean.XiangcesBean item) {
                GlideUtils.setBackgroudCircular((ImageView) helper.getView(R.id.ivPhoto), item.getIcon(), R.mipmap.icon_default_photo);
            }
        };
        recyclerViewPhoto.addItemDecoration(new GridSpacingItemDecoration(10, 10, 15, 15));
        recyclerViewPhoto.setAdapter(adapter_photos);
        recyclerViewPhoto.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The footer is created before any data arrives, and getUserInfoSucess later loads one
        // photo into its image view.
        adapter_photos.setFooterView(getPhotoFooterView());
        adapter_photos.setOnItemClickListener((adapter, view1, position) -> {
            startActivity(MyImagePhotoActivity.class, false);
        });

        adapter_types = new BaseQuickAdapter<UserInfoBean.DataBean.CodeBean, BaseViewHolder>(R.layout.item_recyclerview_editmytype_types_recyclerviewitem) {
            @Override
            protected void convert(BaseViewHolder helper, UserInfoBean.DataBean.CodeBean item) {
                TextView tvTypeName = (TextView) helper.getView(R.id.tvTypeName);
                // Posted so that it runs after this bind finishes, when the background color set
                // below has already been applied to the view.
                tvTypeName.post(() ->
                        tvTypeName.setTextColor(AppUtils.getContraryColor(tvTypeName))
                );

                tvTypeName.setText(item.getTitle());
                // mutate gives this row its own drawable state, so setting one tag's color does
                // not recolor other views that share the same background resource.
                GradientDrawable drawable = (GradientDrawable) tvTypeName.getBackground().mutate();
                // Color.parseColor throws IllegalArgumentException if the server's color string
                // cannot be parsed.
                drawable.setColor(Color.parseColor(item.getColor()));
            }
        };
        recyclerViewType.addItemDecoration(new GridSpacingItemDecoration(10, 10, 30, 30));
        recyclerViewType.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerViewType.setAdapter(adapter_types);
    }

    private void setClickListener() {

        //设置返回按键
        toolBar.setNavigationIcon(R.mipmap.icon_returnwhite);
        toolBar.setNavigationOnClickListener(v -> finish());

        //关闭内嵌recyclerview的嵌套滑动
        recyclerViewPhoto.setNestedScrollingEnabled(false);
        recyclerViewType.setNestedScrollingEnabled(false);

        //scrollview滑动监听
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // There are three bands. At 0 the header is transparent and the title and icon are
                // white. From 1 to 100 the header's alpha is scrollY/100, so 40 gives 0.4 while
                // the colors stay as last set. Above 100 the header is opaque and the title and
                // icon are black.
                if (scrollY == 0) {
                    viewMySelf.setAlpha(0);
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                    toolBar.setNavigationIcon(R.mipmap.icon_returnwhite);
                } else if (scrollY <= 100) {
                    float alpha = (float) scrollY / (float) 100;
                    viewMySelf.setAlpha(alpha);
                    if (alpha == 0) {
                        viewMySelf.setClickable(false);
                    } else {
                        viewMySelf.setClickable(true);
                    }
                } else {
                    viewMySelf.setAlpha(1);
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
                }
            }
        });

        //实名认证点击事件
        btnAttestation.setOnClickListener(v -> {
            if (userInfoBean == null) {
                toastShort("获取个人信息失败");
                return;
            }

            // is_true other than 0 means the user is already verified, which matches the label set
            // in getUserInfoSucess, so the click does nothing.
            if (userInfoBean.getData().getIs_true() != 0) {
                return;
            }

            DialogUtils.showRenZheng(mContext, (username, idcard) -> {
                // Sends the name and ID number entered in the dialog to the presenter.
                mPresenter.renZheng(username, idcard);
            });
        });


        //头像查看大图
        ivPhoto.setOnClickListener(v -> {
            // Builds a one-image gallery at position 0. It uses the avatar stored in UserInfo, not
            // the one from the loaded profile.
            ImagesBean imagesBean = new ImagesBean();
            imagesBean.setSize(1);
            imagesBean.setPosition(0);
            imagesBean.setImgs(new ArrayList<>());

            ImagesBean.DateBean dateBean = new ImagesBean.DateBean();
            dateBean.setP(0);
            dateBean.setUrl(UserInfo.getInstance().getAvatar());
            imagesBean.getImgs().add(dateBean);

            Intent intent = new Intent(mContext, BigImageActivity.class);
            intent.putExtra("imgs", imagesBean);
            startActivity(intent);
        });

        //编辑资料点击事件
        btnEdit.setOnClickListener(v -> {
            startActivity(EditDataActivity.class, false);
        });

        //会员按键
        btnMembership.setOnClickListener(v -> {
            // Only is_vip == 1 opens the page. For other values getUserInfoSucess also hides the
            // button.
            if (isVip != 1) {
                toastShort("请开通会员");
                return;
            }
            startActivity(MemberShipActivity.class, false);
        });

        //粉丝
        tvFans.setOnClickListener(v -> startActivity(MyFansActivity.class, false));
        //关注
        tvKeep.setOnClickListener(v -> startActivity(MyKeepActivity.class, false));

        //房间信息
        relRoomMessage.setOnClickListener(v -> startActivity(RoomInformActivity.class, false));

        //房间类型
        relType.setOnClickListener(v -> {
            // Collects the ids of the tags currently shown so the editor receives the current
            // selection. Before the first load the array is empty.
            int[] ids = new int[adapter_types.getData().size()];
            for (int i = 0; i < adapter_types.getData().size(); i++) {
                ids[i] = adapter_types.getData().get(i).getId();
            }
            Intent intent = new Intent(mContext, EditMyTypeActivity.class);
            intent.putExtra("codes", ids);
            intent.putExtra("type", "mystatus");
            intent.putExtra("userid", UserInfo.getInstance().getUserId());
            startActivity(intent);
        });
    }

    @Override
    public void getUserInfoSucess(UserInfoBean userInfoBean) {

        // Stored so the verification click can read is_true later.
        this.userInfoBean = userInfoBean;

        if (userInfoBean.getData().getIs_true() == 0) {
            btnAttestation.setText("未认证");
        } else {
            btnAttestation.setText("已认证");
        }

        isVip = userInfoBean.getData().getIs_vip();

        if (isVip == 1) {
            btnMembership.setVisibility(View.VISIBLE);
        } else {
            btnMembership.setVisibility(View.GONE);
        }

        GlideUtils.setBackgroud(ivPhoto, userInfoBean.getData().getAvatar());
        GlideUtils.setBackgroudwidthout(ivBack, userInfoBean.getData().getBackground());
        if ("男".equals(userInfoBean.getData().getSex())) {
            ivSex.setBackgroundResource(R.mipmap.sex_man);
        } else {
            ivSex.setBackgroundResource(R.mipmap.sex_women);
        }

        tvUname.setText(userInfoBean.getData().getNickname());
        tvAge.setText(userInfoBean.getData().getAge() + "岁");
        tvMotto.setText(userInfoBean.getData().getDesc());
        tvFans.setText("粉丝 " + userInfoBean.getData().getFens());
        tvKeep.setText("关注 " + userInfoBean.getData().getFollows());

        tvRegisterTime.setText(userInfoBean.getData().getDates());
        tvID.setText("ID:" + userInfoBean.getData().getUser_id());

        // Any is_line value above 0 counts as online.
        if (userInfoBean.getData().getIs_line() > 0) {
            tvOnline.setText("在线");
        } else {
            tvOnline.setText("离线");
        }

        // At most three photos go into the grid, and the footer shows the next one. For example, 6
        // photos put items 0 to 2 in the grid and item 3 in the footer, 3 photos put items 0 and 1
        // in the grid and item 2 in the footer, and 1 photo leaves the grid empty and shows item 0
        // in the footer. With 0 photos the grid is empty and the footer image is not changed.
        List<UserInfoBean.DataBean.XiangcesBean> xiangcesBeans = new ArrayList<>();
        int xiangnum = userInfoBean.getData().getXiangces().size();
        if (xiangnum > 4) {
            for (int i = 0; i < 3; i++) {
                xiangcesBeans.add(userInfoBean.getData().getXiangces().get(i));
            }
            GlideUtils.setBackgroudCircular(footerview, userInfoBean.getData().getXiangces().get(3).getIcon());
        } else if (userInfoBean.getData().getXiangces().size() == 1) {
            GlideUtils.setBackgroudCircular(footerview, userInfoBean.getData().getXiangces().get(0).getIcon());
        } else {
            for (int i = 0; i < xiangnum; i++) {
                if (i != xiangnum - 1) {
                    xiangcesBeans.add(userInfoBean.getData().getXiangces().get(i));
                }
            }

            if (xiangnum > 0) {
                GlideUtils.setBackgroudCircular(footerview, userInfoBean.getData().getXiangces().get(xiangnum - 1).getIcon());
            }
        }

        // This overwrites the photo list in the received bean, so the stored userInfoBean also
        // holds only the trimmed list.
        userInfoBean.getData().setXiangces(xiangcesBeans);

        adapter_photos.setNewData(userInfoBean.getData().getXiangces());
        // The tags come straight from the result with no trimming, unlike the photos.
        adapter_types.setNewData(userInfoBean.getData().getCode());
    }

    /**
     * Assigned by getPhotoFooterView during initRecyclerView, before any profile result, so
     * getUserInfoSucess can load into it.
     */
    private ImageView footerview;

    private View getPhotoFooterView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_hoto_footer, null);
        footerview = view.findViewById(R.id.ivPhoto);
        // Tapping the footer opens the same album page as tapping a grid item.
        view.setOnClickListener(v -> {
            startActivity(MyImagePhotoActivity.class, false);
        });
        return view;
    }

    @Subscribe
    public void flush(SetUserInfoBus setUserInfoBus) {
        mPresenter.getUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the activity no longer receives flush events
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_mystatus;
    }
}
