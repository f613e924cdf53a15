/*
 * Shows up to five recommended users in a grid, lets the user tick them, and sends contact
 * requests through the Hyphenate EMClient before moving on to MainActivity. initView sets up the
 * toolbar, a three-second fade of a background image and the skip and add buttons, then asks the
 * presenter for user info and recommendations. The presenter answers through
 * recommendFriendSucess, which builds the adapter. Ticking a checkbox updates that item's checked
 * flag and the counter on the add button; the confirm dialog gathers the ticked items and a
 * background thread adds each one as a contact.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.animation.Animator;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.RecommendFriendBean;
import com.dralero.jnmdi.mvp.contract.CRecommendFriend;
import com.dralero.jnmdi.mvp.presenter.PRecommendFriendImpl;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.dralero.jnmdi.widget.recyclerviewhelper.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RecommendFriendActivity extends BaseActivity<PRecommendFriendImpl> implements Animator.AnimatorListener,
        CRecommendFriend.IVRecommendFriend {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivSeek)
    TextView ivSeek;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivBackground)
    ImageView ivBackground;
    @BindView(R.id.btnAdd)
    Button btnAdd;

    /**
     * Built in setRecyclerView; the checked flags on its data are what the confirm dialog
     * collects.
     */
    private BaseQuickAdapter<RecommendFriendBean.DataBean, BaseViewHolder> adapter;
    /**
     * Number of boxes currently ticked, raised and lowered by checked() and shown on btnAdd.
     */
    private int friends = 0;

    @Override
    public int setContentViewId() {
        return R.layout.activity_recommendfriend;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PRecommendFriendImpl(mContext, this);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle();
        setClickListener();
        // Both requests report back through the IVRecommendFriend callbacks below, such as
        // recommendFriendSucess and setBirthday.
        mPresenter.getUserInfo();
        mPresenter.recommendFriend();
    }

    private void setTitle(){
        toolBar.setTitle("");
        toolBar.setNavigationIcon(R.color.colorWhite);
        setSupportActionBar(toolBar);
        tvTitle.setText("推荐好友");
        ivSeek.setText("跳过");
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.seekTextcolor));
        ivSeek.setTextColor(ContextCompat.getColor(mContext, R.color.seekTextcolor));
        // The activity is its own listener, so when the 3000 ms fade to alpha 0 ends,
        // onAnimationEnd removes the image from layout.
        ivBackground.animate().alpha(0).setDuration(3000).setListener(this);
    }

    private void setRecyclerView(RecommendFriendBean bean){
        // Keeps only the first five entries by removing from the end backwards, so earlier indexes
        // stay valid. With eight entries, indexes 7, 6 and 5 go, leaving 0 to 4. The bean's own
        // list is changed.
        if (bean.getData().size()>5){
            for (int i=bean.getData().size()-1;i>4;i--){
                bean.getData().remove(i);
            }
        }
        adapter = new BaseQuickAdapter<RecommendFriendBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_recommendfriend,bean.getData()) {
            @Override
            protected void convert(BaseViewHolder helper, RecommendFriendBean.DataBean item) {
                // The avatar image is only loaded when the bean has an avatar value.
                if (item.getAvatar() != null) {
                    GlideUtils.setBackgroud((ImageView) helper.getView(R.id.ivAvatar), item.getAvatar());
                }
                helper.setText(R.id.tvNickName, item.getNickname());
                CheckBox checkBox = (CheckBox) helper.getView(R.id.checkbox);
                // Writing the flag onto the item is what lets showAlertDialog find the ticked
                // users later; checked() keeps the button count in step.
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    item.setChecked(isChecked);
                    checked(isChecked);
                });
            }
        };
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(29,0,61,61));
        recyclerView.setAdapter(adapter);
        // Six spans let a row hold two items of span 3 or three items of span 2.
        GridLayoutManager manager = new GridLayoutManager(mContext, 6);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Three items take 2 spans each, one row of three; four take 3 each, two rows of
                // two. Any other count puts items 0 and 1 in a row of two and the rest in rows of
                // three, so five items become a row of two above a row of three.
                int size = adapter.getData().size();
                if (size==3){
                    return 2;
                }else if (size==4){
                    return 3;
                }else {
                    if (position==0||position==1){
                        return 3;
                    }
                    return 2;
                }
            }
        });
        recyclerView.setLayoutManager(manager);
        // Posted so it runs after the grid has laid out; before that, findViewByPosition returns
        // null. Whatever the count, item 0's content is pushed to the right and item 1's to the
        // left, and both outer containers are stretched to full width, so the first pair meets
        // toward the middle.
        recyclerView.post(() -> {
            if (adapter.getData().size()>0){
                View view0 = manager.findViewByPosition(0);
                if (view0 != null){
                    LinearLayout linout = view0.findViewById(R.id.linout);
                    LinearLayout linoutItem = view0.findViewById(R.id.linoutItem);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linoutItem.getLayoutParams();
                    layoutParams.gravity = Gravity.RIGHT;
                    linoutItem.setLayoutParams(layoutParams);
                    ViewGroup.LayoutParams params = linout.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    linout.setLayoutParams(params);
                }
                View view1 = manager.findViewByPosition(1);
                if (view1 != null){
                    LinearLayout linout = view1.findViewById(R.id.linout);
                    LinearLayout linoutItem = view1.findViewById(R.id.linoutItem);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linoutItem.getLayoutParams();
                    layoutParams.gravity = Gravity.LEFT;
                    linoutItem.setLayoutParams(layoutParams);
                    ViewGroup.LayoutParams params = linout.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    linout.setLayoutParams(params);
                }
            }
        });
    }

    private void setClickListener(){
        ivSeek.setOnClickListener(v -> {
            startActivity(MainActivity.class,true);
        });
        btnAdd.setOnClickListener(v -> {
            // Runs when the dialog's confirm is pressed, with the ticked users and the remark.
            showAlertDialog((List<RecommendFriendBean.DataBean> list, String remark) -> {
                showLoading();
                // addContact is a blocking network call and throws HyphenateException, so the
                // requests run off the UI thread.
                new Thread(() -> {
                    for (int i=0;i<list.size();i++){
                        try {
                            EMClient.getInstance().contactManager().addContact(String.valueOf(list.get(i).getUser_id()), remark);
                            // Requests are spaced 500 ms apart. A failed request is only printed
                            // and the loop goes on to the next user.
                            Thread.sleep(500);
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // UI work has to return to the main thread. The user is taken to MainActivity
                    // whether or not any request failed, and also when the list is empty.
                    runOnUiThread(() -> {
                        hideLoading();
                        startActivity(MainActivity.class,true);
                    });
                }).start();
            });
        });
    }

    /**
     * Called from each checkbox change; with two boxes ticked the button reads "(2)添加好友".
     */
    final void checked(boolean isChecked){
        if (isChecked){
            friends++;
        }else {
            friends--;
        }
        btnAdd.setText("("+friends+")添加好友");
    }

    /**
     * Presenter callback that replaces this screen with FillInInfoActivity.
     */
    @Override
    public void setBirthday() {
        startActivity(FillInInfoActivity.class, true);
    }

    @Override
    public void sendLinkFails(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Presenter callbacks below route to MainActivity, show an error toast, or build the grid from
     * the fetched recommendations.
     */
    @Override
    public void sendFriendSucess() {
        startActivity(MainActivity.class,true);
    }

    @Override
    public void recommendFriendSucess(RecommendFriendBean bean) {
        setRecyclerView(bean);
    }

    /**
     * On confirm, collects the ticked users in adapter order and passes them with the remark to
     * the listener, then dismisses the dialog. Cancel only dismisses.
     */
    private void showAlertDialog(DialogListener listener){
        DialogUtils.showDialog(mContext, R.layout.dialog_recommendfriend, dialog -> {
            EditText editText = dialog.findViewById(R.id.edit_);
            dialog.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
                List<RecommendFriendBean.DataBean> list = new ArrayList<>();
                for (int j=0;j<adapter.getData().size();j++){
                    if (adapter.getData().get(j).isChecked()){
                        list.add(adapter.getData().get(j));
                    }
                }
                // An empty remark field falls back to the field's hint text, so a remark is always
                // sent.
                listener.requestFriend(list,TextUtils.isEmpty(editText.getText().toString())?editText.getHint().toString():editText.getText().toString());
                dialog.dismiss();
            });
            dialog.findViewById(R.id.tvCancel).setOnClickListener(v -> {
                dialog.dismiss();
            });
        });
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE also removes the faded image from layout so it no longer covers the screen. The
        // other animation callbacks are empty because only the end matters.
        ivBackground.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    /**
     * Carries the dialog's result to the code in setClickListener that sends the contact requests.
     */
    interface DialogListener{
        void requestFriend(List<RecommendFriendBean.DataBean> list, String remark);
    }
}
