/*
 * Assigns each view field of SeekPeopleFragment by looking up its id in the inflated layout, and
 * clears those fields again on unbind. The constructor fills all 28 fields with Butter Knife's
 * required lookup, which throws if an id is missing or the view has a different type. unbind sets
 * the same fields to null, so the fragment no longer holds its views, and it can succeed only once
 * for each binding.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

public class SeekPeopleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the check in unbind depends on this.
   */
  private SeekPeopleFragment target;

  /**
   * Runs on the UI thread; source is the root view whose descendants carry these ids.
   */
  @UiThread
  public SeekPeopleFragment_ViewBinding(SeekPeopleFragment target, View source) {
    this.target = target;

    // The description string only names the field in the exception message when the lookup fails.
    target.tvsexleft = Utils.findRequiredViewAsType(source, R.id.tvsexleft, "field 'tvsexleft'", TextView.class);
    target.radioGroupSex = Utils.findRequiredViewAsType(source, R.id.radioGroupSex, "field 'radioGroupSex'", RadioGroup.class);
    target.rbtnSexUnlimited = Utils.findRequiredViewAsType(source, R.id.rbtnSexUnlimited, "field 'rbtnSexUnlimited'", RadioButton.class);
    target.rbtnSexNan = Utils.findRequiredViewAsType(source, R.id.rbtnSexNan, "field 'rbtnSexNan'", RadioButton.class);
    target.rbtnSexNV = Utils.findRequiredViewAsType(source, R.id.rbtnSexNV, "field 'rbtnSexNV'", RadioButton.class);
    target.tvolder = Utils.findRequiredViewAsType(source, R.id.tvolder, "field 'tvolder'", TextView.class);
    target.editAgeStart = Utils.findRequiredViewAsType(source, R.id.editAgeStart, "field 'editAgeStart'", EditText.class);
    target.editAgeEnd = Utils.findRequiredViewAsType(source, R.id.editAgeEnd, "field 'editAgeEnd'", EditText.class);
    target.tvheight = Utils.findRequiredViewAsType(source, R.id.tvheight, "field 'tvheight'", TextView.class);
    target.rbtnHeight = Utils.findRequiredViewAsType(source, R.id.rbtnHeight, "field 'rbtnHeight'", RadioButton.class);
    target.editHeight = Utils.findRequiredViewAsType(source, R.id.editHeight, "field 'editHeight'", EditText.class);
    target.linout = Utils.findRequiredViewAsType(source, R.id.linout, "field 'linout'", LinearLayout.class);
    target.btnSeek = Utils.findRequiredViewAsType(source, R.id.btnSeek, "field 'btnSeek'", Button.class);
    target.tvJiguan = Utils.findRequiredViewAsType(source, R.id.tvJiguan, "field 'tvJiguan'", TextView.class);
    target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tvXueli, "field 'tvXueli'", TextView.class);
    target.tvShouru = Utils.findRequiredViewAsType(source, R.id.tvShouru, "field 'tvShouru'", TextView.class);
    target.tvSuozaidi = Utils.findRequiredViewAsType(source, R.id.tvSuozaidi, "field 'tvSuozaidi'", TextView.class);
    target.tvHunyin = Utils.findRequiredViewAsType(source, R.id.tvHunyin, "field 'tvHunyin'", TextView.class);
    target.tvXxz = Utils.findRequiredViewAsType(source, R.id.tvXxz, "field 'tvXxz'", TextView.class);
    target.rbtnXxzUnlimited = Utils.findRequiredViewAsType(source, R.id.rbtnXxzUnlimited, "field 'rbtnXxzUnlimited'", RadioButton.class);
    target.rbtnXxzYes = Utils.findRequiredViewAsType(source, R.id.rbtnXxzYes, "field 'rbtnXxzYes'", RadioButton.class);
    target.rbtnXxzNo = Utils.findRequiredViewAsType(source, R.id.rbtnXxzNo, "field 'rbtnXxzNo'", RadioButton.class);
    target.radioGroupXxz = Utils.findRequiredViewAsType(source, R.id.radioGroupXxz, "field 'radioGroupXxz'", RadioGroup.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeekPeopleFragment target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call sees the binding as already released.
    this.target = null;

    // After this point, code that touches these fields, such as clearEdit reading editHeight,
    // would find null.
    target.tvsexleft = null;
    target.radioGroupSex = null;
    target.rbtnSexUnlimited = null;
    target.rbtnSexNan = null;
    target.rbtnSexNV = null;
    target.tvolder = null;
    target.editAgeStart = null;
    target.editAgeEnd = null;
    target.tvheight = null;
    target.rbtnHeight = null;
    target.editHeight = null;
    target.linout = null;
    target.btnSeek = null;
    target.tvJiguan = null;
    target.tvXueli = null;
    target.tvShouru = null;
    target.tvSuozaidi = null;
    target.tvHunyin = null;
    target.tvXxz = null;
    target.rbtnXxzUnlimited = null;
    target.rbtnXxzYes = null;
    target.rbtnXxzNo = null;
    target.radioGroupXxz = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
  }
}
