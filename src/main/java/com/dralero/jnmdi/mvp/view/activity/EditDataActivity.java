/*
 * Shows the signed-in user's profile from the cached UserInfo bean and lets the user change
 * avatar, background photo, sex, nickname, birthday, region and signature. Each text or choice
 * edit builds a small map from server field name to new value and passes it to the presenter's
 * setUserInfo. Image edits go through TakePhoto (camera or gallery, with crop), then a compression
 * step, then the presenter's setImageInfo with photoType saying which image it is. TakePhoto needs
 * the activity's onCreate, onSaveInstanceState, onActivityResult and permission results forwarded
 * to it. photoType and invokeParam carry state from the click that starts a pick to the later
 * callbacks.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.dralero.jnmdi.mvp.bean.ImageSucessBean;
import com.dralero.jnmdi.mvp.bean.UserInfoBean;
import com.dralero.jnmdi.mvp.contract.CEditData;
import com.dralero.jnmdi.mvp.presenter.PEditDataImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.AppUtils;
import com.dralero.jnmdi.utils.BottomChangeDialog;
import com.dralero.jnmdi.utils.DateTimeUtil;
import com.dralero.jnmdi.utils.SharedPreferencesUtils;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.MarqueeTextView;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.dralero.jnmdi.widget.circleImageview.NiceImageView;
import com.ywp.addresspickerlib.AddressPickerView;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/** 编辑资料 */
public class EditDataActivity extends BaseActivity<PEditDataImpl>
        implements CEditData.IVEditData, TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Sent as photoType to the presenter when the background row starts the pick.
     */
    public static final int PHOTOTYPE_BACK = 1002;

    /**
     * Sent as photoType when the avatar image starts the pick.
     */
    public static final int PHOTOTYPE_AVATAR = 1001;


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.ivPhoto)
    NiceImageView ivPhoto;
    @BindView(R.id.tvSign)
    MarqueeTextView tvSign;
    @BindView(R.id.rbtnSexNV)
    RadioButton rbtnSexNV;
    @BindView(R.id.rbtnSexNAN)
    RadioButton rbtnSexNAN;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.ivTitle)
    ImageView ivTitle;
    @BindView(R.id.ivSeek)
    TextView ivSeek;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.relNickName)
    RelativeLayout relNickName;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.relAge)
    RelativeLayout relAge;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.relAddress)
    RelativeLayout relAddress;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.relSign)
    LinearLayout relSign;
    @BindView(R.id.relSetBack)
    RelativeLayout relSetBack;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    /**
     * Call held back while a permission request is pending; onRequestPermissionsResult resumes it.
     */
    private InvokeParam invokeParam;
    /**
     * Created lazily by getTakePhoto; initData and the pick dialog use the same instance.
     */
    private TakePhoto takePhoto;
    /**
     * Set by setPhoto before the picker opens and read in takeSuccess, so only one pick can be in
     * flight at a time.
     */
    private int photoType;
    private Uri imageUri;
    /**
     * Chosen birthday in milliseconds; it is sent divided by 1000, as seconds.
     */
    private long starttime;

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_editdata;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PEditDataImpl(mContext, this);
    }

    /**
     * setView runs before setClickListener, so checking a sex button while filling the form does
     * not fire the listener and send an update.
     */
    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("编辑资料");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        setView();
        initData();
        setClickListener();
    }

    @Override
    public void setView() {
        // If no user is cached, every field keeps its layout default; a non-null bean is assumed
        // to have non-null data.
        UserInfoBean userInfoBean = UserInfo.getInstance().getUserInfoBean();
        if (userInfoBean != null) {
            GlideUtils.setBackgroud(ivPhoto, userInfoBean.getData().getAvatar());
            tvNickName.setText(userInfoBean.getData().getNickname());
            // Any sex value other than the one shown by rbtnSexNAN, including null, checks the
            // other button.
            if ("男".equals(userInfoBean.getData().getSex())) {
                rbtnSexNAN.setChecked(true);
            } else {
                rbtnSexNV.setChecked(true);
            }
            // Appending "" turns the number into a String, so setText treats it as text and not as
            // a resource id.
            tvAge.setText(userInfoBean.getData().getAge() + "");
            // Province and city are joined with no separator, the same way the address picker
            // callback shows them.
            tvAddress.setText(userInfoBean.getData().getProvice() + userInfoBean.getData().getCity());
            tvSign.setText(userInfoBean.getData().getDesc());
        }
    }

    private void setClickListener() {
        toolBar.setNavigationOnClickListener(view -> finish());
        // When the checked id matches neither button, for example -1 after a clear, sex stays
        // empty and the empty value is still sent.
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            String sex = "";
            if (i == rbtnSexNAN.getId()) {
                ToastUtils.show("男");
                sex = "男";
            } else if (i == rbtnSexNV.getId()) {
                ToastUtils.show("女");
                sex = "女";
            }

            Map<String, String> map = new HashMap<>();
            map.put("sex", sex);
            mPresenter.setUserInfo(map);
        });

        ivPhoto.setOnClickListener(view -> setPhoto(PHOTOTYPE_AVATAR));
        relNickName.setOnClickListener(view -> {
            // The label changes only after setStatus accepts the input, and the value is saved
            // under "nickname".
            setStatus("昵称", "nickname", s -> tvNickName.setText(s));
        });
        relAge.setOnClickListener(view -> {
            setBirthday("birthday");
        });
        relAddress.setOnClickListener(view -> {
            // The picker returns its first two levels, which are shown joined and saved under the
            // keys "provice" and "city".
            BottomChangeDialog.showPickerView(mContext, 2, (options1, option2, options3, v) -> {
                tvAddress.setText(options1 + option2);
                Map<String, String> map = new HashMap<>();
                map.put("provice", options1);
                map.put("city", option2);
                mPresenter.setUserInfo(map);
            });
        });

        relSign.setOnClickListener(view -> {
            setStatus("签名", "desc", s -> tvSign.setText(s));
        });
        relSetBack.setOnClickListener(view -> {
            setPhoto(PHOTOTYPE_BACK);
        });
    }


    /**
     * Opens a birthday picker whose confirm button sends the chosen date, in seconds, under the
     * given key.
     */
    private void setBirthday(String key) {
        starttime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();

        DatePickerDialog dialog = new DatePickerDialog(EditDataActivity.this, AlertDialog.THEME_HOLO_DARK,
                (view, year, month, dayOfMonth) -> {
                    //月份需要从0开始，所以要月份加1
                    starttime = DateTimeUtil.stringParserLongShort(year + "-" + (month + 1) + "-" + dayOfMonth);

                    Map<String, String> map = new HashMap<>();
                    map.put(key, String.valueOf(starttime / 1000));
                    mPresenter.setUserInfo(map);
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // 自定义生日选择弹窗，最大日期为今天
        DialogUtils.showDialog(getSupportFragmentManager(), R.layout.dialog_birthday, "", (view, birthdayDialog) -> {
            // Resetting to now means that confirming without touching the picker submits today's
            // date.
            starttime = System.currentTimeMillis();
            DatePicker datePicker = (DatePicker) view.findViewById(R.id.datePicker);
            Calendar today = Calendar.getInstance();
            // Capping the picker at the current time rules out future birthdays.
            datePicker.setMaxDate(System.currentTimeMillis());
            // The listener gets a zero-based month, so March 5 2000 arrives as (2000, 2, 5),
            // becomes "2000-3-5", and is parsed to milliseconds.
            datePicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                    (picker, year, month, dayOfMonth) -> starttime = DateTimeUtil.stringParserLongShort(year + "-" + (month + 1) + "-" + dayOfMonth));
            view.findViewById(R.id.tvConfirm).setOnClickListener(view1 -> {
                Map<String, String> map = new HashMap<>();
                map.put(key, String.valueOf(starttime / 1000));
                mPresenter.setUserInfo(map);
                birthdayDialog.dismiss();
            });
            view.findViewById(R.id.tvCancel).setOnClickListener(view1 -> birthdayDialog.dismiss());
        });
    }

    @Override
    public void setImageInfoSucess(ImageSucessBean bean) {
        // Stores the new avatar URL under the saved user number followed by "app_avatar"; a null
        // avatar is stored as an empty string.
        SharedPreferencesUtils.setParam(SharedPreferencesUtils.getParamString("app_usernumb", "") + "app_avatar", bean.getAvatar() != null ? bean.getAvatar() : "");
        GlideUtils.setBackgroud(ivPhoto, bean.getAvatar());
    }

    /**
     * Shared one-line text editor; title labels the dialog and key names the field that is sent.
     * Empty input, and trimmed input that AppUtils.isPhoneNumb accepts, only raise a toast. Any
     * other input is sent untrimmed, and listener then updates the on-screen label.
     */
    private void setStatus(String title, String key, DialogListener listener) {
        DialogUtils.showDialog(mContext, R.layout.dialog_recommendfriend, dialog -> {
            TextView textView = dialog.findViewById(R.id.tvTitle);
            EditText editText = dialog.findViewById(R.id.edit_);
            textView.setText(title);
            editText.setHint("修改" + title);
            dialog.findViewById(R.id.tvCancel).setOnClickListener(view -> dialog.dismiss());
            dialog.findViewById(R.id.tvConfirm).setOnClickListener(view -> {
                // The dialog closes before the input is checked, so rejected text has to be typed
                // again.
                dialog.dismiss();
                if (editText.getText() != null && !TextUtils.isEmpty(editText.getText().toString())) {
                    if (AppUtils.isPhoneNumb(editText.getText().toString().trim())) {
                        toastShort("不能用手机号做昵称！！");
                        return;
                    }


                    Map<String, String> map = new HashMap<>();
                    map.put(key, editText.getText().toString());
                    mPresenter.setUserInfo(map);
                    listener.setView(editText.getText().toString());
                } else {
                    toastShort("不能为空");
                }
            });
        });
    }

    /**
     * Expects the picker's address text to hold at least two space-separated parts; the first is
     * saved under key and the second under key1.
     */
    private void setCity(String key, String key1, DialogListener listener) {
        DialogUtils.showDialog(mContext, R.layout.dialog_citychange, dialog -> {
            AddressPickerView addressPickerView = dialog.findViewById(R.id.apvAddress);
            addressPickerView.setOnAddressPickerSure((address, provinceCode, cityCode, countyCode) -> {
                String provice = address.split(" ")[0];
                String city = address.split(" ")[1];

                Map<String, String> map = new HashMap<>();
                map.put(key, provice);
                map.put(key1, city);
                mPresenter.setUserInfo(map);
                listener.setView(provice + city);
                dialog.dismiss();
            });
        });
    }

    /**
     * Lets the shared dialog helpers update the matching label once a value is accepted.
     */
    interface DialogListener {
        void setView(String string);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees the camera, gallery and crop results first and reports them through
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void initData() {
        takePhoto = getTakePhoto();
        // A 1:1 aspect ratio is used for crops, and setWithOwnCrop(false) selects TakePhoto's own
        // cropper rather than another app's.
        cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(false).create();
        // Picked images are limited to a size of 50 * 1024 and to 800 pixels on the longest side.
        compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(compressConfig, true);
    }

    private void setPhoto(int type) {
        // Recorded before the menu opens so that takeSuccess knows which image the result belongs
        // to.
        this.photoType = type;

        DialogUtils.showDialog(getSupportFragmentManager(), R.layout.dialog_roomsetupothers_bottommenus, "BottomDialog", (view, dialog) -> {
            view.findViewById(R.id.relReport).setOnClickListener(view1 -> {
                // Each pick gets a new timestamped file, so a new crop never writes over an
                // earlier one.
                imageUri = getImageCropUri();
                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                dialog.dismiss();
            });
            view.findViewById(R.id.relExit).setOnClickListener(view1 -> {
                imageUri = getImageCropUri();
                takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                dialog.dismiss();
            });
            view.findViewById(R.id.tvCancel).setOnClickListener(view1 -> dialog.dismiss());
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state before the base activity's own setup runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy sends TakePhoto calls through invoke(), so permissions are checked before
            // the camera or gallery opens.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the system result into TakePhoto's permission type, then resumes or reports the
        // call saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request has been shown; the call is kept so it can run once the
        // user answers.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The original file path goes through AppUtils.yasuo, and the resulting images are
        // uploaded with the photoType saved at pick time.
        String path = result.getImage().getOriginalPath();
        AppUtils.yasuo(compressImages -> {
            mPresenter.setImageInfo(compressImages, photoType);
        }, new String[]{path});
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.show("Error:" + msg);
    }

    @Override
    public void takeCancel() {
    }

    /**
     * 获取裁剪Uri
     */
    private Uri getImageCropUri() {
        // Builds a temp/<currentMillis>.jpg path under external storage and creates the temp
        // folder if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }
}
