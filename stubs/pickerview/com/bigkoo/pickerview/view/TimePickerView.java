/*
 * Uses the platform's date and time dialogs instead of the library's wheel popup. The seconds flag
 * type[5] is never read, so seconds are always 0, whereas the library can show a seconds wheel.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A small replacement of Android-PickerView written for this app: show() opens the framework's
 * DatePickerDialog (when year, month or day is shown; bounded by the range) and then its
 * TimePickerDialog (when hours or minutes are shown), starting from now kept within the range.
 * Confirming calls onTimeSelect with the picked time (fields not shown are 0), kept within the
 * range.
 */
public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar start, Calendar end) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.start = start;
        this.end = end;
    }

    public void show() {
        final Calendar picked = clamp(Calendar.getInstance());
        if (!type[3]) {
            picked.set(Calendar.HOUR_OF_DAY, 0);
        }
        if (!type[4]) {
            picked.set(Calendar.MINUTE, 0);
        }
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        if (type[0] || type[1] || type[2]) {
            DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    picked.set(year, month, day);
                    pickTime(picked);
                }
            }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
            if (start != null) {
                dialog.getDatePicker().setMinDate(start.getTimeInMillis());
            }
            if (end != null) {
                dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
            }
            dialog.show();
        } else {
            pickTime(picked);
        }
    }

    private void pickTime(final Calendar picked) {
        if (!type[3] && !type[4]) {
            done(picked);
            return;
        }
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                if (type[3]) {
                    picked.set(Calendar.HOUR_OF_DAY, hour);
                }
                if (type[4]) {
                    picked.set(Calendar.MINUTE, minute);
                }
                done(picked);
            }
        }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true).show();
    }

    private Calendar clamp(Calendar c) {
        if (start != null && c.before(start)) {
            c.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
        return c;
    }

    private void done(Calendar picked) {
        if (listener != null) {
            // Passes null as the view, where the library passes the view that was clicked.
            listener.onTimeSelect(clamp(picked).getTime(), null);
        }
    }
}
