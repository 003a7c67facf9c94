/*
 * Shows a table cell for option-type and department-type controls as a horizontal list of chips.
 * The constructor fixes the layout and 4 dp spacing. Each bind() picks a branch by control type
 * and installs a freshly built adapter on mRecyclerView. That adapter is either
 * WorkSheetRecordListMultipleChoiceAdapter for selected options or
 * WorkSheetSelectedDepartmentAdapter for departments.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordListMultipleChoiceAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetSelectedDepartmentAdapter;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorkSheetTableViewSelectOptionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.root_view)
    LinearLayout mRootView;

    /**
     * Set once from the constructor and passed only to the department adapter.
     */
    private final boolean mIsTableView;
    private WorkSheetRecordListMultipleChoiceAdapter mAdapter;
    private WorkSheetSelectedDepartmentAdapter mDepartmentAdapter;

    public WorkSheetTableViewSelectOptionViewHolder(@NonNull ViewGroup parent, boolean isTableView) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_table_radio_checkbox_type, parent, false));
        ButterKnife.bind(this, itemView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4)));
        mIsTableView = isTableView;
    }

    /**
     * 选中项以二进制位 index 表示
     */
    public void bind(WorksheetTemplateControl control) {
        // Type 30 switches on mSourceControlType instead, so mType 30 with source type 10 takes
        // the option branch.
        int type = control.mType;
        if (control.mType == 30) {
            type = control.mSourceControlType;
        }
        // Only types 9, 10, 11 and 27 are handled; any other type leaves the adapter from an
        // earlier bind in place.
        switch (type) {
            case 9:
            case 10:
            case 11:
                ArrayList<SelectOptionValue> mValues = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getOptionSelectIndexBinary(control.mOptions, control);
                // Sorted in SelectOptionValue's natural order before the values are copied, so
                // chips appear in that order.
                Collections.sort(mValues);
                ArrayList<TaskProjectOption> options = new ArrayList<>();
                if (mValues != null && mValues.size() > 0) {
                    // Each selected value becomes a TaskProjectOption carrying its color, index
                    // and text.
                    for (SelectOptionValue value : mValues) {
                        TaskProjectOption o = new TaskProjectOption();
                        o.color = value.mColor;
                        o.index = value.mIndex;
                        o.value = value.mValue;
                        options.add(o);
                    }
                }
                // A new adapter on every bind replaces whatever a recycled holder showed; the flag
                // is true only when mEnumDefault2 is 1.
                mAdapter = new WorkSheetRecordListMultipleChoiceAdapter(options, control.mEnumDefault2 == 1);
                mRecyclerView.setAdapter(mAdapter);
                break;
            case 27:
                try {
                    ArrayList<SelectDepartment> existedDepartments = new ArrayList<>();
                    ArrayList<SelectDepartment> departments = new Gson().fromJson(control.value, new TypeToken<List<SelectDepartment>>() {
                    }.getType());
                    // A missing list, an empty list or a first entry with an empty departmentName
                    // all fall back to an empty list; for example, [{"departmentName":""}] shows
                    // no chips.
                    if (departments == null || departments.size() == 0 || TextUtils.isEmpty(departments.get(0).departmentName)) {
                        departments = existedDepartments;
                    }
                    mDepartmentAdapter = new WorkSheetSelectedDepartmentAdapter(departments);
                    mDepartmentAdapter.setIsTableView(mIsTableView);
                    mRecyclerView.setAdapter(mDepartmentAdapter);
                } catch (Exception e) {
                    mDepartmentAdapter = new WorkSheetSelectedDepartmentAdapter(new ArrayList<SelectDepartment>());
                    mDepartmentAdapter.setIsTableView(mIsTableView);
                    mRecyclerView.setAdapter(mDepartmentAdapter);
                }
                break;
        }
    }
}
