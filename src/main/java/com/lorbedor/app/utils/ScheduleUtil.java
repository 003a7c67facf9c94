/*
 * Builds and runs two Material dialogs that edit a schedule's reminder and its repeat rule, then
 * hand the chosen values to a caller callback. Each dialog collects its state in static fields
 * while it is open. Widget listeners write those fields, the positive button checks them, and only
 * input that passes the checks reaches the callback. The listeners are attached before the initial
 * values are applied, so filling in the widgets also seeds the static fields. The repeat dialog
 * also shifts stored weekday numbers by the day difference between the start time's calendar and
 * an Asia/Shanghai calendar.
 */
package com.lorbedor.app.utils;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.adapters.ScheduleRepeatWeeksAdapter;
import com.lorbedor.app.adapters.SpinnerToolBarAdapter;
import com.lorbedor.app.common.LorbedorApp;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class ScheduleUtil {
    public static final String TAG = ScheduleUtil.class.getSimpleName();

    private static String dialogRemindType; // 日程提醒弹框选择的提醒方式
    private static String dialogRemindTime; // 日程提醒弹框选择的提醒时间

    private static Recur dialogRecur;   // 日程重复性弹框选择的重复性

    /**
     * Repeat switch state used by the repeat dialog: 1 when repeating is on, 0 when off. It is
     * seeded from the caller's is_recur, changed by the switch listener, and read by the confirm
     * check and the final callback.
     */
    private static int dialogIs_recur;

    /**
     * Shows the reminder dialog. The remind type is 0 to 3 and the time is a number of units; both
     * are returned as strings through the callback. The static dialogRemindType and
     * dialogRemindTime get their first values from the listeners below, which fire while the
     * initial text and radio check are applied.
     */
    public static void showScheduleRemindDialog(final Context context, int schedule_remind_type, int schedule_remind_time, final OnScheduleRemindDialogCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_schedule_remind, null);

        final EditText etRemindTime = (EditText) view.findViewById(R.id.et_dialog_schedule_remind_time);
        final RadioGroup rgRemindType = (RadioGroup) view.findViewById(R.id.rg_frag_schedule_remind_type);

        // Keeps the typed reminder time at no more than two digits and no more than 99, and
        // mirrors valid input into dialogRemindTime.
        etRemindTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // An empty field returns before parsing, so dialogRemindTime keeps its previous
                // value. The confirm step then checks the field itself for empty input.
                if (s == null || s.toString().length() == 0) return;
                // For example, typing a third digit to make "100" shows the toast and replaces the
                // text with "99". That setText runs this watcher again, which then stores "99"
                // through the else branch.
                if (s.toString().length() > 2 || Integer.valueOf(s.toString()) > 99) {
                    Toast.makeText(context, R.string.schedule_remind_time_must_less_than_100, Toast.LENGTH_SHORT).show();
                    // Moving the cursor to the end lets the user keep typing after the forced
                    // value.
                    etRemindTime.setText("99");
                    etRemindTime.setSelection(etRemindTime.length());
                } else {
                    dialogRemindTime = s.toString();
                }
            }
        });
        // Maps each radio button to the type code sent to the callback: none is "0", minute "1",
        // hour "2" and day "3".
        rgRemindType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_frag_schedule_remind_type_none:
                        dialogRemindType = "0";
                        break;
                    case R.id.rb_frag_schedule_remind_type_minute:
                        dialogRemindType = "1";
                        break;
                    case R.id.rb_frag_schedule_remind_type_hour:
                        dialogRemindType = "2";
                        break;
                    case R.id.rb_frag_schedule_remind_type_day:
                        dialogRemindType = "3";
                        break;
                }
            }
        });

        //初始化显示的时间
        etRemindTime.append(String.valueOf(schedule_remind_time));

        // Checking a radio button fires the listener above, which sets dialogRemindType. For type
        // 0 the field is cleared, but the empty text makes the watcher return early.
        // dialogRemindTime therefore still holds the value just appended, for example "15", and
        // that value is passed along even when no reminder is chosen.
        switch (schedule_remind_type) {
            case 0:
                etRemindTime.setText("");
                rgRemindType.check(R.id.rb_frag_schedule_remind_type_none);
                break;
            case 1:
                rgRemindType.check(R.id.rb_frag_schedule_remind_type_minute);
                break;
            case 2:
                rgRemindType.check(R.id.rb_frag_schedule_remind_type_hour);
                break;
            case 3:
                rgRemindType.check(R.id.rb_frag_schedule_remind_type_day);
                break;
        }

        // autoDismiss(false) keeps the dialog open when a validation toast is shown and the
        // handler returns. On success the positive handler closes it itself with dismiss().
        new MaterialDialog.Builder(context)
                .title(R.string.schedule_remind_setting)
                .customView(view, false)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Only a real reminder type needs a time. The empty-field check reads the
                        // EditText because the watcher never stores an empty value, and the zero
                        // check reads the stored string, so "0" is rejected.
                        if (!dialogRemindType.equals("0")) {
                            if (TextUtils.isEmpty(etRemindTime.getText())) {
                                Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.schedule_remind_time_cant_be_none);
                                return;
                            } else if (dialogRemindTime.equals("0")) {
                                Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.schedule_remind_time_cant_be_zero);
                                return;
                            }
                        }
                        callback.onCall(dialog, dialogRemindType, dialogRemindTime);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.cancel();
                    }
                })
                .autoDismiss(false)
                .show();

    }

    /**
     * Shows the repeat dialog for a schedule starting at startTime. is_recur is 1 for an existing
     * repeat. recur may be null, and then the defaults are frequency 1, interval 1, count 1 and no
     * end date. Edits go into a fresh static Recur, so the caller's object is only read here. The
     * confirmed values come back through the callback.
     */
    public static void showScheduleRepeatDialog(final Context context, int is_recur, Recur recur,
                                                final Calendar startTime, final OnScheduleRepeatDialogCallback callback) {
        dialogIs_recur = is_recur;
        // A new Recur is created on each call, and the fields are copied one by one, so the
        // listeners below never write into the caller's recur.
        dialogRecur = new Recur();
        if (recur == null) {
            dialogRecur.setUntil_date("");
            dialogRecur.setInterval(1);
            dialogRecur.setRecur_count(1);
            dialogRecur.setFrequency(1);
            dialogRecur.setWeek_day("");
        } else {
            dialogRecur.setUntil_date(recur.getUntil_date());
            dialogRecur.setInterval(recur.getInterval());
            dialogRecur.setRecur_count(recur.getRecur_count());
            dialogRecur.setFrequency(recur.getFrequency());
            dialogRecur.setWeek_day(recur.getWeek_day());
        }

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_schedule_repeat, null);

        final Spinner spnRepeatMode = (Spinner) view.findViewById(R.id.spn_dialog_schedule_repeat_mode);
        final SwitchButton swRepeat = (SwitchButton) view.findViewById(R.id.sw_dialog_schedule_repeat);
        final TextView tvEvery = (TextView) view.findViewById(R.id.et_dialog_schedule_repeat_every);
        final EditText etRepeatInterval = (EditText) view.findViewById(R.id.et_dialog_schedule_repeat_interval);
        final TextView tvRepeatFrequency = (TextView) view.findViewById(R.id.tv_dialog_schedule_repeat_frequency);
        final GridView gvWeeks = (GridView) view.findViewById(R.id.gv_dialog_schedule_repeat_weeks);

        final Spinner spnEndCondition = (Spinner) view.findViewById(R.id.spn_dialog_schedule_repeat_end_condition);
        final EditText etEndCondition = (EditText) view.findViewById(R.id.et_dialog_schedule_repeat_end_condition);
        final TextView tvEndCondition = (TextView) view.findViewById(R.id.tv_dialog_schedule_repeat_end_condition);

        // These widgets are enabled or disabled together by the repeat switch.
        final List<View> viewList = new ArrayList<View>();
        viewList.add(spnRepeatMode);
        viewList.add(tvEvery);
        viewList.add(etRepeatInterval);
        viewList.add(tvRepeatFrequency);
        viewList.add(gvWeeks);
        viewList.add(spnEndCondition);
        viewList.add(etEndCondition);
        viewList.add(tvEndCondition);

        //同一时区的日历
        Calendar currentTimeZoneClendar = Calendar.getInstance();
        // From here on, the start time's own calendar stands for the local zone.
        currentTimeZoneClendar = startTime;

        //中国所在时区的日历
        Calendar chinaTimeZoneClendar = Calendar.getInstance();//日期对象
        // A second calendar at the same instant in Asia/Shanghai lets the code compare calendar
        // dates across the two zones.
        TimeZone chinaTimeZone = TimeZone.getTimeZone("Asia/Shanghai");
        chinaTimeZoneClendar.setTimeZone(chinaTimeZone);
        chinaTimeZoneClendar.set(Calendar.ZONE_OFFSET, chinaTimeZone.getRawOffset());
        chinaTimeZoneClendar.setTime(currentTimeZoneClendar.getTime());

        //当前时区与中国时区相差的天数
        int currentDayOfYear = currentTimeZoneClendar.get(Calendar.DAY_OF_YEAR);
        // Comparing day-of-year tells whether the start instant falls on an earlier, the same, or
        // a later date than in Shanghai.
        int chinaDayOfYear = chinaTimeZoneClendar.get(Calendar.DAY_OF_YEAR);
        int dayDiff = currentDayOfYear - chinaDayOfYear;
        // Clamps the difference to -1, 0 or 1 across a year boundary. For example, local Dec 31
        // (day 365) against Shanghai Jan 1 (day 1) gives 364, which becomes -1. Local Jan 1
        // against Shanghai Dec 31 gives -364, which becomes 1.
        final int dayOffsets = dayDiff > 1 ? -1 : dayDiff < -1 ? 1 : dayDiff;

        // The order matters: spinner position plus one is stored as the frequency, so day is 1,
        // week 2, month 3 and year 4.
        String[] arrRepeatMode = new String[]{
                ResUtil.getStringRes(R.string.every) + ResUtil.getStringRes(R.string.day) + ResUtil.getStringRes(R.string.repeat),
                ResUtil.getStringRes(R.string.every) + ResUtil.getStringRes(R.string.week) + ResUtil.getStringRes(R.string.repeat),
                ResUtil.getStringRes(R.string.every) + ResUtil.getStringRes(R.string.month) + ResUtil.getStringRes(R.string.repeat),
                ResUtil.getStringRes(R.string.every) + ResUtil.getStringRes(R.string.year) + ResUtil.getStringRes(R.string.repeat)
        };
        // Position 0 means never end, 1 means until a date, and 2 means a number of times. The
        // confirm step and the initial selection both rely on this order.
        final String[] arrEndCondition = new String[]{
                ResUtil.getStringRes(R.string.schedule_repeat_end_condition_mode_never),
                ResUtil.getStringRes(R.string.schedule_repeat_end_condition_util_date),
                ResUtil.getStringRes(R.string.schedule_repeat_end_condition_repeat_times)
        };
        // Selection state for the seven grid cells, indexed 0 to 6 in local terms. It is converted
        // to stored weekday numbers 1 to 7 only on confirm.
        final SparseBooleanArray arrWeeksSelect = new SparseBooleanArray(7);

        //初始化星期选择集合
        for (int i = 0; i < 7; i++) {
            arrWeeksSelect.put(i, false);
        }

        // The adapter gets the same SparseBooleanArray, so toggling entries here and calling
        // notifyDataSetChanged redraws the selection.
        final ScheduleRepeatWeeksAdapter scheduleRepeatWeeksAdapter = new ScheduleRepeatWeeksAdapter(context, arrWeeksSelect);

        //初始化“重复方式”选项框
        spnRepeatMode.setAdapter(new SpinnerToolBarAdapter(context, arrRepeatMode));
        spnEndCondition.setAdapter(new SpinnerToolBarAdapter(context, arrEndCondition));
        gvWeeks.setAdapter(scheduleRepeatWeeksAdapter);

        //设置重复开关监听
        swRepeat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Turning repeat on or off updates dialogIs_recur and enables or disables every
            // editor, including the weekday adapter, so a disabled rule cannot be edited.
            @Override
            public void onCheckedChanged(CompoundButton aSwitch, boolean isChecked) {
                if (isChecked) {
                    dialogIs_recur = 1;
                    for (View view : viewList) {
                        view.setEnabled(true);
                    }
                    scheduleRepeatWeeksAdapter.setEnable(true);
                } else {
                    dialogIs_recur = 0;
                    for (View view : viewList) {
                        view.setEnabled(false);
                    }
                    scheduleRepeatWeeksAdapter.setEnable(false);
                }
            }
        });

        // An existing repeat hides the switch, so the user cannot turn repeating off here. The
        // switch is still set programmatically below to enable the editors.
        if (is_recur == 1) {
            swRepeat.setVisibility(View.GONE);
        }

        spnRepeatMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the frequency straight from the position and shows the weekday grid only
                // for weekly repeats.
                dialogRecur.setFrequency(position + 1);
                switch (position) {
                    case 0:
                        tvRepeatFrequency.setText(R.string.day);
                        gvWeeks.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvRepeatFrequency.setText(R.string.week);
                        gvWeeks.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tvRepeatFrequency.setText(R.string.month);
                        gvWeeks.setVisibility(View.GONE);
                        break;
                    case 3:
                        tvRepeatFrequency.setText(R.string.year);
                        gvWeeks.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnEndCondition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        etEndCondition.setVisibility(View.GONE);
                        tvEndCondition.setVisibility(View.GONE);
                        break;
                    case 1:
                        etEndCondition.setVisibility(View.GONE);
                        tvEndCondition.setVisibility(View.VISIBLE);
                        // When no end date exists yet, it defaults to the day after the start,
                        // formatted as yyyy-MM-dd. For example, a start on 2020-03-05 gives
                        // 2020-03-06.
                        if (TextUtils.isEmpty(dialogRecur.getUntil_date())) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(startTime.getTime());
                            calendar.add(Calendar.DAY_OF_YEAR, 1);
                            dialogRecur.setUntil_date(DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd"));
                        }
                        tvEndCondition.setText(dialogRecur.getUntil_date());

                        // The click listener is set only for this option. Case 2 removes it again,
                        // so the "times" label does not open a date picker.
                        tvEndCondition.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(startTime.getTime());
                                calendar.add(Calendar.DAY_OF_YEAR, 1);
                                // The picker is given a calendar one day after the start, built
                                // the same way as the default date above.
                                DialogUtil.showDatePickerDialog(context, Calendar.getInstance(), calendar, null, new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                        // Cloning startTime keeps its time of day and zone and
                                        // replaces only the date. The picked date is then stored
                                        // in the same yyyy-MM-dd form.
                                        Calendar c = (Calendar) startTime.clone();
                                        c.set(Calendar.YEAR, year);
                                        c.set(Calendar.MONTH, monthOfYear);
                                        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                                        dialogRecur.setUntil_date(DateUtil.getStr(c.getTime(), "yyyy-MM-dd"));
                                        tvEndCondition.setText(dialogRecur.getUntil_date());
                                    }
                                });
                            }
                        });
                        break;
                    case 2:
                        etEndCondition.setVisibility(View.VISIBLE);
                        tvEndCondition.setVisibility(View.VISIBLE);
                        // A count of 0 is what the never and until-date options store on confirm.
                        // Switching to "times" therefore starts from 1 instead of a value the
                        // confirm check would reject.
                        if (dialogRecur.getRecur_count() == 0) {
                            dialogRecur.setRecur_count(1);
                        }
                        // Clearing and then appending puts the cursor after the digits. The
                        // watcher on this field writes the value back into recur_count.
                        etEndCondition.setText("");
                        etEndCondition.append(String.valueOf(dialogRecur.getRecur_count()));
                        tvEndCondition.setText(R.string.times);
                        tvEndCondition.setOnClickListener(null);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        gvWeeks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the tapped day. Confirm later needs at least one selected day when the
                // repeat is weekly.
                arrWeeksSelect.put(position, !arrWeeksSelect.get(position));
                scheduleRepeatWeeksAdapter.notifyDataSetChanged();
            }
        });

        etRepeatInterval.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored, so the interval keeps its last value. Confirm therefore
                // checks the field itself for emptiness before checking for zero.
                if (s.length() > 0) {
                    dialogRecur.setInterval(Integer.parseInt(s.toString()));
                }
            }
        });

        etEndCondition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the interval watcher: empty text leaves recur_count unchanged, and
                // confirm checks the field text separately.
                if (s.length() > 0) {
                    dialogRecur.setRecur_count(Integer.parseInt(s.toString()));
                }
            }
        });

        // As with the reminder dialog, autoDismiss(false) keeps the dialog open after a failed
        // check. Success and cancel both dismiss it explicitly.
        new MaterialDialog.Builder(context)
                .customView(view, false)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);

                        // Checks run only while repeating is on, in this order: interval, weekdays
                        // (weekly only), then end condition. When repeating is off, dialogRecur is
                        // passed on unchecked.
                        if (dialogIs_recur == 1) {
                            //重复间隔检查
                            if (TextUtils.isEmpty(etRepeatInterval.getText())) {
                                Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.schedule_repeat_interval_cant_be_null);
                                return;
                            } else if (dialogRecur.getInterval() == 0) {
                                Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.schedule_repeat_interval_cant_be_zero);
                                return;
                            }

                            //按星期重复时检查
                            if (dialogRecur.getFrequency() == 2) {
                                // Builds the stored weekday list as numbers 1 to 7 joined by "|",
                                // shifted from local grid positions into the Shanghai calendar by
                                // dayOffsets.
                                StringBuilder sbWeeks = new StringBuilder();

                                for (int i = 0; i < arrWeeksSelect.size(); i++) {
                                    if (arrWeeksSelect.get(i)) {
                                        // The value is i + 1 - dayOffsets, with 0 wrapped to 7 and
                                        // 8 wrapped to 1. For example, with dayOffsets -1, index 6
                                        // gives 8, which is stored as 1. With dayOffsets 1, index
                                        // 0 gives 0, which is stored as 7.
                                        sbWeeks.append((i + 1 - dayOffsets) == 0 ? 7
                                                : (i + 1 - dayOffsets) > 7 ? (i + 1 - dayOffsets) % 7 : (i + 1 - dayOffsets));
                                        sbWeeks.append("|");
                                    }
                                }

                                // Drops the trailing "|"; an empty builder means no day was
                                // chosen.
                                if (sbWeeks.length() > 0) {
                                    sbWeeks.deleteCharAt(sbWeeks.length() - 1);
                                } else {
                                    Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.schedule_repeat_weeks_at_least_one);
                                    return;
                                }

                                // week_day is rebuilt only for weekly repeats. Other frequencies
                                // keep whatever string the Recur already held.
                                dialogRecur.setWeek_day(sbWeeks.toString());
                            }

                            //日程结束条件检查
                            switch (spnEndCondition.getSelectedItemPosition()) {
                                //一直重复
                                case 0:
                                    // The end condition is encoded by which field is set. Count 0
                                    // with an empty date means never end, a date with count 0
                                    // means until that date, and a count with an empty date means
                                    // a number of times. The initial-selection code below decodes
                                    // the same rule.
                                    dialogRecur.setRecur_count(0);
                                    dialogRecur.setUntil_date("");
                                    break;
                                //直到date
                                case 1:
                                    dialogRecur.setRecur_count(0);
                                    break;
                                //重复n次
                                case 2:
                                    if (TextUtils.isEmpty(etEndCondition.getText())) {
                                        Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.schedule_repeat_end_condition_count_cant_be_null);
                                        return;
                                    } else if (dialogRecur.getRecur_count() == 0) {
                                        Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.schedule_repeat_end_condition_count_cant_be_zero);
                                        return;
                                    }
                                    dialogRecur.setUntil_date("");
                                    break;
                            }
                        }
                        // The callback gets the static dialogRecur instance itself, not a copy.
                        callback.onCall(dialog, dialogIs_recur, dialogRecur);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false)
                .show();

        //初始化状态
        boolean state;
        // Toggling to the opposite state first means the second call is a real change. The switch
        // listener then runs and enables or disables the editors to match dialogIs_recur, even
        // when the widget already showed that state.
        if (dialogIs_recur == 1) {
            state = true;
        } else {
            state = false;
        }
        swRepeat.setCheckedImmediately(!state);
        swRepeat.setCheckedImmediately(state);

        //初始化内容
        if (dialogIs_recur == 1 && recur != null) {
            //初始化重复模式
            spnRepeatMode.setSelection(recur.getFrequency() - 1);

            // Clearing and then appending places the cursor after the interval digits. The watcher
            // stores the value into dialogRecur.
            etRepeatInterval.setText("");
            etRepeatInterval.append(String.valueOf(recur.getInterval()));

            //按星期重复时初始化星期选择
            if (recur.getFrequency() == 2 && !TextUtils.isEmpty(recur.getWeek_day())) {

                String[] weeks;
                // Stored weekday lists may be separated by "," or by "|". Only "|" is written back
                // on confirm.
                if (recur.getWeek_day().contains(",")) {
                    weeks = recur.getWeek_day().split(",");
                } else {
                    weeks = recur.getWeek_day().split("\\|");
                }

                for (String week : weeks) {
                    // This is the reverse of the confirm mapping, week - 1 + dayOffsets wrapped
                    // into 0 to 6. For example, stored day 1 with dayOffsets -1 gives -1, which
                    // selects index 6. Stored day 7 with dayOffsets 1 gives 7, and 7 % 7 selects
                    // index 0.
                    arrWeeksSelect.put(((Integer.parseInt(week) - 1 + dayOffsets) < 0 ? 6
                            : (Integer.parseInt(week) - 1 + dayOffsets)) % 7, true);
                }
                scheduleRepeatWeeksAdapter.notifyDataSetChanged();
            }

            // Picks the end-condition spinner position from the field encoding used on confirm.
            // The spinner's listener then shows the matching date label or count field.
            if (TextUtils.isEmpty(recur.getUntil_date())) {
                if (recur.getRecur_count() == 0) {
                    spnEndCondition.setSelection(0);
                } else {
                    spnEndCondition.setSelection(2);
                }
            } else {
                spnEndCondition.setSelection(1);
            }
        } else {
            // New or non-repeating schedules show the dialogRecur values. With a null recur these
            // are day frequency, interval 1 and the "times" end condition with a count of 1.
            spnRepeatMode.setSelection(dialogRecur.getFrequency() - 1);

            etRepeatInterval.setText("");
            etRepeatInterval.append(String.valueOf(dialogRecur.getInterval()));

            if (TextUtils.isEmpty(dialogRecur.getUntil_date())) {
                if (dialogRecur.getRecur_count() == 0) {
                    spnEndCondition.setSelection(0);
                } else {
                    spnEndCondition.setSelection(2);
                }
            } else {
                spnEndCondition.setSelection(1);
            }
        }
    }

    /**
     * Receives the remind type "0" to "3" and the time as a decimal string. It is called only
     * after the confirm checks pass, before the dialog is dismissed.
     */
    public interface OnScheduleRemindDialogCallback {
        void onCall(MaterialDialog dialog, String remindType, String remindTime);
    }

    /**
     * Receives 1 or 0 for repeating and the dialog's Recur. Its end date, if set, is a yyyy-MM-dd
     * string.
     */
    public interface OnScheduleRepeatDialogCallback {
        void onCall(MaterialDialog dialog, int is_recur, Recur recur);
    }

    /**
     * Plain holder for one repeat rule. Only one of until_date and recur_count is meant to be set,
     * as the confirm step encodes it.
     */
    public static class Recur {
        /**
         * Ranges from 1 to 4: spinner position plus one, matching the day, week, month and year
         * labels.
         */
        private int frequency;                     //日程重复模式

        private int interval;                       //间隔

        /**
         * Weekday numbers 1 to 7 separated by "|", in the Shanghai calendar. The dialog also reads
         * "," separators.
         */
        private String week_day;                    //按星期重复

        /**
         * 0 means no repeat count is set.
         */
        private int recur_count;                   //重复次数

        /**
         * An empty string means no end date.
         */
        private String until_date;                  //重复到date(前端使用String存储)

        public Recur() {

        }

        public Recur(int frequency, int interval, String week_day, int recur_count, String until_date) {
            this.frequency = frequency;
            this.interval = interval;
            this.week_day = week_day;
            this.recur_count = recur_count;
            this.until_date = until_date;
        }

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public String getWeek_day() {
            return week_day;
        }

        public void setWeek_day(String week_day) {
            this.week_day = week_day;
        }

        public int getRecur_count() {
            return recur_count;
        }

        public void setRecur_count(int recur_count) {
            this.recur_count = recur_count;
        }

        public String getUntil_date() {
            return until_date;
        }

        public void setUntil_date(String until_date) {
            this.until_date = until_date;
        }

        @Override
        public String toString() {
            return "Recur{" +
                    "frequency=" + frequency +
                    ", interval=" + interval +
                    ", week_day=" + week_day +
                    ", recur_count=" + recur_count +
                    ", until_date='" + until_date + '\'' +
                    '}';
        }
    }
}
