/*
 * Runs the login screen: it offers a typed account and password, QQ login and a WeChat
 * authorization request. Saved credentials and per-user avatars are read from SharedPreferences,
 * keyed by the user number. The login button hands the raw text to the presenter, and the
 * presenter reports success through loginSucess. QQ results come back through onActivityResult,
 * into the presenter's listener, and then to qqLoginComplete and setUserInfo. Those two callbacks
 * each store one piece, and loginqq starts the QQ login only once both the openid and the name are
 * present, in whichever order they arrive.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.QQReturnBean;
import com.dralero.jnmdi.mvp.contract.CLogin;
import com.dralero.jnmdi.mvp.presenter.PLoginImpl;
import com.dralero.jnmdi.utils.QqUtils;
import com.dralero.jnmdi.utils.SharedPreferencesUtils;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.circleImageview.NiceImageView;

public class LoginActivity extends BaseActivity<PLoginImpl> implements CLogin.IVLogin, IWXAPIEventHandler {

    @BindView(R.id.editUser)
    EditText editUser;
    @BindView(R.id.editPwd)
    EditText editPwd;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.qq)
    ImageView qq;
    @BindView(R.id.ivPhoto)
    NiceImageView ivPhoto;
    @BindView(R.id.wx)
    ImageView wx;
    @BindView(R.id.tvForgetPwd)
    TextView tvForgetPwd;
    /**
     * Request code for the register screen; onActivityResult uses it to tell a register result
     * apart from a QQ login result.
     */
    public static final int INTENT_REGISTER = 1001;
    private IWXAPI api;
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
    /**
     * Taken from the QQ login response in qqLoginComplete; loginqq needs it together with
     * qqUsername.
     */
    private String openid;
    private Tencent tencent;
    /**
     * Stays null until setUserInfo delivers the QQ name, which keeps loginqq from firing early.
     */
    private String qqUsername = null;
    private String qqLoginID = "YOUR_QQ_APP_ID";

    @Override
    public void createPresenter() {
        mPresenter = new PLoginImpl(mContext, this);
    }

    @Override
    protected void initView() {
        // The WeChat API is created and the app id registered before any click can call sendReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The last user number is stored under "app_usernumb", and its password under that number
        // plus "app_userpwd"; for user "alice" the key is "aliceapp_userpwd".
        String iUserId = SharedPreferencesUtils.getParamString("app_usernumb", "");
        editUser.setText(iUserId);
        // Both fields are filled before the text watcher is added below, so this prefilled
        // password is not wiped by the watcher.
        editPwd.setText(SharedPreferencesUtils.getParamString(iUserId + "app_userpwd", ""));
        GlideUtils.setBackgroudCircle(ivPhoto, R.mipmap.ease_default_avatar);
        editUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the user field clears the password, so a password saved for one
                // account is never left beside another account's name.
                editPwd.setText("");
                // The avatar key is the typed text plus "app_avatar", e.g. "aliceapp_avatar"; if
                // no value is stored there, the default avatar is shown.
                String avtar=SharedPreferencesUtils.getParamString(s.toString() + "app_avatar", "");
                if (TextUtils.isEmpty(avtar)){
                    GlideUtils.setBackgroudCircle(ivPhoto, R.mipmap.ease_default_avatar);
                }else{
                    GlideUtils.setBackgroudCircle(ivPhoto, avtar);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // No local checks are made on the fields; validation is left to the presenter.
        btnLogin.setOnClickListener(v -> mPresenter.Login(editUser.getText().toString(), editPwd.getText().toString()));
        btnRegister.setOnClickListener(v -> startActivityForResult(RegisterActivity.class, INTENT_REGISTER));
        tvForgetPwd.setOnClickListener(v -> startActivity(ForgetPwdActivity.class, false));
        // Requests every QQ permission ("all"); the outcome returns through onActivityResult to
        // the presenter's listener.
        qq.setOnClickListener(v -> tencent.login(LoginActivity.this, "all", mPresenter.getIUiListener()));
        wx.setOnClickListener(v -> {
            // WeChat authorization asks for user info scope; the reply arrives in onResp.
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_jnmd";
            api.sendReq(req);
        });
        // Extras passed by an earlier screen: an openid starts the presenter login in mode 1 with
        // an empty name, unlike the QQ path, which uses mode 2 with the QQ name.
        String openid = getIntent().getStringExtra("openid");
        getIntent().getStringExtra("nickname");
        String headimgurl = getIntent().getStringExtra("headimgurl");
        if (openid != null) {
            this.mPresenter.loginThread(openid, 1, "");
        }
        if (headimgurl != null) {
            GlideUtils.setBackgroudCircle(ivPhoto, headimgurl);
        }
    }

    /**
     * The user is set first because that triggers the watcher, which clears the password; setting
     * the password afterwards keeps it.
     */
    private void setUserPwd(String user, String pwd) {
        editUser.setText(user);
        editPwd.setText(pwd);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2 from the register screen fills the fields. Every other request code
        // is handed to the Tencent SDK so that QQ login results reach the presenter.
        if (requestCode == INTENT_REGISTER) {
            if (resultCode == 2) {
                setUserPwd(data.getStringExtra("extra_user"), data.getStringExtra("extra_pwd"));
            }
        } else {
            Tencent.onActivityResultData(requestCode, resultCode, data, mPresenter.getIUiListener());
        }
    }

    @Override
    public void loginSucess(boolean flag) {
        // The logged-in flag is saved before navigating. A true flag goes to FillInInfoActivity,
        // and false goes to RecommendFriendActivity.
        SharedPreferencesUtils.setParam("app_islogin", true);
        if (flag) {
            startActivity(FillInInfoActivity.class, true);
        } else {
            startActivity(RecommendFriendActivity.class, true);
        }
    }

    @Override
    public void finishView() {
        finish();
    }

    /************
     * qq登录获取用户信息
     * **************************/
    @Override
    public void setUserInfo(String name) {
        // Stores the QQ name and retries the login, which proceeds only if the openid is already
        // known.
        qqUsername = name;
        loginqq();
    }

    @Override
    public void setUserLogo(Bitmap logo) {
        ivPhoto.setImageBitmap(logo);
    }

    @Override
    public Tencent getTencent() {
        // Creates the Tencent instance on first request and reuses it after that.
        if (tencent==null){
            tencent= Tencent.createInstance(qqLoginID, mContext);
        }
        return tencent;
    }

    @Override
    public UserInfo getUserInfo(QQToken qqToken) {
        return new UserInfo(this,qqToken);
    }

    @Override
    public void qqLoginComplete(Object response) {
        Gson gson = new Gson();
        // Parses the QQ login response as JSON and keeps only its openid.
        QQReturnBean qqReturnBean = gson.fromJson(response.toString(), QQReturnBean.class);
        openid = qqReturnBean.getOpenid();
        loginqq();
    }

    @Override
    public void qqLoginError(UiError e) {
        ToastUtils.show("onError: " + e.errorDetail);
        // Both error and cancel close the QQ dialog, so the screen is not left blocked.
        QqUtils.dismissDialog();
    }

    @Override
    public void qqLoginErrorOther() {
        QqUtils.showResultDialog(this, "返回为空", "登录失败");
    }

    @Override
    public void qqLoginCancel() {
        ToastUtils.show("onCancel: ");
        QqUtils.dismissDialog();
    }

    private void loginqq() {
        // Requires a non-empty openid and a non-null name, so it runs only after both QQ callbacks
        // have delivered their values.
        if (openid != null && !TextUtils.isEmpty(openid) && qqUsername != null) {
            this.mPresenter.loginThread(openid, 2, qqUsername);
        }
    }


    @Override
    public void onReq(BaseReq req) {
        // Every incoming WeChat request type is accepted and ignored.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only these three result codes show a message; any other code passes with no feedback.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                final String code = ((SendAuth.Resp) resp).code;
                toastShort("用户同意");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                toastShort("用户取消");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                toastShort("用户拒绝");
                break;
        }
    }
}
