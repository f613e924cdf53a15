/*
 * Connects MyMoneyFragment's view fields to the views in its inflated layout and disconnects them
 * again. The constructor looks up each id in source and casts the view to the field's type. unbind
 * sets the same fields to null so the fragment keeps no view references afterwards, and it may run
 * only once per binding.
 */
package com.dralero.jnmdi.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;

import me.shihao.library.XRadioGroup;

public class MyMoneyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private MyMoneyFragment target;

  @UiThread
  public MyMoneyFragment_ViewBinding(MyMoneyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field when the id is absent or the
    // view has another type, so a layout mismatch shows up here.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnPayFor = Utils.findRequiredViewAsType(source, R.id.btnPayFor, "field 'btnPayFor'", Button.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", XRadioGroup.class);
    target.rbtnWechat = Utils.findRequiredViewAsType(source, R.id.rbtnWechat, "field 'rbtnWechat'", RadioButton.class);
    target.rbtnAlipay = Utils.findRequiredViewAsType(source, R.id.rbtnAlipay, "field 'rbtnAlipay'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoneyFragment target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvMoney = null;
    target.tvDetail = null;
    target.tvPayMoney = null;
    target.recyclerView = null;
    target.btnPayFor = null;
    target.radioGroup = null;
    target.rbtnWechat = null;
    target.rbtnAlipay = null;
  }
}
