/*
 * Static helpers that build and show the app's dialogs: date and time pickers hosted in a
 * SublimePickerFragment, confirm/cancel and text-input dialogs built with MaterialDialog, email
 * and phone invitation dialogs built with DialogBuilder, and a single-choice list drawn by a
 * private adapter. The picker, simple, input and single-choice methods first check
 * AppUtil.isTopOfStack and LorbedorApp.isRunningBackground, and they do nothing or return null
 * when both are false. The picker methods turn the fragment's callback into the platform
 * OnDateSetListener or OnTimeSetListener and pass a null view. The showSimpleDialog overloads all
 * lead into the widest one, which fills in start gravity and the confirm/cancel labels.
 */
package com.lorbedor.app.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.Pair;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.ui.base.callback.Callback;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.SublimePickerFragment;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Deprecated
public class DialogUtil {

    /**
     * Converts the Calendar to a Date and opens the picker with no lower or upper bound.
     */
    public static void showDatePickerDialog(@NonNull Context context, @NonNull Calendar date, final DatePickerDialog.OnDateSetListener onDateSetListener) {
        showDatePickerDialog(context, date.getTime(), null, null, onDateSetListener);
    }

    /**
     * Null bounds stay null instead of being dereferenced, so either end of the range may be left
     * open.
     */
    public static void showDatePickerDialog(@NonNull Context context, @NonNull Calendar date, Calendar beginDate, Calendar endDate, final DatePickerDialog.OnDateSetListener onDateSetListener) {
        showDatePickerDialog(context, date.getTime(), beginDate == null ? null : beginDate.getTime(), endDate == null ? null : endDate.getTime(), onDateSetListener);
    }

    /**
     * Opens a date-only SublimePickerFragment. The listener receives the year, zero-based Calendar
     * month and day of the selected date, with a null DatePicker. Cancelling does nothing.
     */
    public static void showDatePickerDialog(@NonNull Context context, Date date, Date beginDate, Date endDate, @NonNull final DatePickerDialog.OnDateSetListener onDateSetListener) {
        // Returns without showing anything unless the context is top of the stack or the
        // background flag is set.
        if (!com.dalteza.utils.AppUtil.isTopOfStack(context) && !LorbedorApp.isRunningBackground) {
            return;
        }

        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                // Only the first date held by the SelectedDate is reported to the listener.
                Calendar calendar = selectedDate.getFirstDate();
                onDateSetListener.onDateSet(null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            }
        });
        SublimeOptions options = new SublimeOptions();
        // Only the date-picker flag is set in displayOptions.
        int displayOptions = 0;
        displayOptions |= SublimeOptions.ACTIVATE_DATE_PICKER;

        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(displayOptions);
        // When date is null, no initial date is set. If beginDate lies after date, the picker
        // opens on beginDate instead: with date.getTime() at 1000 and beginDate at 5000, the
        // initial calendar is set to 5000.
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            if (beginDate != null && beginDate.getTime() > date.getTime()) {
                calendar.setTime(beginDate);
            } else {
                calendar.setTime(date);
            }
            options.setDateParams(calendar);
        }

        // A missing bound at either end is passed as Long.MIN_VALUE.
        options.setDateRange(beginDate == null ? Long.MIN_VALUE : beginDate.getTime(), endDate == null ? Long.MIN_VALUE : endDate.getTime());
        Pair<Boolean, SublimeOptions> optionsPair = new Pair<>(displayOptions != 0 ? Boolean.TRUE : Boolean.FALSE, options);
        Bundle bundle = new Bundle();
        // The options reach the fragment through its arguments bundle under the "SUBLIME_OPTIONS"
        // key.
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        // Showing needs a support FragmentManager, so a context that is not a FragmentActivity
        // produces no dialog and no callback.
        if (context instanceof FragmentActivity) {
            pickerFrag.show(((FragmentActivity) context).getSupportFragmentManager(), SublimePickerFragment.TAG);
        }
    }

    /**
     * Opens a time-only SublimePickerFragment preset to the HOUR_OF_DAY and MINUTE of date. The
     * listener gets hourOfDay and minute with a null TimePicker. Cancelling does nothing.
     */
    public static void showTimePickerDialog(@NonNull Context context, @NonNull Calendar date, @NonNull final TimePickerDialog.OnTimeSetListener onTimeSetListener) {
        if (!com.dalteza.utils.AppUtil.isTopOfStack(context) && !LorbedorApp.isRunningBackground) {
            return;
        }

        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                onTimeSetListener.onTimeSet(null, hourOfDay, minute);
            }
        });

        SublimeOptions options = new SublimeOptions();
        int displayOptions = 0;
        displayOptions |= SublimeOptions.ACTIVATE_TIME_PICKER;

        options.setPickerToShow(SublimeOptions.Picker.TIME_PICKER);

        options.setDisplayOptions(displayOptions);

        options.setDateParams(date);

        options.setTimeParams(date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), true);

        Pair<Boolean, SublimeOptions> optionsPair = new Pair<>(displayOptions != 0, options);

        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        // The same FragmentActivity requirement as the date picker applies, or nothing is shown.
        if (context instanceof FragmentActivity) {
            pickerFrag.show(((FragmentActivity) context).getSupportFragmentManager(), SublimePickerFragment.TAG);
        }
    }

    /**
     * Title-only variant with no content and the default confirm and cancel buttons.
     */
    public static MaterialDialog showSimpleDialog(@NonNull Context context, @Nullable CharSequence title, @NonNull MaterialDialog.ButtonCallback buttonCallback) {
        return showSimpleDialog(context, title, null, buttonCallback);
    }

    public static MaterialDialog showSimpleDialog(@NonNull Context context, @Nullable CharSequence title,
                                                  @Nullable CharSequence content, @NonNull MaterialDialog.ButtonCallback buttonCallback) {
        // Both the title and the content are aligned to the start.
        return showSimpleDialog(context, title, GravityEnum.START, content, GravityEnum.START, buttonCallback);
    }

    public static MaterialDialog showSimpleDialog(@NonNull Context context, @Nullable CharSequence title, GravityEnum titleGravity,
                                                  @Nullable CharSequence content, GravityEnum contentGravity, @NonNull MaterialDialog.ButtonCallback buttonCallback) {
        // The button labels come from the confirm and cancel string resources.
        return showSimpleDialog(context, title, titleGravity, content, contentGravity, ResUtil.getStringRes(R.string.confirm), ResUtil.getStringRes(R.string.cancel), buttonCallback);
    }

    /**
     * Returns the shown dialog, or null when the stack check fails. The title, content, positive
     * text and negative text are each added only when non-empty, so a null label leaves that
     * button out. The positive text is tinted blue_lorbedor_sky and the negative text is tinted
     * text_gray_3.
     */
    public static MaterialDialog showSimpleDialog(@NonNull Context context, @Nullable CharSequence title, GravityEnum titleGravity,
                                                  @Nullable CharSequence content, GravityEnum contentGravity,
                                                  @Nullable CharSequence positiveText, @Nullable CharSequence negativeText,
                                                  @Nullable MaterialDialog.ButtonCallback buttonCallback) {
        if (!com.dalteza.utils.AppUtil.isTopOfStack(context) && !LorbedorApp.isRunningBackground) {
            return null;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.title(title).titleGravity(titleGravity);
        }
        if (!TextUtils.isEmpty(content)) {
            builder.content(content).contentGravity(contentGravity);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            builder.positiveText(positiveText).positiveColor(ResUtil.getColorRes(R.color.blue_lorbedor_sky));
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.negativeText(negativeText).negativeColor(ResUtil.getColorRes(R.color.text_gray_3));
        }
        if (buttonCallback != null) {
            builder.callback(buttonCallback);
        }
        return builder.show();
    }

    /**
     * Shows a text-input dialog that stays open after button presses, because autoDismiss is
     * false. The caller's callbacks have to close it after a positive press, while a negative
     * press cancels it here. Returns null when the stack check fails.
     */
    public static MaterialDialog showInputDialog(@NonNull final Activity context, @Nullable CharSequence title,
                                                 @Nullable CharSequence hint, @Nullable CharSequence prefill, @Nullable final String emptyToast, final MaterialDialog.InputCallback inputCallback, final MaterialDialog.ButtonCallback buttonCallback) {
        if (!com.dalteza.utils.AppUtil.isTopOfStack(context) && !LorbedorApp.isRunningBackground) {
            return null;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }
        return builder.input(hint, prefill, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                // Blank or whitespace-only input is rejected with a toast and never reaches
                // inputCallback. The toast shows emptyToast if one is given, otherwise the
                // enter_content_cant_be_null text. For example, "  " trims to length 0 and is
                // rejected.
                if (TextUtils.isEmpty(input) || input.toString().trim().length() <= 0) {
                    Toastor.showToast(LorbedorApp.getContext(), TextUtils.isEmpty(emptyToast) ? ResUtil.getStringRes(R.string.enter_content_cant_be_null) : emptyToast);
                    return;
                }
                if (inputCallback != null) {
                    inputCallback.onInput(dialog, input);
                }
            }
        }).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onAny(MaterialDialog dialog) {
                // Each button override calls the base method and then forwards to buttonCallback
                // when one was given.
                super.onAny(dialog);
                if (buttonCallback != null) {
                    buttonCallback.onAny(dialog);
                }
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                if (buttonCallback != null) {
                    buttonCallback.onPositive(dialog);
                }
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                // The dialog is cancelled explicitly because autoDismiss is off, which also fires
                // the cancel listener below.
                dialog.cancel();
                if (buttonCallback != null) {
                    buttonCallback.onNegative(dialog);
                }
            }

            @Override
            public void onNeutral(MaterialDialog dialog) {
                super.onNeutral(dialog);
                if (buttonCallback != null) {
                    buttonCallback.onNeutral(dialog);
                }
            }
        }).dismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The keyboard is hidden through the activity's focused view. getCurrentFocus can
                // return null, and then nothing is hidden.
                if (context.getCurrentFocus() != null) {
                    KeyBoardUtils.hideKeyboard(context.getCurrentFocus());
                }
            }
        }).cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Does the same as the dismiss listener, so that a cancel also hides the keyboard.
                if (context.getCurrentFocus() != null) {
                    KeyBoardUtils.hideKeyboard(context.getCurrentFocus());
                }
            }
        }).autoDismiss(false).show();
    }

    /**
     * Builds an email invitation dialog through showRegexpDialog. Its pattern takes word
     * characters, optionally joined by segments led by -, + or ., then @, then a domain with at
     * least one dot. The positive handler passes the raw, untrimmed field text to
     * positiveCallback, and no negative handler is set.
     */
    public static MaterialDialog showEmailDialog(@NonNull final Activity context, final Callback<String> positiveCallback) {
        return showRegexpDialog(context,
                context.getString(R.string.invite_by_email_title),
                null,
                null,
                context.getString(R.string.invite_by_email_error_text),
                "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*",
                new MaterialDialog.InputCallback() {
                    // This is empty because the text is read from the edit field in the positive
                    // handler instead.
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                    }
                },
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (positiveCallback != null && dialog.getInputEditText() != null) {
                            positiveCallback.execute(dialog.getInputEditText().getText().toString());
                        }
                    }
                },
                null);
    }

    /**
     * Builds a phone-number input dialog with autoDismiss off and returns the result of build(),
     * with no show call made here. Without a positiveCallback, no positive handler is attached.
     */
    public static MaterialDialog showPhoneDialog(@NonNull final Activity context, final Callback<String> positiveCallback) {
        DialogBuilder builder = new DialogBuilder(context);
        builder.title(context.getString(R.string.invite_by_phone_title));
        builder.inputType(InputType.TYPE_CLASS_PHONE);
        // validate gets no pattern here, because the phone check is done in the positive handler
        // below.
        builder.validate(context.getString(R.string.invite_by_phone_error_text), R.color.common_error, null);
        builder.autoDismiss(false);
        if (positiveCallback != null) {
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // The dialog closes and positiveCallback gets the text only when
                    // StringUtil.isPhoneNumber accepts it. Otherwise the field shows the error
                    // text and the dialog stays open for correction.
                    if (dialog.getInputEditText() == null || StringUtil.isPhoneNumber(dialog.getInputEditText().getText().toString())) {
                        positiveCallback.execute(dialog.getInputEditText().getText().toString());
                        dialog.dismiss();
                    } else {
                        dialog.getInputEditText().setError(context.getString(R.string.invite_by_phone_error_text));
                    }
                }
            });
        }
        // This handler is needed because autoDismiss is off, so without it the negative button
        // would leave the dialog open.
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });

        return builder.input(null, null, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

            }
        }).build();
    }

    /**
     * Returns builder.build() without a show call here. DialogBuilder validates the text against
     * regexpStr, using errorText and the common_error colour. The positive and negative handlers
     * are attached only when non-null.
     */
    public static MaterialDialog showRegexpDialog(@NonNull final Activity context, @Nullable CharSequence title,
                                                  @Nullable CharSequence hint, @Nullable CharSequence prefill, @Nullable CharSequence errorText,
                                                  @Nullable CharSequence regexpStr, final MaterialDialog.InputCallback inputCallback,
                                                  final MaterialDialog.SingleButtonCallback positiveCallback,
                                                  final MaterialDialog.SingleButtonCallback negativeCallback) {
        DialogBuilder builder = new DialogBuilder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }
        // The input is plain text with the person-name variation and word capitalisation, and the
        // email dialog uses it too.
        builder.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        builder.validate(errorText, R.color.common_error, regexpStr);
        if (positiveCallback != null) {
            builder.onPositive(positiveCallback);
        }
        if (negativeCallback != null) {
            builder.onNegative(negativeCallback);
        }
        return builder.input(hint, prefill, inputCallback).build();
    }

    /**
     * Row model for the single-choice list. The selection handler changes isChecked in place, and
     * the adapter reads it when drawing.
     */
    public static class SingleChoiceItem {

        public boolean isChecked;
        public String title;
        public String tip;
    }

    /**
     * Shows a list dialog with a title and a tip on each row and marks the row at currentIndex.
     * Returns null when the stack check fails.
     */
    public static MaterialDialog showSingleChoiceDialog(@NonNull Context context, @NonNull CharSequence title,
                                                        @Nullable CharSequence content,
                                                        @NonNull List<String> titles, @NonNull List<String> tips, int currentIndex,
                                                        @NonNull final MaterialDialog.ListCallback listCallback,
                                                        @NonNull MaterialDialog.ButtonCallback buttonCallback) {
        if (!com.dalteza.utils.AppUtil.isTopOfStack(context) && !LorbedorApp.isRunningBackground) {
            return null;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }
        if (!TextUtils.isEmpty(content)) {
            builder.content(content);
        }
        final List<SingleChoiceItem> list = new ArrayList<>();
        SingleChoiceItem item;
        // Titles and tips are paired by index, so tips must be at least as long as titles or
        // tips.get throws. An out-of-range currentIndex leaves every row unmarked. For example,
        // three titles with currentIndex 1 give the rows unchecked, checked, unchecked.
        for (int i = 0; i < titles.size(); i++) {
            item = new SingleChoiceItem();
            item.isChecked = (i == currentIndex);
            item.title = titles.get(i);
            item.tip = tips.get(i);
            list.add(item);
        }
        final SingleChoiceAdapter mAdapter = new SingleChoiceAdapter(context, list);
        return builder.adapter(mAdapter, new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                // Tapping an unmarked row clears the old mark, marks the tapped row and redraws
                // the list, while tapping the marked row changes nothing. listCallback is called
                // in both cases.
                if (!list.get(which).isChecked) {
                    for (SingleChoiceItem item : list) {
                        if (item.isChecked) {
                            item.isChecked = false;
                        }
                    }
                    list.get(which).isChecked = true;
                    mAdapter.notifyDataSetChanged();
                }
                listCallback.onSelection(dialog, itemView, which, text);
            }
        }).callback(buttonCallback).alwaysCallSingleChoiceCallback()
                .negativeText(R.string.cancel)
                .autoDismiss(true).show();
    }

    /**
     * The adapter holds the same list that the selection handler mutates, so changed marks show
     * after notifyDataSetChanged.
     */
    private static class SingleChoiceAdapter extends BaseAdapter {

        private Context mContext;
        private List<SingleChoiceItem> mItems;

        public static class SingleChoiceViewHolder {

            TextView mTvTitle;
            TextView mTvTip;
        }

        public SingleChoiceAdapter(Context context, List<SingleChoiceItem> items) {
            mContext = context;
            mItems = items;
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return mItems != null ? mItems.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final SingleChoiceViewHolder viewHolder;
            // Recycled rows reuse the holder stored in the view tag, so findViewById runs only
            // when a row is first inflated.
            if (convertView == null) {
                // The title and tip are bound, and the isChecked state is drawn as a radio mark
                // beside the title.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_single_choice_item, parent, false);
                viewHolder = new SingleChoiceViewHolder();
                viewHolder.mTvTip = (TextView) convertView.findViewById(R.id.tv_single_choice_item_tip);
                viewHolder.mTvTitle = (TextView) convertView.findViewById(R.id.tv_single_choice_item_title);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (SingleChoiceViewHolder) convertView.getTag();
            }
            SingleChoiceItem item = mItems.get(position);
            viewHolder.mTvTip.setText(item.tip);
            viewHolder.mTvTitle.setText(item.title);
            viewHolder.mTvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.isChecked
                    ? android.R.drawable.radiobutton_on_background : android.R.drawable.radiobutton_off_background, 0);
            return convertView;
        }
    }
}
