/*
 * Lets the user replace a background image shown in ivBackground. tvAlterBack opens a bottom menu
 * whose entries start a TakePhoto camera capture or gallery pick. TakePhoto reports back through
 * takeSuccess, which previews the image, passes its path to AppUtils.yasuo and hands the resulting
 * file to the presenter's setImageInfo; tvMoren calls the no-argument setImageInfo instead. One
 * TakePhoto instance from getTakePhoto receives the activity's onCreate, onSaveInstanceState,
 * onActivityResult and permission results. Leaving by the return icon or the back key finishes and
 * opens RoomSetUpActivity.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.widget.ImageView;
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
import com.dralero.jnmdi.mvp.contract.CAlterRoomBack;
import com.dralero.jnmdi.mvp.presenter.PAlterRoomBackImpl;
import com.dralero.jnmdi.utils.AppUtils;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;

import java.io.File;

public class AlterRoomBackActivity extends BaseActivity<PAlterRoomBackImpl> implements CAlterRoomBack.IVAlterRoomBack, TakePhoto.TakeResultListener, InvokeListener {


    @BindView(R.id.ivBackground)
    ImageView ivBackground;
    @BindView(R.id.ivReturn)
    ImageView ivReturn;
    @BindView(R.id.tvAlterBack)
    TextView tvAlterBack;
    @BindView(R.id.tvMoren)
    TextView tvMoren;

    private CompressConfig compressConfig;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private Uri imageUri;
    private CropOptions cropOptions;
    private String iconPath;

    @Override
    protected void initView() {
        // getTakePhoto already built the instance in onCreate, so initData reuses it and all
        // capture, pick and lifecycle calls reach one object.
        initData();
        ivReturn.setOnClickListener(view -> finishActivity());
        tvAlterBack.setOnClickListener(view -> setPhoto());
        tvMoren.setOnClickListener(view -> mPresenter.setImageInfo());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forward TakePhoto never learns the capture or pick finished, and none of
        // takeSuccess, takeFail or takeCancel would run.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initData() {
        takePhoto = getTakePhoto();

        cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
        // The compress config sets a max size of 50 * 1024 = 51200 and a max pixel of 800.
        compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(compressConfig, true);
    }

    private void setPhoto() {
        DialogUtils.showDialog(getSupportFragmentManager(), R.layout.dialog_roomsetupothers_bottommenus, "BottomDialog", (view, dialog) -> {

            view.findViewById(R.id.relReport).setOnClickListener(view1 -> {
                // Each tap makes a new timestamped file path, so one capture cannot overwrite
                // another; the camera writes to this Uri.
                imageUri = getImageCropUri();
                takePhoto.onPickFromCapture(imageUri);
                dialog.dismiss();
            });

            view.findViewById(R.id.relExit).setOnClickListener(view1 -> {
                imageUri = getImageCropUri();
                // The gallery pick takes no target Uri, so the picked image is reported through
                // takeSuccess like a capture.
                takePhoto.onPickFromGallery();
                dialog.dismiss();
            });

            view.findViewById(R.id.tvCancel).setOnClickListener(view1 -> dialog.dismiss());

        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getTakePhoto runs before super.onCreate, so the instance exists and has its saved state
        // before the base class builds the screen.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the instance lazily on first use, wrapping a TakePhotoImpl through
     * TakePhotoInvocationHandler with this activity as the InvokeListener; later calls return the
     * same object.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant results into a permission type, then lets PermissionManager continue the
        // call kept in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // On WAIT the request is still pending, so the call is kept for onRequestPermissionsResult
        // to resume once the user answers.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void takeSuccess(TResult result) {
        // The original path, not a compressed one, feeds both the preview and AppUtils.yasuo.
        iconPath = result.getImage().getOriginalPath();
        GlideUtils.setBackgroudwidthout(ivBackground, iconPath);
        AppUtils.yasuo(file -> {
            // The file produced by AppUtils.yasuo goes to the one-argument setImageInfo; the
            // preview above already shows before this callback runs.
            mPresenter.setImageInfo(file);
        }, iconPath);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.show("Error:" + msg);
    }

    /**
     * 临时路径
     */
    private Uri getImageCropUri() {
        // The name is the current time in milliseconds, giving paths like /temp/<millis>.jpg under
        // external storage.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // The temp folder is created on first use so the camera has somewhere to write.
        if (!file.getParentFile().exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    @Override
    public void finishActivity() {
        // Finishing and then starting RoomSetUpActivity returns to a new room setup screen rather
        // than whatever lay below; the back key does the same.
        finish();
        startActivity(new Intent(mContext,RoomSetUpActivity.class));
    }

    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(mContext,RoomSetUpActivity.class));
    }

    @Override
    public void createPresenter() {
        mPresenter = new PAlterRoomBackImpl(mContext, this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_alterroomback;
    }
}
