// Stand-in for AddressPickerView (com.ywp.addresspickerlib.AddressPickerView): a province / city
// picker for layouts. A list shows the provinces, a tap on one shows its cities, a tap on a city
// selects it, and a tap on the selection line goes back to the provinces. 确定 calls the listener
// with "省 市" (names joined by a space) and the GB/T 2260 codes of the province and the city; the
// district code is "" because the picker stops at the city, the last level the app reads.
// Region names and codes: from the npm package china-area-data 5.0.1 (MIT, (c) 2016 Airyland),
// as "<2-digit province code><name>:<last 4 digits of the city code><name>,...;".
package com.ywp.addresspickerlib;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class AddressPickerView extends LinearLayout {
    private static final String[] PROVINCES = (
            "11北京市:0100市辖区;" +
            "12天津市:0100市辖区;" +
            "13河北省:0100石家庄市,0200唐山市,0300秦皇岛市,0400邯郸市,0500邢台市,0600保定市,0700张家口市,0800承德市,0900沧州市,1000廊坊市,1100衡水市;" +
            "14山西省:0100太原市,0200大同市,0300阳泉市,0400长治市,0500晋城市,0600朔州市,0700晋中市,0800运城市,0900忻州市,1000临汾市,1100吕梁市;" +
            "15内蒙古自治区:0100呼和浩特市,0200包头市,0300乌海市,0400赤峰市,0500通辽市,0600鄂尔多斯市,0700呼伦贝尔市,0800巴彦淖尔市,0900乌兰察布市,2200兴安盟,2500锡林郭勒盟,2900阿拉善盟;" +
            "21辽宁省:0100沈阳市,0200大连市,0300鞍山市,0400抚顺市,0500本溪市,0600丹东市,0700锦州市,0800营口市,0900阜新市,1000辽阳市,1100盘锦市,1200铁岭市,1300朝阳市,1400葫芦岛市;" +
            "22吉林省:0100长春市,0200吉林市,0300四平市,0400辽源市,0500通化市,0600白山市,0700松原市,0800白城市,2400延边朝鲜族自治州;" +
            "23黑龙江省:0100哈尔滨市,0200齐齐哈尔市,0300鸡西市,0400鹤岗市,0500双鸭山市,0600大庆市,0700伊春市,0800佳木斯市,0900七台河市,1000牡丹江市,1100黑河市,1200绥化市,2700大兴安岭地区;" +
            "31上海市:0100市辖区;" +
            "32江苏省:0100南京市,0200无锡市,0300徐州市,0400常州市,0500苏州市,0600南通市,0700连云港市,0800淮安市,0900盐城市,1000扬州市,1100镇江市,1200泰州市,1300宿迁市;" +
            "33浙江省:0100杭州市,0200宁波市,0300温州市,0400嘉兴市,0500湖州市,0600绍兴市,0700金华市,0800衢州市,0900舟山市,1000台州市,1100丽水市;" +
            "34安徽省:0100合肥市,0200芜湖市,0300蚌埠市,0400淮南市,0500马鞍山市,0600淮北市,0700铜陵市,0800安庆市,1000黄山市,1100滁州市,1200阜阳市,1300宿州市,1500六安市,1600亳州市,1700池州市,1800宣城市;" +
            "35福建省:0100福州市,0200厦门市,0300莆田市,0400三明市,0500泉州市,0600漳州市,0700南平市,0800龙岩市,0900宁德市;" +
            "36江西省:0100南昌市,0200景德镇市,0300萍乡市,0400九江市,0500新余市,0600鹰潭市,0700赣州市,0800吉安市,0900宜春市,1000抚州市,1100上饶市;" +
            "37山东省:0100济南市,0200青岛市,0300淄博市,0400枣庄市,0500东营市,0600烟台市,0700潍坊市,0800济宁市,0900泰安市,1000威海市,1100日照市,1300临沂市,1400德州市,1500聊城市,1600滨州市,1700菏泽市;" +
            "41河南省:0100郑州市,0200开封市,0300洛阳市,0400平顶山市,0500安阳市,0600鹤壁市,0700新乡市,0800焦作市,0900濮阳市,1000许昌市,1100漯河市,1200三门峡市,1300南阳市,1400商丘市,1500信阳市,1600周口市,1700驻马店市,9000省直辖县级行政区划;" +
            "42湖北省:0100武汉市,0200黄石市,0300十堰市,0500宜昌市,0600襄阳市,0700鄂州市,0800荆门市,0900孝感市,1000荆州市,1100黄冈市,1200咸宁市,1300随州市,2800恩施土家族苗族自治州,9000省直辖县级行政区划;" +
            "43湖南省:0100长沙市,0200株洲市,0300湘潭市,0400衡阳市,0500邵阳市,0600岳阳市,0700常德市,0800张家界市,0900益阳市,1000郴州市,1100永州市,1200怀化市,1300娄底市,3100湘西土家族苗族自治州;" +
            "44广东省:0100广州市,0200韶关市,0300深圳市,0400珠海市,0500汕头市,0600佛山市,0700江门市,0800湛江市,0900茂名市,1200肇庆市,1300惠州市,1400梅州市,1500汕尾市,1600河源市,1700阳江市,1800清远市,1900东莞市,2000中山市,5100潮州市,5200揭阳市,5300云浮市;" +
            "45广西壮族自治区:0100南宁市,0200柳州市,0300桂林市,0400梧州市,0500北海市,0600防城港市,0700钦州市,0800贵港市,0900玉林市,1000百色市,1100贺州市,1200河池市,1300来宾市,1400崇左市;" +
            "46海南省:0100海口市,0200三亚市,0300三沙市,0400儋州市,9000省直辖县级行政区划;" +
            "50重庆市:0100市辖区,0200县;" +
            "51四川省:0100成都市,0300自贡市,0400攀枝花市,0500泸州市,0600德阳市,0700绵阳市,0800广元市,0900遂宁市,1000内江市,1100乐山市,1300南充市,1400眉山市,1500宜宾市,1600广安市,1700达州市,1800雅安市,1900巴中市,2000资阳市,3200阿坝藏族羌族自治州,3300甘孜藏族自治州,3400凉山彝族自治州;" +
            "52贵州省:0100贵阳市,0200六盘水市,0300遵义市,0400安顺市,0500毕节市,0600铜仁市,2300黔西南布依族苗族自治州,2600黔东南苗族侗族自治州,2700黔南布依族苗族自治州;" +
            "53云南省:0100昆明市,0300曲靖市,0400玉溪市,0500保山市,0600昭通市,0700丽江市,0800普洱市,0900临沧市,2300楚雄彝族自治州,2500红河哈尼族彝族自治州,2600文山壮族苗族自治州,2800西双版纳傣族自治州,2900大理白族自治州,3100德宏傣族景颇族自治州,3300怒江傈僳族自治州,3400迪庆藏族自治州;" +
            "54西藏自治区:0100拉萨市,0200日喀则市,0300昌都市,0400林芝市,0500山南市,0600那曲市,2500阿里地区;" +
            "61陕西省:0100西安市,0200铜川市,0300宝鸡市,0400咸阳市,0500渭南市,0600延安市,0700汉中市,0800榆林市,0900安康市,1000商洛市;" +
            "62甘肃省:0100兰州市,0200嘉峪关市,0300金昌市,0400白银市,0500天水市,0600武威市,0700张掖市,0800平凉市,0900酒泉市,1000庆阳市,1100定西市,1200陇南市,2900临夏回族自治州,3000甘南藏族自治州;" +
            "63青海省:0100西宁市,0200海东市,2200海北藏族自治州,2300黄南藏族自治州,2500海南藏族自治州,2600果洛藏族自治州,2700玉树藏族自治州,2800海西蒙古族藏族自治州;" +
            "64宁夏回族自治区:0100银川市,0200石嘴山市,0300吴忠市,0400固原市,0500中卫市;" +
            "65新疆维吾尔自治区:0100乌鲁木齐市,0200克拉玛依市,0400吐鲁番市,0500哈密市,2300昌吉回族自治州,2700博尔塔拉蒙古自治州,2800巴音郭楞蒙古自治州,2900阿克苏地区,3000克孜勒苏柯尔克孜自治州,3100喀什地区,3200和田地区,4000伊犁哈萨克自治州,4200塔城地区,4300阿勒泰地区,9000自治区直辖县级行政区划;" +
            "71台湾省:0100台北市,0200高雄市,0300基隆市,0400台中市,0500台南市,0600新竹市,0700嘉义市;" +
            "81香港特别行政区:0001中西區,0002灣仔區,0003東區,0004南區,0005油尖旺區,0006深水埗區,0007九龍城區,0008黃大仙區,0009觀塘區,0010荃灣區,0011屯門區,0012元朗區,0013北區,0014大埔區,0015西貢區,0016沙田區,0017葵青區,0018離島區;" +
            "82澳门特别行政区:0001花地瑪堂區,0002花王堂區,0003望德堂區,0004大堂區,0005風順堂區,0006嘉模堂區,0007路氹填海區,0008聖方濟各堂區"
    ).split(";");
    private final TextView selection;
    private final ArrayAdapter<String> adapter;
    private OnAddressPickerSureListener listener;
    private String province, city;
    private String[] cities;

    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String provinceCode, String cityCode, String districtCode);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        selection = new TextView(context);
        selection.setPadding(pad, pad, pad, pad);
        selection.setOnClickListener(v -> showProvinces());
        TextView sure = new TextView(context);
        sure.setText("确定");
        sure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        sure.setPadding(pad, pad, pad, pad);
        sure.setOnClickListener(v -> sure());
        bar.addView(selection, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (cities == null) {
                province = PROVINCES[position];
                cities = province.substring(province.indexOf(':') + 1).split(",");
                show(cities, 4);
                selection.setText(provinceName() + " 请选择城市");
            } else {
                city = cities[position];
                selection.setText(provinceName() + " " + city.substring(4));
            }
        });
        addView(bar);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, pad * 25));
        showProvinces();
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        this.listener = listener;
    }

    private void showProvinces() {
        province = city = null;
        cities = null;
        show(PROVINCES, 2);
        selection.setText("请选择省份");
    }

    private void show(String[] entries, int codeLength) {
        adapter.clear();
        for (String entry : entries) {
            int end = entry.indexOf(':');
            adapter.add(entry.substring(codeLength, end < 0 ? entry.length() : end));
        }
    }

    private String provinceName() {
        return province.substring(2, province.indexOf(':'));
    }

    private void sure() {
        if (city == null) {
            Toast.makeText(getContext(), "请选择完整的地址", Toast.LENGTH_SHORT).show();
        } else if (listener != null) {
            String code = province.substring(0, 2);
            listener.onSureClick(provinceName() + " " + city.substring(4), code + "0000",
                    code + city.substring(0, 4), "");
        }
    }
}
