/*
 * Builds a community post from contact fields, one chosen tag, a title, content and up to IMGSIZE
 * pictures, and hands it to the presenter, which calls finishActivity when done. The tag list
 * comes from the cache or from the presenter, and tapping a tag stores its id in codeId. Pictures
 * come from TakePhoto through takeSuccess into photoPiths. An add tile at the end of the picture
 * grid opens the camera or gallery menu. As in any TakePhoto screen, the lifecycle, activity
 * results and permission results are forwarded to the library.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.CommunityTabCodesBean;
import com.dralero.jnmdi.mvp.contract.CRelease;
import com.dralero.jnmdi.mvp.presenter.PReleaseImpl;
import com.dralero.jnmdi.utils.ACacheHelper;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布: a community post with contact fields, one tag, title, content and up to IMGSIZE pictures.
 */
public class ReleaseActivity extends BaseActivity<PReleaseImpl>
        implements CRelease.IVRelease, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.editAddress)
    EditText editAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.editTitle)
    EditText editTitle;
    @BindView(R.id.editContent)
    EditText editContent;
    @BindView(R.id.recyclerviewImg)
    RecyclerView recyclerviewImg;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Limits the gallery pick, the list kept in takeSuccess, and when the add tile is shown.
     */
    private int IMGSIZE = 9;
    /**
     * Id of the chosen tag, sent as "codes"; -1 (sent as "") while none is chosen.
     */
    private int codeId = -1;
    private BaseQuickAdapter<CommunityTabCodesBean.DataBean, BaseViewHolder> adapter;
    private BaseQuickAdapter<String, BaseViewHolder> adapterImg;
    /**
     * Original paths of the chosen pictures in pick order, sent as the images array; nothing in
     * this class removes an entry.
     */
    private List<String> photoPiths = new ArrayList<>();
    /**
     * The add tile at the end of the picture grid; tapping it opens the camera or gallery menu.
     */
    private View footview;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    @Override
    protected void initView() {
        tvTitle.setText("发布");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(view -> finish());
        // Compression is capped at 50 * 1024 = 51200 bytes and 800 pixels.
        getTakePhoto().onEnableCompress(new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create(), true);
        adapter = new BaseQuickAdapter<CommunityTabCodesBean.DataBean, BaseViewHolder>(R.layout.dialog_recyclerview_item) {
            @Override
            protected void convert(BaseViewHolder helper, CommunityTabCodesBean.DataBean item) {
                TextView tvType = helper.getView(R.id.tvType);
                tvType.setText(item.getTitle());
                // Only the tag whose id equals codeId is highlighted, so with codeId at -1 no tag
                // is highlighted at first.
                tvType.setBackgroundResource(codeId == item.getId() ? R.drawable.shape_login : R.color.colorWhite);
            }
        };
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Only one id is kept, so tapping a tag replaces any earlier choice; the full redraw
            // clears the old highlight and paints the new one.
            codeId = adapter.getItem(position).getId();
            adapter.notifyDataSetChanged();
        });
        // Tags are laid out four to a row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);
        // The tags PCommunityImpl or an earlier visit cached; fetched only when none are cached.
        Object codes = ACacheHelper.get("app_communitytype");
        if (codes != null) {
            // The cached object is cast straight to CommunityTabCodesBean and shown as if it had
            // just been fetched.
            getTabCodesSucess((CommunityTabCodesBean) codes);
        } else {
            mPresenter.getTabCodes();
        }
        adapterImg = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recyclerview_myimagephoto) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                GlideUtils.setBackgroud((ImageView) helper.getView(R.id.ivPhoto), item);
            }
        };
        // Inflated without a parent; the adapter attaches it as the footer below.
        footview = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_hoto_footer, null);
        GlideUtils.setBackgroud((ImageView) footview.findViewById(R.id.ivPhoto), R.mipmap.icon_addpic);
        // The add tile uses the footer layout without its tvMore label.
        footview.findViewById(R.id.tvMore).setVisibility(View.GONE);
        footview.setOnClickListener(view -> setPhoto());
        // Pictures are laid out three to a row.
        recyclerviewImg.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerviewImg.setAdapter(adapterImg);
        adapterImg.setFooterView(footview);
        // As a flow footer, the add tile takes one cell after the last picture instead of a full
        // row of its own.
        adapterImg.setFooterViewAsFlow(true);
        // Text fields are sent as typed, without trimming, and the picture paths are copied into a
        // new array when the button is tapped.
        btnSubmit.setOnClickListener(view -> mPresenter.sendCard(editName.getText().toString(), editPhone.getText().toString(),
                editAddress.getText().toString(), codeId == -1 ? "" : String.valueOf(codeId), editTitle.getText().toString(),
                editContent.getText().toString(), photoPiths.toArray(new String[0])));
    }

    private void setPhoto() {
        DialogUtils.showDialog(getSupportFragmentManager(), R.layout.dialog_roomsetupothers_bottommenus, "BottomDialog", (view, dialog) -> {
            view.findViewById(R.id.relReport).setOnClickListener(v -> {
                // Camera shots are not checked against the limit here; takeSuccess drops them once
                // the limit is reached.
                takePhoto.onPickFromCapture(getImageCropUri());
                dialog.dismiss();
            });
            view.findViewById(R.id.relExit).setOnClickListener(v -> {
                // The gallery is asked for only the room left, so with 4 pictures held up to 5
                // more can be picked.
                takePhoto.onPickMultiple(IMGSIZE - photoPiths.size());
                dialog.dismiss();
            });
            view.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());
        });
    }

    @Override
    public void getTabCodesSucess(CommunityTabCodesBean bean) {
        // Used both for a fresh reply and for the cached list in initView.
        adapter.setNewData(bean.getData());
    }

    @Override
    public void getTabCodesFails(String msg) {
        toastShort(msg);
    }

    @Override
    public void finishActivity() {
        // The presenter calls this to close the screen after sending the post.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto reads camera and gallery results first and reports them through takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state before the base class builds the screen.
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
            // Created on first use and wrapped so that every call passes the permission check in
            // invoke; initView's call makes sure it exists before setPhoto uses the field.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the call saved in invokeParam after the permission prompt is answered.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            // The call is kept only while permission is pending, for onRequestPermissionsResult to
            // resume.
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        for (TImage image : result.getImages()) {
            // Images beyond the limit are skipped: with 8 held and 3 returned, only the first is
            // kept, making 9.
            if (photoPiths.size() < IMGSIZE) {
                photoPiths.add(image.getOriginalPath());
            }
        }
        // The add tile goes once the pictures reach the limit.
        if (photoPiths.size() >= IMGSIZE) {
            footview.setVisibility(View.GONE);
        }
        // Rebinds the whole grid from photoPiths after every pick.
        adapterImg.setNewData(photoPiths);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.show("Error:" + msg);
    }

    @Override
    public void takeCancel() {
    }

    private Uri getImageCropUri() {
        // Each camera shot gets a new file, named after the current time in milliseconds, in a
        // temp folder on external storage; the folder is created if missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    @Override
    public void createPresenter() {
        mPresenter = new PReleaseImpl(mContext, this);
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_release;
    }
}
