/*
 * Butter Knife view binding for ModifyPasswordActivity. It fills the activity's three password
 * fields and two checkboxes from the required views in source. It also sends clicks on the modify
 * button to the activity's onClick.
 */
package com.lanvalor.wuche_shipper.personal_center.user_info;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and throws if it is already null.
   */
  protected T target;

  private View viewBtnModify;

  public ModifyPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_oldPassword = Utils.findRequiredViewAsType(source, R.id.et_oldPassword, "field 'et_oldPassword'", EditText.class);
    target.et_newPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword, "field 'et_newPassword'", EditText.class);
    target.et_againPassword = Utils.findRequiredViewAsType(source, R.id.et_againPassword, "field 'et_againPassword'", EditText.class);
    target.cb_show_password1 = Utils.findRequiredViewAsType(source, R.id.cb_show_password1, "field 'cb_show_password1'", CheckBox.class);
    target.cb_show_password2 = Utils.findRequiredViewAsType(source, R.id.cb_show_password2, "field 'cb_show_password2'", CheckBox.class);
    // Only the modify button gets a click binding here; the checkboxes get their listeners in the
    // activity's initView.
    view = Utils.findRequiredView(source, R.id.btn_modify, "method 'onClick'");
    viewBtnModify = view;
    // Debouncing ignores rapid repeat taps, so a quick double press does not submit the form
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity with no view references after unbind.
    target.et_oldPassword = null;
    target.et_newPassword = null;
    target.et_againPassword = null;
    target.cb_show_password1 = null;
    target.cb_show_password2 = null;

    // Removing the listener breaks the button's link back to the activity.
    viewBtnModify.setOnClickListener(null);
    viewBtnModify = null;

    this.target = null;
  }
}
