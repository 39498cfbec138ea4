package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * A small replacement of Android-PickerView written for this app: show() opens a plain list
 * dialog of the first list; tapping an item picks it, then the second list under it (if any) is
 * shown the same way, then the third; the last pick calls onOptionsSelect. "取消" closes it.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    /**
     * The library shows all linked wheels at once in one bottom panel with a confirm button; here
     * each level is its own dialog, so an earlier level can't be changed after it is tapped.
     */
    public void show() {
        pick(options1, new Picked() {
            @Override
            public void picked(final int o1) {
                List<T> second = options2 == null || o1 >= options2.size() ? null : options2.get(o1);
                if (second == null || second.isEmpty()) {
                    done(o1, 0, 0);
                    return;
                }
                pick(second, new Picked() {
                    @Override
                    public void picked(final int o2) {
                        List<T> third = options3 == null || o1 >= options3.size() || options3.get(o1) == null
                                || o2 >= options3.get(o1).size() ? null : options3.get(o1).get(o2);
                        if (third == null || third.isEmpty()) {
                            done(o1, o2, 0);
                            return;
                        }
                        pick(third, new Picked() {
                            @Override
                            public void picked(int o3) {
                                done(o1, o2, o3);
                            }
                        });
                    }
                });
            }
        });
    }

    private interface Picked {
        void picked(int position);
    }

    private void pick(List<T> items, final Picked then) {
        CharSequence[] names = new CharSequence[items == null ? 0 : items.size()];
        for (int i = 0; i < names.length; i++) {
            // The library shows getPickerViewText() for items that implement IPickerViewData; this
            // stub always uses String.valueOf, that is toString().
            names[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        then.picked(which);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void done(int o1, int o2, int o3) {
        if (listener != null) {
            listener.onOptionsSelect(o1, o2, o3, null);
        }
    }
}
