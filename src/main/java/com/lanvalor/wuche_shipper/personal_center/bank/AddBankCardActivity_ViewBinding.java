/*
 * Wires the add-bank-card screen's views into its activity. The constructor looks up each required
 * id in the inflated layout, casts the view and stores it in the target's matching field. Each
 * tappable view also gets a debouncing click listener that forwards to the activity's single
 * onClick. Views that receive listeners are kept in this object's own fields so that unbind can
 * detach those listeners later. The binding must be built before the activity reads any bound
 * field, and unbind works only once.
 */
package com.lanvalor.wuche_shipper.personal_center.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

/** @noinspection ALL*/
public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  protected T target;

  /**
   * Clickable views are held here, apart from the target's fields, because btn_save and iv_image
   * have no target field yet their listeners must still be cleared.
   */
  private View mBankView;

  private View mAccountTypeView;

  private View mAccountOpeningView;

  private View mAccountCityView;

  private View mSaveView;

  private View mImageView;

  public AddBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error that names this description string when the id is missing
    // from the layout, so a renamed id fails when the screen opens rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tv_bank' and method 'onClick'");
    target.tv_bank = Utils.castView(view, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    mBankView = view;
    // Every listener routes to the same target.onClick, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accountType, "field 'tv_accountType' and method 'onClick'");
    target.tv_accountType = Utils.castView(view, R.id.tv_accountType, "field 'tv_accountType'", TextView.class);
    mAccountTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text inputs are only bound, not clicked, so no reference to them is kept here.
    target.et_bankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bankCardNumber, "field 'et_bankCardNumber'", EditText.class);
    target.et_accountHolderName = Utils.findRequiredViewAsType(source, R.id.et_accountHolderName, "field 'et_accountHolderName'", EditText.class);
    target.et_reservedPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_reservedPhoneNumber, "field 'et_reservedPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_accountOpening, "field 'mAccountOpening' and method 'onClick'");
    target.mAccountOpening = Utils.castView(view, R.id.tv_accountOpening, "field 'mAccountOpening'", TextView.class);
    mAccountOpeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mETAccountOpening = Utils.findRequiredViewAsType(source, R.id.et_accountOpening, "field 'mETAccountOpening'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_accountCity, "field 'tv_accountCity' and method 'onClick'");
    target.tv_accountCity = Utils.castView(view, R.id.tv_accountCity, "field 'tv_accountCity'", TextView.class);
    mAccountCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    // Bound for its click only; the activity has no field for the save button.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    mSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image, "method 'onClick'");
    mImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_bank = null;
    target.tv_accountType = null;
    target.et_bankCardNumber = null;
    target.et_accountHolderName = null;
    target.et_reservedPhoneNumber = null;
    target.mAccountOpening = null;
    target.mETAccountOpening = null;
    target.tv_accountCity = null;
    target.tv_name = null;
    target.iv_img = null;

    // Listeners are removed before the references are dropped, so the anonymous listeners that
    // capture target no longer keep the activity reachable from the views.
    mBankView.setOnClickListener(null);
    mBankView = null;
    mAccountTypeView.setOnClickListener(null);
    mAccountTypeView = null;
    mAccountOpeningView.setOnClickListener(null);
    mAccountOpeningView = null;
    mAccountCityView.setOnClickListener(null);
    mAccountCityView = null;
    mSaveView.setOnClickListener(null);
    mSaveView = null;
    mImageView.setOnClickListener(null);
    mImageView = null;

    this.target = null;
  }
}
