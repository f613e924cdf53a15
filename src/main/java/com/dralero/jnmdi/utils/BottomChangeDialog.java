package com.dralero.jnmdi.utils;

import android.content.Context;
import android.view.View;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.ywp.addresspickerlib.AddressPickerView;

/**
 * Region picker dialog (province, city, district).
 */
public class BottomChangeDialog {

    /**
     * Shows the picker; on confirm the dialog closes and the listener gets the names down to
     * level (1 province, 2 city, 3 district), "" for the deeper ones, plus the picker view.
     */
    public static void showPickerView(Context context, int level, OnPickedListener listener) {
        DialogUtils.showDialog(context, R.layout.dialog_citychange, dialog -> {
            AddressPickerView picker = dialog.findViewById(R.id.apvAddress);
            picker.setOnAddressPickerSure((address, provinceCode, cityCode, districtCode) -> {
                // the picker gives the chosen names joined by spaces: "省 市 区"
                String[] names = address.split(" ");
                listener.onPicked(names[0], level > 1 && names.length > 1 ? names[1] : "",
                        level > 2 && names.length > 2 ? names[2] : "", picker);
                dialog.dismiss();
            });
        });
    }

    public interface OnPickedListener {
        void onPicked(String province, String city, String district, View v);
    }
}
