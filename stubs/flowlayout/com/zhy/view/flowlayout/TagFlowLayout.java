package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Set;
import java.util.TreeSet;

/**
 * A small replacement of FlowLayout written for this app: the adapter's tag views in wrapping
 * rows (tag i is child i); tapping a tag toggles its selection (View.setSelected), and
 * getSelectedList() gives a new set of the selected positions.
 */
public class TagFlowLayout extends FlowLayout {
    private final Set<Integer> selected = new TreeSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        adapter.layout = this;
        removeAllViews();
        int count = adapter.data == null ? 0 : adapter.data.size();
        for (int i = 0; i < count; i++) {
            @SuppressWarnings("unchecked")
            View tag = adapter.getView(this, i, adapter.data.get(i));
            final int position = i;
            tag.setClickable(true);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap toggles with no limit; the library's TagFlowLayout can cap
                    // selections with max_select.
                    if (!selected.remove(position)) {
                        selected.add(position);
                    }
                    v.setSelected(selected.contains(position));
                }
            });
            addView(tag);
        }
        showSelection(adapter.selected);
    }

    void showSelection(Set<Integer> positions) {
        selected.clear();
        for (int i = 0; i < getChildCount(); i++) {
            boolean on = positions.contains(i);
            if (on) {
                selected.add(i);
            }
            getChildAt(i).setSelected(on);
        }
    }

    public Set<Integer> getSelectedList() {
        return new TreeSet<>(selected);
    }
}
