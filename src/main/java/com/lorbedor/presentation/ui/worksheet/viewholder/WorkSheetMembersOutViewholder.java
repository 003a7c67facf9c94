/*
 * A RecyclerView row for a member control that lays the chosen contacts out in a nested six-column
 * grid. The constructor inflates the row, binds its views, and gives the inner RecyclerView a grid
 * layout, a view pool supplied by the caller and spacing decoration. It attaches one
 * WorkSheetControlMembersAdapter that stays with the holder for its whole life. bind sets the
 * title color and required marker, then parses control.value as a JSON list of Contact and passes
 * the list, the control and the permission to that adapter. It then sets the grid's visibility and
 * always passes the row's outer position to the adapter last. Like the other member holder, it
 * clears the control's mShowMustInputError flag when a value is present.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetControlMembersAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetMembersOutViewholder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created once in the constructor and reused across binds, with each bind replacing its data
     * or control.
     */
    private final WorkSheetControlMembersAdapter mAdapter;
    /**
     * The layout's original title colors, restored when a control has no custom title color.
     */
    private final ColorStateList mDefaultTitleColors;

    public WorkSheetMembersOutViewholder(ViewGroup parent, RecyclerView.RecycledViewPool mViewPool, WorkSheetControlMembersViewholder.OnItemClickListener clickListener, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_control_member_out, parent, false));
        ButterKnife.bind(this, itemView);
        mDefaultTitleColors = mTvControlName.getTextColors();
        // The same column count, 6, goes to both the layout manager and the spacing decoration.
        mRecyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), 6));
        // With a pool shared between rows, grid item views recycled by one row can be reused by
        // another row.
        mRecyclerView.setRecycledViewPool(mViewPool);
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(8f), 6));
        mAdapter = new WorkSheetControlMembersAdapter(clickListener, onRecyclerItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
        // The row reports its current layout position when clicked, and only if a listener was
        // given.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl control, int position, boolean hasPermissionEdit) {
        if (control.mTitleColor != 0) {
            mTvControlName.setTextColor(control.mTitleColor);
        } else {
            mTvControlName.setTextColor(mDefaultTitleColors);
        }
        // The row itself takes clicks only when the user cannot edit. With edit permission it is
        // made non-clickable.
        itemView.setClickable(!hasPermissionEdit);
        updateRequired(control);
        // A null value only refreshes the control, so the adapter keeps its previous list. An
        // empty string parses to null, which gives an empty list, and so does malformed JSON.
        if (control.value != null) {
            // The list starts as null, so a parse failure falls through to the empty-list branch
            // below.
            ArrayList<Contact> list = null;
            try {
                list = new Gson().fromJson(control.value, new TypeToken<List<Contact>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list != null) {
                mAdapter.setDataList(list, control, hasPermissionEdit);
                // Visibility is updated for a parsed or empty list. The null-value branch keeps
                // the earlier visibility.
                updatePermission(list, hasPermissionEdit);
            } else {
                ArrayList<Contact> emptyList = new ArrayList<>();
                mAdapter.setDataList(emptyList, control, hasPermissionEdit);
                updatePermission(emptyList, hasPermissionEdit);
            }
        } else {
            mAdapter.setControl(control);
        }
        // The outer position is set on every path, including the branch where the value is null.
        mAdapter.setOutPos(position);
    }

    /**
     * The grid is hidden but keeps its space only when editing is not allowed and the list is
     * empty. For example, false with 0 contacts gives INVISIBLE, while true with 0 contacts gives
     * VISIBLE.
     */
    private void updatePermission(ArrayList<Contact> dataList, boolean hasPermissionEdit) {
        mRecyclerView.setVisibility(hasPermissionEdit || !dataList.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Works like the other member holder's title logic, except that a required title gets a
     * trailing asterisk and no utility call follows.
     */
    private void updateRequired(WorksheetTemplateControl customControl) {
        if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value)) {//人员有值
            customControl.mShowMustInputError = false;
        }
        // When the name is empty, the title keeps its text from an earlier bind.
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.mRequired) {
                //必填
                if (customControl.mShowMustInputError) {
                    // In the error state the name, the not-empty string and the asterisk are all
                    // colored red.
                    SpannableStringBuilder ssb = new SpannableStringBuilder(customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty) + " *");
                    ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(ssb);
                } else {
                    if (customControl.mTitleColor != 0) {
                        mTvControlName.setTextColor(customControl.mTitleColor);
                    }
                    SpannableStringBuilder ssb = new SpannableStringBuilder(customControl.mControlName + " *");
                    // Only the trailing asterisk turns red. For a name of Name, the text Name *
                    // has length 6, so the span covers index 5 to 6.
                    ssb.setSpan(new ForegroundColorSpan(Color.RED), ssb.length() - 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(ssb);
                }
            } else {
                mTvControlName.setText(customControl.mControlName);
            }
        }
    }
}
