package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;

/**
 * The app's dialog builder: a MaterialDialog.Builder that starts with a Confirm and a Cancel
 * button, either of which can be hidden, and that can check an input against a pattern.
 */
public class DialogBuilder extends MaterialDialog.Builder {

    private boolean mShowPositiveButton = true;
    private boolean mShowNegativeButton = true;
    private CharSequence mErrorText;
    private int mErrorColorRes;
    private CharSequence mRegexp;

    public DialogBuilder(Context context) {
        super(context);
        positiveText(R.string.confirm);
        negativeText(R.string.cancel);
    }

    public DialogBuilder showPositiveButton(boolean show) {
        mShowPositiveButton = show;
        return this;
    }

    public DialogBuilder showNegativeButton(boolean show) {
        mShowNegativeButton = show;
        return this;
    }

    /**
     * While the input doesn't match regexp, errorText shows on it (in errorColorRes) and the
     * positive button is disabled. A null regexp only clears the error as the user types, for
     * callers that check the input themselves.
     */
    public DialogBuilder validate(CharSequence errorText, @ColorRes int errorColorRes, CharSequence regexp) {
        mErrorText = errorText;
        mErrorColorRes = errorColorRes;
        mRegexp = regexp;
        return this;
    }

    @Override
    public MaterialDialog build() {
        if (!mShowPositiveButton) {
            positiveText = null;
        }
        if (!mShowNegativeButton) {
            negativeText = null;
        }
        final MaterialDialog dialog = super.build();
        final EditText input = dialog.getInputEditText();
        if (input != null && (mErrorText != null || mRegexp != null)) {
            if (mErrorColorRes != 0 && mErrorText != null) {
                SpannableString colored = new SpannableString(mErrorText);
                colored.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), mErrorColorRes)),
                        0, colored.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mErrorText = colored;
            }
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    boolean valid = TextUtils.isEmpty(mRegexp) || s.toString().matches(mRegexp.toString());
                    input.setError(valid || s.length() == 0 ? null : mErrorText);
                    if (!TextUtils.isEmpty(mRegexp)) {
                        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(valid);
                    }
                }
            });
        }
        return dialog;
    }
}
