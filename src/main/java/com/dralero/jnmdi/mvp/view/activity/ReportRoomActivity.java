/*
 * Runs a room report screen. The user toggles any of six category labels in a two-column grid,
 * writes a description and attaches up to IMGSIZE photos, then submit hands a parameter map and
 * the photo path list to the presenter, and reportRoomSucess closes the screen. Photos come from
 * one TakePhoto helper that getTakePhoto creates lazily and that initData, the lifecycle forwards
 * and setPhoto all share; results arrive in takeSuccess, which updates photoPiths and the image
 * grid. Permission checks go through invoke, which stores a waiting InvokeParam until
 * onRequestPermissionsResult resumes it.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.contract.CReportRoom;
import com.dralero.jnmdi.mvp.presenter.PReportRoomImpl;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.dralero.jnmdi.widget.recyclerviewhelper.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportRoomActivity extends BaseActivity<PReportRoomImpl>
        implements TakePhoto.TakeResultListener, InvokeListener,CReportRoom.IVReportRoom {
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
    @BindView(R.id.editQuestion)
    EditText editQuestion;
    @BindView(R.id.recyclerviewImg)
    RecyclerView recyclerviewImg;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    private String roomid,classs;
    /**
     * Labels currently checked, in the order they were tapped; submit joins them into the "type"
     * value.
     */
    private List<String> types;
    /**
     * Items of the category grid; the tapped label text itself is what gets sent.
     */
    String[] strings = new String[]{"色青涉黄", "骚扰", "不良信息", "广告", "诈骗", "其他"};

    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private Uri imageUri;
    private CompressConfig compressConfig;
    /**
     * Attached image paths, oldest first, kept at no more than IMGSIZE entries by takeSuccess and
     * passed to the presenter on submit.
     */
    private List<String> photoPiths;
    /**
     * One limit drives the warning in setPhoto, the multi-pick count, the trimming in takeSuccess
     * and hiding the add tile.
     */
    private int IMGSIZE = 3;
    private BaseQuickAdapter<String, BaseViewHolder> adapterImg;
    /**
     * Add tile appended after the images; tapping it opens the photo menu.
     */
    private View footview;

    @Override
    public void createPresenter() {
        mPresenter = new PReportRoomImpl(mContext, this);
    }

    @Override
    protected void initView() {
        // Both extras go into the submit map unchanged; getStringExtra yields null when an extra
        // is absent.
        roomid = getIntent().getStringExtra("room_id");
        classs = getIntent().getStringExtra("classs");
        toolBar.setNavigationOnClickListener(view -> finish());
        tvTitle.setText("举报");
        // Runs before the image grid is built, so photoPiths and the helper exist before any tap
        // can reach them.
        initData();
        types = new ArrayList<>();
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recyclerview_roomsetuproomothers_dialogreport, Arrays.asList(strings)) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                RadioButton rBtn = helper.getView(R.id.rBtn);
                rBtn.setText(item);
            }
        };
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(0, 0, 0, 60));
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(adapter);
        // Each tap flips the radio button by hand and mirrors the change in types: a checked item
        // is unchecked and its label removed, otherwise it is checked and its label added.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            RadioButton rBtn = view.findViewById(R.id.rBtn);
            if (rBtn.isChecked()) {
                rBtn.setChecked(false);
                types.remove(adapter.getItem(position));
            } else {
                rBtn.setChecked(true);
                types.add((String) adapter.getItem(position));
            }
        });
        adapterImg = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recyclerview_myimagephoto) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                GlideUtils.setBackgroud((ImageView) helper.getView(R.id.ivPhoto), item);
            }
        };
        // The footer shows the add icon, hides its tvMore view and opens setPhoto on click.
        footview = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_hoto_footer, null);
        GlideUtils.setBackgroud((ImageView) footview.findViewById(R.id.ivPhoto), R.mipmap.icon_addpic);
        footview.findViewById(R.id.tvMore).setVisibility(View.GONE);
        footview.setOnClickListener(view -> setPhoto());
        recyclerviewImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerviewImg.addItemDecoration(new GridSpacingItemDecoration(0, 0, 0, 20));
        recyclerviewImg.setAdapter(adapterImg);
        adapterImg.setFooterView(footview);
        // Lays the footer out as a grid cell after the images rather than as a full-width row.
        adapterImg.setFooterViewAsFlow(true);
        btnSubmit.setOnClickListener(v -> {
            Map<String,String> map = new HashMap<>();
            // Stays null while nothing is selected, so no "type" key is sent; with "A" and "B"
            // selected it builds "A,B," and the substring below trims it to "A,B".
            String typeStr=null;
            for (int i = 0; i < types.size(); i++) {
                typeStr=(typeStr==null?"":typeStr)+types.get(i)+",";
            }
            if(typeStr!=null){
                map.put("type",typeStr.substring(0,typeStr.length()-1));
            }
            // The trimmed description is required; without it only a toast shows and nothing is
            // sent, and room_id and classs are added only on the sending path.
            if(!TextUtils.isEmpty(editQuestion.getText().toString().trim())){
                map.put("content",editQuestion.getText().toString().trim());
                map.put("room_id",roomid);
                map.put("classs",classs);
                mPresenter.reportRoom(map,photoPiths);
            }else{
                toastShort("请填写举报内容！");
            }
        });
    }

    /**
     * 相册添加
     * 设置
     */
    private void initData() {
        photoPiths = new ArrayList<>();
        //获取TakePhoto实例
        takePhoto = getTakePhoto();
        // Asks the helper to compress picked images to at most 50 * 1024 = 51200 in size and 800
        // pixels on the long side.
        compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(compressConfig, true);
    }

    /**
     * 底部菜单
     */
    private void setPhoto() {
        // Only a warning: the menu still opens, and takeSuccess drops the oldest paths to make
        // room.
        if (photoPiths.size() >= IMGSIZE) {
            toastShort("图片已有" + IMGSIZE + "张，再次添加会替换先前的图片");
        }
        DialogUtils.showDialog(getSupportFragmentManager(), R.layout.dialog_roomsetupothers_bottommenus, "BottomDialog", (view, dialog) -> {
            view.findViewById(R.id.relReport).setOnClickListener(v -> {
                // relReport captures a new camera photo into a fresh file, relExit opens the
                // multi-picker capped at IMGSIZE, and tvCancel just closes the menu.
                imageUri = getImageCropUri();
                takePhoto.onPickFromCapture(imageUri);
                dialog.dismiss();
            });
            view.findViewById(R.id.relExit).setOnClickListener(v -> {
                takePhoto.onPickMultiple(IMGSIZE);
                dialog.dismiss();
            });
            view.findViewById(R.id.tvCancel).setOnClickListener(v -> {
                dialog.dismiss();
            });
        });
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_reportroom;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes results to the helper first so it can turn them into takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creates the helper and restores its saved state before super.onCreate; initData later
        // gets this same instance from getTakePhoto.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets the helper keep its own pending state, such as a capture in progress, across
        // recreation.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Lazily builds the helper once and wraps it with TakePhotoInvocationHandler for this
     * activity, so helper calls are checked through invoke before they run.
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
        // Turns the system result into a permission type, then resumes or drops the call stored by
        // invoke.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Only a WAIT result is kept, because only then does the system answer later in
        // onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Every image is appended, and the oldest entry (index 0) is dropped once the limit is
        // passed. With 3 kept and 2 new, the list stays at 3; 2 existing plus 3 picked keeps 3.
        for (int i = 0; i < result.getImages().size(); i++) {
            photoPiths.add(result.getImages().get(i).getOriginalPath());
            if (photoPiths.size() > IMGSIZE) {
                photoPiths.remove(0);
            }
        }
        // Hides the add tile once IMGSIZE or more photos are held. Nothing here shows it again.
        if (photoPiths.size() >= IMGSIZE) {
            footview.setVisibility(View.GONE);
        }
        // Refreshes the image grid from the current path list.
        adapterImg.setNewData(photoPiths);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Reports the helper's failure message in a toast; the photo list is left unchanged.
        ToastUtils.show("Error:" + msg);
    }

    @Override
    public void takeCancel() {
    }

    private Uri getImageCropUri() {
        // Each capture writes to a new timestamp-named jpg under a temp folder in external
        // storage, creating the folder on first use.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    @Override
    public void reportRoomSucess() {
        finish();
    }
}
