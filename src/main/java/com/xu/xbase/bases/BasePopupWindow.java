/*
 * Inflates the subclass layout in the constructor and sets up a full-screen, focusable popup over
 * a dimmed background. Subclasses find their views in view after super returns, handle clicks in
 * onClick, and send results through the listener set by setClickListener.
 */
package com.xu.xbase.bases;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base popup: inflates getViewId() into view, full screen over a dimmed background. Subclasses
 * report to the ClickListener (the payload depends on the popup).
 */
public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener {

    protected View view;
    protected Activity mActivity;
    /**
     * Null until setClickListener is called; subclasses check it before every call.
     */
    protected ClickListener mClickListener;

    public BasePopupWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        // getViewId runs here, before the subclass's fields are set, so it must not depend on
        // them.
        view = LayoutInflater.from(activity).inflate(getViewId(), null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // ARGB 0x80000000: black with alpha 0x80, about half transparent.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        // Focusable lets the popup take input focus, so its EditTexts can receive typed text.
        setFocusable(true);
    }

    public abstract int getViewId();

    @Override
    public void onClick(View v) {
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public interface ClickListener {
        void onClickListener(Object obj);
    }
}
