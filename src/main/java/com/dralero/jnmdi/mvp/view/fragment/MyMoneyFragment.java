/*
 * Shows the user's gold-coin balance and a list of recharge packages, offers a WeChat or Alipay
 * choice, and asks the presenter to pay for the selected package. initView reads the cached
 * balance, builds the adapter, wires the listeners and then requests the package list. The
 * presenter answers through getOrderListSucess, which fills the adapter. The fields changeType and
 * payType hold the current selection and are read when the pay button is pressed. The fragment
 * registers with EventBus in initView and unregisters in onDestroy, so a MoneyBus post updates the
 * balance between those two calls.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseFragment;
import com.dralero.jnmdi.mvp.bean.OrderDataBean;
import com.dralero.jnmdi.mvp.bean.UserInfoBean;
import com.dralero.jnmdi.mvp.bus.MoneyBus;
import com.dralero.jnmdi.mvp.contract.CMyMoney;
import com.dralero.jnmdi.mvp.presenter.PMyMoneyImpl;
import com.dralero.jnmdi.mvp.view.activity.MyMoneyDetailsActivity;
import com.dralero.jnmdi.utils.ACacheHelper;

import java.util.List;

import me.shihao.library.XRadioGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的金币界面
 */
public class MyMoneyFragment extends BaseFragment<PMyMoneyImpl> implements CMyMoney.IVMyMoney{
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnPayFor)
    Button btnPayFor;
    @BindView(R.id.radioGroup)
    XRadioGroup radioGroup;
    @BindView(R.id.rbtnWechat)
    RadioButton rbtnWechat;
    @BindView(R.id.rbtnAlipay)
    RadioButton rbtnAlipay;

    /**
     * false means WeChat and true means Alipay, as set by the radio group listener; the default
     * false matches rbtnWechat being checked at start.
     */
    private boolean payType;
    // 选中的充值金额的状态
    private int changeType = 0;
    private BaseQuickAdapter<OrderDataBean, BaseViewHolder> adapter;
    private TextView tvNotice;
    private String vipDate = "";

    public static MyMoneyFragment newInstance() {
        MyMoneyFragment fragment = new MyMoneyFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_mymoney;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PMyMoneyImpl(mContext, this);
    }

    @Override
    protected void initView() {
        // Registered here and released in onDestroy; MoneyBus events reach updataMoneyUi only
        // between the two.
        EventBus.getDefault().register(this);
        UserInfoBean bean = (UserInfoBean) ACacheHelper.get("app_userinfo");
        String s = "";
        // With no cached user info the balance text is left empty.
        if(bean!=null){
            s = String.valueOf(bean.getData().getJinbi());
        }
        tvMoney.setText(s);

        // setRecyclerView must run before initclickListener, which attaches a listener to adapter,
        // and before getOrderList, whose callback calls adapter.setNewData.
        setRecyclerView();
        initclickListener();
        mPresenter.getOrderList();
    }


    /**
     * 设置充值列表
     */
    private void setRecyclerView() {
        adapter = new BaseQuickAdapter<OrderDataBean, BaseViewHolder>(R.layout.item_recyclerview_mymoney) {
            @Override
            protected void convert(BaseViewHolder holder, OrderDataBean bean) {
                TextView viewById = holder.getView(R.id.tvMoney);
                // An item is drawn filled, with white text on red, when its changeType equals the
                // stored selection, and outlined in red otherwise.
                if(changeType == bean.getChangeType()){
                    viewById.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                    viewById.setBackgroundResource(R.drawable.shape_circle_solid_red_dp10);
                }else {
                    viewById.setTextColor(ContextCompat.getColor(mContext, R.color.mainRed));
                    viewById.setBackgroundResource(R.drawable.shape_circle_stroke_red_dp10);
                }
                holder.setText(R.id.tvCNY, bean.getJinbi()+"金币");
                holder.setText(R.id.tvM,"=￥"+bean.getMoney());
                holder.setText(R.id.tvMoney,"￥"+bean.getMoney());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    private void initclickListener() {
        rbtnWechat.setChecked(true);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId==rbtnWechat.getId()){
                payType = false;
            }else if(checkedId == rbtnAlipay.getId()){
                payType = true;
            }
        });


        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The tapped item's changeType becomes the selection, notifyDataSetChanged rebinds
            // every row so the old highlight clears, and the price label shows that item's money.
            changeType = adapter.getItem(position).getChangeType();
            adapter.notifyDataSetChanged();
            tvPayMoney.setText("￥"+adapter.getItem(position).getMoney());
        });

        tvDetail.setOnClickListener(view -> startActivity(MyMoneyDetailsActivity.class));

        btnPayFor.setOnClickListener(view -> {
            // The package is taken from adapter position changeType, and nothing is sent when
            // getItem gives null there.
            if (adapter.getItem(changeType) != null) {
                mPresenter.payOrder(adapter.getItem(changeType).getJb_id(), payType);
            }
        });
    }

    @Override
    public void getOrderListSucess(List<OrderDataBean> list) {
        adapter.setNewData(list);
        // Shows the price of the item at position changeType, or an empty label when getItem gives
        // null, for example when the list is empty.
        tvPayMoney.setText(adapter.getItem(changeType) != null ? "￥"+adapter.getItem(changeType).getMoney() : "");
    }

    @Subscribe
    public void updataMoneyUi(MoneyBus bus){
        tvMoney.setText(bus.getMoney());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
