/*
 * Shows a room's picture, name and description once the presenter's room-details request returns,
 * and lets the user edit them. Name and description are edited in a shared input dialog whose Save
 * button hands the text to the presenter. The picture is replaced by a camera capture or gallery
 * pick that is cropped to a square and compressed by the TakePhoto library. That single TakePhoto
 * instance must be fed the activity's lifecycle, result and permission callbacks, and the target
 * file URI is kept in saved state. Permission checks pass through invoke, which parks the pending
 * call until the user answers the permission request.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dralero.jnmdi.mvp.bean.RoomDetailsBean;
import com.dralero.jnmdi.mvp.contract.CRoomManager;
import com.dralero.jnmdi.mvp.presenter.PRoomManagerImpl;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.dralero.jnmdi.widget.circleImageview.NiceImageView;

import java.io.File;

/**
 * @Description:房间设置
 */
public class RoomManagerActivity extends BaseActivity<PRoomManagerImpl> implements CRoomManager.IVRoomManager, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.ivTitle)
    ImageView ivTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivSeek)
    TextView ivSeek;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ivAvatar)
    NiceImageView ivAvatar;
    @BindView(R.id.tvRoomName)
    TextView tvRoomName;
    @BindView(R.id.tvRoomDesc)
    TextView tvRoomDesc;
    @BindView(R.id.linoutAvatar)
    LinearLayout linoutAvatar;
    @BindView(R.id.linoutRoomTitle)
    LinearLayout linoutRoomTitle;
    @BindView(R.id.linoutDesc)
    LinearLayout linoutDesc;
    /**
     * Created lazily by getTakePhoto and shared by every photo call; it is bound through
     * TakePhotoInvocationHandler with this activity as listener, so calls can be checked via
     * invoke.
     */
    private TakePhoto takePhoto;
    /**
     * Destination of the current capture or crop. A new one is made per pick, it is kept across
     * recreation through the saved-state bundle, and setRoomAvatar displays it.
     */
    private Uri imageUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    /**
     * Holds the call that was waiting on a permission answer; set only when invoke gets WAIT, and
     * read in onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;

    @Override
    public void createPresenter() {
        // The presenter gets both a context and this activity as its view, so its results come
        // back through the IVRoomManager callbacks below.
        mPresenter = new PRoomManagerImpl(mContext, this);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorWhite);
    }

    @Override
    protected void initView() {
        toolBar.setNavigationOnClickListener(view -> finish());
        tvTitle.setText("房间信息");
        linoutAvatar.setOnClickListener(view -> {

        });
        // A name edit sends the typed text as the first argument and an empty string as the
        // second; the single-line input keeps names to one line.
        linoutRoomTitle.setOnClickListener(view -> setRoomDetails("房间名", "修改房间名称", 1, room ->mPresenter.createRoomHttp(room,"")));
        // A description edit does the reverse: empty first argument, typed text second, with a
        // three-line input box.
        linoutDesc.setOnClickListener(view -> setRoomDetails("房间介绍", "修改房间介绍", 3, room -> mPresenter.createRoomHttp("",room)));
        ivAvatar.setOnClickListener(view -> setPhoto());
        // Room details load asynchronously and arrive in joinRoomHttpSucess; initData then applies
        // crop and compression settings before any picture can be picked.
        mPresenter.joinRoomHttp();
        initData();
    }

    /**
     * 加入房间成功
     */
    @Override
    public void joinRoomHttpSucess(RoomDetailsBean bean) {
        // Fills the three views straight from the returned bean, so its picture, title and
        // description are what the screen first shows.
        GlideUtils.setBackgroud(ivAvatar,bean.getRoom_img());
        tvRoomName.setText(bean.getRoom_title());
        tvRoomDesc.setText(bean.getRoom_desc());
    }


    @Override
    public void setRoomAvatar() {
        // Shows the locally picked file at imageUri rather than a server address, so it relies on
        // imageUri still holding the last pick.
        GlideUtils.setBackgroud(ivAvatar, imageUri);
    }

    /**
     * 修改房间资料
     * @param title
     * @param labelstring
     * @param line
     */
    private void setRoomDetails(String title, String labelstring, int line, RoomSettingLisetener lisetener) {
        // The dialog reuses one layout for both fields; title, hint and line count are the only
        // differences. Save passes the text even when empty, and a null listener just closes the
        // dialog.
        DialogUtils.showDialog(mContext, R.layout.dialog_roomsetup_setroomdetails, dialog -> {
            TextView tvTitle = dialog.findViewById(R.id.tvTitle);
            tvTitle.setText(title);
            EditText editContent = dialog.findViewById(R.id.editContent);
            editContent.setHint(labelstring);
            editContent.setLines(line);
            dialog.findViewById(R.id.btnSave).setOnClickListener(view -> {
                if (lisetener!=null){
                    lisetener.setRoom(editContent.getText().toString());
                }
                dialog.dismiss();
            });
        });
    }

    /**
     * Receives the text entered in the dialog; the two click handlers in initView supply it as
     * lambdas.
     */
    interface RoomSettingLisetener {
        void setRoom(String room);
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    /**
     * 图片框架初始化
     */

    private void initData() {
        //初始化用到
        takePhoto = getTakePhoto();
        //设置裁剪参数
        cropOptions = new CropOptions.Builder()
                .setAspectX(1)
                .setAspectY(1)
                .setWithOwnCrop(false)
                .create();
        //设置压缩参数
        //压缩后的大小限制为50K，压缩到长边800
        compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        // Turns on compression with the 50 KB / 800 px limits for every later pick. The crop
        // options set just before fix a 1:1 aspect with the library's own cropper turned off.
        takePhoto.onEnableCompress(compressConfig, true);
    }

    /**
     * 修改头像
     */
    private void setPhoto() {
        // Bottom sheet with three rows: relReport opens the camera, relExit opens the gallery, and
        // tvCancel only closes it. Both pick paths crop with cropOptions.
        DialogUtils.showDialog(getSupportFragmentManager(),
                R.layout.dialog_roomsetupothers_bottommenus, "BottomDialog", (view, dialog) -> {
                    view.findViewById(R.id.relReport).setOnClickListener(v -> {
                        // A fresh timestamped file per pick, stored in the field so the result,
                        // the saved state and setRoomAvatar all refer to the same target.
                        imageUri = getImageCropUri();
                        takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                        dialog.dismiss();
                    });
                    view.findViewById(R.id.relExit).setOnClickListener(v -> {
                        imageUri = getImageCropUri();
                        takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                        dialog.dismiss();
                    });
                    view.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto matches its own request codes here and reports through takeSuccess, takeFail
        // or takeCancel; without this call no picked image would ever arrive.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Calling getTakePhoto before super.onCreate makes the instance exist and restore its own
        // state before the base class sets up the screen.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        // The camera or gallery can outlive this activity; saving the URI lets a recreated
        // activity still know where the picked image was written.
        outState.putParcelable("imageUri", imageUri);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Puts the saved URI back after recreation, matching the key used in onSaveInstanceState.
        imageUri = savedInstanceState.getParcelable("imageUri");
    }

    public TakePhoto getTakePhoto() {
        // Lazy creation means lifecycle callbacks and initData all get the same proxied instance,
        // whichever runs first.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the raw grant arrays into a permission type, then lets the library resume or
        // report the call stored in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions needed by the TakePhoto method about to run; WAIT means a request
        // was issued, so the call is kept to be resumed after the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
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
        result.getImage().getOriginalPath();
        // Uploads the compressed file whose path is carried in the result.
        File file = new File(result.getImage().getCompressPath());
        // The file passed on is the compressed output, so it obeys the size and pixel limits set
        // in initData.
        mPresenter.setImageInfo(file);
    }


    @Override
    public void takeFail(TResult result, String msg) {
        // Shows the library's failure message prefixed with "Error:".
        ToastUtils.show("Error:" + msg);
    }


    //创建一个文件
    private Uri getImageCropUri() {
        // Names the file after the current time in milliseconds inside a temp folder on external
        // storage, so each pick gets its own file.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // Creates the temp folder the first time a picture is picked.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    /**
     * 设置activity的布局文件
     *
     * @return resId
     */
    @Override
    public int setContentViewId() {
        // Layout that holds the views bound by the fields above.
        return R.layout.activity_roommanager;
    }
}
