/*
 * Remembers the last time the picker accepted. On each turn of the picker it either takes the new
 * time or puts the remembered one back. The limit is inclusive and is compared hour first, then
 * minute.
 */
package com.raltebex.best.bestapplication.utils;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

/**
 * A TimePickerDialog whose time cannot go past a maximum (setMax): a later time turned on the
 * picker is set back to the last allowed one.
 */
public class RangeTimePickerDialog extends TimePickerDialog {

    /**
     * With the default of 24:00, every time passes, since hours only reach 23; setMax must be
     * called to narrow it.
     */
    private int maxHour = 24;
    private int maxMinute = 0;
    private int currentHour;
    private int currentMinute;

    public RangeTimePickerDialog(Context context, OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView) {
        super(context, callBack, hourOfDay, minute, is24HourView);
        currentHour = hourOfDay;
        currentMinute = minute;
    }

    public void setMax(int hour, int minute) {
        maxHour = hour;
        maxMinute = minute;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // For example, with a maximum of 18:30, both 17:59 and 18:30 are taken, while 18:31 and
        // 19:00 send the picker back to the last taken time.
        if (hourOfDay < maxHour || (hourOfDay == maxHour && minute <= maxMinute)) {
            currentHour = hourOfDay;
            currentMinute = minute;
        } else {
            updateTime(currentHour, currentMinute);
        }
    }
}
