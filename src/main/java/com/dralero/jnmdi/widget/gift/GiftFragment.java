/*
 * Shows one page of gifts as a four-column grid and keeps a single selection across sibling pages.
 * newInstance stores the GiftBean and a type tag in the arguments Bundle, and onAttach reads them
 * back. onCreateView inflates the root once and calls initView, which needs both the arguments and
 * the bound RecyclerView. A tap selects the item on this page, tells the listener and posts a
 * GiftSendBus carrying the type, and every registered page whose type differs clears its own
 * selection when it receives it.
 */
package com.dralero.jnmdi.widget.gift;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.bean.GiftBean;
import com.dralero.jnmdi.mvp.bus.GiftSendBus;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.recyclerviewhelper.GridSpacingItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GiftFragment extends Fragment {
    public static final String KEY_GIFT = "gift";
    public static final String KEY_TYPE = "type";
    private View mRootView;
    private Context context;
    private GiftBean giftBean;
    Unbinder unbinder;
    @BindView(R.id.recyclerViewFg)
    RecyclerView recyclerView;
    /**
     * The listener is held only in this field, not in the Bundle, so a fragment rebuilt from its
     * arguments has none; the click handler checks it for null.
     */
    private GiftViewPager.SelectGiftListener listener;
    private BaseQuickAdapter<GiftBean.DataBean, BaseViewHolder> quickAdapter;
    private String type;

    public void setSelectGiftListener(GiftViewPager.SelectGiftListener listener) {
        this.listener = listener;
    }

    public static GiftView.GiftFragment newInstance(String type, GiftBean bean, GiftViewPager.SelectGiftListener listener) {
        GiftView.GiftFragment fragment = new GiftView.GiftFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_GIFT, bean);
        bundle.putString(KEY_TYPE, type);
        fragment.setArguments(bundle);
        fragment.setSelectGiftListener(listener);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (getArguments() != null) {
            giftBean = (GiftBean) getArguments().getSerializable(KEY_GIFT);
            type = getArguments().getString(KEY_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is reused, so inflation and initView run only on the first call. The
        // views are bound again each time, as onDestroyView unbinds them.
        if (mRootView == null) {
            if (getLayoutRes() == 0) {
                throw new RuntimeException("layoutResID==-1 have u create your layout?");
            }
            mRootView = LayoutInflater.from(context).inflate(getLayoutRes(), container, false);
            unbinder = ButterKnife.bind(this, mRootView);
            initView();
        } else {
            unbinder = ButterKnife.bind(this, mRootView);
        }
        return mRootView;
    }


    protected void initView() {

        // Without a GiftBean argument the grid gets no adapter and the fragment never registers
        // with EventBus.
        if (giftBean != null) {
            quickAdapter = new BaseQuickAdapter<GiftBean.DataBean, BaseViewHolder>(R.layout.item_onetextview, giftBean.getData()) {
                @Override
                protected void convert(BaseViewHolder helper, GiftBean.DataBean item) {
                    helper.setText(R.id.tv, item.getJinbi() + "金币");
                    ImageView imageView = helper.getView(R.id.ivGift);
                    GlideUtils.setBackgroud(imageView, item.getIcon());


                    LinearLayout linearLayout = helper.getView(R.id.linout);
                    // The highlight follows the item's selected flag, so a flag change shows only
                    // after a notify call redraws the rows.
                    if (item.isSelected()) {
                        linearLayout.setBackgroundResource(R.mipmap.gift_bg);
                    } else {
                        linearLayout.setBackgroundResource(R.color.loginLucency);
                    }

                }
            };

            // This runs once per retained root view, so the decoration is not stacked again when
            // the view is recreated.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(10, 10, 21, 21));
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            recyclerView.setAdapter(quickAdapter);
            // Registration happens here and unregistration in onDestroy rather than onDestroyView,
            // so the page still clears its selection while its view is detached but kept.
            EventBus.getDefault().register(this);
            quickAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Every flag on this page is cleared before the tapped one is marked, so at most
                // one item here is selected; the full redraw then updates both the old and the new
                // highlight.
                for (int i = 0; i < quickAdapter.getData().size(); i++) {
                    quickAdapter.getData().get(i).setSelected(false);
                }
                quickAdapter.getItem(position).setSelected(true);
                quickAdapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.selected(quickAdapter.getData().get(position));
                }
                // Posted after the local update; this page receives its own event too but ignores
                // it because the type matches.
                EventBus.getDefault().post(getBus(quickAdapter.getData().get(position)));
            });
        }
    }

    private GiftSendBus getBus(GiftBean.DataBean dataBean) {
        return new GiftSendBus(dataBean, type);
    }

    @Subscribe
    public void getSendGift(GiftSendBus sendGift) {
        // The type tag tells pages apart: an event from "fragment2" clears the selection on
        // "fragment0" and "fragment1" but not on itself. Delivery uses the default posting thread,
        // which for the click handler's post is the UI thread.
        if (!type.equals(sendGift.getType())) {
            for (int i = 0; i < quickAdapter.getData().size(); i++) {
                quickAdapter.getData().get(i).setSelected(false);
            }
            quickAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the ButterKnife.bind done on every onCreateView call.
        unbinder.unbind();
    }

    public int getLayoutRes() {
        return R.layout.fragment_gift;
    }
}
