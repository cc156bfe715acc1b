/*
 * Opens a light Holo date picker preset to today and writes the chosen date into a TextView as
 * year-month-day with a two-digit month and day. The dialog, the target view and the calendar are
 * all static, so each call to init replaces the target that later picks write to.
 */
package com.quanelin.myframe.ui.widget;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.DatePicker;
import android.widget.TextView;

import com.norratia.hjhsstwo.R;

import java.util.Calendar;

public class DateTimePicker implements DatePickerDialog.OnDateSetListener {
    private static DatePickerDialog datePickerDialog;
    private static TimePickerDialog pickerDialog;
    private static TextView editText;
    private static Calendar calendar;
    private static Context context;
    private String dt = "";
    Integer themeId = AlertDialog.THEME_HOLO_LIGHT;
    /**
     * Shows the dialog at once; the buttons are recolored only after show() because an AlertDialog
     * creates its buttons when it is shown.
     */
    public void init(Context mContext, TextView editText_date) {
        calendar = Calendar.getInstance();
        editText = editText_date;
        context = mContext;

        datePickerDialog = new DatePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.main_red));

    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month starts at zero, so one is added before padding: month index 0 with
        // day 7 is written as 01 and 07.
        dt = year + "-" + (month + 1 < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
        editText.setText(dt);
    }
}
