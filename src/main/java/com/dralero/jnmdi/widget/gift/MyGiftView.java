/*
 * Wraps a GiftViewPager in the gift panel layout with a row of page dots, a balance line and give,
 * pay and dismiss controls, and forwards each event to an optional listener. initDate must run
 * with gift data before the pager has pages. It builds the pages, then a dot adapter with one
 * entry per page, and then a page listener that moves the red dot. The give button hands listeners
 * the pager's current selection, and the dismiss area clears that selection and hides the view.
 */
package com.dralero.jnmdi.widget.gift;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.bean.GiftBean;

import java.util.Arrays;

public class MyGiftView extends RelativeLayout {
    private GiftViewPager giftView;
    private RecyclerView recyclerView;
    private SelectGiftListener selectGiftListener;
    private BtnGiveListener btnGiveListener;
    private Button btnGive;
    private TextView tvSum;
    private Button btnPay;
    private DismissListener dismissListener;
    private View viewGiftDismiss;
    private BaseQuickAdapter<Integer, BaseViewHolder> adapter;
    /**
     * Index of the highlighted dot, kept equal to the pager's current page.
     */
    private int isSelect = 0;
    private BtnPayListener btnPayListener;

    public MyGiftView(Context context) {
        this(context, null);
    }

    public MyGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the layout root's layout_ attributes are not applied;
        // addView at the end attaches it with default parameters.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_gift, null);
        giftView = view.findViewById(R.id.giftView);
        recyclerView = view.findViewById(R.id.recyclerViewD);
        tvSum = view.findViewById(R.id.tvSum);
        btnGive = view.findViewById(R.id.btnGive);
        btnPay = view.findViewById(R.id.btnPay);
        btnGive.setOnClickListener(v -> {
            if (btnGiveListener != null) {
                // Passes null until a gift is tapped, and again after the dismiss area clears the
                // selection.
                btnGiveListener.btnGive(v, giftView.getDataBean());
            }
        });
        btnPay.setOnClickListener(v -> {
            if (btnPayListener != null) {
                btnPayListener.btnPay(v);
            }
        });
        viewGiftDismiss = view.findViewById(R.id.viewGiftDismiss);
        viewGiftDismiss.setOnClickListener(v -> {
            // Only the pager's stored selection is cleared; the gifts' selected flags stay as they
            // were.
            giftView.clearDataBean();
            MyGiftView.this.setVisibility(GONE);
            if (dismissListener != null) {
                dismissListener.dismiss();
            }
        });
        giftView.setSelectGiftListener(dataBean -> {
            if (selectGiftListener != null) {
                selectGiftListener.selectGift(dataBean);
            }
        });
        addView(view);
    }



    public void setBtnGiveListener(BtnGiveListener btnGiveListener) {
        this.btnGiveListener = btnGiveListener;
    }

    public void setBtnPayListener(BtnPayListener btnPayListener) {
        this.btnPayListener = btnPayListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setSelectGiftListener(SelectGiftListener selectGiftListener) {
        this.selectGiftListener = selectGiftListener;
    }


    public void initDate(GiftBean giftBean) {
        giftView.init(giftBean);
        // Reset because the newly built pager starts at page 0.
        isSelect = 0;
        // The array of getItemContent() nulls only supplies the count; convert ignores the item
        // and compares its position with isSelect, so 3 pages give three dots with the first one
        // red.
        adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_gift_dian, Arrays.asList(new Integer[giftView.getItemContent()])) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                ImageView imageView = helper.getView(R.id.iv);
                if (isSelect == helper.getAdapterPosition()) {
                    imageView.setBackgroundResource(R.drawable.shape_badge_red);
                } else {
                    imageView.setBackgroundResource(R.drawable.shape_badge_gray);
                }
            }
        };
        // Span count equals the page count, so all the dots share one row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), giftView.getItemContent()));
        recyclerView.setAdapter(adapter);
        giftView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moving to page 2 sets isSelect to 2, and the full redraw turns that dot red and
                // the rest gray.
                isSelect = position;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    public interface SelectGiftListener {
        void selectGift(GiftBean.DataBean dateBean);
    }

    public interface BtnGiveListener {
        void btnGive(View view, GiftBean.DataBean dateBean);
    }

    public interface BtnPayListener {
        void btnPay(View view);
    }

    public interface DismissListener {
        void dismiss();
    }

    /**
     * Shows the amount as its plain double text, so 12.5 becomes "12.5", which getMoney parses
     * back.
     */
    public void setMoney(double money){
        tvSum.setText(String.valueOf(money));
    }

    public double getMoney(){
        String s = tvSum.getText().toString();
        // Empty text counts as 0.00; any other text must parse as a double, or Double.valueOf
        // throws NumberFormatException.
        if(s!=null&&!TextUtils.isEmpty(s)){
            return Double.valueOf(s);
        }else{
            return 0.00;
        }
    }

    public GiftBean.DataBean getDateBean() {
        return giftView.getDataBean();
    }
}
