// Stand-in for XRadioGroup (me.shihao.library.XRadioGroup): a LinearLayout that makes the
// RadioButtons inside it, at any depth, exclusive. Checking one (by a tap or setChecked) unchecks
// the others; the listener, once set, hears the id of each newly checked button.
package me.shihao.library;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class XRadioGroup extends LinearLayout {
    private OnCheckedChangeListener listener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(XRadioGroup group, @IdRes int checkedId);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        forEachButton(this, button -> button.setOnCheckedChangeListener(this::onButtonChecked));
    }

    private void onButtonChecked(CompoundButton checked, boolean isChecked) {
        if (!isChecked) return;
        forEachButton(this, button -> {
            if (button != checked) button.setChecked(false);
        });
        if (listener != null) listener.onCheckedChanged(this, checked.getId());
    }

    private interface ButtonAction {
        void run(RadioButton button);
    }

    private static void forEachButton(View view, ButtonAction action) {
        if (view instanceof RadioButton) {
            action.run((RadioButton) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) forEachButton(group.getChildAt(i), action);
        }
    }
}
