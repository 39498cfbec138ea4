package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A small replacement of ExpandableLayout written for this app: a FrameLayout that is expanded
 * when visible and collapsed when GONE. It starts collapsed unless the layout sets
 * android:visibility itself.
 */
public class ExpandableLayout extends FrameLayout {

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "visibility") == null) {
            setVisibility(GONE);
        }
    }

    public boolean isExpanded() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Jumps at once; the library animates by default.
     */
    public void setExpanded(boolean expanded) {
        setVisibility(expanded ? VISIBLE : GONE);
    }
}
