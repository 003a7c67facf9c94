/*
 * Shows a dialog that lists a worksheet control's options so the user can pick one or, for
 * checkbox controls, several, and reports the choice to an OptionSelectListener. The constructor
 * marks options as selected from the control's stored keys, binds the custom view and installs the
 * button callbacks. Item clicks then flip isSelected flags on the shared option objects.
 * Confirming checks the selected count against the control's range rule, and then either passes
 * getSelectedString to the listener or shows the range error in place of the hint.
 */
package com.lorbedor.presentation.ui.worksheet.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectRowRadioOptionAdapter;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.Collections;

public class SelectOptionDialog extends MaterialDialog {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_range_hint)
    TextView mTvRangeHint;
    @BindView(R.id.tv_rang_error)
    TextView mTvRangError;
    @BindView(R.id.rl_range)
    RelativeLayout mRlRange;
    /**
     * Holds the control's own option objects, not copies, so selection flags set here also change
     * control.mOptions.
     */
    ArrayList<TaskProjectOption> mDataList = new ArrayList<>();
    private SelectRowRadioOptionAdapter mAdapter;
    private final WorksheetTemplateControl mControl;
    private OptionSelectListener mOptionSelectListener;

    public interface OptionSelectListener {
        void onOptionClick(int controlPosition,String selectedOptionKey);

        void onNeutralClick(int controlPosition);
    }

    public SelectOptionDialog(@NonNull final Context context, WorksheetTemplateControl control, final int controlPosition) {
        super(new DialogBuilder(context)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .cancelable(true)
                .title(control.mControlName)
                .customView(LayoutInflater.from(context).inflate(R.layout.dialog_select_worksheet_option_color, null), true)
                .neutralText(R.string.clear)
                .onNeutral(new SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                }));
        mControl = control;
        // autoDismiss(false) keeps the dialog open after any button press, so each callback
        // dismisses the dialog itself. This is what lets a failed range check leave the dialog up
        // with its error showing.
        getBuilder().autoDismiss(false)
                .onNeutral(new SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // With no listener set, the neutral and positive buttons do nothing and
                        // the dialog stays open.
                        if (mOptionSelectListener != null) {
                            mOptionSelectListener.onNeutralClick(controlPosition);
                            dialog.dismiss();
                        }
                    }
                })
                .onNegative(new SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .onPositive(new SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (WorkSheetControlUtils.checkCheckBoxRange(mControl,getSelectedSize())) {
                            if (mOptionSelectListener != null) {
                                mOptionSelectListener.onOptionClick(controlPosition,getSelectedString());
                                dialog.dismiss();
                            }
                        } else {
                            showRangeError();
                        }
                    }
                });

        // Binding has to come before the range and list setup below, which use the bound fields.
        ButterKnife.bind(this, getCustomView());

        // Only range-checked controls show the range row. The error text starts hidden, and the
        // hint keeps its layout text when the computed hint is empty.
        if (mControl.needCheckRange()) {
            mRlRange.setVisibility(View.VISIBLE);
            mTvRangeHint.setVisibility(View.VISIBLE);
            mTvRangError.setVisibility(View.GONE);
            String hint = WorkSheetControlUtils.getCheckBoxRangeHint(mControl);
            if (!TextUtils.isEmpty(hint)) {
                mTvRangeHint.setText(hint);
            }
        }

        // An option starts selected only if its key is in the stored key list. A null or empty
        // list clears every option, so flags left by an earlier dialog on the same control do not
        // carry over.
        ArrayList<String> mKeys = (ArrayList<String>) control.getOptionSelectIndexBinary();
        for (int i = 0; i < control.mOptions.size(); i++) {
            String oriKey = control.mOptions.get(i).key;
            if (mKeys != null && mKeys.isEmpty() == false) {
                if (mKeys.contains(oriKey)) {
                    control.mOptions.get(i).isSelected = true;
                } else {
                    control.mOptions.get(i).isSelected = false;
                }
            } else {
                control.mOptions.get(i).isSelected = false;
            }
            mDataList.add(control.mOptions.get(i));
        }


        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(8.0f), 1));
        mAdapter = new SelectRowRadioOptionAdapter(mDataList, control.mEnumDefault2 == 1, isCheckBoxControl(),mControl);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int postion) {
                // Checkbox controls toggle the clicked item alone.
                if (isCheckBoxControl()) {
                    mDataList.get(postion).isSelected = !mDataList.get(postion).isSelected;
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (getSelectedSize() > 1) { // 单选时若已有多个选中项，先全部清除
                        for (TaskProjectOption optionItem : mDataList) {
                            optionItem.isSelected = false;
                        }
                    } else {
                        // With at most one item selected, every other item is cleared, so the
                        // toggle below moves the selection or removes it. For example, with item 2
                        // selected, clicking item 0 leaves only item 0 selected, and clicking item
                        // 2 leaves nothing selected.
                        for (TaskProjectOption optionItem : mDataList) {
                            if (mDataList.indexOf(optionItem) != postion) {
                                optionItem.isSelected = false;
                            }
                        }
                    }
                    mDataList.get(postion).isSelected = !mDataList.get(postion).isSelected;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Swaps the hint for an error message built from the current selected count.
     */
    private void showRangeError() {
        mTvRangeHint.setVisibility(View.GONE);
        mTvRangError.setVisibility(View.VISIBLE);
        String error = WorkSheetControlUtils.getCheckBoxRangeErrorMsg(mControl,getSelectedSize());
        mTvRangError.setText(error);
    }



    /**
     * Counts the options whose isSelected is set; an empty list gives 0.
     */
    private int getSelectedSize() {
        int ret = 0;
        if (mDataList != null && mDataList.isEmpty() == false && mDataList.size() > 0) {
            for (TaskProjectOption optionItem : mDataList) {
                if (optionItem.isSelected) {
                    ret++;
                }
            }
        }
        return ret;
    }

    public String getSelectedString() {
        // A single-choice control returns the first selected key, or the empty string at the end
        // when nothing is selected.
        if (!isCheckBoxControl()) {
            for (TaskProjectOption optionItem : mDataList) {
                if (optionItem.isSelected) {
                    return optionItem.key;
                }
            }
        } else {
            // For a checkbox control, the result starts from the lexicographically largest
            // selected key. For each shorter selected key, a '1' is written at position
            // maxKey.length minus that key's length. Example: selected keys "100", "10" and "1"
            // give maxKey "100"; "10" sets index 1 and "1" sets index 2, so the result is "111".
            // With nothing selected, the result is empty.
            StringBuilder mStringBuilder = new StringBuilder();
            String maxKey = "";
            ArrayList<String> keys = new ArrayList<>();
            for (TaskProjectOption optionItem : mDataList) {
                if (optionItem.isSelected) {
                    keys.add(optionItem.key);
                }
            }
            if (keys.size() > 0) {
                mStringBuilder.append(Collections.max(keys));
                maxKey = Collections.max(keys);
            }
            for (TaskProjectOption optionItem : mDataList) {
                if (optionItem.isSelected) {
                    int index = mDataList.indexOf(optionItem);
                    // Keys are read back from mControl.mOptions at the item's index in mDataList.
                    // This matches because the constructor filled mDataList with the same options
                    // in the same order. Replacements beyond the builder's end are skipped.
                    if (index < mControl.mOptions.size()) {
                        if (mControl.mOptions.get(index).key.length() < maxKey.length()) {
                            int replacIndex = maxKey.length() - mControl.mOptions.get(index).key.length();
                            if (replacIndex < mStringBuilder.length()) {
                                mStringBuilder = mStringBuilder.replace(replacIndex, replacIndex + 1, "1");
                            }
                        }
                    }
                }
            }
            return mStringBuilder.toString();
        }
        return "";
    }

    public boolean isCheckBoxControl() {
        // Type 10 is the only type this dialog handles as multi-select.
        return mControl.mType == 10;
    }


    /**
     * Must be set before the user confirms or clears, otherwise those buttons have no effect.
     */
    public void setOptionSelectListener(OptionSelectListener optionSelectListener) {
        mOptionSelectListener = optionSelectListener;
    }
}
