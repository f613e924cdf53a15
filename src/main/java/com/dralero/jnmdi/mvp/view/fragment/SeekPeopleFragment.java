/*
 * Collects people-search filters from a form and, when the seek button is pressed, packs them into
 * a SeekPeopleBean that is handed to AddStrangersActivity. initView attaches listeners to the
 * radio groups, the height input, the picker dialogs and a multi-select dialog. Each callback
 * writes its choice into a String field and shows the same value in the matching TextView. The
 * seek button then reads those fields together with the age and height inputs. The fragment
 * registers with the default EventBus in onCreate and unregisters in onDestroy, so clearEdit and
 * onSeek get posted events only between those two calls.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseFragment;
import com.dralero.jnmdi.mvp.bean.SeekPeopleBean;
import com.dralero.jnmdi.mvp.bus.ClearEditBus;
import com.dralero.jnmdi.mvp.bus.DataSeekRoomBus;
import com.dralero.jnmdi.mvp.contract.CSeekPeople;
import com.dralero.jnmdi.mvp.presenter.PSeekPeopleImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.mvp.view.activity.AddStrangersActivity;
import com.dralero.jnmdi.utils.BottomChangeDialog;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SeekPeopleFragment extends BaseFragment<PSeekPeopleImpl> implements CSeekPeople.IVSeekPeople {

    @BindView(R.id.tvsexleft)
    TextView tvsexleft;
    @BindView(R.id.radioGroupSex)
    RadioGroup radioGroupSex;
    @BindView(R.id.rbtnSexUnlimited)
    RadioButton rbtnSexUnlimited;
    @BindView(R.id.rbtnSexNan)
    RadioButton rbtnSexNan;
    @BindView(R.id.rbtnSexNV)
    RadioButton rbtnSexNV;
    @BindView(R.id.tvolder)
    TextView tvolder;
    @BindView(R.id.editAgeStart)
    EditText editAgeStart;
    @BindView(R.id.editAgeEnd)
    EditText editAgeEnd;
    @BindView(R.id.tvheight)
    TextView tvheight;
    @BindView(R.id.rbtnHeight)
    RadioButton rbtnHeight;
    @BindView(R.id.editHeight)
    EditText editHeight;
    @BindView(R.id.linout)
    LinearLayout linout;
    @BindView(R.id.btnSeek)
    Button btnSeek;
    @BindView(R.id.tvJiguan)
    TextView tvJiguan;
    @BindView(R.id.tvXueli)
    TextView tvXueli;
    @BindView(R.id.tvShouru)
    TextView tvShouru;
    @BindView(R.id.tvSuozaidi)
    TextView tvSuozaidi;
    @BindView(R.id.tvHunyin)
    TextView tvHunyin;
    @BindView(R.id.tvXxz)
    TextView tvXxz;
    @BindView(R.id.rbtnXxzUnlimited)
    RadioButton rbtnXxzUnlimited;
    @BindView(R.id.rbtnXxzYes)
    RadioButton rbtnXxzYes;
    @BindView(R.id.rbtnXxzNo)
    RadioButton rbtnXxzNo;
    @BindView(R.id.radioGroupXxz)
    RadioGroup radioGroupXxz;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;

    /**
     * The arguments bundle stays empty, so the fragment needs no parameters to build.
     */
    public static SeekPeopleFragment newInstance() {
        Bundle args = new Bundle();
        SeekPeopleFragment fragment = new SeekPeopleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createPresenter() {
        // Passes this fragment to the presenter as its view side, together with the context.
        mPresenter = new PSeekPeopleImpl(mContext, this);
    }

    /**
     * 性别
     */
    private String sex;
    /**
     * Set only by radioGroupXxz: an empty string for the unlimited button and one of two literal
     * values for the others; it stays null until the group changes.
     */
    private String xxz;
    /**
     * 籍贯
     */
    private String jiguan;
    /**
     * 婚姻状况
     */
    private String hunyin;
    /**
     * 所在地
     */
    private String suozaidi;
    private SpinnerAdapter adapterhunyin;
    /**
     * 学历
     */
    private String xueli;
    /**
     * 收入
     */
    private String shouru;
    /**
     * Holds the most recently built wheel picker; setWheelView replaces it on every call.
     */
    private OptionsPickerView pvOptions;


    @Override
    protected void initView() {
        // Both steps only attach listeners; nothing is read from the views until the user
        // interacts with them.
        initSpinner();

        setClickListener();
    }

    /**
     * No Spinner is involved: each of the two text views opens a wheel picker over a string-array
     * resource, and the confirmed row index options1 picks the text that is stored and displayed.
     */
    private void initSpinner() {
        String[] strings = getResources().getStringArray(R.array.xueli);
        // The lambdas capture this list, so the index the picker returns maps back into the same
        // order as the resource array.
        List<String> xueliList = new ArrayList<>(Arrays.asList(strings));
        tvXueli.setOnClickListener(v -> setWheelView(xueliList, (options1, option2, options3, v1) -> {
                // For example, if the user confirms the second row, options1 is 1 and xueli
                // becomes element 1 of the array.
                xueli = xueliList.get(options1);
                tvXueli.setText(xueli);
        }));

        String[] strings2 = getResources().getStringArray(R.array.shouru);
        List<String> shouruList = new ArrayList<>(Arrays.asList(strings2));
        tvShouru.setOnClickListener(v -> setWheelView(shouruList, (options1, option2, options3, v1) -> {
                shouru = shouruList.get(options1);
                tvShouru.setText(shouru);
        }));
    }

    private void setClickListener() {
        // Typing in the height field unchecks rbtnHeight, so the radio button and a typed height
        // act as alternatives.
        editHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rbtnHeight.setChecked(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // When checked, it posts ClearEditBus, which clearEdit receives on this same thread under
        // EventBus's default posting mode, emptying editHeight; that text change runs
        // onTextChanged and unchecks the button, so the next line checks it again.
        rbtnHeight.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (rbtnHeight.isChecked()) {
                EventBus.getDefault().post(new ClearEditBus());
                rbtnHeight.setChecked(true);
            } else {
                // In the unchecked state, the height input is made focusable and enabled again for
                // typing.
                editHeight.setFocusable(true);    //设置输入框可聚集
                editHeight.setFocusableInTouchMode(true);     //设置触摸聚集
                editHeight.setEnabled(true);
            }
        });

        // sex stays null until a button in the group is checked; the unlimited button sets an
        // empty string rather than null.
        radioGroupSex.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == rbtnSexUnlimited.getId()) { // 不限
                sex = "";
            } else if (checkedId == rbtnSexNan.getId()) {
                sex = "男";
            } else if (checkedId == rbtnSexNV.getId()) {
                sex = "女";
            }
        });

        radioGroupXxz.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == rbtnXxzUnlimited.getId()) {  //不限
                xxz = "";
            } else if (checkedId == rbtnXxzYes.getId()) {
                xxz = "有";
            } else if (checkedId == rbtnXxzNo.getId()) {
                xxz = "没有";
            }
        });
        // The dialog returns the selected states as one comma-joined string, which is both
        // displayed and kept in the field.
        tvHunyin.setOnClickListener(v -> showDialog(hunyin -> {
            tvHunyin.setText(hunyin);
            this.hunyin = hunyin;
        }));

        // Province and city are joined with no separator; district and the view argument are
        // ignored.
        tvJiguan.setOnClickListener(v -> showPickerView((province, city, district, v1) -> {
            jiguan = province+city;
            tvJiguan.setText(jiguan);
        }));

        tvSuozaidi.setOnClickListener(v -> showPickerView((province, city, district, v1) -> {
            suozaidi = province+city;
            tvSuozaidi.setText(suozaidi);
        }));

        // Users who are not VIP get a toast and nothing is sent.
        btnSeek.setOnClickListener(v -> {
            if (!UserInfo.getInstance().isVip()) {
                toastShort("只有会员才能搜索好友");
                return;
            }
            Bundle bundle = new Bundle();
            // Ages and height come straight from the inputs, trimmed but not validated; the other
            // filters are the fields above and are null if never chosen.
            SeekPeopleBean bean = new SeekPeopleBean()
                    .setHeight(editHeight.getText().toString().trim())
                    .setJiguan(jiguan) //籍贯
                    .setMaxage(editAgeEnd.getText().toString().trim())
                    .setMinage(editAgeStart.getText().toString().trim())
                    .setSex(sex)
                    .setShouru(shouru)
                    .setWedlock(hunyin)
                    .setXueli(xueli)
                    .setXianjuzhudi(suozaidi)
                    .setXxz(xxz);
            // The bean travels under the key "seekpeople", so the receiving side has to read that
            // same key.
            bundle.putSerializable("seekpeople", bean);
            startActivity(AddStrangersActivity.class, bundle);
        });
    }

    @Subscribe
    public void clearEdit(ClearEditBus event) {
        editHeight.getText().clear();
    }

    /**
     * 选择籍贯和所在地
     */
    private void showPickerView(CityChangeListener changeListener) {
        // Adapts the dialog callback to CityChangeListener by forwarding all four arguments
        // unchanged.
        BottomChangeDialog.showPickerView(mContext, 2, (province, city, district, v) -> changeListener.selectedCity(province,city,district,v));
    }

    private String seekText;
    @Subscribe
    public void onSeek(DataSeekRoomBus bus) {
        // Keeps the content of the most recent DataSeekRoomBus event.
        seekText = bus.getContent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed before rbtnHeight posts ClearEditBus, or the height field would
        // not be cleared.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery to a fragment that is being destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 婚姻状况
     */
    interface DialogListener {
        /**
         * Receives the comma-joined selection built in showDialog.
         */
        void onclick(String hunyin);
    }
    private void showDialog(DialogListener listener) {
        // There are seven fixed choices, and the selection list is rebuilt on every call, so each
        // time the dialog opens only the first choice is selected, whatever was picked before.
        String[] items = new String[]{"未婚","已婚","离异","丧偶","分居","带小孩","小孩归对方"};
        List<String> hunyinsV = new ArrayList<>();
        hunyinsV.add(items[0]);

        // The layout has to contain recyclerView, btnSetup and tv_title, because they are looked
        // up and used without null checks.
        DialogUtils.showDialog(mContext, R.layout.dialog_setuproom_changetype, holder -> {
            RecyclerView recyclerView = (RecyclerView) holder.findViewById(R.id.recyclerView);
            Button btnSetup = (Button) holder.findViewById(R.id.btnSetup);
            TextView tvTitle = (TextView) holder.findViewById(R.id.tv_title);
            tvTitle.setText("选择婚姻状况");
            BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.dialog_recyclerview_item, Arrays.asList(items)) {
                @Override
                protected void convert(BaseViewHolder holder, String s) {
                    TextView tvType = holder.getView(R.id.tvType);
                    tvType.setText(s);
                    // Selected items get the highlighted background and the rest get white;
                    // notifyDataSetChanged rebinds every item, so both states refresh after each
                    // tap.
                    if (hunyinsV.contains(s)) {
                        tvType.setBackgroundResource(R.drawable.shape_login);
                    } else {
                        tvType.setBackgroundResource(R.color.colorWhite);
                    }
                }
            };
            // With four columns, the seven choices fill two rows.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener((a, view, i) -> {
                String s = adapter.getItem(i);
                // A tap toggles the item in or out of the list; the list keeps tap order, and the
                // joined result uses that order.
                if (hunyinsV.contains(s)) {
                    hunyinsV.remove(s);
                } else {
                    hunyinsV.add(s);
                }
                adapter.notifyDataSetChanged();
            });
            btnSetup.setOnClickListener(v -> {
                String  acename = "";
                // Example: selections [A, B] build "A,B," and the trailing comma is cut to give
                // "A,B"; with nothing selected, the empty string is passed on.
                for (int i = 0; i < hunyinsV.size(); i++) {
                    acename = acename + hunyinsV.get(i) + ",";
                }
                if (!TextUtils.isEmpty(acename)) {
                    acename = acename.substring(0, acename.length() - 1);
                }

                if (listener != null) {
                    listener.onclick(acename);
                }
                // The dialog closes only after the listener has received the result.
                holder.dismiss();
            });
        });
    }

    interface CityChangeListener {
        void selectedCity(String province, String city, String district, View v);
    }
    interface WheelViewListener {
        void onComfig(int options1, int option2, int options3, View v);
    }
    /**
     * Builds a new single-column picker over the given rows on each call; the confirm callback
     * forwards all indices, and the callers here read only options1.
     */
    private void setWheelView(List<String> list, WheelViewListener listener) {
        pvOptions = null;
        pvOptions = new OptionsPickerBuilder(this.mContext , (options1, option2, options3, v) -> {
            if (listener != null) {
                listener.onComfig(options1,option2,options3,v);
            }
        }).setSubmitColor(getResources().getColor(R.color.mainRed))
                .setCancelColor(getResources().getColor(R.color.mainRed))
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_seekpeople;
    }
}
