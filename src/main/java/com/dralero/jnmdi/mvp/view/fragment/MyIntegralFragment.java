/*
 * Shows the user's points balance and withdrawal rate, renders the points rules as HTML in a
 * WebView, and opens the withdrawal and withdrawal-record screens. initView registers with
 * EventBus, sets the tap handlers, then asks the presenter for the balance and the rules. The
 * presenter answers through getMsgSucess and getJiFenGuiZeSucess, which fill the three state
 * fields and the views. A JiFenBus event repeats the balance request, and onDestroy ends the
 * EventBus registration.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseFragment;
import com.dralero.jnmdi.mvp.bean.GetMsgBean;
import com.dralero.jnmdi.mvp.bean.JiFenBean;
import com.dralero.jnmdi.mvp.bus.JiFenBus;
import com.dralero.jnmdi.mvp.contract.CMyIntegral;
import com.dralero.jnmdi.mvp.presenter.PMyIntegralImpl;
import com.dralero.jnmdi.mvp.view.activity.ExtractActivity;
import com.dralero.jnmdi.mvp.view.activity.WithdrawalActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *我的积分
 */
public class MyIntegralFragment extends BaseFragment<PMyIntegralImpl> implements CMyIntegral.IVMyIntegral {
    @BindView(R.id.tvExtract)
    TextView tvExtract;
    @BindView(R.id.tvExtractRecrod)
    TextView tvExtractRecrod;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Minimum balance needed to withdraw, parsed from the score's money; it keeps its last value,
     * initially 0, when money is empty.
     */
    private int canWithdraw;
    private int jifen;
    /**
     * Points per one yuan, parsed from the score's num.
     */
    private int guize;
//    实例化
    public static MyIntegralFragment newInstance() {
        MyIntegralFragment fragment = new MyIntegralFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

//    加载Presenter层
    @Override
    public void createPresenter() {
        mPresenter = new PMyIntegralImpl(mContext, this);
    }

//    加载视图布局
    @Override
    protected void initView() {
//        Eventbus的注册
        EventBus.getDefault().register(this);
//积分提现记录
        tvExtractRecrod.setOnClickListener(v -> MyIntegralFragment.this.startActivity(WithdrawalActivity.class));
//        申请提现
        tvExtract.setOnClickListener(v -> {
            // Before getMsgSucess the rule value is 0, so the tap is ignored. The rule value is
            // passed on to ExtractActivity as "guize".
            if (guize==0){
                return;
            }
            // Equal counts pass: with a minimum of 1000, a balance of 500 shows the toast and a
            // balance of 1000 opens ExtractActivity.
            if (jifen>=canWithdraw){
                startActivity(new Intent(mContext, ExtractActivity.class)
                        .putExtra("guize",guize));
            }else {
                MyIntegralFragment.this.toastShort("大于"+canWithdraw+"积分才能提现！！");
            }
        });
        mPresenter.getMsg();
        mPresenter.getJiFenGuiZe();
    }

    @Override
    public void getMsgSucess(GetMsgBean getMsgBean) {
        jifen = getMsgBean.getData();
        String money = getMsgBean.getScore().getMoney();
        // A null or empty money leaves canWithdraw unchanged.
        if (money!=null&&!TextUtils.isEmpty(money)){
            canWithdraw = Integer.valueOf(getMsgBean.getScore().getMoney());
        }
        tvIntegral.setText(String.valueOf(getMsgBean.getData()));
        guize = Integer.valueOf(getMsgBean.getScore().getNum());
        // Integer division drops the remainder: a balance of 250 at 100 points per yuan shows ￥2.
        tvHint.setText("("+getMsgBean.getScore().getNum()+"积分=￥1)当前可提￥"+getMsgBean.getData()/guize);
    }

    @Override
    public void getJiFenGuiZeSucess(JiFenBean jiFenBean) {
        // The rules content is wrapped by getHtmlData and loaded with no base URL.
        webView.loadDataWithBaseURL(null,getHtmlData(jiFenBean.getContent()),"text/html","utf-8",null);
    }

    /**
     * Any JiFenBus event refetches the balance; the event's contents are not read.
     */
    @Subscribe
    public void uploadJiFen(JiFenBus bus){
        mPresenter.getMsg();
    }

    private String getHtmlData(String bodyHTML) {

        // The viewport pins the width to the device and disables zoom, and the style caps images
        // at full width so wide images scale down.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_myintegral;
    }


}
