/*
 * Shows another user's profile screen, identified by the "userId" int extra, and lets the viewer
 * chat, follow, befriend or unfriend, send gifts and open album, tag, membership and gift pages.
 * initView registers with EventBus, builds the tag and album grids and wires all listeners before
 * asking the presenter for the profile, because the success callback fills those adapters and the
 * album footer. Presenter results come back through the IVOtherStatus callbacks, which rewrite
 * button labels; the follow and friend click handlers then read those labels to decide what to do.
 * Two EventBus events reload the profile, and the registration is removed in onDestroy.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.GiftBean;
import com.dralero.jnmdi.mvp.bean.OtherInfoBean;
import com.dralero.jnmdi.mvp.bus.FriendDeleteBus;
import com.dralero.jnmdi.mvp.bus.RefreshOhterStatusBus;
import com.dralero.jnmdi.mvp.bus.SetOtherInfoBus;
import com.dralero.jnmdi.mvp.bus.SetUserInfoBus;
import com.dralero.jnmdi.mvp.contract.COtherStatus;
import com.dralero.jnmdi.mvp.presenter.POtherStatusImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.AppUtils;
import com.dralero.jnmdi.utils.SharedPreferencesUtils;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.MarqueeTextView;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.dralero.jnmdi.widget.bigimage.BigImageActivity;
import com.dralero.jnmdi.widget.bigimage.ImagesBean;
import com.dralero.jnmdi.widget.circleImageview.DensityUtil;
import com.dralero.jnmdi.widget.circleImageview.NiceImageView;
import com.dralero.jnmdi.widget.gift.MyGiftView;
import com.dralero.jnmdi.widget.recyclerviewhelper.GridSpacingItemDecoration;
import com.dralero.jnmdi.zthirdparty.chat.DemoHelper;
import com.dralero.jnmdi.zthirdparty.chat.domain.RobotUser;
import com.dralero.jnmdi.zthirdparty.chat.ui.ChatActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OtherStatusActivity extends BaseActivity<POtherStatusImpl> implements COtherStatus.IVOtherStatus {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.linout)
    LinearLayout linout;
    @BindView(R.id.viewMySelf)
    View viewMySelf;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rel)
    RelativeLayout rel;

    @BindView(R.id.linoutPhoto)
    LinearLayout linoutPhoto;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;


    @BindView(R.id.ivPhoto)
    NiceImageView ivPhoto;
    @BindView(R.id.btnAttestation)
    Button btnAttestation;
    @BindView(R.id.ivSex)
    ImageView ivSex;
    @BindView(R.id.tvUname)
    TextView tvUname;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvMotto)
    MarqueeTextView tvMotto;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvKeep)
    TextView tvKeep;
    @BindView(R.id.viewlines)
    View viewlines;
    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.tvOnline)
    TextView tvOnline;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.relType)
    RelativeLayout relType;
    @BindView(R.id.btnMembership)
    Button btnMembership;
    @BindView(R.id.tvGift)
    TextView tvGift;
    @BindView(R.id.tvRoomstutas)
    TextView tvRoomstutas;
    @BindView(R.id.relSetupTime)
    RelativeLayout relSetupTime;
    @BindView(R.id.relLayout)
    RelativeLayout relLayout;
    @BindView(R.id.myGiftView)
    MyGiftView myGiftView;
    @BindView(R.id.btnSendGift)
    Button btnSendGift;
    @BindView(R.id.btnAddFriend)
    Button btnAddFriend;
    @BindView(R.id.btnKeep)
    Button btnKeep;
    @BindView(R.id.recyclerViewPhoto)
    RecyclerView recyclerViewPhoto;
    /**
     * Album grid adapter; it holds only the photos left after getUserInfoSucess sets one aside for
     * the footer tile.
     */
    private BaseQuickAdapter<OtherInfoBean.DataBean.XiangcesBean, BaseViewHolder> adapter_photos;
    /**
     * Tag grid adapter; the relType handler reads its current data to build the id array it passes
     * on.
     */
    private BaseQuickAdapter<OtherInfoBean.DataBean.CodeBean, BaseViewHolder> adapterType;
    @BindView(R.id.recyclerViewType)
    RecyclerView recyclerViewType;
    /**
     * userid comes from the intent and is 0 when the extra is missing; isVip is copied from each
     * loaded profile.
     */
    private int userid, isVip;
    /**
     * Image view inside the album footer tile, captured in getPhotoFooterView so getUserInfoSucess
     * can load one album photo into it.
     */
    private ImageView footerview;
    /**
     * Last profile received from the presenter; it is null until the first load succeeds, which is
     * why several handlers fall back to the id or an empty string.
     */
    private OtherInfoBean otherInfoBean;


    @Override
    public void createPresenter() {
        // The presenter gets this activity as its view, so every request made through mPresenter
        // answers through the callbacks below.
        mPresenter = new POtherStatusImpl(mContext, this);
    }

    @Override
    protected void initView() {
        // Registration is needed for the two @Subscribe methods to receive events; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        userid = getIntent().getIntExtra("userId", 0);
        // Shows the id from the intent at once; getUserInfoSucess later replaces it with the
        // server's id, prefixed with "ID:".
        tvID.setText(String.valueOf(userid));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolBar.getLayoutParams();
        // Pushes the toolbar 10dp down inside its RelativeLayout; the cast assumes the toolbar's
        // parent is a RelativeLayout.
        layoutParams.setMargins(0, DensityUtil.dip2px(mContext, 10), 0, 0);
        toolBar.setLayoutParams(layoutParams);
        //返回键
        toolBar.setNavigationOnClickListener(v -> {
            // The "room" extra selects a return screen: "roomsetup" reopens RoomSetUpActivity,
            // "roomsetupother" reopens RoomOthersActivity, and any other value just finishes.
            // onBackPressed repeats the same choice.
            if ("roomsetup".equals(getIntent().getExtras().getString("room", ""))) {
                startActivity(new Intent(mContext, RoomSetUpActivity.class));
            } else if ("roomsetupother".equals(getIntent().getExtras().getString("room", ""))) {
                startActivity(new Intent(mContext, RoomOthersActivity.class));
            }
            finish();
        });

        // btnEdit is reused as the private-chat button; its click handler is set in
        // setOnclickListener.
        btnEdit.setText("私聊");
        tvMotto.setVisibility(View.GONE);
        // The call order matters: the adapters must exist before listeners are attached to them
        // and before the profile request can return.
        setBottomBtn();
        initRecyclerview();
        setOnclickListener();
        // The header overlay starts fully transparent, matching the scrollY == 0 state in the
        // scroll listener.
        viewMySelf.setAlpha(0);
        mPresenter.getUserInfo(userid);//获取用户信息
        // post defers this until after layout, so relLayout has a measured height for the gift
        // panel to copy.
        myGiftView.post(() -> {
            ViewGroup.LayoutParams layoutParams1 = myGiftView.getLayoutParams();
            layoutParams1.height = relLayout.getHeight();
            myGiftView.setLayoutParams(layoutParams1);
        });

        // Opens the full-screen viewer with a single image, the avatar, or an empty URL if the
        // profile has not loaded yet.
        ivPhoto.setOnClickListener(v -> {
            ImagesBean imagesBean = new ImagesBean();
            imagesBean.setSize(1);
            imagesBean.setPosition(0);
            imagesBean.setImgs(new ArrayList<ImagesBean.DateBean>());
            ImagesBean.DateBean dateBean = new ImagesBean.DateBean();
            dateBean.setP(0);
            dateBean.setUrl(otherInfoBean != null ? otherInfoBean.getData().getAvatar() : "");
            imagesBean.getImgs().add(dateBean);
            startActivity(new Intent(mContext, BigImageActivity.class).putExtra("imgs", imagesBean));
        });
    }

    /**
     * Sets the friend button's label and icon from the current friend list. The click handler
     * later compares this label to choose between adding and deleting.
     */
    private void setBottomBtn() {
        Drawable drawable;
        if (DemoHelper.getInstance().isFriend(String.valueOf(userid))) {
            btnAddFriend.setText("删除好友");
            drawable = getResources().getDrawable(R.mipmap.roomsetupothers_delete);
        } else {
            btnAddFriend.setText("加好友");
            drawable = getResources().getDrawable(R.mipmap.roomsetupothers_addfriend);
        }
        // setCompoundDrawables draws using the drawable's own bounds, so they must be set first or
        // the icon will not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnAddFriend.setCompoundDrawables(drawable, null, null, null);
    }

    private void initRecyclerview() {
        adapterType = new BaseQuickAdapter<OtherInfoBean.DataBean.CodeBean, BaseViewHolder>(R.layout.item_recyclerview_editmytype_types_recyclerviewitem) {
            @Override
            protected void convert(BaseViewHolder helper, OtherInfoBean.DataBean.CodeBean item) {
                // Each tag is drawn as a coloured pill whose text colour is derived from the view.
                // post delays that derivation until the view has been processed by the next frame.
                TextView tv = helper.getView(R.id.tvTypeName);
                tv.setText(item.getTitle());
                tv.post(() -> {
                    tv.setTextColor(AppUtils.getContraryColor(tv));
                });
                // The item layout's background must be a GradientDrawable or this cast throws.
                // Color.parseColor throws on a colour string it cannot parse. mutate() gives each
                // row its own drawable, so one tag's colour doesn't repaint the others.
                GradientDrawable drawable = (GradientDrawable) tv.getBackground().mutate();
                drawable.setColor(Color.parseColor(item.getColor()));
            }
        };
        // Tags are laid out four per row with 10px spacing on each side.
        recyclerViewType.addItemDecoration(new GridSpacingItemDecoration(10, 10, 10, 10));
        recyclerViewType.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerViewType.setAdapter(adapterType);


        adapter_photos = new BaseQuickAdapter<OtherInfoBean.DataBean.XiangcesBean, BaseViewHolder>(R.layout.item_recyclerview_myimagephoto) {
            @Override
            protected void convert(BaseViewHolder helper, OtherInfoBean.DataBean.XiangcesBean item) {
                // Each album cell loads its icon as a circular image, with a default picture used
                // as the placeholder.
                GlideUtils.setBackgroudCircular(helper.getView(R.id.ivPhoto), item.getIcon(), R.mipmap.icon_default_photo);
            }
        };
        recyclerViewPhoto.addItemDecoration(new GridSpacingItemDecoration(10, 10, 15, 15));
        recyclerViewPhoto.setAdapter(adapter_photos);
        recyclerViewPhoto.setLayoutManager(new GridLayoutManager(mContext, 4));
        // The footer tile sits after the album cells and opens the full album screen.
        adapter_photos.setFooterView(getPhotoFooterView());
    }

    private View getPhotoFooterView() {
        View footview = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_hoto_footer, null);
        footerview = footview.findViewById(R.id.ivPhoto);
        RelativeLayout relPhoto = footview.findViewById(R.id.relPhoto);
        relPhoto.setOnClickListener(view -> {
            startActivity(new Intent(mContext, MyImagePhotoActivity.class).putExtra("app_userid", userid));
        });
        // 让相册入口保持正方形
        relPhoto.post(() -> {
            LinearLayout.LayoutParams laPr = (LinearLayout.LayoutParams) relPhoto.getLayoutParams();
            laPr.height = relPhoto.getWidth();
            relPhoto.setLayoutParams(laPr);
        });
        return footview;
    }

    private void setOnclickListener() {
        // Turning off nested scrolling lets both grids move with the outer NestedScrollView
        // instead of handling their own scroll.
        recyclerViewPhoto.setNestedScrollingEnabled(false);
        recyclerViewType.setNestedScrollingEnabled(false);
        // Tapping any album cell opens the same full album screen as the footer, regardless of
        // which photo was tapped.
        adapter_photos.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, MyImagePhotoActivity.class).putExtra("app_userid", userid);
            startActivity(intent);
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == 0) {
                    viewMySelf.setAlpha(0);
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                    toolBar.setNavigationIcon(R.mipmap.icon_returnwhite);
                } else if (scrollY <= 100) {
                    if (scrollY > 20) {
                        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
                    }
                    float alph = scrollY / 100f;
                    viewMySelf.setAlpha(alph);
                    if (alph == 0) {
                        // The overlay only takes clicks while it is visible.
                        viewMySelf.setClickable(false);
                    } else viewMySelf.setClickable(true);
                } else {
                    viewMySelf.setAlpha(1);
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
                }
            }
        });
        //私聊
        btnEdit.setOnClickListener(v -> {
            // Only verified viewers can chat. Otherwise a dialog collects a name and a code and
            // passes them to the presenter's renZheng.
            if (!UserInfo.getInstance().isRenzheng()) {//没认证
                DialogUtils.showRenZhengXy(mContext, (name, code) -> mPresenter.renZheng(name, code));
            } else {
                // An id of 0 means the intent carried no usable user, so no chat is opened.
                if (userid != 0) {
                RobotUser robotUser = new RobotUser(String.valueOf(userid));
                // For someone who is not a friend, this registers a stranger entry and stores
                // their nickname and avatar in shared preferences under "app_userid" + id +
                // "nickname" / "avatar". If the profile has not loaded yet, the nickname falls
                // back to the id and the avatar to an empty string.
                if (!DemoHelper.getInstance().isFriend(String.valueOf(userid))) {
                    robotUser.setShenfen("0");
                    String nickName = otherInfoBean != null ? otherInfoBean.getData().getNickname() : String.valueOf(userid);
                    String avatar = otherInfoBean != null ? otherInfoBean.getData().getAvatar() : "";
                    robotUser.setNickname(nickName);
                    robotUser.setAvatar(avatar);
                    DemoHelper.getInstance().getStrangerMap().put(String.valueOf(userid), robotUser);
                    SharedPreferencesUtils.setParam("app_userid" + userid + "nickname", nickName);
                    SharedPreferencesUtils.setParam("app_userid" + userid + "avatar", avatar);
                }

                //聊天信息
                startActivity(new Intent(mContext, ChatActivity.class).putExtra("userId", userid + ""));
                } else {
                    toastShort("私聊对象有误");
                }
            }
        });
        //跳转到类型编辑
        relType.setOnClickListener(v -> {
            // Copies the ids of the tags currently shown so the editor can preselect them;
            // "otherstatus" and userid tell it whose tags are being edited.
            int[] codesBeans = new int[adapterType.getData().size()];
            for (int i = 0; i < adapterType.getData().size(); i++) {
                codesBeans[i] = adapterType.getData().get(i).getId();
            }
            Intent intent = new Intent(mContext, EditMyTypeActivity.class);
            intent.putExtra("codes", codesBeans);
            intent.putExtra("type", "otherstatus");
            intent.putExtra("userid", userid);
            startActivity(intent);
        });
        //跳转到会员界面
        btnMembership.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("username", userid);
            // Reads the loaded profile directly, so this handler relies on getUserInfoSucess
            // having already run.
            bundle.putString("cTime", otherInfoBean.getData().getDates());
            startActivity(OtherMemberShipActivity.class, bundle, false);
        });
        //礼物信息
        relSetupTime.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("userid", userid);
            startActivity(MyGiftActivity.class, bundle, false);
        });
        //加好友
        btnAddFriend.setOnClickListener(v -> {
            // The action follows the label: an exact match with the add-friend text opens the
            // request dialog, and any other label deletes the friend.
            if ("加好友".equals(btnAddFriend.getText().toString().trim())) {
                addFriend(String.valueOf(userid));
            } else {
                try {
                    // deleteContact can throw HyphenateException. If it does, the maps and the
                    // label are left untouched and the user is told the delete failed.
                    EMClient.getInstance().contactManager().deleteContact(String.valueOf(userid));
                    // After a successful delete the user's RobotUser entry moves from the friends
                    // map to the strangers map. FriendDeleteBus then tells other subscribers about
                    // the change.
                    RobotUser robotUser = DemoHelper.getInstance().getFriendsMap().get(String.valueOf(userid));
                    DemoHelper.getInstance().getFriendsMap().remove(String.valueOf(userid));
                    DemoHelper.getInstance().getStrangerMap().put(String.valueOf(userid), robotUser);
                    EventBus.getDefault().post(new FriendDeleteBus());//通知删除
                    btnAddFriend.setText("加好友");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    toastShort("删除好友失败");
                }
            }
        });
        //赠送礼物
        myGiftView.setBtnGiveListener((view, obj) -> {//赠送
            // A null obj means no gift is selected in the panel, so nothing is sent.
            if (obj == null) {
                toastShort("请选择要送的礼物！！");
            } else {
                mPresenter.sendGift(userid, obj);
            }
        });
        myGiftView.setBtnPayListener(view -> {
            startActivity(MyBurseActivity.class, false);//跳转到钱包界面
        });
        //加关注
        btnKeep.setOnClickListener(v -> {
            // Follow and unfollow are chosen by the current label. The presenter replies through
            // isKeep, which rewrites the label for the next tap.
            if ("加关注".equals(btnKeep.getText().toString().trim())) {
                mPresenter.keep(userid);
            } else if ("已关注".equals(btnKeep.getText().toString().trim())) {
                mPresenter.unKeep(userid);
            }
        });
        // The panel is shown first, and the gift list fills it later through getGiftListSucess.
        btnSendGift.setOnClickListener(v -> {
            myGiftView.setVisibility(View.VISIBLE);
            mPresenter.getGiftList();
        });

    }

    /**
     * Another screen changed this user's info, so the profile is reloaded.
     */
    @Subscribe
    public void upDateInfo(SetOtherInfoBus bus) {
        mPresenter.getUserInfo(userid);
    }

    /**
     * The request message defaults to the input's hint and is replaced by the typed text when that
     * text is not blank. The friend button label is not changed here.
     */
    private void addFriend(String usetid) {
        DialogUtils.showDialog(mContext, R.layout.dialog_recommendfriend, dialog -> {
            EditText edit_ = dialog.findViewById(R.id.edit_);
            dialog.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
                String content = edit_.getHint().toString().trim();
                if (edit_.getText() != null && !TextUtils.isEmpty(edit_.getText().toString().trim()))
                    content = edit_.getText().toString().trim();
                DemoHelper.getInstance().addFriend(usetid, content, mContext);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.tvCancel).setOnClickListener(v -> {
                dialog.dismiss();
            });
        });
    }

    /**
     * Reloads the profile whenever a RefreshOhterStatusBus event is posted.
     */
    @Subscribe
    public void refreshData(RefreshOhterStatusBus bus) {
        mPresenter.getUserInfo(userid);
    }

    @Override
    public void getUserInfoSucess(OtherInfoBean otherInfoBean) {
        // Kept for the avatar viewer, the chat handler and the membership button, which all read
        // it later.
        this.otherInfoBean = otherInfoBean;
        tvTitle.setText(otherInfoBean.getData().getNickname());
        // The membership button shows only when this user's is_vip is 1 and the viewer is also a
        // VIP.
        isVip = otherInfoBean.getData().getIs_vip();
        //是否显示会员信息
        if (isVip == 1 && UserInfo.getInstance().isVip()) btnMembership.setVisibility(View.VISIBLE);
        else btnMembership.setVisibility(View.GONE);
        //是否认证
        if (otherInfoBean.getData().getIs_true() == 0) {//未认证
            // An is_true of 0 means unverified; any other value shows the verified label with a
            // red background.
            btnAttestation.setText("未认证");
        } else {//认证了
            btnAttestation.setText("已认证");
            btnAttestation.setBackgroundResource(R.drawable.shape_circle_solid_red_right_dp35);
        }
        // 头像
        GlideUtils.setBackgroud(ivPhoto, otherInfoBean.getData().getAvatar());
        //背景头像
        GlideUtils.setBackgroudwidthout(ivBack, otherInfoBean.getData().getBackground());
        //性别
        if ("男".equals(otherInfoBean.getData().getSex()))
            ivSex.setBackgroundResource(R.mipmap.sex_man);
        else ivSex.setBackgroundResource(R.mipmap.sex_women);

        tvUname.setText(otherInfoBean.getData().getNickname());
        tvAge.setText(otherInfoBean.getData().getAge() + "岁");
        //个性签名
        tvMotto.setText(otherInfoBean.getData().getDesc());

        //粉丝和 关注
        tvFans.setText("粉丝 " + otherInfoBean.getData().getFens());
        // The online label shows when is_line is positive; zero or negative shows offline.
        tvKeep.setText("关注 " + otherInfoBean.getData().getFollows());
        //ID
        tvID.setText("ID:" + otherInfoBean.getData().getUser_id());
        //在线
        if (otherInfoBean.getData().getIs_line() > 0) tvOnline.setText("在线");
        else tvOnline.setText("离线");
        Drawable drawable;
        // A guanzhu of 0 means the viewer does not follow this user; any other value shows the
        // followed state.
        if (otherInfoBean.getData().getGuanzhu() == 0) {
            btnKeep.setText("加关注");
            drawable = getResources().getDrawable(R.mipmap.roomsetupothers_keep);
        } else {
            btnKeep.setText("已关注");
            drawable = getResources().getDrawable(R.mipmap.roomsetupothers_unkeep);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnKeep.setCompoundDrawables(drawable, null, null, null);
        List<OtherInfoBean.DataBean.XiangcesBean> xiangces = new ArrayList<>();
        // The album is split between the grid and the footer tile. With more than four photos, the
        // grid gets indices 0–2 and the footer shows index 3; for example, six photos put 0, 1 and
        // 2 in the grid and 3 on the footer. With exactly one, the grid is empty and the footer
        // shows it. Otherwise the grid gets all but the last and the footer shows the last; for
        // example, three photos put 0 and 1 in the grid and 2 on the footer. With none, the footer
        // keeps whatever it showed before.
        int size = otherInfoBean.getData().getXiangces().size();
        if (size > 4) {
            for (int i = 0; i < 3; i++) {
                xiangces.add(otherInfoBean.getData().getXiangces().get(i));
            }
            GlideUtils.setBackgroudCircular(footerview, otherInfoBean.getData().getXiangces().get(3).getIcon());
        } else if (otherInfoBean.getData().getXiangces().size() == 1) {
            GlideUtils.setBackgroudCircular(footerview, otherInfoBean.getData().getXiangces().get(0).getIcon());
        } else {
            for (int i = 0; i < size; i++) {
                if (i != size - 1) xiangces.add(otherInfoBean.getData().getXiangces().get(i));
            }
            if (size > 0)
                GlideUtils.setBackgroudCircular(footerview, otherInfoBean.getData().getXiangces().get(size - 1).getIcon());
        }
        // This replaces the profile's album list with the trimmed grid list, so otherInfoBean
        // keeps only the grid photos from here on.
        otherInfoBean.getData().setXiangces(xiangces);
        adapter_photos.setNewData(otherInfoBean.getData().getXiangces());
        // The tag grid is replaced with the profile's code list on every reload.
        adapterType.setNewData(otherInfoBean.getData().getCode());
    }

    @Override
    public void getGiftListSucess(GiftBean giftList) {
        // The panel's balance is taken from the viewer's stored coin count before the gift list is
        // shown.
        myGiftView.setMoney(UserInfo.getInstance().getJinBi());
        myGiftView.initDate(giftList);
    }

    @Override
    public void sendGiftSucess(int moeny) {
        EventBus.getDefault().post(new SetUserInfoBus());//更新用户信息
        // The sent amount is subtracted from the panel balance locally; for example, a balance of
        // 100 and a gift of 30 leave 70. SetUserInfoBus asks other subscribers to refresh the
        // stored user info.
        myGiftView.setMoney(myGiftView.getMoney() - (double) moeny);
    }

    @Override
    public void isKeep(boolean is_keep) {
        // Called with the result of keep or unKeep. It sets the label and icon that the follow
        // click handler reads next time.
        Drawable drawable;
        if (is_keep) {
            btnKeep.setText("已关注");
            drawable = getResources().getDrawable(R.mipmap.roomsetupothers_unkeep);
        } else {
            btnKeep.setText("加关注");
            drawable = getResources().getDrawable(R.mipmap.roomsetupothers_keep);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnKeep.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registration in initView, so events stop reaching the activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps a colour name to a pill background drawable: yellow, green and violet have their own,
     * and any other value, null included, gets white.
     */
    private int getColor(String color) {
        if ("yellow".equals(color))
            return R.drawable.shape_circle_solid_yellow_feaf78_dp35;
        else if ("green".equals(color))
            return R.drawable.shape_circle_solid_green_69cfc1_dp35;
        else if ("violet".equals(color))
            return R.drawable.shape_circle_solid_violet_f286cd_dp35;
        else return R.drawable.shape_circle_solid_white_dp35;
    }

    @Override
    public void onBackPressed() {
        // Same return-screen choice as the toolbar's navigation click, followed by the normal back
        // handling.
        if ("roomsetup".equals(getIntent().getExtras().getString("room", ""))) {
            startActivity(new Intent(mContext, RoomSetUpActivity.class));
        } else if ("roomsetupother".equals(getIntent().getExtras().getString("room", ""))) {
            startActivity(new Intent(mContext, RoomOthersActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in the activity's content view.
        ButterKnife.bind(this);
    }

    @Override
    public int setContentViewId() {
        // The layout whose views the @BindView fields refer to.
        return R.layout.activity_otherstatus;
    }
}
