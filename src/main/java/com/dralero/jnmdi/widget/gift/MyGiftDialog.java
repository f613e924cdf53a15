/*
 * Bottom-sliding dialog that shows the cached user's coin balance and a pager of gift fragments,
 * and remembers the gift a fragment reports. onCreate inflates the layout and finds the views, so
 * setData, which needs viewPager, can run only after the dialog has been created. onStart reloads
 * the balance each time the dialog is shown, and getGift returns the last selection or null.
 */
package com.dralero.jnmdi.widget.gift;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.bean.GiftBean;
import com.dralero.jnmdi.mvp.bean.UserInfoBean;
import com.dralero.jnmdi.mvp.view.activity.MyBurseActivity;
import com.dralero.jnmdi.utils.ACacheHelper;

import java.util.ArrayList;
import java.util.List;

public class MyGiftDialog extends Dialog implements GiftViewPager.SelectGiftListener {
    private Button btnGive;
    private TextView tvSum;
    private Button btnPay;
    private GiftBean.DataBean dataBean;
    private UserInfoBean userInfoBean;
    private ViewPager viewPager;
    private FragmentManager fragmentManager;

    public MyGiftDialog(@NonNull Context context, FragmentManager fragmentManager) {
        super(context, R.style.selfDefDialog2);//设置我们自定义风格
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //让向下动画起作用
        this.getWindow().setWindowAnimations(R.style.AnimBottom);
        this.setContentView(R.layout.dialog_gift);
        userInfoBean = (UserInfoBean) ACacheHelper.get("app_userinfo");
        viewPager = findViewById(R.id.viewPager);
        tvSum = findViewById(R.id.tvSum);
        btnPay = findViewById(R.id.btnPay);
        btnGive = findViewById(R.id.btnGive);
        tvSum.setText("我的金币余额：" + userInfoBean.getData().getJinbi());
        btnPay.setOnClickListener(view -> getContext().startActivity(new Intent(getContext(), MyBurseActivity.class)));
    }

    public void setData(GiftBean giftBean) {
        // Uses the FragmentManager passed to the constructor; each call replaces the adapter with
        // a fresh set of pages.
        GiftFragmentAdapter giftFragmentAdapter = new GiftFragmentAdapter(fragmentManager, getData(giftBean));
        viewPager.setAdapter(giftFragmentAdapter);
    }

    public List<Fragment> getData(GiftBean giftBean) {

        List<Fragment> fragments = new ArrayList<>();
        // Same paging as GiftDialog.getData, a ceiling of size/8, so 12 gifts give 2 pages of 8
        // and 4.
        int size = (giftBean.getData().size() + 7) / 8;

        for (int k = 0; k < size; k++) {
            GiftBean gb = new GiftBean();
            List<GiftBean.DataBean> dataBeans = new ArrayList<>();
            int jj = 8;
            if (k == size - 1 && giftBean.getData().size() % 8 != 0) {
                jj = giftBean.getData().size() % 8;
            }
            for (int i = k * 8; i < k * 8 + jj; i++) {
                dataBeans.add(giftBean.getData().get(i));
            }
            gb.setData(dataBeans);

            fragments.add(GiftFragment.newInstance("fragment" + k, gb, this));
            // A lone page gets a duplicate fragment over the same gifts, so the pager has at least
            // two pages whenever there is a gift.
            if (k == size - 1 && fragments.size() == 1) {
                fragments.add(GiftFragment.newInstance("fragment" + 1, gb, this));
            }
        }
        return fragments;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Reloaded on every show, so a changed cached balance appears without recreating the
        // dialog.
        userInfoBean = (UserInfoBean) ACacheHelper.get("app_userinfo");
        tvSum.setText("我的金币余额：" + userInfoBean.getData().getJinbi());
    }

    @Override
    public void selected(GiftBean.DataBean dataBean) {
        // Called by each page fragment through SelectGiftListener; a later pick overwrites an
        // earlier one.
        this.dataBean = dataBean;
    }

    public GiftBean.DataBean getGift() {
        return this.dataBean;
    }
}
