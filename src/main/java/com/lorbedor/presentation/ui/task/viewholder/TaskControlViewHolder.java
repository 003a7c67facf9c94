/*
 * Shows one custom task control as a list row with a name, a value text, an optional unit and a
 * right arrow. The constructor inflates the row, binds its views and forwards clicks and long
 * clicks, with the row position, to listeners that may be null. bind is then called for each
 * control shown and chooses, by control type, which text, hint, unit and arrow appear. Types 9, 10
 * and 11 map the stored value to option labels through getOptionSelectIndexBinary, type 10010
 * shows dataSource, and the other types show the raw value. The edit-permission flag passed to
 * bind replaces the constructor's flag and chooses between editable hints and read-only
 * placeholders.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskControlOption;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class TaskControlViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_control_value)
    TextView mTvControlValue;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.iv_right_arrow)
    ImageView mIvRightArrow;

    /**
     * Edit permission read by bind; it is set in the constructor and overwritten on every bind
     * call.
     */
    private boolean mHasPermissionEdit;

    public TaskControlViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener,
                                 final OnRecyclerItemLongClickListener onRecyclerItemLongClickListener, boolean hasPermissionEdit) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control, parent, false));
        // Binding must follow inflation so the annotated fields hold views before any listener or
        // bind touches them.
        ButterKnife.bind(this, itemView);
        mHasPermissionEdit = hasPermissionEdit;

        // A click reports the row's layout position; with a null listener the click does nothing.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
        // A long click passes the value TextView, not the whole row, as the view argument.
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemLongClickListener != null) {
                    onRecyclerItemLongClickListener.onItemLongClick(mTvControlValue, getLayoutPosition());
                }
            }
        });
    }

    public void bind(TaskCustomControl customControl, boolean hasPermissionEdit) {
        mHasPermissionEdit = hasPermissionEdit;
        // Rows of type 10010 are made non-clickable, so the click subscription does not fire for
        // them. Every other type is made clickable again, which matters when a holder is reused
        // for a different control.
        if (customControl.type == 10010) {
            itemView.setClickable(false);
        } else {
            itemView.setClickable(true);
        }
        // An empty or null name clears the text, so a reused row does not keep an earlier name.
        if (!TextUtils.isEmpty(customControl.controlName)) {
            mTvControlName.setText(customControl.controlName);
        } else {
            mTvControlName.setText("");
        }
        // Types 9, 10 and 11 show the labels of the selected options, sorted by
        // SelectOptionValue's own ordering and joined with a fixed separator character. For
        // example, labels A and B give "A、B", with no trailing separator.
        if (customControl.type == 9
                || customControl.type == 10
                || customControl.type == 11) {
            List<SelectOptionValue> mValues = getOptionSelectIndexBinary(customControl.options, customControl);
            StringBuilder values = new StringBuilder();
            Collections.sort(mValues);
            for (int i = 0; i < mValues.size(); i++) {
                if (i == mValues.size() - 1) {
                    values.append(mValues.get(i).mValue);
                } else {
                    values.append(mValues.get(i).mValue).append("、");
                }
            }
            mTvControlValue.setText(values.toString());
            // With edit permission, the control's hint is applied on one ellipsized line, and only
            // when it is not empty. Without permission, a fixed not-selected string resource
            // becomes the hint.
            if (mHasPermissionEdit) {
                if (!TextUtils.isEmpty(customControl.hint)) {
                    mTvControlValue.setHint(customControl.hint);
                    mTvControlValue.setSingleLine(true);
                    mTvControlValue.setEllipsize(TextUtils.TruncateAt.END);
                }
            } else {
                mTvControlValue.setHint(R.string.not_select);
            }
            // These option types always show the arrow and never the unit.
            mIvRightArrow.setVisibility(View.VISIBLE);
            mTvUnit.setVisibility(View.GONE);
        } else if (customControl.type == 10010) {
            // Type 10010 shows dataSource, with the arrow and unit hidden.
            mTvControlValue.setText(customControl.dataSource);
            mIvRightArrow.setVisibility(View.GONE);
            mTvUnit.setVisibility(View.GONE);
        } else {
            // For every remaining type the arrow is hidden, and the unit appears only when the
            // control has a non-empty one.
            mIvRightArrow.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(customControl.unit)) {
                mTvUnit.setVisibility(View.VISIBLE);
                mTvUnit.setText(customControl.unit);
            } else {
                mTvUnit.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(customControl.value)) {
                // Type 15 values longer than 10 characters are cut to their first 10 characters,
                // so a 16-character value shows characters 0 to 9. Shorter values are shown whole.
                if (customControl.type == 15) {
                    if (customControl.value.length() >= 10) {
                        mTvControlValue.setText(customControl.value.substring(0, 10));
                    } else {
                        mTvControlValue.setText(customControl.value);
                    }
                } else {
                    mTvControlValue.setText(customControl.value);
                }
            } else {
                // An empty value clears the text, so the hint alone decides what the row shows.
                mTvControlValue.setText("");
                // When the control has a hint, an editor sees it on one ellipsized line, while a
                // viewer sees the not-filled string resource instead.
                if (!TextUtils.isEmpty(customControl.hint)) {
                    if (mHasPermissionEdit) {
                        mTvControlValue.setHint(customControl.hint);
                        mTvControlValue.setSingleLine(true);
                        mTvControlValue.setEllipsize(TextUtils.TruncateAt.END);
                    } else {
                        mTvControlValue.setHint(R.string.not_filled);
                    }
                } else {
                    // With no hint from the control, types 15/16, 19, 23 and 24 get fixed
                    // placeholders; other types get no hint.
                    if (customControl.type == 15 || customControl.type == 16) {
                        if (mHasPermissionEdit) {
                            mTvControlValue.setHint("请选择日期");
                        } else {
                            mTvControlValue.setHint(R.string.not_select);
                        }
                    } else if (customControl.type == 19) {
                        if (mHasPermissionEdit) {
                            mTvControlValue.setHint("省");
                        } else {
                            mTvControlValue.setHint(R.string.not_select);
                        }
                    } else if (customControl.type == 23) {
                        if (mHasPermissionEdit) {
                            mTvControlValue.setHint("省-市");
                        } else {
                            mTvControlValue.setHint(R.string.not_select);
                        }
                    } else if (customControl.type == 24) {
                        if (mHasPermissionEdit) {
                            mTvControlValue.setHint("省-市-区");
                        } else {
                            mTvControlValue.setHint(R.string.not_select);
                        }
                    } else {
                        // Types without a fixed placeholder get an empty hint, which also clears a
                        // hint left by a reused row.
                        mTvControlValue.setHint("");
                    }
                }
            }
        }
    }

    private List<SelectOptionValue> getOptionSelectIndex(List<TaskControlOption> options, String value) {
        ArrayList<SelectOptionValue> mValues = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            double totalValue = Double.parseDouble(value);
            if (totalValue > 0) {
                for (int i = 0; i < options.size(); i++) {
                    if (Double.parseDouble(options.get(i).key) == totalValue) {
                        SelectOptionValue optionValue = new SelectOptionValue();
                        optionValue.mIndex = options.get(i).index;
                        optionValue.mValue = options.get(i).value;
                        mValues.add(optionValue);
                        break;
                    }
                    if (Double.parseDouble(options.get(i).key) > totalValue) {
                        if (i == 0) {
                            break;
                        }
                        SelectOptionValue optionValue = new SelectOptionValue();
                        optionValue.mIndex = options.get(i - 1).index;
                        optionValue.mValue = options.get(i - 1).value;
                        mValues.add(optionValue);
                        totalValue -= Double.parseDouble(options.get(i - 1).key);
                        i = -1;
                    } else {
                        if (i == options.size() - 1) {
                            SelectOptionValue optionValue = new SelectOptionValue();
                            optionValue.mIndex = options.get(i).index;
                            optionValue.mValue = options.get(i).value;
                            mValues.add(optionValue);
                            totalValue -= Double.parseDouble(options.get(i).key);
                            i = -1;
                        }
                    }
                }
            }
        }
        return mValues;
    }

    /**
     * Maps the control's stored value to the options it selects; an empty or null value gives an
     * empty list. For types 9 and 11 the value is compared as a string with each option key, and
     * every equal key is added, so duplicate keys give duplicate entries. Other types read the
     * value as a row of digits, where each '1' at position i yields a key of "1" followed by the
     * remaining characters with their 1s turned to 0s. For example, "101" gives the keys "100" and
     * "1". Options whose key equals one of these keys are then added.
     */
    private List<SelectOptionValue> getOptionSelectIndexBinary(List<TaskControlOption> options, TaskCustomControl taskCustomControl) {
        ArrayList<SelectOptionValue> mValues = new ArrayList<>();
        String value = taskCustomControl.value;
        if (!TextUtils.isEmpty(value)) {
            if (taskCustomControl.type == 9 || taskCustomControl.type == 11) {
                for (TaskControlOption taskControlOption : options) {
                    if (taskControlOption.key.equals(value)) {
                        SelectOptionValue selectOptionValue = new SelectOptionValue();
                        selectOptionValue.mIndex = taskControlOption.index;
                        selectOptionValue.mValue = taskControlOption.value;
                        mValues.add(selectOptionValue);
                    }
                }
            } else {
                //多选，需转换成唯一数字
                ArrayList<String> keys = new ArrayList<>();
                for (int i = 0; i < value.length(); i++) {
                    String string = String.valueOf(value.charAt(i));
                    // Each single character goes through Integer.parseInt, so any non-digit
                    // character throws NumberFormatException, while digits other than 1 are
                    // skipped.
                    if (Integer.parseInt(string) == 1) {
                        keys.add("1" + value.substring(i + 1, value.length()).replace("1", "0"));
                    }
                }
                // Options form the outer loop and keys the inner one, so the list follows option
                // order until bind sorts it.
                for (TaskControlOption taskControlOption : options) {
                    for (String key : keys) {
                        if (taskControlOption.key.equals(key)) {
                            SelectOptionValue selectOptionValue = new SelectOptionValue();
                            selectOptionValue.mIndex = taskControlOption.index;
                            selectOptionValue.mValue = taskControlOption.value;
                            mValues.add(selectOptionValue);
                        }
                    }
                }
            }
        }
        return mValues;
    }

}
