/*
 * Keeps exactly one RadioButton checked among all buttons found anywhere under the group, however
 * deeply nested. bindButtons walks the view tree after inflation and for each direct child added,
 * hooking mChildListener onto every button. A tap that checks a button goes through check(id),
 * which walks the tree again with setChecked and records the id. The group's own listener fires
 * only when that id changes.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A radio group whose buttons may sit inside nested layouts (rows of a grid), not only directly
 * in it: checking one button, by tap or by check(id), unchecks all the others.
 */
public class DeepRadioGroup extends RadioGroup {

    /**
     * Id of the checked button, or View.NO_ID when none; getCheckedRadioButtonId returns this in
     * place of the base class's tracking.
     */
    private int mCheckedId = View.NO_ID;
    private boolean mProtectFromCheckedChange;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Skips unchecks and the state changes that check() makes itself, so check() is not
            // re-entered through this listener.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            check(buttonView.getId());
        }
    };

    public DeepRadioGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public DeepRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindButtons(this);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        bindButtons(child);
    }

    private void bindButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            // check compares ids, so a button without one gets a generated id.
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(mChildListener);
            if (button.isChecked()) {
                mCheckedId = button.getId();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindButtons(group.getChildAt(i));
            }
        }
    }

    @Override
    public void check(@IdRes int id) {
        // Raised while setChecked flips buttons, so each flip is ignored by mChildListener.
        mProtectFromCheckedChange = true;
        setChecked(this, id);
        mProtectFromCheckedChange = false;
        // Calling check(5) twice notifies the listener once, because the second call finds
        // mCheckedId already 5.
        if (mCheckedId != id) {
            mCheckedId = id;
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(this, id);
            }
        }
    }

    /**
     * Checks each button whose id equals id and unchecks every other one; an id matching no button
     * unchecks them all.
     */
    private void setChecked(View view, int id) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(view.getId() == id);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setChecked(group.getChildAt(i), id);
            }
        }
    }

    @Override
    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }
}
