/*
 * Shows a dialog with a date picker and a 24-hour time picker, and passes the chosen moment to a
 * listener as one string. A single shared instance holds the listener. showBirthdayDialog stores
 * the listener, and the confirm callback reads the field only at click time, so whichever listener
 * was set last receives the result. A private helper replaces the selection divider of the date
 * picker's spinners through reflection.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorletro.jinjin.pigeonracing.R;

import java.lang.reflect.Field;

public class DateDialog {

    /**
     * Created eagerly. The constructor is private, so getInstance is the only way to reach it.
     */
    private static DateDialog ourInstance = new DateDialog();
    /**
     * Shared by every dialog this instance shows. Each showBirthdayDialog or
     * setOnSelectBirthdayListener call replaces it.
     */
    private OnSelectBirthdayListener mOnSelectBirthdayListener;

    public static DateDialog getInstance() {
        return ourInstance;
    }

    private DateDialog() {
    }

    public void showBirthdayDialog(Context context, OnSelectBirthdayListener onSelectBirthdayListener) {
        mOnSelectBirthdayListener = onSelectBirthdayListener;
        View datePickerView =
                LayoutInflater.from(context).inflate(R.layout.dialog_datepicker, null);
        final DatePicker picker = datePickerView.findViewById(R.id.datePicker);
        final TimePicker pickerTime = datePickerView.findViewById(R.id.timePicker);
        // In 24-hour mode the hour runs from 0 to 23, so the padding below always yields two
        // digits.
        pickerTime.setIs24HourView(true);
        new MaterialDialog.Builder(context)
                .title("选择日期时间")
                .customView(datePickerView, false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        if (mOnSelectBirthdayListener != null) {
                            String hour;
                            // Hour and minute are each left-padded to two digits. Hour 9 and
                            // minute 5 give "09:05", while 14 and 30 stay "14:30".
                            if (pickerTime.getCurrentHour() < 10) {
                                hour = "0" + pickerTime.getCurrentHour();
                            } else {
                                hour = pickerTime.getCurrentHour() + "";
                            }
                            String s;
                            if (pickerTime.getCurrentMinute() < 10) {
                                s = "0" + pickerTime.getCurrentMinute();
                            } else {
                                s = pickerTime.getCurrentMinute() + "";
                            }
                            // DatePicker counts months from 0, hence the +1. Month and day are not
                            // padded, so month index 2 and day 7 give "year-3-7 09:05".
                            mOnSelectBirthdayListener.onSelectBirthday(picker.getYear() + "-" + (picker.getMonth() + 1) + "-" + picker.getDayOfMonth() + " " + hour + ":" + s);
                        }
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(Color.parseColor("#303F9F"))
                .positiveColor(Color.parseColor("#303F9F"))
                .show();
    }

    /**
     * 设置DatePicker的分割线的颜色
     */
    private void setDatePickerDividerColor(DatePicker datePicker) {
        // Get the root layout
        LinearLayout llFirst = (LinearLayout) datePicker.getChildAt(0);
        // Get the first layout child on the root layout
        LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
        // Walks the spinners found in the picker's first nested layout. The casts expect
        // LinearLayout inside LinearLayout holding NumberPickers, and any other structure throws
        // ClassCastException.
        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            // Get the year, month and day NumberPickers
            NumberPicker picker = (NumberPicker) mSpinners.getChildAt(i);
            // The divider field is found by name. If NumberPicker declares no such field, the
            // inner loop ends and that spinner keeps its divider.
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        // The exceptions are only printed, so a failed set leaves that spinner
                        // unchanged and the loop moves on to the next one.
                        pf.set(picker, new ColorDrawable(Color.parseColor("#303F9F")));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Receives the formatted date-time string built in the confirm callback.
     */
    public interface OnSelectBirthdayListener {
        void onSelectBirthday(String birthday);
    }

    public OnSelectBirthdayListener getOnSelectBirthdayListener() {
        return mOnSelectBirthdayListener;
    }

    /**
     * The confirm callback reads this field when clicked, so replacing the listener while a dialog
     * is open changes who receives that dialog's result.
     */
    public void setOnSelectBirthdayListener(OnSelectBirthdayListener onSelectBirthdayListener) {
        mOnSelectBirthdayListener = onSelectBirthdayListener;
    }
}
