/*
 * Screen for editing impression tags, either the ones friends gave the current user or the ones
 * the user gives a friend, chosen by the "type" extra. initView copies the incoming tag ids,
 * builds the category list and asks the presenter for all tags. getCodesSucess then marks the tags
 * already chosen and fills both lists. Tapping a tag goes through the presenter's setTypes, and
 * showTypes draws the sorted chosen tags under a counter. The done button sends the chosen ids as
 * one comma-separated string with setCodes, and setCodesSucess posts a refresh event and closes
 * the screen.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.UserCodesBean;
import com.dralero.jnmdi.mvp.bus.SetOtherInfoBus;
import com.dralero.jnmdi.mvp.bus.SetUserInfoBus;
import com.dralero.jnmdi.mvp.contract.CEditMyType;
import com.dralero.jnmdi.mvp.presenter.PEditMyTypeImpl;
import com.dralero.jnmdi.utils.AppUtils;
import com.dralero.jnmdi.widget.recyclerviewhelper.GridSpacingItemDecoration;
import com.dralero.jnmdi.widget.sidebar.TypeComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改个人或者他人印象标签
 */
public class EditMyTypeActivity extends BaseActivity<PEditMyTypeImpl> implements CEditMyType.IVEditMyType {
    @BindView(R.id.ivTitle)
    ImageView ivTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivSeek)
    TextView ivSeek;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerViewType)
    RecyclerView recyclerViewType;
    @BindView(R.id.tvTypeNumb)
    TextView tvTypeNumb;
    @BindView(R.id.recyclerViewSelected)
    RecyclerView recyclerViewSelected;
    /**
     * One row per category; each row builds its own grid of tags every time it is bound.
     */
    private BaseQuickAdapter<UserCodesBean.DataBean, BaseViewHolder> adapterType;
    /**
     * Created by the first showTypes call and null until the tags have loaded, which the done
     * button checks.
     */
    private BaseQuickAdapter<UserCodesBean.DataBean.ListBean, BaseViewHolder> adapterSelected;

    /**
     * Holds the color of the first tag in each non-empty category, in category order;
     * TypeComparator uses it to order the chosen tags.
     */
    private List<String> colors;
    private int userid;
    /**
     * Working set of chosen ids from the "codes" extra, used to mark tags as selected once they
     * load.
     */
    private List<Integer> codeids;
    String type;//mystatus（对我的印象）,otherstatus（我对好友的印象）
    /**
     * Snapshot of the incoming ids that is never changed here; the click rules compare against it
     * to decide which tags may be toggled.
     */
    List<Integer> firstCodeids;

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PEditMyTypeImpl(mContext, this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_editmytype;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        // Defaults to 0 when the extra is absent, and is passed unchanged to setCodes.
        userid = getIntent().getIntExtra("userid", 0);
        int[] codesTookInts = getIntent().getIntArrayExtra("codes");
        codeids = new ArrayList<>();
        firstCodeids = new ArrayList<>();
        // A missing "codes" extra leaves both lists empty, so in mystatus mode no tag can be
        // toggled.
        if (null != codesTookInts) {
            for (int i = 0; i < codesTookInts.length; i++) {
                codeids.add(codesTookInts[i]);
                firstCodeids.add(codesTookInts[i]);
            }
        }
        ivSeek.setText("完成");
        if ("mystatus".equals(type)) {
            tvTitle.setText("好友对我的印象");
        } else if ("otherstatus".equals(type)) {
            tvTitle.setText("你对好友的印象");
        }
        toolBar.setNavigationOnClickListener(v -> finish());
        ivSeek.setOnClickListener(v -> {//完成
            // Chosen tags are not drawn until getCodesSucess has run, so a tap before then sends
            // nothing.
            if (null == adapterSelected) {
                return;
            }
            // Each id gets a trailing comma that is cut off below: ids 3 and 7 give "3,7," and
            // then "3,7". With nothing chosen, the empty string is sent.
            String codes = "";
            for (int i = 0; i < adapterSelected.getData().size(); i++) {
                codes += adapterSelected.getData().get(i).getId() + ",";
            }
            if (!TextUtils.isEmpty(codes)) {
                codes = codes.substring(0, codes.length() - 1);
            }
            mPresenter.setCodes(codes, userid);
        });
        // The outer adapter must exist before getCodes, because getCodesSucess calls setNewData on
        // it.
        initTypeRecyclerView();
        mPresenter.getCodes();
    }

    private void initTypeRecyclerView() {//标签
        adapterType = new BaseQuickAdapter<UserCodesBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_editmytype_types) {
            @Override
            protected void convert(BaseViewHolder helper, UserCodesBean.DataBean item) {
                helper.setText(R.id.tvtype, item.getName());
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                // A fresh inner adapter is built on every bind, so a recycled row always shows the
                // current category's tags.
                BaseQuickAdapter adapter = new BaseQuickAdapter<UserCodesBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_recyclerview_editmytype_types_recyclerviewitem, item.getList()) {
                    @Override
                    protected void convert(BaseViewHolder helper, UserCodesBean.DataBean.ListBean item) {
                        helper.getView(R.id.linoutBack).setBackgroundResource(R.drawable.touch_bg_gray);
                        TextView tvWord = helper.getView(R.id.tvTypeName);
                        // post defers the text color until convert has returned, so
                        // AppUtils.getContraryColor reads the background color set below rather
                        // than the old one.
                        tvWord.post(() -> {
                            int isDark = AppUtils.getContraryColor(tvWord);
                            tvWord.setTextColor(isDark);
                        });
                        tvWord.setText(item.getTitle());
                        // mutate() gives this view its own drawable state, so coloring one tag
                        // does not recolor others that share the same background. Color.parseColor
                        // throws IllegalArgumentException if the tag's color string is malformed.
                        if (item.isSelected()) {//选中
                            ((GradientDrawable) tvWord.getBackground().mutate()).setColor(Color.parseColor(item.getColor()));
                        } else {
                            ((GradientDrawable) tvWord.getBackground().mutate()).setColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                        }
                    }
                };
                // Rows are recycled, and the tag keyed by R.id.recyclerView records that spacing
                // was already added. Without it, every rebind would stack another decoration and
                // widen the gaps.
                if (null == recyclerView.getTag(R.id.recyclerView)) {
                    recyclerView.addItemDecoration(
                            new GridSpacingItemDecoration(10, 10, 10, 10));
                    recyclerView.setTag(R.id.recyclerView, Boolean.TRUE);
                }
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    // In mystatus mode only tags among the incoming ids can be toggled; in
                    // otherstatus mode those are locked and only the other tags can be toggled.
                    // Either way the presenter gets the item and its flipped selection, and then
                    // the grid redraws.
                    if ("mystatus".equals(type)) {
                        if (firstCodeids.contains(((UserCodesBean.DataBean.ListBean) adapter.getItem(position)).getId())) {
                            mPresenter.setTypes((UserCodesBean.DataBean.ListBean) adapter.getItem(position), !((UserCodesBean.DataBean.ListBean) adapter.getItem(position)).isSelected());
                            adapter.notifyDataSetChanged();
                        } else {
                            toastShort("只能修改已有标签");
                        }
                    } else if ("otherstatus".equals(type)) {
                        if (!firstCodeids.contains(((UserCodesBean.DataBean.ListBean) adapter.getItem(position)).getId())) {
                            mPresenter.setTypes((UserCodesBean.DataBean.ListBean) adapter.getItem(position), !((UserCodesBean.DataBean.ListBean) adapter.getItem(position)).isSelected());
                            adapter.notifyDataSetChanged();
                        } else {
                            toastShort("不能删除好友的好友印象");
                        }
                    }
                });
            }
        };
        recyclerViewType.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewType.setAdapter(adapterType);
    }

    @Override
    public void getCodesSucess(UserCodesBean bean) {
//        设置已点亮的
        colors = new ArrayList<>();
        // Example: category A with tags colored red and blue, plus an empty category B, gives
        // colors [red].
        for (int i = 0; i < bean.getData().size(); i++) {
            if (bean.getData().get(i).getList().size() > 0)
                colors.add(bean.getData().get(i).getList().get(0).getColor());
        }
        ArrayList<UserCodesBean.DataBean.ListBean> selectedList = new ArrayList<>();
        // Example: codes {5,12}, with A holding ids 5 and 6 and B holding 12, marks 5 and 12 and
        // collects them in category order. An id that appears in two categories is collected
        // twice.
        for (int i = 0; i < bean.getData().size(); i++) {
            for (int j = 0; j < bean.getData().get(i).getList().size(); j++) {
                if (codeids.contains(bean.getData().get(i).getList().get(j).getId())) {
                    bean.getData().get(i).getList().get(j).setSelected(true);
                    selectedList.add(bean.getData().get(i).getList().get(j));
                }
            }
        }
        adapterType.setNewData(bean.getData());
        // The presenter gets the same list instance that showTypes sorts in place.
        mPresenter.setList(selectedList);
        showTypes(selectedList);
    }

    @Override
    public void setCodesSucess() {
        // The event posted depends on type, so the matching profile screen can refresh. An unknown
        // type posts nothing but still closes the screen.
        if ("mystatus".equals(type)) {
            EventBus.getDefault().post(new SetUserInfoBus());
        }else if ("otherstatus".equals(type)){
            EventBus.getDefault().post(new SetOtherInfoBus());
        }
        finish();
    }

    @Override
    public void showTypes(List<UserCodesBean.DataBean.ListBean> listBeans) {
        // Sorts the caller's list in place, and needs colors to have been filled by getCodesSucess
        // first.
        Collections.sort(listBeans, new TypeComparator(colors));
        tvTypeNumb.setText("已选择标签(" + listBeans.size() + "/9)");

        // The first call attaches the decoration and layout manager once; later calls only swap
        // the data, which keeps decorations from stacking.
        if (null == adapterSelected) {
            adapterSelected = new BaseQuickAdapter<UserCodesBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_recyclerview_editmytype_types_recyclerviewitem, listBeans) {
                @Override
                protected void convert(BaseViewHolder helper, UserCodesBean.DataBean.ListBean item) {
                    TextView tvWord = helper.getView(R.id.tvTypeName);
                    tvWord.setText(item.getTitle());
                    tvWord.post(() -> {
                        int isDark = AppUtils.getContraryColor(tvWord);
                        tvWord.setTextColor(isDark);
                    });
                    if (item.isSelected()) {//选中
                        ((GradientDrawable) tvWord.getBackground().mutate()).setColor(Color.parseColor(item.getColor()));
                    } else {
                        // Unselected tags get a white drawable resource instead of a recolor.
                        tvWord.setBackgroundResource(R.drawable.shape_circle_solid_white_dp35);
                    }
                }
            };
            recyclerViewSelected.addItemDecoration(new GridSpacingItemDecoration(10, 10, 10, 10));
            recyclerViewSelected.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerViewSelected.setAdapter(adapterSelected);
        } else {
            adapterSelected.setNewData(listBeans);
        }
    }
}
