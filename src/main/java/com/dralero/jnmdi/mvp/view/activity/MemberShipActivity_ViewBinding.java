/*
 * Binds the views of a MemberShipActivity layout into the activity's fields and later clears them.
 * The one-argument constructor searches the activity's window decor view; the two-argument
 * constructor searches any root view and fills the fields in the order written. With Butter
 * Knife's Utils helpers, a missing id or a wrong widget type fails the whole bind with an
 * exception whose message names the field. unbind() drops the stored activity and then nulls every
 * field the constructor set. A second call to unbind() throws rather than running again.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.widget.circleImageview.NiceImageView;

/**
 * Every field assigned here must be non-private on MemberShipActivity and declared with a type the
 * matching cast can satisfy.
 */
public class MemberShipActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind(). The null value is how a repeated
   * unbind() call is detected.
   */
  private MemberShipActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set before this
   * runs. Otherwise the first required lookup fails.
   */
  @UiThread
  public MemberShipActivity_ViewBinding(MemberShipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the views be found under any root view, not only the activity window. Every lookup below
   * is required, so each id must exist somewhere beneath source.
   */
  @UiThread
  public MemberShipActivity_ViewBinding(MemberShipActivity target, View source) {
    this.target = target;

    // The quoted string is used only in the error message when the id is absent or the view has
    // the wrong type.
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.ivTitleBack, "field 'ivTitleBack'", ImageView.class);
    // Bound without a cast, so viewtitle stays a plain View. It is a different id and field from
    // viewTitle further down, which differs only in letter case.
    target.viewtitle = Utils.findRequiredView(source, R.id.viewtitle, "field 'viewtitle'");
    target.ivmaozi = Utils.findRequiredViewAsType(source, R.id.ivmaozi, "field 'ivmaozi'", ImageView.class);
    // The view must be a NiceImageView or a subclass of it, so replacing that widget in the layout
    // with a plain ImageView breaks the bind.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", NiceImageView.class);
    target.relPhoto = Utils.findRequiredViewAsType(source, R.id.relPhoto, "field 'relPhoto'", RelativeLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    target.tvCtime = Utils.findRequiredViewAsType(source, R.id.tvCtime, "field 'tvCtime'", TextView.class);
    // The cast follows the field's declared type, LinearLayout, not its name, so the layout
    // element with this id must be a LinearLayout.
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.relTitle, "field 'relTitle'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.recyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerViewPhoto, "field 'recyclerViewPhoto'", RecyclerView.class);
    // tvqd and tvQD are two separate ids and fields that differ only in case. Renaming either one
    // must keep them distinct.
    target.tvqd = Utils.findRequiredViewAsType(source, R.id.tvqd, "field 'tvqd'", TextView.class);
    target.tvQD = Utils.findRequiredViewAsType(source, R.id.tvQD, "field 'tvQD'", TextView.class);
    // Each btn field from here on is bound as a TextView. Any view with that id must be a TextView
    // or a subclass of it.
    target.btnAmend = Utils.findRequiredViewAsType(source, R.id.btnAmend, "field 'btnAmend'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.btnBirthday = Utils.findRequiredViewAsType(source, R.id.btnBirthday, "field 'btnBirthday'", TextView.class);
    target.tvHeigth = Utils.findRequiredViewAsType(source, R.id.tvHeigth, "field 'tvHeigth'", TextView.class);
    target.btnHeigth = Utils.findRequiredViewAsType(source, R.id.btnHeigth, "field 'btnHeigth'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.btnWeight = Utils.findRequiredViewAsType(source, R.id.btnWeight, "field 'btnWeight'", TextView.class);
    target.tvShengxiao = Utils.findRequiredViewAsType(source, R.id.tvShengxiao, "field 'tvShengxiao'", TextView.class);
    target.btnShengxiao = Utils.findRequiredViewAsType(source, R.id.btnShengxiao, "field 'btnShengxiao'", TextView.class);
    target.tvXingzuo = Utils.findRequiredViewAsType(source, R.id.tvXingzuo, "field 'tvXingzuo'", TextView.class);
    target.btnXingzuo = Utils.findRequiredViewAsType(source, R.id.btnXingzuo, "field 'btnXingzuo'", TextView.class);
    target.tvXuexing = Utils.findRequiredViewAsType(source, R.id.tvXuexing, "field 'tvXuexing'", TextView.class);
    target.btnXuexing = Utils.findRequiredViewAsType(source, R.id.btnXuexing, "field 'btnXuexing'", TextView.class);
    target.tvMinzu = Utils.findRequiredViewAsType(source, R.id.tvMinzu, "field 'tvMinzu'", TextView.class);
    target.btnMinzu = Utils.findRequiredViewAsType(source, R.id.btnMinzu, "field 'btnMinzu'", TextView.class);
    target.tvJiguan = Utils.findRequiredViewAsType(source, R.id.tvJiguan, "field 'tvJiguan'", TextView.class);
    target.btnJiguan = Utils.findRequiredViewAsType(source, R.id.btnJiguan, "field 'btnJiguan'", TextView.class);
    target.tvSuozaidi = Utils.findRequiredViewAsType(source, R.id.tvSuozaidi, "field 'tvSuozaidi'", TextView.class);
    target.btnSuozaidi = Utils.findRequiredViewAsType(source, R.id.btnSuozaidi, "field 'btnSuozaidi'", TextView.class);
    target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tvXueli, "field 'tvXueli'", TextView.class);
    target.btnXueli = Utils.findRequiredViewAsType(source, R.id.btnXueli, "field 'btnXueli'", TextView.class);
    target.tvShouru = Utils.findRequiredViewAsType(source, R.id.tvShouru, "field 'tvShouru'", TextView.class);
    target.btnShouru = Utils.findRequiredViewAsType(source, R.id.btnShouru, "field 'btnShouru'", TextView.class);
    target.tvZhufang = Utils.findRequiredViewAsType(source, R.id.tvZhufang, "field 'tvZhufang'", TextView.class);
    target.btnZhufang = Utils.findRequiredViewAsType(source, R.id.btnZhufang, "field 'btnZhufang'", TextView.class);
    target.tvGouChe = Utils.findRequiredViewAsType(source, R.id.tvGouChe, "field 'tvGouChe'", TextView.class);
    target.btnGouChe = Utils.findRequiredViewAsType(source, R.id.btnGouChe, "field 'btnGouChe'", TextView.class);
    target.tvHunyin = Utils.findRequiredViewAsType(source, R.id.tvHunyin, "field 'tvHunyin'", TextView.class);
    target.btnHunyin = Utils.findRequiredViewAsType(source, R.id.btnHunyin, "field 'btnHunyin'", TextView.class);
    target.tvZinv = Utils.findRequiredViewAsType(source, R.id.tvZinv, "field 'tvZinv'", TextView.class);
    target.btnZinv = Utils.findRequiredViewAsType(source, R.id.btnZinv, "field 'btnZinv'", TextView.class);
    target.tvJiaoyou = Utils.findRequiredViewAsType(source, R.id.tvJiaoyou, "field 'tvJiaoyou'", TextView.class);
    target.btnJiaoyou = Utils.findRequiredViewAsType(source, R.id.btnJiaoyou, "field 'btnJiaoyou'", TextView.class);
    target.tvXinyang = Utils.findRequiredViewAsType(source, R.id.tvXinyang, "field 'tvXinyang'", TextView.class);
    target.btnXinyang = Utils.findRequiredViewAsType(source, R.id.btnXinyang, "field 'btnXinyang'", TextView.class);
    target.tvKaishiriqi = Utils.findRequiredViewAsType(source, R.id.tvKaishiriqi, "field 'tvKaishiriqi'", TextView.class);
    target.btnKaishiriqi = Utils.findRequiredViewAsType(source, R.id.btnKaishiriqi, "field 'btnKaishiriqi'", TextView.class);
    target.tvShouxi = Utils.findRequiredViewAsType(source, R.id.tvShouxi, "field 'tvShouxi'", TextView.class);
    target.btnShouxi = Utils.findRequiredViewAsType(source, R.id.btnShouxi, "field 'btnShouxi'", TextView.class);
    target.tvShengjing = Utils.findRequiredViewAsType(source, R.id.tvShengjing, "field 'tvShengjing'", TextView.class);
    target.btnShengjing = Utils.findRequiredViewAsType(source, R.id.btnShengjing, "field 'btnShengjing'", TextView.class);
    target.tvLingxiu = Utils.findRequiredViewAsType(source, R.id.tvLingxiu, "field 'tvLingxiu'", TextView.class);
    target.btnLingxiu = Utils.findRequiredViewAsType(source, R.id.btnLingxiu, "field 'btnLingxiu'", TextView.class);
    target.tvSmoke = Utils.findRequiredViewAsType(source, R.id.tvSmoke, "field 'tvSmoke'", TextView.class);
    target.btnSmoke = Utils.findRequiredViewAsType(source, R.id.btnSmoke, "field 'btnSmoke'", TextView.class);
    target.tvHejiu = Utils.findRequiredViewAsType(source, R.id.tvHejiu, "field 'tvHejiu'", TextView.class);
    target.btnHejiu = Utils.findRequiredViewAsType(source, R.id.btnHejiu, "field 'btnHejiu'", TextView.class);
    // The scroll container must be a NestedScrollView, because that is the declared field type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.viewTitle = Utils.findRequiredView(source, R.id.viewTitle, "field 'viewTitle'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The support-library Toolbar is expected here, not the framework android.widget.Toolbar.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local lets the activity's fields be cleared after this.target is
    // already null.
    MemberShipActivity target = this.target;
    // A second unbind(), or one after an earlier unbind(), lands here and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first keeps this binding from holding the activity after unbind, even
    // though the field resets follow.
    this.target = null;

    // Each field set in the constructor is reset to null so the activity no longer holds the
    // views. Adding a binding above needs a matching line here.
    target.ivTitleBack = null;
    target.viewtitle = null;
    target.ivmaozi = null;
    target.ivPhoto = null;
    target.relPhoto = null;
    target.tvNickName = null;
    target.tvID = null;
    target.tvCtime = null;
    target.relTitle = null;
    target.tv = null;
    target.recyclerViewPhoto = null;
    target.tvqd = null;
    target.tvQD = null;
    target.btnAmend = null;
    target.tvBirthday = null;
    target.btnBirthday = null;
    target.tvHeigth = null;
    target.btnHeigth = null;
    target.tvWeight = null;
    target.btnWeight = null;
    target.tvShengxiao = null;
    target.btnShengxiao = null;
    target.tvXingzuo = null;
    target.btnXingzuo = null;
    target.tvXuexing = null;
    target.btnXuexing = null;
    target.tvMinzu = null;
    target.btnMinzu = null;
    target.tvJiguan = null;
    target.btnJiguan = null;
    target.tvSuozaidi = null;
    target.btnSuozaidi = null;
    target.tvXueli = null;
    target.btnXueli = null;
    target.tvShouru = null;
    target.btnShouru = null;
    target.tvZhufang = null;
    target.btnZhufang = null;
    target.tvGouChe = null;
    target.btnGouChe = null;
    target.tvHunyin = null;
    target.btnHunyin = null;
    target.tvZinv = null;
    target.btnZinv = null;
    target.tvJiaoyou = null;
    target.btnJiaoyou = null;
    target.tvXinyang = null;
    target.btnXinyang = null;
    target.tvKaishiriqi = null;
    target.btnKaishiriqi = null;
    target.tvShouxi = null;
    target.btnShouxi = null;
    target.tvShengjing = null;
    target.btnShengjing = null;
    target.tvLingxiu = null;
    target.btnLingxiu = null;
    target.tvSmoke = null;
    target.btnSmoke = null;
    target.tvHejiu = null;
    target.btnHejiu = null;
    target.scrollView = null;
    target.viewTitle = null;
    target.tvTitle = null;
    target.toolBar = null;
  }
}
