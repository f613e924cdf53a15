/*
 * Shows and edits the signed-in member's profile page. On start it asks the presenter for the
 * profile and the album, then fills the text rows and a photo strip from the two callbacks. Each
 * row's button opens one of four inputs: a free-text dialog, an options wheel, a date dialog or a
 * region picker. On confirm, the input sends a small map of changed keys to the presenter's
 * setVipStatus and writes the new value straight into the row's text view, without waiting for a
 * reply. Scrolling fades in an opaque title bar over the blurred header.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.MyStatusBean;
import com.dralero.jnmdi.mvp.bean.PhotoListBean;
import com.dralero.jnmdi.mvp.contract.CMemberShip;
import com.dralero.jnmdi.mvp.presenter.PMemberShipImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.BottomChangeDialog;
import com.dralero.jnmdi.utils.DateTimeUtil;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.dralero.jnmdi.widget.circleImageview.DensityUtil;
import com.dralero.jnmdi.widget.circleImageview.NiceImageView;
import com.dralero.jnmdi.widget.recyclerviewhelper.GridSpacingItemDecoration;
import com.ywp.addresspickerlib.AddressPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View side of the member-profile contract. The base class builds the presenter through
 * createPresenter and inflates the layout named by setContentViewId; the presenter reports results
 * back through getVipStatus and albumListSucess.
 */
public class MemberShipActivity extends BaseActivity<PMemberShipImpl> implements CMemberShip.IVMemberShip {

    @BindView(R.id.ivTitleBack)
    ImageView ivTitleBack;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.viewTitle)
    View viewTitle;
    @BindView(R.id.relTitle)
    LinearLayout relTitle;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ivPhoto)
    NiceImageView ivPhoto;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.ivmaozi)
    ImageView ivmaozi;
    @BindView(R.id.viewtitle)
    View viewtitle;
    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.btnAmend)
    TextView btnAmend;
    @BindView(R.id.tvCtime)
    TextView tvCtime;
    @BindView(R.id.btnBirthday)
    TextView btnBirthday;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.btnHeigth)
    TextView btnHeigth;
    @BindView(R.id.tvHeigth)
    TextView tvHeigth;
    @BindView(R.id.btnWeight)
    TextView btnWeight;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.btnShengxiao)
    TextView btnShengxiao;
    @BindView(R.id.tvShengxiao)
    TextView tvShengxiao;
    @BindView(R.id.btnXingzuo)
    TextView btnXingzuo;
    @BindView(R.id.tvXingzuo)
    TextView tvXingzuo;
    @BindView(R.id.btnXuexing)
    TextView btnXuexing;
    @BindView(R.id.tvXuexing)
    TextView tvXuexing;
    @BindView(R.id.btnMinzu)
    TextView btnMinzu;
    @BindView(R.id.tvMinzu)
    TextView tvMinzu;
    @BindView(R.id.btnJiguan)
    TextView btnJiguan;
    @BindView(R.id.tvJiguan)
    TextView tvJiguan;
    @BindView(R.id.btnSuozaidi)
    TextView btnSuozaidi;
    @BindView(R.id.tvSuozaidi)
    TextView tvSuozaidi;
    @BindView(R.id.btnXueli)
    TextView btnXueli;
    @BindView(R.id.tvXueli)
    TextView tvXueli;
    @BindView(R.id.btnShouru)
    TextView btnShouru;
    @BindView(R.id.tvShouru)
    TextView tvShouru;
    @BindView(R.id.btnZhufang)
    TextView btnZhufang;
    @BindView(R.id.tvZhufang)
    TextView tvZhufang;
    @BindView(R.id.btnGouChe)
    TextView btnGouChe;
    @BindView(R.id.tvGouChe)
    TextView tvGouChe;
    @BindView(R.id.btnHunyin)
    TextView btnHunyin;
    @BindView(R.id.tvHunyin)
    TextView tvHunyin;
    @BindView(R.id.btnZinv)
    TextView btnZinv;
    @BindView(R.id.tvZinv)
    TextView tvZinv;
    @BindView(R.id.btnJiaoyou)
    TextView btnJiaoyou;
    @BindView(R.id.tvJiaoyou)
    TextView tvJiaoyou;
    @BindView(R.id.btnXinyang)
    TextView btnXinyang;
    @BindView(R.id.tvXinyang)
    TextView tvXinyang;
    @BindView(R.id.btnKaishiriqi)
    TextView btnKaishiriqi;
    @BindView(R.id.tvKaishiriqi)
    TextView tvKaishiriqi;
    @BindView(R.id.btnShouxi)
    TextView btnShouxi;
    @BindView(R.id.tvShouxi)
    TextView tvShouxi;
    @BindView(R.id.btnShengjing)
    TextView btnShengjing;
    @BindView(R.id.tvShengjing)
    TextView tvShengjing;
    @BindView(R.id.btnLingxiu)
    TextView btnLingxiu;
    @BindView(R.id.tvLingxiu)
    TextView tvLingxiu;
    @BindView(R.id.btnSmoke)
    TextView btnSmoke;
    @BindView(R.id.tvSmoke)
    TextView tvSmoke;
    @BindView(R.id.btnHejiu)
    TextView btnHejiu;
    @BindView(R.id.tvHejiu)
    TextView tvHejiu;
    @BindView(R.id.recyclerViewPhoto)
    RecyclerView recyclerViewPhoto;
    @BindView(R.id.relPhoto)
    RelativeLayout relPhoto;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tvqd)
    TextView tvqd;
    /**
     * Shows the prayer text: filled from getQidao in getVipStatus and replaced locally after the
     * btnAmend dialog saves it under the key "qidao".
     */
    @BindView(R.id.tvQD)
    TextView tvQD;

    /**
     * Grid adapter for the album thumbnails; albumListSucess holds back the last shown photo from
     * it and puts that photo in the footer instead.
     */
    private BaseQuickAdapter<PhotoListBean.DataBean, BaseViewHolder> adapter_photos;
    /**
     * Image inside the photo footer. It is set in getPhotoFooterView and read by albumListSucess,
     * so the footer must be built before any album result is handled.
     */
    private ImageView footerview;

    @Override
    public int setContentViewId() {
        return R.layout.activity_membership;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PMemberShipImpl(mContext, this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The cast holds only while the toolbar's parent is a RelativeLayout; any other parent
        // throws ClassCastException. The 10dp top margin is converted to pixels for the current
        // screen density.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolBar.getLayoutParams();
        params.setMargins(0, DensityUtil.dip2px(mContext, 10), 0, 0);
        toolBar.setLayoutParams(params);
        toolBar.setNavigationIcon(R.mipmap.icon_returnwhite);
        toolBar.setNavigationOnClickListener(view -> MemberShipActivity.this.finish());
        // Header background: the title image drawn with a Gaussian blur.
        GlideUtils.setBackgroudGaussianBlur(ivTitleBack, R.mipmap.person_titleback);
        // Builds the grid and its footer first, so footerview exists before albumList is requested
        // a few lines below.
        initPhotoRecyclerView();
        setClickListener();
        // btnAmend uses the shared field listener rather than a lambda; that field is set during
        // construction, so it is ready here.
        btnAmend.setOnClickListener(onClickListener);
        mPresenter.getVipStatus();
        mPresenter.albumList();
        // Page starts scrolled to the top, so the title bar starts fully transparent to match the
        // zero-scroll case below.
        viewTitle.setAlpha(0);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int i, int scrollY, int i2, int i3) {
                // Three bands of scrollY. At 0 the bar is transparent with a white title and back
                // icon. From 1 to 100 only the alpha changes, for example scrollY 40 gives 0.4,
                // and the colours stay as last set. Above 100 the bar is opaque with a black title
                // and back icon.
                if (scrollY == 0) {
                    viewTitle.setAlpha(0);
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                    toolBar.setNavigationIcon(R.mipmap.icon_returnwhite);
                } else if (scrollY <= 100) {
                    float f = scrollY / 100.0f;
                    viewTitle.setAlpha(f);
                    if (f == 0) {
                        viewTitle.setClickable(false);
                    } else {
                        viewTitle.setClickable(true);
                    }
                } else {
                    viewTitle.setAlpha(1);
                    tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                    toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
                }
            }
        });
    }

    /**
     * Linear search that returns the index of the first element equal to s, or -1 when none
     * matches; s must be non-null because equals is called on it.
     */
    private int getPosition(String[] strings, String s) {
        int p = -1;
        for (int i = 0; i < strings.length; i++) {
            if (s.equals(strings[i])) {
                p = i;
                return p;
            }
        }
        return p;
    }
    @Override
    public void getVipStatus(MyStatusBean data) {
        GlideUtils.setBackgroud(ivPhoto, data.getData().getAvatar());
        tvNickName.setText(data.getData().getNickname());
        tvID.setText("ID:" + UserInfo.getInstance().getUserId());
        tvCtime.setText("注册时间" + UserInfo.getInstance().getUserInfoBean().getData().getDates());

        tvQD.setText(data.getData().getQidao());
        tvBirthday.setText(data.getData().getBirthday());
        tvHeigth.setText(String.valueOf(data.getData().getHeight()));
        tvWeight.setText(String.valueOf(data.getData().getWeight()));
        tvShengxiao.setText(data.getData().getShengxiao());
        tvXingzuo.setText(data.getData().getXingzuo());
        tvXuexing.setText(data.getData().getXuexing());
        tvMinzu.setText(data.getData().getMinzu());
        tvJiguan.setText(data.getData().getJiguan());
        tvSuozaidi.setText(data.getData().getProvice() + data.getData().getCity());
        tvXueli.setText(data.getData().getXueli());
        tvShouru.setText(data.getData().getShouru());
        tvZhufang.setText(data.getData().getZhufang());
        tvGouChe.setText(data.getData().getCar());
        tvHunyin.setText(data.getData().getWedlock());
        tvZinv.setText(data.getData().getChildren());
        tvJiaoyou.setText(data.getData().getClasss());
        tvXinyang.setText(data.getData().getFaith());
        tvKaishiriqi.setText(data.getData().getDays());
        tvShouxi.setText(data.getData().getShouxi());
        tvShengjing.setText(data.getData().getShengjing());
        tvLingxiu.setText(data.getData().getLingxiu());
        tvSmoke.setText(data.getData().getSmoke());
        tvHejiu.setText(data.getData().getWine());
    }

    private void setClickListener() {
        // The birthday dialog returns seconds as a string. That value is sent to the server
        // unchanged; for display it is multiplied by 1000 to give milliseconds and formatted as a
        // date, so "86400" becomes 86400000 ms.
        btnBirthday.setOnClickListener(view -> setBirthday(onclick -> {
            Map<String, String> map = new HashMap<>();
            map.put("birthday", onclick);
            mPresenter.setVipStatus(map);
            tvBirthday.setText(DateTimeUtil.formatDateTime(Long.valueOf(onclick) * 1000, "yyyy-MM-dd"));
        }));
        // Height, weight and ethnicity are free text; the key passed here becomes the map key sent
        // to setVipStatus.
        btnHeigth.setOnClickListener(v -> showDialog("请输入身高", "height", tvHeigth));
        btnWeight.setOnClickListener(v -> showDialog("请输入体重", "weight", tvWeight));
        // Each options click rebuilds the list from a string-array resource. The chosen label
        // text, not its index, is what gets saved.
        btnShengxiao.setOnClickListener(view -> showDialog(tvShengxiao, "shengxiao", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.shengxiao)))));
        btnXingzuo.setOnClickListener(v -> showDialog(tvXingzuo, "xingzuo", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.xingzuo)))));
        btnXuexing.setOnClickListener(v -> showDialog(tvXuexing, "xuexing", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.xuexing)))));
        btnMinzu.setOnClickListener(v -> showDialog("请输入民族", "minzu", tvMinzu));
        // The callback's first two values are strings. Their concatenation is shown and saved, so
        // "A" and "B" give "AB".
        btnJiguan.setOnClickListener(v -> BottomChangeDialog.showPickerView(mContext, 2, (options1, option2, options3, v1) -> {
            tvJiguan.setText(options1 + option2);
            Map<String, String> map = new HashMap<>();
            map.put("jiguan", options1 + option2);
            mPresenter.setVipStatus(map);
        }));
        // Current residence sends three keys in one request: the joined text plus province and
        // city separately, matching the two fields getVipStatus joins on load.
        btnSuozaidi.setOnClickListener(v ->
                        BottomChangeDialog.showPickerView(mContext, 2, (options1, option2, options3, v1) -> {
                            tvSuozaidi.setText(options1 + option2);
                            Map<String, String> map = new HashMap<>();
                            map.put("xianjuzhudi", options1 + option2);
                            map.put("provice", options1);
                            map.put("city", option2);
                            mPresenter.setVipStatus(map);
                        })
        );
        btnXueli.setOnClickListener(v -> showDialog(tvXueli, "xueli", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.xueli)))));
        btnShouru.setOnClickListener(v -> showDialog(tvShouru, "shouru", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.shouru)))));
        btnZhufang.setOnClickListener(v -> showDialog(tvZhufang, "zhufang", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.youwu)))));
        btnGouChe.setOnClickListener(v -> showDialog(tvGouChe, "car", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.youwu)))));
        btnHunyin.setOnClickListener(v -> showDialog(tvHunyin, "wedlock", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.hunyin1)))));

        btnZinv.setOnClickListener(v -> showDialog(tvZinv, "children", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.children1)))));

        btnJiaoyou.setOnClickListener(v -> showDialog(tvJiaoyou, "classs", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.jiaoyou)))));
        btnXinyang.setOnClickListener(v -> showDialog(tvXinyang, "faith", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.xinyang)))));
        // Start date arrives as "year-month-day" with no zero padding and is both saved and shown
        // as that exact string.
        btnKaishiriqi.setOnClickListener(v -> setDays(onclick -> {
            Map<String, String> map = new HashMap<>();
            map.put("days", onclick);
            mPresenter.setVipStatus(map);
            tvKaishiriqi.setText(onclick);
        }));
        btnShouxi.setOnClickListener(v -> showDialog(tvShouxi, "shouxi", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.shifou)))));
        btnShengjing.setOnClickListener(v -> showDialog(tvShengjing, "shengjing", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.shengjingyuedu)))));
        btnLingxiu.setOnClickListener(v -> showDialog(tvLingxiu, "lingxiu", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.meirilingxiu)))));
        btnSmoke.setOnClickListener(v -> showDialog(tvSmoke, "smoke", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.shifou)))));
        btnHejiu.setOnClickListener(v -> showDialog(tvHejiu, "wine", new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.shifou)))));

    }

    /**
     * Text-input dialog. The input is trimmed; empty text just closes the dialog with nothing
     * sent. Otherwise it sends {type: text} and updates the given row. Both buttons dismiss the
     * dialog.
     */
    private void showDialog(String title, String type, TextView textView) {  //输入框显示
        DialogUtils.showDialog(mContext, R.layout.dialog_recommendfriend, dialog -> {
            EditText editText = dialog.findViewById(R.id.edit_);
            TextView textView1 = dialog.findViewById(R.id.tvTitle);
            textView1.setText(title);
            editText.setHint("");
            dialog.findViewById(R.id.tvConfirm).setOnClickListener(view -> {
                String qidao = editText.getText().toString().trim();
                if (qidao == null || TextUtils.isEmpty(qidao)) {
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put(type, qidao);
                    mPresenter.setVipStatus(map);
                    textView.setText(qidao);
                }
                dialog.dismiss();
            });
            dialog.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());
        });
    }

    /**
     * Single-column options wheel, built fresh on each call. options1 is the selected index into
     * listDatas, so choosing index 2 sends and shows listDatas.get(2) under the given key.
     */
    private void showDialog(TextView textView, String type, List<String> listDatas) {  //选项框
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            Map<String, String> map = new HashMap<>();
            map.put(type, listDatas.get(options1));
            mPresenter.setVipStatus(map);
            textView.setText(listDatas.get(options1));
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(listDatas);
        pvOptions.show();
    }

    private void initPhotoRecyclerView() {
        adapter_photos = new BaseQuickAdapter<PhotoListBean.DataBean, BaseViewHolder>(R.layout.item_recyclerview_myimagephoto) {
            @Override
            protected void convert(BaseViewHolder helper, PhotoListBean.DataBean item) {
                // Each thumbnail is loaded as a circle, with the default photo image used as its
                // placeholder.
                GlideUtils.setBackgroudCircular((ImageView) helper.getView(R.id.ivPhoto), item.getIcon(), R.mipmap.icon_default_photo);
            }
        };
        // Four-column grid; the footer added below sits after the items, so it fills the slot
        // after the last thumbnail.
        recyclerViewPhoto.addItemDecoration(new GridSpacingItemDecoration(10, 10, 15, 15));
        recyclerViewPhoto.setAdapter(adapter_photos);
        recyclerViewPhoto.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter_photos.setFooterView(getPhotoFooterView());
    }

    private View getPhotoFooterView() {
        // Inflated with no parent, because the adapter attaches it as its footer. Tapping it opens
        // the album screen.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_hoto_footer, null);
        footerview = view.findViewById(R.id.ivPhoto);
        view.findViewById(R.id.relPhoto).setOnClickListener(view1 -> { //相册
            startActivity(MyImagePhotoActivity.class, false);
        });
        return view;
    }

    @Override
    public void albumListSucess(PhotoListBean data) {
        if (data.getData().size() <= 0) {
            recyclerViewPhoto.setVisibility(View.GONE);
        } else {
            recyclerViewPhoto.setVisibility(View.VISIBLE);
        }
        List<PhotoListBean.DataBean> datas = new ArrayList<>();
        if (data.getData().size() > 4) {
            for (int i = 0; i < 3; i++) {
                datas.add(data.getData().get(i));
            }
            GlideUtils.setBackgroud(footerview, data.getData().get(3).getIcon());
        } else if (data.getData().size() == 1) {
            GlideUtils.setBackgroud(footerview, data.getData().get(0).getIcon());
        } else {
            for (int i = 0; i < data.getData().size(); i++) {
                if (i != (data.getData().size() - 1)) {
                    datas.add(data.getData().get(i));
                }
            }
            if (data.getData().size() - 1 > 0) {
                GlideUtils.setBackgroud(footerview, data.getData().get(data.getData().size() - 1).getIcon());
            }
        }
        // Replaces the bean's list with the trimmed one, so the caller's PhotoListBean is changed
        // as well as the adapter data.
        data.setData(datas);
        adapter_photos.setNewData(data.getData());
    }

    /**
     * Shared click listener; only btnAmend is matched, and it opens the prayer text dialog.
     */
    private View.OnClickListener onClickListener = view -> {
        if (view.getId() == btnAmend.getId()) {
            showDialog("我的祈祷", "qidao", tvQD);
        }
    };

    /**
     * Opens an address-picker dialog. On confirm it passes all four picked strings to the
     * listener, then dismisses.
     */
    private void setCity(CityChangeListener cityChangeListener) {
        DialogUtils.showDialog(mContext, R.layout.dialog_citychange, dialog -> {
            AddressPickerView apvAddress = dialog.findViewById(R.id.apvAddress);
            apvAddress.setOnAddressPickerSure((province, city, district, area) -> {
                cityChangeListener.getCity(province, city, district, area);
                dialog.dismiss();
            });
        });
    }

    interface CityChangeListener {
        void getCity(String provinceStr, String cityStr, String districtStr, String stateStr);
    }

    /**
     * time is a one-element array so the lambdas can update it. It holds seconds and starts at the
     * current time, so confirming without touching the picker sends today. The picker caps dates
     * at now. Each change rebuilds "year-month-day" (monthOfYear is 0-based, so year 2000, month
     * 0, day 5 gives "2000-1-5"), which DateTimeUtil parses to milliseconds before dividing by
     * 1000. Cancel closes without calling the listener.
     */
    private void setBirthday(DialogListener dialogListener) {
        long[] time = new long[1];
        DialogUtils.showDialog(mContext, R.layout.dialog_birthday, dialog -> {
            dialog.findViewById(R.id.tvCancel).setOnClickListener(view -> dialog.dismiss());
            dialog.findViewById(R.id.tvConfirm).setOnClickListener(view -> {
                dialogListener.onclick(String.valueOf(time[0]));
                dialog.dismiss();
            });
            DatePicker datePicker = dialog.findViewById(R.id.datePicker);
            Calendar calendar = Calendar.getInstance();
            datePicker.setMaxDate(System.currentTimeMillis());
            time[0] = (System.currentTimeMillis() / 1000);
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), (datePicker1, year, monthOfYear, dayOfMonth) ->
                    time[0] = (DateTimeUtil.stringParserLongShort(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth) / 1000));
        });
    }

    /**
     * Same dialog as setBirthday, but it keeps the date as a string. The default comes from
     * DateTimeUtil.getCurrentTime until the picker changes, when it becomes the unpadded
     * "year-month-day" text.
     */
    private void setDays(DialogListener dialogListener) {
        String[] deparent = new String[1];
        DialogUtils.showDialog(mContext, R.layout.dialog_birthday, dialog -> {
            dialog.findViewById(R.id.tvCancel).setOnClickListener(view -> dialog.dismiss());
            dialog.findViewById(R.id.tvConfirm).setOnClickListener(view -> {
                dialogListener.onclick(deparent[0]);
                dialog.dismiss();
            });

            DatePicker datePicker = dialog.findViewById(R.id.datePicker);
            Calendar calendar = Calendar.getInstance();
            datePicker.setMaxDate(System.currentTimeMillis());
            deparent[0] = DateTimeUtil.getCurrentTime();
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), (datePicker1, year, monthOfYear, dayOfMonth) ->
                deparent[0] =  year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        });
    }

    /**
     * Callback for the date dialogs, passing the picked date as a string: seconds for the
     * birthday, date text for the start date.
     */
    interface DialogListener {
        void onclick(String onclick);
    }

    /**
     * Picker owned by setWheelView; the local of the same name in the options showDialog is
     * separate.
     */
    private OptionsPickerView pvOptions;

    /**
     * Builds and shows a single-column wheel with red confirm and cancel text. A null listener is
     * allowed; the selection is then ignored.
     */
    private void setWheelView(List<String> list, WheelViewListener wheelViewListener) {
        pvOptions = (OptionsPickerView) null;
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            if (wheelViewListener != null) {
                wheelViewListener.onComfig(options1, option2, options3, v);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.mainRed))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.mainRed))//取消按钮文字颜色
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * Receives the three wheel indices and the clicked view from setWheelView.
     */
    interface WheelViewListener {
        void onComfig(int options1, int option2, int options3, View v);
    }
}
