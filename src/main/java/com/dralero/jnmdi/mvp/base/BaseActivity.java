/*
 * Abstract base for the app's activities that wires up the layout, presenter, view binding and
 * activity registry in a fixed order during onCreate, then hands off to the subclass's initView.
 * While an activity is resumed it listens for chat connection state from EMClient; disconnections
 * are posted to a main-looper Handler, which by error code shows a toast, logs out and returns to
 * LoginActivity, or does both. It also offers shared loading-dialog, snackbar, toast and
 * navigation helpers, hides the soft keyboard when a touch lands outside the focused EditText, and
 * releases the presenter in onDestroy.
 */
package com.dralero.jnmdi.mvp.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.dralero.jnmdi.ActivityManager;
import com.dralero.jnmdi.DevMvpApplication;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.galleryfinal.KeySet;
import com.dralero.jnmdi.mvp.view.activity.LoginActivity;
import com.dralero.jnmdi.utils.SharedPreferencesUtils;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.statusbar.StatusUtils;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.dralero.jnmdi.zthirdparty.chat.DemoHelper;

/**
 * 描    述：用于创建BaseActivity
 */

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements IBaseView, EMConnectionListener {
    public Context mContext;
    public T mPresenter;
    private String TAG = "";

    protected AlertDialog progressDialog;
    protected Snackbar snackbar;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is configured before super.onCreate, using the three overridable hooks
        // below that return the theme flag, the opt-out flag and the color.
        StatusUtils.setStatusBar(this, isUseThemestatusBarColor(),isWithoutUseStatusBarColor(),getStatusBarColor());
        super.onCreate(savedInstanceState);
        TAG = getLocalClassName();
        Log.e("activity", TAG);
        this.mContext = this;
        // setContentViewId is called twice here, so it must return the same layout id each time; a
        // return of 0 is treated as a missing layout and throws.
        if (setContentViewId() != 0) {
            setContentView(setContentViewId());
        } else {
            throw new RuntimeException("layoutResID==-1 have u create your layout?");
        }
        // Subclasses assign mPresenter here; this runs before ButterKnife.bind, so any @BindView
        // fields are still null at this point.
        createPresenter();
        ButterKnife.bind(this);
        // Registering with ActivityManager is what lets finishAllActivity close this activity
        // during a forced logout.
        ActivityManager.getAppManager().addActivity(this);
        // initView runs last, so it can rely on bound views and an existing presenter.
        initView();
    }

    protected void initView() {

    }

    ;

    /**
     * Defaults to false; subclasses override it to change the flags StatusUtils.setStatusBar
     * receives in onCreate.
     */
    protected boolean isUseThemestatusBarColor() {
        return false;
    }//是否使用特殊的标题栏背景颜色

    protected boolean isWithoutUseStatusBarColor() {
        return false;
    }

    ;

    public abstract int setContentViewId();

    public abstract void createPresenter();

    /**
     * Default status bar color is the white color resource; override to change it per activity.
     */
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorWhite);
    }
    /******************************************网络连接状态监听 --> 在线登录***********************************/
    final int HX_ERROR = 1001;
    /**
     * Bound to the main looper, so the toasts and the activity switches after logout run on the UI
     * thread, whatever thread posted the message.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj carries the Integer error code boxed by onDisconnected; the cast unboxes it.
            if (msg.what == HX_ERROR) {
                int errorCode = (int) msg.obj;
                // 207 and 305 only show a toast, 206 shows a toast and then logs out, 216 and 217
                // log out silently, and any other code is ignored.
                if (errorCode == 207) {
                    //此用户已被移除
                    toastShort("此用户已被移除");
                } else if (errorCode == 206) {
                    //同一帐号已在其他设备登录
                    toastShort("同一帐号已在其他设备登录");
                    // onSuccess and onError do the same thing, so the user reaches the login
                    // screen even if the chat logout fails.
                    DemoHelper.getInstance().logout(false, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            // The stored login flag is cleared before navigating, so it already
                            // reads logged out when LoginActivity starts.
                            SharedPreferencesUtils.setParam(KeySet.APP_ISLOGIN, false);
                            ActivityManager.getAppManager().finishAllActivity();
                            // Passing true also finishes this activity after LoginActivity is
                            // started.
                            startActivity(LoginActivity.class, true);
                        }

                        @Override
                        public void onError(int i, String s) {
                            SharedPreferencesUtils.setParam(KeySet.APP_ISLOGIN, false);
                            ActivityManager.getAppManager().finishAllActivity();
                            startActivity(LoginActivity.class, true);
                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }
                    });
                } else if (errorCode == 305) {
                    //用户被服务器限制连接
                    toastShort("用户被服务器限制连接");
                } else if (errorCode == 216 || errorCode == 217) {
                    // Same logout and return-to-login sequence as the 206 branch, but without a
                    // toast.
                    DemoHelper.getInstance().logout(false, new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            SharedPreferencesUtils.setParam(KeySet.APP_ISLOGIN, false);
                            ActivityManager.getAppManager().finishAllActivity();
                            startActivity(LoginActivity.class, true);
                        }

                        @Override
                        public void onError(int i, String s) {
                            SharedPreferencesUtils.setParam(KeySet.APP_ISLOGIN, false);
                            ActivityManager.getAppManager().finishAllActivity();
                            startActivity(LoginActivity.class, true);
                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }
                    });
                }
            }
        }
    };

    /**
     * Hook for subclasses to return their input field so hideKeyboard can clear its focus; the
     * default null means focus is left unchanged.
     */
    protected EditText getEdittext() {
        return null;
    }

    /**
     * 显示loading
     */
    @Override
    public void showLoading() {
        // A new gif dialog is created only when none exists or the last one is hidden, so repeated
        // calls don't stack dialogs.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = DialogUtils.showLoadingGif(this);
        }
    }

    /**
     * 显示带有文本loading
     */
    @Override
    public void setLoading(String text) {
        // Shows the same gif dialog as showLoading, again only when no dialog is currently
        // showing.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = DialogUtils.showLoadingGif(this);
        }
    }

    /**
     * 隐藏loading
     */
    @Override
    public void hideLoading() {
        // Does nothing when no dialog exists or it is already hidden, which lets onDestroy call it
        // unconditionally.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * One Snackbar is reused per activity: the view argument anchors it only on the first call,
     * and later calls just update its text and duration.
     */
    public void showSnackbar(View view, int duration, String msg, @Nullable final String mAction) {
        if (snackbar == null) {
            snackbar = Snackbar.make(view, msg, duration);
        } else {
            snackbar.setText(msg);
            snackbar.setDuration(duration);
        }
        // The action is set only for a non-null label; on a reused snackbar, an action set by an
        // earlier call is not removed when mAction is null.
        if (mAction != null)
            snackbar.setAction(mAction, view1 -> snackbarOnclick(mAction));
        snackbar.show();
    }

    /**
     * Empty hook that receives the action label when the snackbar action is tapped; override to
     * handle it.
     */
    public void snackbarOnclick(String mAction) {
    }

    /**
     * 显示短暂的Toast
     *
     * @param msg
     */
    @Override
    public void toastShort(String msg) {
        // Each short toast is also logged at error level under the activity's local class name.
        Log.e(TAG, msg);

        ToastUtils.show(msg);
    }

    /**
     * 显示长久的Toast
     *
     * @param msg
     */
    @Override
    public void toastLong(String msg) {
        ToastUtils.showLong(msg);
    }


    /**
     * 跳转activity
     *
     * @param clazz
     * @param isFinish 是否当前页finish
     */
    public void startActivity(Class<?> clazz, boolean isFinish) {
        // With isFinish true this activity finishes right after starting the target, so Back does
        // not return to it.
        Intent intent = new Intent(mContext, clazz);
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    /**
     * 跳转activity
     *
     * @param clazz
     * @param bundle
     * @param isFinish 是否当前页finish
     */
    public void startActivity(Class<?> clazz, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(mContext, clazz);
        // The bundle's entries are copied into the intent extras for the target activity to read.
        intent.putExtras(bundle);
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    /**
     * 跳转activity（只跳转，不finish）
     *
     * @param clazz
     * @param requestCode
     */
    public void startActivityForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        // Result comes back through onActivityResult with this requestCode; the current activity
        // stays open.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转activity（只跳转，不finish）
     *
     * @param clazz
     * @param bundle
     * @param requestCode
     */
    public void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtras(bundle);
        // Same as the overload above, with the bundle added as extras.
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading dialog is dismissed during destruction so it doesn't outlive its window, and
        // the presenter is then told to release its resources.
        hideLoading();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        // The listener is registered in onResume and removed in onPause, so only the foreground
        // activity reacts to a disconnection.
        super.onResume();
        //注册一个监听连接状态的listener
        EMClient.getInstance().addConnectionListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EMClient.getInstance().removeConnectionListener(this);
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected(int error) {
        // The error code is boxed into msg.obj and handled by mHandler on the main thread.
        mHandler.sendMessage(mHandler.obtainMessage(HX_ERROR, error));
    }

    private void showDialog(String message){
        // Clears the login flag and starts a chat logout with no callback before any dialog is
        // shown.
        SharedPreferencesUtils.setParam(KeySet.APP_ISLOGIN, false);
        DemoHelper.getInstance().logout(false,null);
        runOnUiThread(()->{
            // The dialog appears on the activity returned by DevMvpApplication.getActivity(),
            // which need not be this one; its confirm button closes every registered activity and
            // opens LoginActivity.
            DialogUtils.showDialogAtTop(DevMvpApplication.getActivity(), R.layout.dialog_hxstatus, dialog -> {
                ((TextView)dialog.findViewById(R.id.tvTitle)).setText(String.valueOf(message));
                dialog.findViewById(R.id.tvConfirm).setOnClickListener(view -> {
                    ActivityManager.getAppManager().finishAllActivity();
                    startActivity(new Intent(mContext,LoginActivity.class));
                });
            });
        });

    }

    /******************************************点击屏幕其它位置隐藏软键盘***********************************/
    /**
     * 本方法只处理单个EditText输入情况
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so once per gesture; the event is always passed on to
        // super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            hideKeyboard(ev, v, this);// 处理点击屏幕其它位置隐藏软键盘
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 方便在任意Activity中点击其它位置隐藏软键盘
     *
     * @param evt
     * @param view 判断不是触摸事件，则使EditText失去焦点
     */
    public void hideKeyboard(MotionEvent evt, View view, Activity activity) {
        try {
            // Only a focused EditText is handled; any other focused view, or none, leaves the
            // keyboard alone.
            if (view != null && (view instanceof EditText)) {
                int[] leftTop = {0, 0};
                // 获取输入框当前的location位置
                view.getLocationInWindow(leftTop);
                // The field's bounds come from its window location plus its size, e.g. at (40,
                // 300) with 600x120 it spans x 40..640 and y 300..420.
                int left = leftTop[0];
                int top = leftTop[1];
                int bottom = top + view.getHeight();
                int right = left + view.getWidth();

                // Edges count as inside; with the example bounds, a touch at rawY 500 is outside,
                // so the keyboard is hidden.
                if (evt.getRawX() < left || evt.getRawX() > right || evt.getRawY() < top
                        || evt.getRawY() > bottom) {
                    // 使EditText触发一次失去焦点事件
                    IBinder token = view.getWindowToken();
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                    // Focus is cleared only on the field the subclass returns from getEdittext,
                    // not on the focused view itself.
                    if(getEdittext()!=null)
                        getEdittext().clearFocus();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取启动栈中最顶端的Activity是不是该Activity
     *
     * @return
     */
    private boolean isTopActivity() {
        // Reads the single top task and takes its top activity's component.
        android.app.ActivityManager manager = (android.app.ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;
        // TAG is the local class name without the package prefix, e.g.
        // mvp.view.activity.LoginActivity, so a substring match against the full name
        // com.dralero.jnmdi.mvp.view.activity.LoginActivity is used.
        return cn.getClassName().contains(TAG);
    }
}
