/*
 * Keeps a strip of page titles, the pager and the scroll position in step, centring the selected
 * tab. The selected tab gets a tinted background where the library draws an indicator line.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A small replacement of FlycoTabLayout written for this app: a scrollable row of the titles of a
 * ViewPager's pages (from its adapter's getPageTitle). Tapping a tab shows its page; turning the
 * page selects its tab and tells the listener as a tap would. The tabs are the children of
 * getChildAt(0).
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final TabStrip strip;
    private ViewPager pager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new TabStrip(context, null) {
            @Override
            void style(View tab, boolean selected) {
                ((TextView) tab).setTextColor(selected ? SELECTED : UNSELECTED);
                tab.setBackgroundColor(selected ? 0x142B7CE9 : 0);
            }

            @Override
            void select(int position) {
                super.select(position);
                if (pager != null && pager.getCurrentItem() != position) {
                    pager.setCurrentItem(position);
                }
                final View tab = getChildAt(position);
                if (tab != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            smoothScrollTo(tab.getLeft() - (SlidingTabLayout.this.getWidth() - tab.getWidth()) / 2, 0);
                        }
                    });
                }
            }
        };
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        strip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            strip.addTab(tab, false);
        }
        strip.select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The library calls the tab-select listener for taps only; here a swipe to another
                // page reaches it too.
                if (position != strip.current) {
                    strip.tapped(position);
                }
            }
        });
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        strip.listener = listener;
    }

    public void setCurrentTab(int position) {
        strip.select(position);
    }
}
