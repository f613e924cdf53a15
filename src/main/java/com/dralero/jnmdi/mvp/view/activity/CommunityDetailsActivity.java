/*
 * Shows one community post with its author, counts and comment list, and lets the user follow the
 * author, sign up, or leave a message. initView first reads the post id, the author id and the
 * isMe flag from the intent extras, then wires the click handlers and starts an automatic refresh.
 * That refresh calls onRefresh, which asks the presenter for the post details and the comment list
 * by tid. The presenter answers through the view callbacks, which fill the header views, replace
 * the adapter rows and restyle the follow button. The isKeep and fid fields are set from each
 * details result and each follow result, and they decide whether a button tap unfollows or
 * follows.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.CardComListBean;
import com.dralero.jnmdi.mvp.bean.CardDetailsBean;
import com.dralero.jnmdi.mvp.contract.CCommunityDetails;
import com.dralero.jnmdi.mvp.presenter.PCommunityDetailsImpl;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.MyBottomDialog;
import com.dralero.jnmdi.widget.MyRecyclerView;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.dralero.jnmdi.widget.recyclerviewhelper.RecycleViewDivider;

public class CommunityDetailsActivity extends BaseActivity<PCommunityDetailsImpl> implements OnRefreshListener, CCommunityDetails.IVCommunityDetails {

    /**
     * Comment rows for the list; each comment-list result replaces them all.
     */
    private BaseQuickAdapter<CardComListBean.DataBean,BaseViewHolder> adapter;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvCtime)
    TextView tvCtime;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvLeave)
    TextView tvLeave;
    @BindView(R.id.tvBrowse)
    TextView tvBrowse;
    @BindView(R.id.tvapply)
    TextView tvapply;
    @BindView(R.id.tvApply)
    TextView tvApply;
    @BindView(R.id.relApply)
    RelativeLayout relApply;
    @BindView(R.id.relLeave)
    RelativeLayout relLeave;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.ivTitle)
    ImageView ivTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivSeek)
    TextView ivSeek;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_)
    RelativeLayout rel_;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.tvUName)
    TextView tvUName;
    @BindView(R.id.btnKeep)
    Button btnKeep;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAdress)
    TextView tvAdress;
    @BindView(R.id.linoutPersonal)
    LinearLayout linoutPersonal;
    @BindView(R.id.tvContentTitle)
    TextView tvContentTitle;


    @Override
    public void createPresenter() {
        // The activity passes itself as the view, so presenter results come back through the
        // callbacks below.
        mPresenter=new PCommunityDetailsImpl(mContext, this);
    }

    @Override
    protected void initView() {
        // getIntents must run first: the autoRefresh in onClick sends tid to the presenter, and
        // isMe is read just below and again by the click and row handlers.
        getIntents();
        setTitle();
        setFocusable();
        onClick();
        initRecyclerView();
        // Posts opened from the personal center hide the rel_ block.
        if (isMe){
            rel_.setVisibility(View.GONE);
        }
    }

    /******
     * * isMe 是否来自个人中心
     * ***/
    private boolean isMe;
    /***
     * fuid 被关注用户id
     * **/
    private int fuid;
    /****
     *  tid帖子id
     * ****/
    private int tid;

    private void getIntents() {
        isMe = getIntent().getExtras().getBoolean("isMe");
        fuid = getIntent().getExtras().getInt("fuid");
        tid = getIntent().getExtras().getInt("tid");
        // The type extra is shown with a leading '#', so "abc" becomes "#abc"; a missing extra
        // concatenates as "#null".
        tvType.setText("#"+getIntent().getExtras().getString("type"));
    }

    private void setTitle() {
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        // The back arrow closes the activity.
        toolBar.setNavigationOnClickListener(view -> finish());
    }

    private void setFocusable(){
        // rel_ is made focusable and takes focus, so the screen opens with focus on it rather than
        // on another view.
        rel_.setFocusable(true);
        rel_.setFocusableInTouchMode(true);
        rel_.requestFocus();
    }


    private void onClick() {
        // The owner opens the sign-up list for this post (card_id = tid); anyone else gets the
        // sign-up dialog.
        relApply.setOnClickListener(view -> {
            if (isMe){
                //查看报名信息
                startActivity(new Intent(mContext, ApplyMessageActivity.class)
                        .putExtra("card_id",tid));
            }else {
                //申请
                applyDialog();
            }
        });

        relLeave.setOnClickListener(view -> {
            //留言
            leaveDialog();
        });

        btnKeep.setOnClickListener(view -> {
            // isKeep 0 means already followed, so a tap unfollows; any other value follows. Both
            // calls pass fuid, and the button changes only when isKeep(boolean) or a new details
            // result arrives.
            if (isKeep==0){
                mPresenter.unKeep(fuid);
            }else {
                mPresenter.keep(fuid);
            }
        });

        // There is no rebound and no load-more, so the comments come as one page. autoRefresh
        // starts the first fetch through onRefresh, which needs tid to be set already.
        refreshLayout.setReboundDuration(0);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        adapter = new BaseQuickAdapter<CardComListBean.DataBean,BaseViewHolder>(R.layout.item_recyclerview_communitydetails_comlist) {
            @Override
            protected void convert(BaseViewHolder helper, CardComListBean.DataBean item) {
                // Each row shows avatar, nickname, date and content; getDates goes through
                // String.valueOf before being set as text.
                GlideUtils.setBackgroudCircle((ImageView) helper.getView(R.id.ivPhoto),item.getAvatar());
                helper.setText(R.id.tvNickName,item.getNickname());
                helper.setText(R.id.tvCtime,String.valueOf(item.getDates()));
                helper.setText(R.id.tvContent,item.getContent());
                if (isMe){
                    //设置回复
                    helper.getView(R.id.tvContent).setOnClickListener(view -> {
                    });
                }
            }
        };
        // Adds a vertical divider between comment rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    /**关注标签 0为已关注/1为未关注*/
    private int isKeep;
    /***
     * fid 关注记录id，0为未关注
     * **/
    private int fid;
    @Override
    public void getCardDetailsSucess(CardDetailsBean bean) {
        // Only the details result ends the refresh animation; the comment-list result does not
        // touch it.
        refreshLayout.finishRefresh();
        //显示关注
        fid = bean.getData().getFid();
        // fid 0 means not followed, giving isKeep = 1 and a red "+关注" button; any other fid, e.g.
        // 42, gives isKeep = 0 and a grey "已关注" button.
        if (fid==0){
            isKeep=1;
            //没有关注
            btnKeep.setText("+关注");
            btnKeep.setTextColor(ContextCompat.getColor(mContext,R.color.mainRed));
            btnKeep.setBackgroundResource(R.drawable.shape_communitydetails_unkeep);
        }else {
            isKeep=0;
            //已关注
            btnKeep.setText("已关注");
            btnKeep.setTextColor(ContextCompat.getColor(mContext,R.color.colorGray68));
            btnKeep.setBackgroundResource(R.drawable.shape_circle_stroke_gray_dp10);
        }

        // The author's nickname fills both the toolbar title and the user-name field.
        tvTitle.setText(bean.getData().getNickname());
        GlideUtils.setBackgroud(ivPhoto,bean.getData().getAvatar());
        tvUName.setText(bean.getData().getNickname());
        //显示个人信息
        if (bean.getData().getFlag()==0){
            // flag 0 hides the name/phone/address block, and any other value shows it.
            linoutPersonal.setVisibility(View.GONE);
        }else {
            linoutPersonal.setVisibility(View.VISIBLE);
        }
        // These texts are set even while the block is hidden, so a later signUpSucess can reveal
        // them as they are.
        tvName.setText(bean.getData().getRelname());
        tvPhone.setText(bean.getData().getRelphone());
        tvAdress.setText(bean.getData().getAddress());
        //帖子图片
        if (bean.getData().getImgarr().size()>0){
            // Only the first entry of imgarr is shown; an empty list hides ivPic.
            ivPic.setVisibility(View.VISIBLE);
            GlideUtils.setBackgroudCircular(ivPic, bean.getData().getImgarr().get(0), R.mipmap.icon_default_photo);
        }else{
            ivPic.setVisibility(View.GONE);
        }
        tvContentTitle.setText(bean.getData().getTitle());
        tvCtime.setText(bean.getData().getDates());
        tvContent.setText(bean.getData().getContent());
        // The counts are turned into strings because setText(int) would treat the number as a
        // resource id.
        tvLeave.setText(String.valueOf(bean.getData().getCom_num()));
        tvBrowse.setText(String.valueOf(bean.getData().getLooks()));
        tvapply.setText(String.valueOf(bean.getData().getSignup_num()));
        if (isMe){
            // For the owner the apply label includes the count, e.g. signup_num 3 gives "报名查看(3)".
            tvApply.setText("报名查看("+bean.getData().getSignup_num()+")");
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each refresh, including a pull-to-refresh, fires both requests for the same tid.
        mPresenter.getCardDetails(tid);
        mPresenter.getCardComList(tid);
    }

    @Override
    public void getCardComListSucess(CardComListBean bean) {
        // setNewData replaces the whole list rather than appending to it.
        adapter.setNewData(bean.getData());
    }

    /**
     * Shows the personal block after a sign-up, whatever flag the details result held.
     */
    @Override
    public void signUpSucess() {
        //报名成功后
        linoutPersonal.setVisibility(View.VISIBLE);
    }

    @Override
    public void isKeep(boolean is) {
        // Uses the same styling as the details callback but leaves fid unchanged.
        if (is){
            //关注
            isKeep=0;
            //已关注
            btnKeep.setText("已关注");
            btnKeep.setTextColor(ContextCompat.getColor(mContext,R.color.colorGray68));
            btnKeep.setBackgroundResource(R.drawable.shape_circle_stroke_gray_dp10);
        }else {
            //没有关注
            isKeep=1;
            btnKeep.setText("+关注");
            btnKeep.setTextColor(ContextCompat.getColor(mContext,R.color.mainRed));
            btnKeep.setBackgroundResource(R.drawable.shape_communitydetails_unkeep);
        }
    }

    @Override
    public void sendFails(String msg) {
        // Failure messages from the presenter are shown as a toast.
        ToastUtils.show(msg);
    }

    /***报名dialog**/
    private void applyDialog() {
        // Confirm sends tid with the raw name and phone text and closes the dialog at once,
        // without waiting for the result; Cancel only closes it.
        DialogUtils.showDialog(mContext, R.layout.dialog_communitydetails_apply, dialog -> {
            dialog.findViewById(R.id.tvConfirm).setOnClickListener(view -> {
                //报名
                mPresenter.signUp(tid,((EditText)dialog.findViewById(R.id.editName)).getText().toString(),
                        ((EditText)dialog.findViewById(R.id.editPhone)).getText().toString());
                dialog.dismiss();
            });
            dialog.findViewById(R.id.tvCancel).setOnClickListener(view -> {
                dialog.dismiss();
            });
        });
    }

    /***
     * 留言
     * ***/
    private void leaveDialog() {
        // Opens a bottom dialog through the fragment manager with an empty title. Send posts the
        // typed text, even if empty, with tid, then closes.
        DialogUtils.showDialog(getSupportFragmentManager(), R.layout.dialog_communitydetails_leave, "", new DialogUtils.BindView() {
            @Override
            public void bindView(View view, MyBottomDialog dialog) {
                view.findViewById(R.id.btnSend).setOnClickListener(view1 -> {
                    //留言
                    String content = ((EditText)view.findViewById(R.id.editContent)).getText().toString();
                    mPresenter.leaveMsg(tid,content);
                    dialog.dismiss();
                });
            }
        });
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        // Turns on the theme status-bar color for this screen.
        return true;
    }

    @Override
    public int setContentViewId() {
        // Layout that holds every view bound by @BindView above.
        return R.layout.activity_communitydetails;
    }
}
