/*
 * Displays a relevance control row. It shows the control's title, a nested list of related records
 * parsed from the control's JSON value, and add, no-permission, description and required-input
 * indicators. The constructor inflates the layout and binds the views. It routes add, row,
 * nested-item, delete and description clicks to the supplied callbacks, each with the row's layout
 * position. Each bind overload stores the edit permission, parses the value into RelevanceControl
 * entries and hands them to the nested adapter. It then calls updatePermission, which combines the
 * permission with the showAdd flag fixed at construction to choose between the add link and the
 * no-permission text.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.adapter.RelevanceListAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TaskControlRelevanceViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.rv_relevance)
    RecyclerView mRvRelevance;
    @BindView(R.id.tv_add_relevance)
    TextView mTvAddRelevance;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;

    /**
     * Starts as the constructor argument and is replaced by each bind. updatePermission and the
     * worksheet bind read it afterwards.
     */
    private Boolean mHasPermission;
    private final boolean mShowAdd;
    /**
     * The last worksheet control bound, passed to the description click callback. It stays null if
     * only the task overload has been used.
     */
    private WorksheetTemplateControl mControl;
    private RelevanceListAdapter mAdapter;

    public TaskControlRelevanceViewHolder(ViewGroup parent, TaskControlAdapter.RelevanceAction relevanceAction, boolean showAdd, boolean hasPermission, OnRecyclerItemClickListener onRecyclerItemClickListener, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener normalOtherClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control_relevance, parent, false));
        ButterKnife.bind(this, itemView);

        mHasPermission = hasPermission;

        RxViewUtil.clicks(mTvAddRelevance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (relevanceAction != null) {
                    // getLayoutPosition is read at click time, so the callback gets the row's
                    // current position rather than its position at creation.
                    relevanceAction.addRelevance(getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

        // The nested adapter receives the permission value known at construction.
        mAdapter = new RelevanceListAdapter(mHasPermission, new RelevanceListAdapter.RelevanceClickListener() {
            @Override
            public void itemClick(int position) {
                if (relevanceAction != null) {
                    // Passes the outer row position and the clicked entry's index in the nested
                    // list. The third argument is always 0 here.
                    relevanceAction.onRelevanceItemClick(getLayoutPosition(), position, 0);
                }
            }

            @Override
            public void deleteClick(int position) {
                if (relevanceAction != null) {
                    relevanceAction.onRelevanceDeleteClick(getLayoutPosition(), position);
                }
            }
        });
        // Vertical scrolling is turned off so the nested list does not scroll by itself inside the
        // outer row.
        mRvRelevance.setLayoutManager(new LinearLayoutManager(parent.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvRelevance.setAdapter(mAdapter);
        mShowAdd = showAdd;

        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    /**
     * This task-control variant sets the title as plain text. It leaves the required-input,
     * description and clickable state untouched.
     */
    public void bind(TaskCustomControl taskCustomControl, boolean mHasPermissionEdit) {
        mHasPermission = mHasPermissionEdit;

        // A blank name clears the previous text, so a recycled holder does not show a stale
        // title.
        if (!StringUtil.isBlank(taskCustomControl.controlName)) {
            mTvControlName.setText(taskCustomControl.controlName);
        } else {
            mTvControlName.setText("");
        }

        ArrayList<RelevanceControl> datalist = null;
        String json = taskCustomControl.value;
        // If the JSON is malformed, the exception is logged and datalist keeps the empty list
        // created first, so the adapter gets no entries. A null or empty value makes Gson return
        // null, which is counted as zero entries.
        try {
            Gson gson = new Gson();
            datalist = new ArrayList<>();
            datalist = gson.fromJson(json, new TypeToken<List<RelevanceControl>>() {
            }.getType());
        } catch (Exception e) {
            L.e(e);
        }
        mAdapter.setDataList(datalist, false);
        updatePermission(datalist == null ? 0 : datalist.size());
    }

    public void bind(WorksheetTemplateControl taskCustomControl, boolean mHasPermissionEdit) {
        mControl = taskCustomControl;
        mHasPermission = mHasPermissionEdit;
        // The title color is set before updateRequired, which may then draw the title in red.
        mTvControlName.setTextColor(taskCustomControl.mTitleColor);
        updateRequired(taskCustomControl);
        ArrayList<RelevanceControl> datalist = null;
        String json = taskCustomControl.value;
        // Unlike the task overload, datalist stays null when parsing throws, so the adapter is
        // handed null.
        try {
            Gson gson = new Gson();
            datalist = gson.fromJson(json, new TypeToken<List<RelevanceControl>>() {
            }.getType());
        } catch (Exception e) {
            L.e(e);
        }
        // The second flag is true only when the control's type is 30.
        mAdapter.setDataList(datalist, taskCustomControl.mType == 30);
        updatePermission(datalist == null ? 0 : datalist.size());

        // Rows with edit permission are made non-clickable, so the whole-row click callback fires
        // only for read-only rows.
        if (mHasPermission) {
            itemView.setClickable(false);
        } else {
            itemView.setClickable(true);
        }
        mIvDesc.setVisibility(TextUtils.isEmpty(taskCustomControl.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * With no entries, the no-permission text shows only when there is no edit permission. With
     * entries, it is always hidden. In both cases the add link shows only when showAdd and the
     * permission are both true. For example, with zero entries, showAdd true and no permission,
     * the no-permission text shows and the add link hides.
     */
    private void updatePermission(int datalistCount) {
        if (datalistCount <= 0) {
            mTvNoPermission.setVisibility(mHasPermission ? View.GONE : View.VISIBLE);
            if (!mShowAdd) {
                mTvAddRelevance.setVisibility(View.GONE);
            } else {
                mTvAddRelevance.setVisibility(mHasPermission ? View.VISIBLE : View.GONE);
            }
        } else {
            mTvNoPermission.setVisibility(View.GONE);
            if (mShowAdd && mHasPermission) {
                mTvAddRelevance.setVisibility(View.VISIBLE);
            } else {
                mTvAddRelevance.setVisibility(View.GONE);
            }
        }
    }

    private void updateRequired(WorksheetTemplateControl customControl) {
        // Any value other than empty or an empty JSON array counts as filled and clears the
        // control's must-input error flag. This method never sets the flag to true.
        if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value)) {
            customControl.mShowMustInputError = false;
        }
        // With an empty name, the title text is left as it was, but the helper below still runs.
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.mRequired) {
                // Shows the name followed by the not-empty message, all in red.
                if (customControl.mShowMustInputError) {
                    SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    style.setSpan(new ForegroundColorSpan(Color.RED), 0, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(style);
                } else {
                    // A zero title color leaves the color set in bind unchanged.
                    if (customControl.mTitleColor != 0) {
                        mTvControlName.setTextColor(customControl.mTitleColor);
                    }
                    SpannableStringBuilder style = new SpannableStringBuilder(customControl.mControlName);
                    style.setSpan(new ForegroundColorSpan(Color.RED), style.length(), style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(style);
                }
            } else {
                mTvControlName.setText(customControl.mControlName);
            }
        }
        // Runs after the title text is set. The helper receives the no-permission icon,
        // required-input text, custom layout and title view.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }
}
