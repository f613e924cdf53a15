/*
 * Runs the coin top-up flow: it fetches the purchasable orders and then pays one through either
 * WeChat or Alipay. payOrder takes the WeChat path when payType is false, asking the server for
 * signed parameters that getPayForWxSucess copies into a PayReq. When payType is true, it asks the
 * server for an order string, and ZFBPAY runs Alipay's PayTask on a new thread. That result
 * returns to mHandler as a message tagged SDK_PAY_FLAG, which toasts the outcome and, on success,
 * posts SetUserInfoBus.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.OrderDataBean;
import com.dralero.jnmdi.mvp.bean.OrderListBean;
import com.dralero.jnmdi.mvp.bean.PayForBean;
import com.dralero.jnmdi.mvp.bean.WxPayBean;
import com.dralero.jnmdi.mvp.bus.SetUserInfoBus;
import com.dralero.jnmdi.mvp.contract.CMyMoney;
import com.dralero.jnmdi.mvp.model.MMyMoneyImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.zthirdparty.zfb.PayResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PMyMoneyImpl extends BasePresenter<CMyMoney.IVMyMoney, MMyMoneyImpl> implements CMyMoney.IPMyMoney {

    /**
     * Message code that ties the payment thread's message to the matching case in mHandler.
     */
    private final int SDK_PAY_FLAG = 1001;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj holds the Map returned by payV2. Any other what value falls to
                    // default and is ignored.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        mView.toastShort("支付成功");
                        // Only the 9000 branch posts SetUserInfoBus; every other status only
                        // toasts.
                        EventBus.getDefault().post(new SetUserInfoBus());
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        mView.toastShort("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public PMyMoneyImpl(Context context, CMyMoney.IVMyMoney view) {
        super(context, view, new MMyMoneyImpl());
    }

    @Override
    public void getOrderList() {
        mModel.getOrderList(new RxObservable<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean bean) {
                if ("0".equals(bean.getCode())) {
                    // Each server entry becomes an OrderDataBean with its jb_id as a string, its
                    // money and jinbi, and its index. For example, the third entry gets position
                    // 2.
                    List<OrderDataBean> dataBeans = new ArrayList<>();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        dataBeans.add(new OrderDataBean(String.valueOf(bean.getData().get(i).getJb_id())
                                , bean.getData().get(i).getMoney()
                                , bean.getData().get(i).getJinbi(), i));
                    }
                    // The view receives the whole converted list in one call, after the loop.
                    mView.getOrderListSucess(dataBeans);
                } else {
                    mView.toastShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.toastShort(msg);
            }
        });
    }


    @Override
    public void payOrder(String orderId, boolean payType) {
        // When payType is false, the WeChat request is made and the method returns, so the code
        // below runs only for Alipay.
        if (!payType){
            payOrderWx(orderId);
            return;
        }
        mModel.payOrder(UserInfo.getInstance().getUserId(), orderId, new RxObservable<PayForBean>() {
            @Override
            public void onSuccess(PayForBean bean) {
                if ("0".equals(bean.getCode())) {
                    // The server sends "&" escaped as "&amp;". It is turned back into "&" before
                    // the order string goes to the SDK.
                    String orderInfo = bean.getData().replace("&amp;", "&");
                    if (payType) {
                        ZFBPAY(orderInfo);
                    } else {
                        mView.toastShort("微信支付未开通");
                    }
                } else {
                    mView.toastShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.toastShort(msg);
            }
        });
    }

    public void payOrderWx(String orderId){
        mModel.payOrderWx(UserInfo.getInstance().getUserId(), orderId, new RxObservable<WxPayBean>() {
            @Override
            public void onSuccess(WxPayBean bean) {
                if ("0".equals(bean.getCode())) {
                    getPayForWxSucess(bean);
                } else {
                    mView.toastShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.toastShort(msg);
            }
        });
    }

    /**
     * 调取微信支付
     */
    public void getPayForWxSucess(WxPayBean bean) {
        // The app is registered before the request is sent. Every PayReq field apart from appId,
        // including the signature, is copied from the server's data object, so nothing is signed
        // on the device.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = bean.getData().getPartnerid();
        req.prepayId = bean.getData().getPrepayid();
        req.packageValue = bean.getData().getPackageX();
        req.nonceStr = bean.getData().getNoncestr();
        req.timeStamp = bean.getData().getTimestamp();
        req.sign = bean.getData().getSign();
        api.sendReq(req);
    }

    /**
     * 发起支付宝
     *
     * @param orderInfo
     */
    private void ZFBPAY(final String orderInfo) {
        // PayTask needs mContext to be an Activity, or the cast throws ClassCastException. payV2
        // is called on the new thread, which waits for its result there instead of on the caller's
        // thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask((Activity) mContext);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            // The raw result map is logged under the tag msp before it is wrapped in a Message.
            Log.i("msp", result.toString());
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // Sending through mHandler, rather than touching mView here, moves the result back to
            // the handler's thread.
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
