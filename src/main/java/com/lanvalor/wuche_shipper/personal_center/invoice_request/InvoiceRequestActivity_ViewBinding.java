/*
 * Connects an InvoiceRequestActivity to its layout: each widget field is looked up by id in the
 * source view, and a click on the confirm button is passed to the activity's onClick. unbind
 * undoes this by nulling those fields and removing the listener, and may run only once per
 * binding.
 */
package com.lanvalor.wuche_shipper.personal_center.invoice_request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvalor.wuche_shipper.R;
import com.flyco.tablayout.SlidingTabLayout;

public class InvoiceRequestActivity_ViewBinding<T extends InvoiceRequestActivity> implements Unbinder {
  @UiThread
  public InvoiceRequestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent or the view is
    // of another type.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPage, "field 'mViewPager'", ViewPager.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mLinearLayout'", LinearLayout.class);
    target.tv_freightAmount = Utils.findRequiredViewAsType(source, R.id.tv_freightAmount, "field 'tv_freightAmount'", TextView.class);
    target.tv_invoiceAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoiceAmount, "field 'tv_invoiceAmount'", TextView.class);
    // The button is held in a field of its own so unbind can detach its listener; no activity
    // field refers to it.
    view = Utils.findRequiredView(source, R.id.btn_determine, "method 'onClick'");
    // The debouncing listener drops taps that follow one another too quickly, so a burst of taps
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLinearLayout = null;
    target.tv_freightAmount = null;
    target.tv_invoiceAmount = null;

    view.setOnClickListener(null);
    view = null;
    
    this.target = null;
  }

  /**
   * Set in the constructor and cleared by unbind.
   */
  protected T target;

  private View view;
}
