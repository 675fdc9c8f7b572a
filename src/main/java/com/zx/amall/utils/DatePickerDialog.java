package com.zx.amall.utils;

import android.app.Activity;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker that opens at today's date as soon as it is created and reports the chosen day
 * as "yyyy-MM-dd" to the listener set with setTransDateInfo.
 */
public class DatePickerDialog {

    /** Receives the chosen date. */
    public interface TransDateInfo {
        /**
         * @param data   the date, e.g. "2019-03-05"
         * @param isNext whether the date is later than today
         * @param id     the id given to the dialog; 0 here
         */
        void sendDateToActivity(String data, boolean isNext, int id);
    }

    private TransDateInfo transDateInfo;

    public DatePickerDialog(Activity activity) {
        final Calendar today = Calendar.getInstance();
        new android.app.DatePickerDialog(activity, new android.app.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (transDateInfo == null) {
                    return;
                }
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(year, month, dayOfMonth);
                Calendar startOfToday = Calendar.getInstance();
                startOfToday.clear();
                startOfToday.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                        today.get(Calendar.DAY_OF_MONTH));
                boolean isNext = chosen.after(startOfToday);
                String date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                transDateInfo.sendDateToActivity(date, isNext, 0);
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void setTransDateInfo(TransDateInfo transDateInfo) {
        this.transDateInfo = transDateInfo;
    }
}
