/*
 * Fills CertificationActivity's form from source: edit texts, labels, layouts, two long-term
 * checkboxes and the required-marker list tv, then routes eight views to onClick. Four of those
 * clickable views (cl_layout1, cl_layout2, tv_accountCity and ll_image4) are also stored on the
 * activity, while ll_image1 to ll_image3 and btn_save only get listeners. Every lookup is
 * required, so a layout lacking any id makes the constructor throw IllegalStateException. unbind
 * nulls each activity field, detaches all eight listeners and clears target, after which a second
 * unbind throws.
 */
package com.lanvalor.wuche_shipper.personal_center.account;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/** @noinspection ALL*/
public class CertificationActivity_ViewBinding<T extends CertificationActivity> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind; the guard in unbind reads it.
   */
  protected T target;

  /**
   * Each m...View field holds a clickable view only so unbind can remove its listener. Four of
   * them are the same objects as cl_layout1, cl_layout2, tv_accountCity and ll_image4 on the
   * activity.
   */
  private View mClLayout1View;

  private View mClLayout2View;

  private View mTvAccountCityView;

  private View mLlImage4View;

  /**
   * ll_image1 to ll_image3 have no activity field, so these references are the only handle to them
   * here.
   */
  private View mLlImage1View;

  private View mLlImage2View;

  private View mLlImage3View;

  /**
   * Save button; it shares the single onClick with the other seven, each passing its own view.
   */
  private View mBtnSaveView;

  /**
   * Lookups run top to bottom. If one throws, the views bound before it stay assigned on the
   * activity and no listener after it is set.
   */
  public CertificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view so the same object can be cast to an activity field and also
    // kept for unbind.
    View view;
    // Text inputs: required and typed, so a view with one of these ids that isn't an EditText
    // throws.
    target.et_linkName = Utils.findRequiredViewAsType(source, R.id.et_linkName, "field 'et_linkName'", EditText.class);
    target.et_identityNumber = Utils.findRequiredViewAsType(source, R.id.et_identityNumber, "field 'et_identityNumber'", EditText.class);
    target.et_legalNumber = Utils.findRequiredViewAsType(source, R.id.et_legalNumber, "field 'et_legalNumber'", EditText.class);
    target.et_branch = Utils.findRequiredViewAsType(source, R.id.et_branch, "field 'et_branch'", EditText.class);
    target.et_companyName = Utils.findRequiredViewAsType(source, R.id.et_companyName, "field 'et_companyName'", EditText.class);
    target.et_legalName = Utils.findRequiredViewAsType(source, R.id.et_legalName, "field 'et_legalName'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_businessLicenseImgNumber = Utils.findRequiredViewAsType(source, R.id.et_businessLicenseImgNumber, "field 'et_businessLicenseImgNumber'", EditText.class);
    target.et_prefix = Utils.findRequiredViewAsType(source, R.id.et_prefix, "field 'et_prefix'", EditText.class);
    // TextViews bound for display only; none of them gets a listener here.
    target.tv_idText1 = Utils.findRequiredViewAsType(source, R.id.tv_idText1, "field 'tv_idText1'", TextView.class);
    target.tv_idText2 = Utils.findRequiredViewAsType(source, R.id.tv_idText2, "field 'tv_idText2'", TextView.class);
    target.tv_idTime1 = Utils.findRequiredViewAsType(source, R.id.tv_idTime1, "field 'tv_idTime1'", TextView.class);
    target.tv_idTime2 = Utils.findRequiredViewAsType(source, R.id.tv_idTime2, "field 'tv_idTime2'", TextView.class);
    target.tv_authStatus = Utils.findRequiredViewAsType(source, R.id.tv_authStatus, "field 'tv_authStatus'", TextView.class);
    target.linkPhone = Utils.findRequiredViewAsType(source, R.id.linkPhone, "field 'linkPhone'", TextView.class);
    target.tv_link = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tv_link'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.tv_text3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tv_text3'", TextView.class);
    target.tv_text4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tv_text4'", TextView.class);
    target.tv_text1_1 = Utils.findRequiredViewAsType(source, R.id.tv_text1_1, "field 'tv_text1_1'", TextView.class);
    target.tv_text2_1 = Utils.findRequiredViewAsType(source, R.id.tv_text2_1, "field 'tv_text2_1'", TextView.class);
    target.tv_text3_1 = Utils.findRequiredViewAsType(source, R.id.tv_text3_1, "field 'tv_text3_1'", TextView.class);
    target.tv_text4_1 = Utils.findRequiredViewAsType(source, R.id.tv_text4_1, "field 'tv_text4_1'", TextView.class);
    // Container layouts with no listener; rl_layout must be a RelativeLayout and the ll_ ones
    // LinearLayouts, or the lookup throws.
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.ll_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'll_layout1'", LinearLayout.class);
    target.ll_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'll_layout2'", LinearLayout.class);
    // Bound without click listeners in this class.
    target.cbLongTerm = Utils.findRequiredViewAsType(source, R.id.cbLongTerm, "field 'cbLongTerm'", CheckBox.class);
    target.cbLongTerm2 = Utils.findRequiredViewAsType(source, R.id.cbLongTerm2, "field 'cbLongTerm2'", CheckBox.class);
    // 必填标记，顺序与 loadMore 中的下标一致
    target.tv = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_star0, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_star1, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_star2, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_star3, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_star4, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_star5, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_star6, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_star7, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_star8, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_star9, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_star10, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_star11, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_star12, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_star13, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_star14, "field 'tv'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_star15, "field 'tv'", TextView.class));
    // findRequiredView then castView: the same object is typed for the activity field and kept
    // untyped in mClLayout1View. castView throws IllegalStateException if the view isn't a
    // ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.cl_layout1, "field 'cl_layout1' and method 'onClick'");
    target.cl_layout1 = Utils.castView(view, R.id.cl_layout1, "field 'cl_layout1'", ConstraintLayout.class);
    mClLayout1View = view;
    // The listener captures the constructor's target, so it keeps calling onClick until unbind
    // replaces it with null, even though this.target is cleared there too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_layout2, "field 'cl_layout2' and method 'onClick'");
    target.cl_layout2 = Utils.castView(view, R.id.cl_layout2, "field 'cl_layout2'", ConstraintLayout.class);
    mClLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_accountCity is both a displayed TextView and clickable, routed to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_accountCity, "field 'tv_accountCity' and method 'onClick'");
    target.tv_accountCity = Utils.castView(view, R.id.tv_accountCity, "field 'tv_accountCity'", TextView.class);
    mTvAccountCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_image4 is the only image row also stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_image4, "field 'll_image4' and method 'onClick'");
    target.ll_image4 = Utils.castView(view, R.id.ll_image4, "field 'll_image4'", LinearLayout.class);
    mLlImage4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Listener only: the description names just method 'onClick' and no activity field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.ll_image1, "method 'onClick'");
    mLlImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image2, "method 'onClick'");
    mLlImage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image3, "method 'onClick'");
    mLlImage3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Save button, bound like the first three image rows: listener only.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    mBtnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every activity field, then every listener, then target; calling it twice is not
   * allowed.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Checked before any field is touched, so a second call throws IllegalStateException instead
    // of a NullPointerException on mClLayout1View.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_linkName = null;
    target.et_identityNumber = null;
    target.et_legalNumber = null;
    target.et_branch = null;
    target.et_companyName = null;
    target.et_legalName = null;
    target.et_address = null;
    target.et_businessLicenseImgNumber = null;
    target.et_prefix = null;
    target.tv_idText1 = null;
    target.tv_idText2 = null;
    target.tv_idTime1 = null;
    target.tv_idTime2 = null;
    target.tv_authStatus = null;
    target.linkPhone = null;
    target.tv_link = null;
    target.tv_account = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.tv_text3 = null;
    target.tv_text4 = null;
    target.tv_text1_1 = null;
    target.tv_text2_1 = null;
    target.tv_text3_1 = null;
    target.tv_text4_1 = null;
    target.rl_layout = null;
    target.ll_layout = null;
    target.ll_layout1 = null;
    target.ll_layout2 = null;
    target.cbLongTerm = null;
    target.cbLongTerm2 = null;
    // These four are also held by the m...View fields; nulling here drops only the activity's
    // reference.
    target.cl_layout1 = null;
    target.cl_layout2 = null;
    target.tv_accountCity = null;
    target.ll_image4 = null;
    // Drops the whole marker list at once; the TextViews inside it are not cleared one by one.
    target.tv = null;

    // Detaching matters because each listener reaches the activity through the captured target;
    // nulling the View fields alone would leave the views still calling onClick.
    mClLayout1View.setOnClickListener(null);
    mClLayout1View = null;
    mClLayout2View.setOnClickListener(null);
    mClLayout2View = null;
    mTvAccountCityView.setOnClickListener(null);
    mTvAccountCityView = null;
    mLlImage4View.setOnClickListener(null);
    mLlImage4View = null;
    mLlImage1View.setOnClickListener(null);
    mLlImage1View = null;
    mLlImage2View.setOnClickListener(null);
    mLlImage2View = null;
    mLlImage3View.setOnClickListener(null);
    mLlImage3View = null;
    mBtnSaveView.setOnClickListener(null);
    mBtnSaveView = null;

    // Cleared last, so the guard above only trips after a complete unbind.
    this.target = null;
  }
}
