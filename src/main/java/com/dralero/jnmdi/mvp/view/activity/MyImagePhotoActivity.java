/*
 * Shows a user's photo album in a three-column grid and lets the owner delete checked photos or
 * pick and upload new ones. The label of btnSend doubles as the mode: "上传照片" opens the
 * capture-or-gallery dialog, "删除" sends the checked ids to the presenter, and "确定" uploads the
 * paths in photoPiths. Picked images arrive through the TakePhoto callbacks, are collected in
 * photoPiths and shown in recyclerViewChange, which replaces the album grid until the user cancels
 * or confirms. Lifecycle, activity results and permission results are forwarded to the TakePhoto
 * instance so capture and pick flows can complete.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.PhotoListBean;
import com.dralero.jnmdi.mvp.contract.CMyImagePhoto;
import com.dralero.jnmdi.mvp.presenter.PMyImagePhotoImpl;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.dralero.jnmdi.widget.bigimage.BigImageActivity;
import com.dralero.jnmdi.widget.bigimage.ImagesBean;
import com.dralero.jnmdi.widget.recyclerviewhelper.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyImagePhotoActivity extends BaseActivity<PMyImagePhotoImpl> implements TakePhoto.TakeResultListener, InvokeListener, CMyImagePhoto.IVMyImagePhoto {
    @BindView(R.id.ivTitle)
    ImageView ivTitle;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivSeek)
    TextView ivSeek;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewChange)
    RecyclerView recyclerViewChange;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Album grid adapter; each DataBean carries its own check flag, so selections survive
     * rebinding and are read back by getFids.
     */
    private BaseQuickAdapter<PhotoListBean.DataBean, BaseViewHolder> adapter;
    private BaseQuickAdapter<String, BaseViewHolder> changeadapter;
    /**
     * When true the album cells show their selection radio buttons; toggled by the ivSeek button.
     */
    private boolean shoChecked;
    /**
     * Local paths picked for upload, capped at 9 by takeSuccess, shown by the change grid and
     * passed whole to upLoadPlum.
     */
    private List<String> photoPiths;
    private TakePhoto takePhoto;
    private Uri imageUri;//拍照获得的原图保存路径
    /**
     * Kept while a permission request is pending so onRequestPermissionsResult can hand the
     * interrupted call back to PermissionManager.
     */
    private InvokeParam invokeParam;
    /**
     * -1 is the default when the "app_userid" extra is absent; any other value makes initView hide
     * the manage and send buttons.
     */
    private int userid;

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.colorWhite);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_myimagephoto;
    }

    @Override
    public void createPresenter() {
        // initView's check of userid depends on this value having been read; the same id is passed
        // to the presenter.
        userid = getIntent().getIntExtra("app_userid", -1);
        mPresenter = new PMyImagePhotoImpl(mContext, this, userid);
    }

    @Override
    protected void initView() {
        super.initView();
        initData();
        tvTitle.setText("我的形象照");
        ivSeek.setText("管理");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        if (userid != -1) {
            ivSeek.setVisibility(View.GONE);
            btnSend.setVisibility(View.GONE);
        }
        setRecyclerView();
        setClickLisetener();
    }

    private void initData() {
        photoPiths = new ArrayList<>();
        // getTakePhoto returns the instance already created in onCreate, so compression is
        // configured on the same object that receives the lifecycle calls.
        takePhoto = getTakePhoto();
        //设置压缩规则，最大50kb
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        // Compression uses the limits built above: 50 * 1024 = 51200 bytes and at most 800 pixels.
        takePhoto.onEnableCompress(compressConfig, true);                                            //设置为需要压缩
    }

    private void setRecyclerView() {
        adapter = new BaseQuickAdapter<PhotoListBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_myimagephoto) {
            @Override
            protected void convert(BaseViewHolder helper, PhotoListBean.DataBean item) {
                RadioButton view = helper.getView(R.id.radioBtn);
                // Visibility is set on every bind because recycled holders keep the state of the
                // item they showed before.
                if (shoChecked) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                // Restores the stored flag so a recycled button does not show another photo's
                // selection.
                view.setChecked(item.isCheck());
                // The click flips the item's flag and the button together; the flag is what
                // getFids reads later.
                view.setOnClickListener(v -> {
                    if (item.isCheck()) {
                        item.setCheck(false);
                        view.setChecked(false);
                    } else {
                        item.setCheck(true);
                        view.setChecked(true);
                    }
                });
                ImageView ivPhoto = helper.getView(R.id.ivPhoto);
                // Deferred with post because the width is only known after layout; the height is
                // then set to that width so each cell is square.
                ivPhoto.post(() -> {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivPhoto.getLayoutParams();
                    int width = ivPhoto.getWidth();
                    layoutParams.height = width;
                    ivPhoto.setLayoutParams(layoutParams);
                });
                GlideUtils.setBackgroudCircular((ImageView) helper.getView(R.id.ivPhoto), item.getIcon(), R.mipmap.icon_default_photo);
            }
        };

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(10, 10, 10, 10));
        recyclerView.setAdapter(adapter);
        // Three columns, with the decoration adding 10 around every cell.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Builds a viewer payload with every photo URL in adapter order plus the tapped position,
        // so BigImageActivity can page through the whole album from that photo; tapping the third
        // of five photos sends size 5 and position 2.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ImagesBean imagesBean = new ImagesBean();
            // this.adapter names the field because the lambda's own adapter parameter shadows it.
            imagesBean.setSize(this.adapter.getData().size());
            imagesBean.setPosition(position);
            List<ImagesBean.DateBean> DateBeans = new ArrayList<>();
            imagesBean.setImgs(DateBeans);
            for (int i = 0; i < this.adapter.getData().size(); i++) {
                ImagesBean.DateBean dateBean = new ImagesBean.DateBean();
                dateBean.setP(i);
                dateBean.setUrl(this.adapter.getData().get(i).getIcon());
                imagesBean.getImgs().add(dateBean);
            }
            startActivity(new Intent(mContext, BigImageActivity.class).putExtra("imgs", imagesBean));
        });
    }

    private void setClickLisetener() {
        toolBar.setNavigationOnClickListener(v -> finish());
        // Toggles selection mode; initializeView runs first, so any pending upload is dropped and
        // the grids reset before the label becomes "删除" for selection or stays "上传照片".
        ivSeek.setOnClickListener(v -> {
            initializeView();
            if (!shoChecked) {
                shoChecked = true;
                btnSend.setText("删除");
            } else {
                shoChecked = false;
                btnSend.setText("上传照片");
            }
            // Rebinds every cell so the radio buttons appear or disappear.
            adapter.notifyDataSetChanged();
        });

        btnSend.setOnClickListener(v -> {
            // The button label is the mode switch, so these strings must match the ones set in
            // setClickLisetener, initializeView and setPhotos.
            if ("上传照片".equals(btnSend.getText().toString())) {   //选择要上传的照片
                setPhoto();
            } else if ("删除".equals(btnSend.getText().toString())) {
                mPresenter.albumDel(getFids());
            } else {   //确认上传文件
                mPresenter.upLoadPlum(photoPiths);
            }
        });
        // Leaves upload mode: hides the change grid, clears the picked paths and shows the album
        // again.
        btnCancel.setOnClickListener(v -> {
            btnCancel.setVisibility(View.GONE);
            btnSend.setText("上传照片");
            photoPiths.clear();
            recyclerViewChange.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        });
        // Only pull-to-refresh is used; autoRefresh triggers the first albumList request, and
        // finishLoading ends the indicator.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> mPresenter.albumList());
        refreshLayout.autoRefresh();
    }

    @Override
    public void initializeView() {
        ivSeek.setText("管理");
        btnSend.setText("上传照片");
        btnCancel.setVisibility(View.GONE);
        recyclerViewChange.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        photoPiths.clear();
    }

    /**
     * 得到要删除的Fid
     */
    private String getFids() {
        // Joins the iid of every checked item with commas and then drops the trailing comma;
        // checked iids 4 and 9 give "4,9," and then "4,9". With nothing checked the empty string
        // is returned and still sent to albumDel.
        String fids = "";
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isCheck()) {
                fids += adapter.getData().get(i).getIid() + ",";
            }
        }
        if (!TextUtils.isEmpty(fids)) {
            fids = fids.substring(0, fids.length() - 1);
        }
        return fids;
    }

    /**
     * 设置图片
     */
    private void setPhoto() {
        // Only a warning; the dialog still opens, and takeSuccess drops the oldest paths to make
        // room.
        if (photoPiths.size() >= 9) {
            toastShort("图片已有9张，再次添加会替换先前的图片");
        }
        DialogUtils.showDialog(getSupportFragmentManager(), R.layout.dialog_roomsetupothers_bottommenus, "BottomDialog", (view, dialog) -> {
            View relReport = view.findViewById(R.id.relReport);
            relReport.setOnClickListener(v -> {
                // Capture writes to a new file from getImageCropUri, whose Uri is kept in
                // imageUri.
                imageUri = getImageCropUri();
                takePhoto.onPickFromCapture(imageUri);
                dialog.dismiss();
            });
            View relExit = view.findViewById(R.id.relExit);
            relExit.setOnClickListener(v -> {
                // Gallery pick allows up to 9 images per call.
                takePhoto.onPickMultiple(9);
                dialog.dismiss();
            });
            view.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());
        });
    }

    /**
     * 设置修改的图片
     */
    private void setPhotos(List<String> piths) {
        // Switches to upload mode; the label "确定" makes the next btnSend tap call upLoadPlum.
        btnCancel.setVisibility(View.VISIBLE);
        btnSend.setText("确定");
        recyclerViewChange.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        // The adapter and its decoration are created once; later calls only replace the data, so
        // spacing does not stack up over repeated picks.
        if (changeadapter == null) {
            changeadapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recyclerview_myimagephoto_change, piths) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    ImageView ivPhoto = helper.getView(R.id.ivPhoto);
                    // Unlike the album grid, the image is loaded inside the posted block, after
                    // the cell has been made square.
                    ivPhoto.post(() -> {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivPhoto.getLayoutParams();
                        int width = ivPhoto.getWidth();
                        layoutParams.height = width;
                        ivPhoto.setLayoutParams(layoutParams);

                        GlideUtils.setBackgroudCircular(ivPhoto, item, R.mipmap.icon_default_photo);
                    });
                }
            };

            recyclerViewChange.addItemDecoration(new GridSpacingItemDecoration(10, 10, 10, 10));
            recyclerViewChange.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerViewChange.setAdapter(changeadapter);
        } else {
            changeadapter.setNewData(piths);
        }
    }

    @Override
    public void albumListSucess(PhotoListBean bean) {
        // Replaces the whole album list with the presenter's result.
        adapter.setNewData(bean.getData());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded so TakePhoto can finish a capture or pick and report through takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the TakePhoto instance exists and receives the saved
        // state first.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto store its own state alongside the activity's across recreation.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    public TakePhoto getTakePhoto() {
        // Created lazily: TakePhotoImpl gets this activity as its result listener, and the
        // invocation handler gets it as the InvokeListener whose invoke method checks permissions.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the raw grant results to a permission type, then lets PermissionManager act on the
        // call saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions needed by the TakePhoto method being called; on WAIT the call is
        // kept for onRequestPermissionsResult, otherwise the type is just returned.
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
        // Images are appended until 9 paths are held; from then on each new image removes the
        // oldest path before being added, so the count stays the same. The original path is
        // stored, not the compressed one.
        for (int i = 0; i < result.getImages().size(); i++) {
            // With 8 paths held and 3 images picked, the first is appended to reach 9, then each
            // of the next two removes index 0 first, leaving 9.
            if (photoPiths.size() >= 9) {     //超出最大9张图片删除最先加入的图片
                photoPiths.remove(0);
            }
            String localPath = result.getImages().get(i).getOriginalPath();
            photoPiths.add(localPath);
        }
        // Switches to the change grid even when the result holds no images.
        setPhotos(photoPiths);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.show("Error:" + msg);
    }

    //获取原图存储路径
    private Uri getImageCropUri() {
        // The file name is the current time in milliseconds inside a temp folder on external
        // storage; mkdirs creates the folder when it is missing.
        File outputImage = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!outputImage.getParentFile().exists()) {
            outputImage.getParentFile().mkdirs();
        }
        return Uri.fromFile(outputImage);
    }

    @Override
    public void finishLoading() {
        // Stops the pull-to-refresh indicator started by autoRefresh or a user pull.
        refreshLayout.finishRefresh();
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }
}
