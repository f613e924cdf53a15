/*
 * Collects a profile picture, a nickname and a sex, and passes them to the presenter, which moves
 * on to RecommendFriendActivity on success. The TakePhoto library handles taking or picking the
 * picture and cropping it, and it needs the activity to forward onCreate, onSaveInstanceState,
 * onActivityResult and permission results to it. The picked file reaches takeSuccess and is
 * compressed into `icon`, which the submit handler reads. Permission requests run through invoke
 * and onRequestPermissionsResult, which share `invokeParam`.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.contract.CFillInInfo;
import com.dralero.jnmdi.mvp.presenter.PFillInInfoImpl;
import com.dralero.jnmdi.utils.AppUtils;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;

import java.io.File;

/**
 * 完善资料: avatar (optional, cropped), a nickname that is not a phone number, and sex.
 */
public class FillInInfoActivity extends BaseActivity<PFillInInfoImpl>
        implements CFillInInfo.IVFillInInfo, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.editNickName)
    EditText editNickName;
    @BindView(R.id.rbtnSexNV)
    RadioButton rbtnSexNV;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    /**
     * Built once in initView and reused for both the camera and the gallery crop.
     */
    private CropOptions cropOptions;
    /**
     * The compressed avatar; null until one is picked, and then sent without an icon.
     */
    private File icon;

    @Override
    protected void initView() {
        tvTitle.setText("完善资料");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(view -> finish());
        GlideUtils.setBackgroudCircle(ivPhoto, R.mipmap.ease_default_avatar);
        // An aspect of 1 by 1 gives a square crop, which suits the round avatar preview.
        cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
        // Compression is capped at 50 * 1024 = 51200 bytes and 800 pixels on the longer side.
        getTakePhoto().onEnableCompress(new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create(), true);
        ivPhoto.setOnClickListener(view -> setPhoto());
        btnSubmit.setOnClickListener(view -> {
            String name = editNickName.getText().toString().trim();
            // Splash, Login and RecommendFriend send users back here while the nickname is empty
            // or looks like a phone number.
            if (TextUtils.isEmpty(name)) {
                toastShort("昵称不能为空");
            } else if (AppUtils.isPhoneNumb(name)) {
                toastShort("不能用手机号做昵称！！");
            } else {
                // Sex is "女" when rbtnSexNV is checked and "男" otherwise, including when neither
                // option has been touched.
                mPresenter.setImageInfo(icon, name, rbtnSexNV.isChecked() ? "女" : "男");
            }
        });
    }

    private void setPhoto() {
        // The relReport row takes a new photo and the relExit row picks one from the gallery; both
        // crop it to a square, and each closes the menu after starting.
        DialogUtils.showDialog(getSupportFragmentManager(), R.layout.dialog_roomsetupothers_bottommenus, "BottomDialog", (view, dialog) -> {
            view.findViewById(R.id.relReport).setOnClickListener(view1 -> {
                // takePhoto is not null here, because initView already created it through
                // getTakePhoto.
                takePhoto.onPickFromCaptureWithCrop(getImageCropUri(), cropOptions);
                dialog.dismiss();
            });
            view.findViewById(R.id.relExit).setOnClickListener(view1 -> {
                takePhoto.onPickFromGalleryWithCrop(getImageCropUri(), cropOptions);
                dialog.dismiss();
            });
            view.findViewById(R.id.tvCancel).setOnClickListener(view1 -> dialog.dismiss());
        });
    }

    @Override
    public void setUserInfoSucess(String msg) {
        // Reached only after the presenter reports success; a failure stays on this screen and
        // shows the message instead.
        startActivity(RecommendFriendActivity.class, true);
    }

    @Override
    public void setUserInfoFails(String msg) {
        toastShort(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto reads the camera, gallery and crop results first, then reports them through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its state from the bundle before the base class builds the screen.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created lazily and wrapped in a proxy, so each TakePhoto call is checked for
            // permission through invoke before it runs.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the call saved in invokeParam once the user answers the permission prompt.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            // The call is kept only while permission is pending, so onRequestPermissionsResult can
            // run it later.
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        String path = result.getImage().getOriginalPath();
        GlideUtils.setBackgroudCircle(ivPhoto, path);
        // The preview uses the uncompressed file right away. icon changes only when the yasuo
        // callback delivers its file, and keeps its earlier value until then.
        AppUtils.yasuo(file -> icon = file, path);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.show("Error:" + msg);
    }

    @Override
    public void takeCancel() {
    }

    private Uri getImageCropUri() {
        // Each call names a new file after the current time in milliseconds, under a temp folder
        // on external storage that is created if missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    @Override
    public void createPresenter() {
        mPresenter = new PFillInInfoImpl(mContext, this);
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_fillininfo;
    }
}
