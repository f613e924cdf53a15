/*
 * Static helpers that build and show dialogs: bottom dialogs through the BottomDialog library and
 * MyBottomDialog, plain confirm/cancel AlertDialogs, progress dialogs, and AlertDialogs whose
 * window content is replaced by a custom layout. The custom-layout helpers share one sequence.
 * They create the dialog, give it an EditText view and clear FLAG_ALT_FOCUSABLE_IM so the window
 * can take the soft keyboard, and show it. Then they set the layout, size, transparent background
 * and window animation on its Window. Last, they hand the dialog to a callback so the caller can
 * find and wire its views. The helpers at the end are built on the three-argument showDialog and
 * report button presses through small listener interfaces.
 */
package com.dralero.jnmdi.widget.alertdialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.widget.MyBottomDialog;

import me.shaohui.bottomdialog.BottomDialog;

public class DialogUtils {
    /**
     * 默认的底部样式
     *
     * @param fm      manager
     * @param layoutId 布局ID
     */
    public static void showDialog(FragmentManager fm, int layoutId) {
        // Shows the layout as a bottom dialog with the library's own settings. Nothing is
        // returned, so the caller cannot dismiss it through this method.
        BottomDialog.create(fm)
                .setLayoutRes(layoutId)
                .show();
    }

    /**
     * 默认的底部样式
     *
     * @param fm      manager
     * @param layoutId 布局ID
     */
    public static void showDialog(FragmentManager fm, int layoutId, String tag, MyBottomDialog.MyViewListener listener) {
        // Shows the layout as a MyBottomDialog with a light 0.1 dim, closing on a touch outside,
        // and the given tag. The listener is handed to MyBottomDialog.
        MyBottomDialog.create(fm)
                .setMyViewListener(listener)
                .setLayoutRes(layoutId)
                .setDimAmount(0.1f)
                .setCancelOutside(true)
                .setTag(tag)
                .show();
    }

    /**
     * dialog弹出，not 单例
     *
     * @param context
     * @param title
     * @param callback
     */
    public static void showAlertDialog(final Context context, String title, String cancel, final AlertDialogCallback callback) {
        // The cancel argument is shown as the message body, not as a button label, and both button
        // texts are fixed. Back presses are ignored, so the user leaves only through a button.
        // callback is invoked without a null check.
        new AlertDialog.Builder(context)
                .setTitle(title).setMessage(cancel)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("---------Alerg", "发送数据");
                        callback.Confirm();
                        dialog.dismiss();
                    }
                }).
                        setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.Abolish();
                                dialog.dismiss();
                            }
                        }).show();
    }

    /**
     * Same as the four-argument version, except that the positive button shows the confirm text.
     */
    public static void showAlertDialog(final Context context, String title, String cancel, String confirm, final AlertDialogCallback callback) {
        new AlertDialog.Builder(context)
                .setTitle(title).setMessage(cancel)
                .setCancelable(false)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("---------Alerg", "发送数据");
                        callback.Confirm();
                        dialog.dismiss();
                    }
                }).
                        setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.Abolish();
                                dialog.dismiss();
                            }
                        }).show();
    }

    /**
     * Confirm is called by the positive button and Abolish by the negative button of
     * showAlertDialog.
     */
    public interface AlertDialogCallback {
        /**
         * 确定
         */
        void Confirm();

        /**
         * 取消
         */
        void Abolish();
    }

    /**
     * dialog弹出，
     *
     * @param context  上下文环境
     * @param Title    左侧标题
     * @param callback 回调接口
     */

    public static void showAlertDialogOnlyConfirm(final Context context, String Title, String cancel, final AlertDialogCallbackonlyConfirm callback) {
        // Single-button variant. It is not cancelable, so the user's only way out is the button,
        // which calls Confirm and then dismisses.
        new AlertDialog.Builder(context)
                .setTitle(Title).setMessage(cancel)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i("---------Alerg", "发送数据");
                        callback.Confirm();
                        dialog.dismiss();
                    }
                })
                .show();

    }

    /**
     * 操作回调
     */

    public interface AlertDialogCallbackonlyConfirm {
        void Confirm();
    }


    /**
     * 显示加载动画
     *
     * @param context 上下文
     */
    public static AlertDialog showLoadingGif(Context  context) {
        // The dialog is shown before setContentView because AlertDialog installs its own content
        // when shown. The layout set afterwards replaces that content.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        EditText editText = new EditText(context);
        alertDialog.setView(editText);
         // A zero dim keeps the screen behind the loading indicator at full brightness.
         alertDialog.getWindow().setDimAmount(0f);
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_showgif);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
        window.setWindowAnimations(R.style.AnimDanru);
        AVLoadingIndicatorView ivGif = alertDialog.findViewById(R.id.ivgif);
        // Returned so the caller can dismiss it when loading ends.
        return alertDialog;
    }


    /**
     * 显示加载动画
     *
     * @param context 上下文
     */
    public static ProgressDialog showLoading(Context context) {
        // Cancelable, so a back press closes it. It is returned so the caller can dismiss it when
        // the work ends.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("loading....");
         progressDialog.setCancelable(true);
        progressDialog.show();
        return progressDialog;
    }
    /**
     * 显示加载动画
     *
     * @param context 上下文
     */
    public static ProgressDialog showLoading(Context context,String msg) {
        // Same as the one-argument version, but with the caller's message in place of the fixed
        // text.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
         progressDialog.setCancelable(true);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Called after the content layout is set, so findViewById on the given dialog finds the views
     * of layoutId.
     */
    public interface AlertDIalogViewCallback {
        /**
         * 回调设置
         *
         * @param view --- 弹出的对话框
         */
        void setView(AlertDialog view);
    }

    /**
     * The dialog stays cancelable by default. The callback runs before this returns, so the views
     * are wired by the time the caller gets the dialog.
     */
    public static AlertDialog showDialog(Context context, int layoutId, final AlertDIalogViewCallback callback) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        EditText editText = new EditText(context);
        alertDialog.setView(editText);
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(layoutId);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
        window.setWindowAnimations(R.style.AnimTop);
        callback.setView(alertDialog);
        return alertDialog;
    }
    /**
     * Like the three-argument showDialog, but back presses do not close it, so the layout needs
     * its own close button.
     */
    public static AlertDialog showDialogAtTop(Context context, int layoutId, final AlertDIalogViewCallback callback) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        EditText editText = new EditText(context);
        alertDialog.setView(editText);
        alertDialog.setCancelable(false);
 
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        if (context != null) {
            alertDialog.show();
        }
       
        Window window = alertDialog.getWindow();
        window.setContentView(layoutId);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
        window.setWindowAnimations(R.style.AnimTop);
        callback.setView(alertDialog);
        return alertDialog;
    }
    /**
     * isCancel decides whether a back press closes the dialog. The Handler below needs the calling
     * thread to have a Looper.
     */
    public static AlertDialog showDialog(Context context, final boolean isCancel, int layoutId, final AlertDIalogViewCallback callback) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        EditText editText = new EditText(context);
        alertDialog.setView(editText);
        alertDialog.setCancelable(isCancel);
        alertDialog.show();
        // 自动弹出键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 100 ms later on this thread's looper, after the layout below has been set
                // on the window.
                showInputMethod(context);
            }
        }, 100);
        Window window = alertDialog.getWindow();
        window.setContentView(layoutId);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.transparent)));
        window.setWindowAnimations(R.style.AnimTop);
        callback.setView(alertDialog);

        return alertDialog;
    }


    // CommunityDetailsActivity's name for the bottom dialog's view callback
    public interface BindView extends MyBottomDialog.MyViewListener {}

    public interface BottomDialogViewCallback {
        /**
         * 回调设置
         *
         * @param v   view
         */
        void setView(View v, BottomDialog dialog);
    }





    /**
     * 自动弹出键盘
     *
     * @param context
     */
    private static void showInputMethod(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state: it shows the keyboard when hidden, and a call
        // while it is showing hides it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }


    public static void showRenZhengXy(Context context, RenzhengListener listener) {
        // Two-step flow. Confirm closes this dialog and opens showRenZheng with the same listener,
        // while cancel only closes it, so the listener is never called.
        showDialog(context, R.layout.dialog_renzhengxy, dialog1 -> {
            dialog1.findViewById(R.id.btnConfirm).setOnClickListener(view -> {
                dialog1.dismiss();
                showRenZheng(context, listener);
            });

            dialog1.findViewById(R.id.btnCancel).setOnClickListener(view -> {
                dialog1.dismiss();
            });

        });
    }

    public static void showRenZheng(Context context, RenzhengListener listener) {
        showDialog(context, R.layout.dialog_renzheng, dialog1 -> {
            EditText editName = dialog1.findViewById(R.id.editName);
            EditText editPhone = dialog1.findViewById(R.id.editPhone);
            dialog1.findViewById(R.id.tvCancel).setOnClickListener(view -> {
                dialog1.dismiss();
            });
            dialog1.findViewById(R.id.tvConfirm).setOnClickListener(view -> {
                // Both fields are trimmed before the check, so input of only spaces counts as
                // empty. On failure the toast shows and the dialog stays open because dismiss is
                // skipped.
                if (TextUtils.isEmpty(editName.getText().toString().trim()) || TextUtils.isEmpty(editPhone.getText().toString().trim())) {
                    ToastUtils.show("信息不能为空");
                    return;
                }
                // The editPhone value is trimmed and upper-cased, so " ab12 " becomes "AB12". The
                // listener runs before the dialog is dismissed.
                listener.renzheng(editName.getText().toString().trim(), editPhone.getText().toString().trim().toUpperCase());
                dialog1.dismiss();
            });
        });
    }

    public interface RenzhengListener {
        void renzheng(String trim, String trim2);
    }

    public static void deleteMsg(Context context, String content, DeleteListener listener) {
        // content fills tvContent. Confirm dismisses and then calls delete, cancel only dismisses,
        // and a back press calls nothing.
        showDialog(context, R.layout.dialog_itemkeep_unkeep, dialog1 -> {
            TextView tvContent = dialog1.findViewById(R.id.tvContent);
            tvContent.setText(content);
            dialog1.findViewById(R.id.tvConfirm).setOnClickListener(view -> {
                dialog1.dismiss();
                listener.delete();
            });
            dialog1.findViewById(R.id.tvCancel).setOnClickListener(view -> {
                dialog1.dismiss();
            });
        });


    }

    public interface DeleteListener {
        void delete();
    }

    public static void upLoadApp(Context context, String content, UploadAppListener listener) {
        // Both buttons report to the listener: tvConfirm calls down and tvCancel calls goShop,
        // each after dismissing. A back press still closes the dialog without calling either.
        showDialog(context, R.layout.dialog_uploadapp, dialog1 -> {
            TextView tvContent = dialog1.findViewById(R.id.tvContent);
            tvContent.setText(content);
            dialog1.findViewById(R.id.tvConfirm).setOnClickListener(view -> {
                dialog1.dismiss();
                listener.down();
            });
            dialog1.findViewById(R.id.tvCancel).setOnClickListener(view -> {
                dialog1.dismiss();
                listener.goShop();
            });
        });


    }

    public interface UploadAppListener {
        void goShop();

        void down();
    }
}
