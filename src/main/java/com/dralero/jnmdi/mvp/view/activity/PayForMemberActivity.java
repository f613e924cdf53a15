/*
 * Screen for buying a VIP membership. It lists membership options from the presenter, lets the
 * user pick one plus a payment channel, and starts a WeChat or Alipay payment for the chosen
 * option's key. initView builds the title, a list whose footer holds the channel radio buttons and
 * a notice line, the expiry text from cached user info, and the click handlers; it then asks the
 * presenter for options, which arrive in getVipListSucess. changeType marks the highlighted option
 * and payType picks the channel, and both are read by the pay button. An Alipay payment runs on a
 * worker thread, and its result returns through mHandler, which shows a toast, posts
 * SetUserInfoBus and updates the expiry text.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.PayForBean;
import com.dralero.jnmdi.mvp.bean.UserInfoBean;
import com.dralero.jnmdi.mvp.bean.VipDataBean;
import com.dralero.jnmdi.mvp.bean.WxPayBean;
import com.dralero.jnmdi.mvp.bus.SetUserInfoBus;
import com.dralero.jnmdi.mvp.contract.CPayForMember;
import com.dralero.jnmdi.mvp.presenter.PPayForMemberImpl;
import com.dralero.jnmdi.utils.ACacheHelper;
import com.dralero.jnmdi.utils.DateTimeUtil;
import com.dralero.jnmdi.zthirdparty.zfb.PayResult;

import java.util.List;
import java.util.Map;

import me.shihao.library.XRadioGroup;

import org.greenrobot.eventbus.EventBus;

public class PayForMemberActivity extends BaseActivity<PPayForMemberImpl> implements CPayForMember.IVPayForMember {
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivSeek)
    TextView ivSeek;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnPayFor)
    Button btnPayFor;

    private BaseQuickAdapter<VipDataBean, BaseViewHolder> adapter;

    /**
     * false means WeChat and true means Alipay. It starts false to match the WeChat radio button
     * that the footer checks at creation.
     */
    private boolean payType;
    /**
     * Holds the getChangeType value of the highlighted option, and convert compares it with each
     * item to choose the filled or outlined style. The pay button and the payment result read the
     * adapter item at this number as a position. It starts at 0, so position 0 is paid for until a
     * row is tapped.
     */
    private int changeType = 0;
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;

    /**
     * Current expiry taken from the cached user info, or empty when there is none. The notice and
     * payment-result texts add days to it.
     */
    private String vipDate  = "" ;
    /**
     * Lives in the footer view, so it is only set once getView has run inside initRecyclerView.
     */
    private TextView tvNotice;

    @Override
    public void createPresenter() {
        mPresenter = new PPayForMemberImpl(mContext, this);
    }

    @Override
    protected void initView() {
        // Order matters here. initRecyclerView creates the adapter and the footer's tvNotice,
        // which initPayView and initClickListener then use. The list request goes last so the
        // adapter exists when getVipListSucess runs.
        initTitle();
        initRecyclerView();
        initPayView();
        initClickListener();
        mPresenter.getVipList();

    }

    private void initTitle() {
        tvTitle.setText("购买会员");
        ivSeek.setText("VIP特权");
        ivSeek.setOnClickListener(view -> startActivity(MvpPrerogativeActivity.class, false));
        toolBar.setNavigationOnClickListener(view -> finish());
    }

    private void initRecyclerView() {
        adapter = new BaseQuickAdapter<VipDataBean, BaseViewHolder>(R.layout.item_recyclerview_payformember) {
            @Override
            protected void convert(BaseViewHolder helper, VipDataBean item) {
                TextView tvMoney = helper.getView(R.id.tvMoney);
                if (changeType == item.getChangeType()) {
                    tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                    tvMoney.setBackgroundResource(R.drawable.shape_circle_solid_red_dp10);
                } else {
                    tvMoney.setTextColor(ContextCompat.getColor(mContext, R.color.mainRed));
                    tvMoney.setBackgroundResource(R.drawable.shape_circle_stroke_red_dp10);
                }
                helper.setText(R.id.tvCNY, "会员");
                // Shows the part of the name after the first "会员", since adding 2 to indexOf skips
                // those two characters. If the name lacks that text, indexOf gives -1 and the text
                // starts at index 1, so "ab" shows "b".
                helper.setText(R.id.tvM, item.getName().substring(item.getName().indexOf("会员") + 2, item.getName().length()));
                helper.setText(R.id.tvMoney, "￥" + item.getValues());
            }
        };
        // The footer holds the payment-channel choice and the notice, so they scroll together with
        // the options.
        adapter.setFooterView(getView());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    private View getView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_mymoney_footer, null);
        tvNotice = view.findViewById(R.id.tvNotice);
        XRadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        LinearLayout linoutTitle = view.findViewById(R.id.linoutTitle);
        RadioButton rbtnWechat = view.findViewById(R.id.rbtnWechat);
        RadioButton rbtnAlipay = view.findViewById(R.id.rbtnAlipay);
        linoutTitle.setVisibility(View.VISIBLE);
        rbtnWechat.setChecked(true);
        // Only the two known radio ids change payType; any other id leaves it as it was.
        radioGroup.setOnCheckedChangeListener((radioGroup1, checkedId) -> {
            if (checkedId == rbtnWechat.getId()) {//选中微信支付
                payType = false;
            } else if (checkedId == rbtnAlipay.getId()) {//选中支付宝支付
                payType = true;
            }
        });
        return view;
    }

    private void initPayView() {
        // The cached entry is cast to UserInfoBean. When no entry exists, vipDate stays empty.
        UserInfoBean userInfo = (UserInfoBean) ACacheHelper.get("app_userinfo");
        if(userInfo != null){
            vipDate = userInfo.getData().getVip_date();
        }else{
            vipDate =  "";
        }

        // Both null and empty count as no membership. In that case the detail shows dashes, and
        // the notice uses DateTimeUtil.getPreMonth instead of adding 30 days to the stored date.
        if(vipDate  == null || TextUtils.isEmpty(vipDate)){
            tvDetail.setText("使用期限至：----");
            tvNotice.setText("1.充值后会员有效期至"+ DateTimeUtil.getPreMonth());
        }else{
            tvDetail.setText("使用期限至：" + vipDate) ;
            tvNotice.setText("1.充值后会员有效期至"+ DateTimeUtil.addDateTimeForDay(vipDate, 30.0));
        }
    }

    private void initClickListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's own adapter parameter shadows the field, so the field is named
            // explicitly to get a typed VipDataBean item.
            updataMemberDatils(PayForMemberActivity.this.adapter.getItem(position));
        });
        btnPayFor.setOnClickListener(view -> {
            // Looks up position changeType. A null result, such as before the list has loaded,
            // shows a prompt and returns without calling the presenter.
            if (adapter.getItem(changeType) == null) {
                toastShort("请选择会员购买选项");
                return;
            }
            if (payType) {
                mPresenter.getZFB(adapter.getItem(changeType).getKey());
            } else {
                mPresenter.getWx(adapter.getItem(changeType).getKey());
            }
        });
    }

    /**
     * 刷新会员详情赋值
     */
    private void updataMemberDatils(VipDataBean item) {
        // Setting changeType and then refreshing the whole list re-runs convert for every row,
        // which clears the old highlight and draws the new one.
        changeType = item.getChangeType();
        adapter.notifyDataSetChanged();
        tvPayMoney.setText("￥" + item.getValues());
        // Each known key adds a fixed number of days to vipDate for the notice: 30, 183 or 365.
        // Any other key leaves the notice text as it was.
        switch (item.getKey()) {
            case "aaa":
                tvNotice.setText("1.充值后会员有效期至"+ DateTimeUtil.addDateTimeForDay(vipDate, 30.0));
                break;
            case "bbb":
                tvNotice.setText("1.充值后会员有效期至"+ DateTimeUtil.addDateTimeForDay(vipDate, 183.0));
                break;
            case "ccc":
                tvNotice.setText("1.充值后会员有效期至"+ DateTimeUtil.addDateTimeForDay(vipDate, 365.0));
                break;
        }
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }


    @Override
    public int setContentViewId() {
        return R.layout.activity_payformember;
    }

    /**
     * 获取会员列表成功
     */
    @Override
    public void getVipListSucess(List<VipDataBean> list) {
        adapter.setNewData(list);
        // Shows the price of the first entry as the starting amount to pay.
        tvPayMoney.setText("￥" + list.get(0).getValues());
    }

    /**
     * 获取支付成功
     */
    @Override
    public void getPayForSucess(PayForBean bean) {
        // The order string arrives HTML-escaped. "&amp;" is turned back into "&" before it goes to
        // the Alipay SDK.
        ZFBPAY(bean.getData().replace("&amp;", "&"));

    }

    @Override
    public void getPayForWxSucess(WxPayBean bean) {
        // 通过WXAPIFactory工厂，生成IWXAPI的实例
        String appId = "YOUR_WECHAT_APP_ID"; // 填写微信appId
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, appId);
        //将应用程序注册到微信
        msgApi.registerApp(appId);
        // Every request field is copied from the server's WxPayBean data, signature included, so
        // nothing is computed on the client.
        final PayReq request = new PayReq();
        request.appId = appId;
        // 商户id
        request.partnerId = bean.getData().getPartnerid();
        // 预支付订单id
        request.prepayId = bean.getData().getPrepayid();
        request.packageValue = bean.getData().getPackageX();
        // 随机字符串
        request.nonceStr = bean.getData().getNoncestr();
        // 时间戳
        request.timeStamp = bean.getData().getTimestamp();
        // 签名
        request.sign = bean.getData().getSign();
        // sendReq passes the request to the WeChat app; this class handles no payment result from
        // it.
        msgApi.sendReq(request);
    }

    /**
     * Tag for Messages that carry an Alipay result map from the worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1001;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The message object is the map returned by payV2, wrapped so its result
                    // status can be read.
                    @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toastShort("支付成功");
                        EventBus.getDefault().post(new SetUserInfoBus());
                        // The expiry shown after success is computed locally from the cached
                        // vipDate plus the chosen option's days. The SetUserInfoBus event posted
                        // just before lets subscribers reload user data.
                        switch (adapter.getItem(changeType).getKey()) {
                            case "aaa":
                                tvDetail.setText("使用期限至："+ DateTimeUtil.addDateTimeForDay(vipDate, 30.0));
                                break;
                            case "bbb":
                                tvDetail.setText("使用期限至："+ DateTimeUtil.addDateTimeForDay(vipDate, 183.0));
                                break;
                            case "ccc":
                                tvDetail.setText("使用期限至："+ DateTimeUtil.addDateTimeForDay(vipDate, 365.0));
                                break;
                        }
                    } else {
                        toastShort("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     */
    private void ZFBPAY(String info) {
        // payV2 blocks until the Alipay flow finishes, so it runs off the main thread and sends
        // its result map back in a Message.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(PayForMemberActivity.this);
            Map<String, String> result = alipay.payV2(info, true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            // what is set to SDK_PAY_FLAG so that handleMessage's switch takes the Alipay branch.
            // Messages with any other what value are ignored.
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 在子线程中发起支付，结果交给mHandler处理
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    private void weixinOrder() {

    }
}
