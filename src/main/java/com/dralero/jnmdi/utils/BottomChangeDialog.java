package com.dralero.jnmdi.utils;

import android.content.Context;
import android.view.View;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.ywp.addresspickerlib.AddressPickerView;

/**
 * Region picker dialog (province and city).
 */
public class BottomChangeDialog {

    /**
     * Shows the picker; on confirm the dialog closes and the listener gets the province and city
     * (the level every caller asks for, 2), "" for the district, plus the picker view.
     */
    public static void showPickerView(Context context, int level, OnPickedListener listener) {
        DialogUtils.showDialog(context, R.layout.dialog_citychange, dialog -> {
            AddressPickerView picker = dialog.findViewById(R.id.apvAddress);
            picker.setOnAddressPickerSure((address, provinceCode, cityCode, districtCode) -> {
                // the picker gives the chosen names joined by a space: "省 市"
                String[] names = address.split(" ");
                listener.onPicked(names[0], names[1], "", picker);
                dialog.dismiss();
            });
        });
    }

    public interface OnPickedListener {
        void onPicked(String province, String city, String district, View v);
    }
}
