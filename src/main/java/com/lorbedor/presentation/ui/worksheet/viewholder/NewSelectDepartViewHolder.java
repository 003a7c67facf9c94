/*
 * Inflates one department row, binds its views and passes taps on its two cover views to an
 * adapter listener, along with the current layout position. A left-cover tap reports a selection
 * change and then flips whichever of the radio button or check box is in use. A right-cover tap
 * asks for the next level. bind fills the row from a SelectDepartment and sets the single or
 * multiple mode that the left-cover handler reads. Before any bind, that mode is single (false).
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.ui.worksheet.adapter.NewSelectDepartAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class NewSelectDepartViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rb_single)
    RadioButton mRbSingle;
    @BindView(R.id.cb_multiple)
    CheckBox mCbMultiple;
    @BindView(R.id.tv_depart_name)
    TextView mTvDepartName;
    @BindView(R.id.iv_has_child)
    ImageView mIvHasChild;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.view_left_cover)
    View mViewLeftCover;
    @BindView(R.id.view_right_cover)
    View mViewRightCover;
    /**
     * Set by each bind. The left-cover click handler reads it to choose which control to toggle.
     */
    private boolean mIsMultiple;

    public NewSelectDepartViewHolder(@NonNull ViewGroup parent, NewSelectDepartAdapter.OnDepartClickListener onDepartClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_select_department, parent, false));
        // ButterKnife fills the annotated fields here, so the click subscriptions below can refer
        // to them.
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(mViewLeftCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With a null listener nothing happens, not even the local toggle. The listener is
                // told first, and then the visible control is flipped locally so the row shows the
                // change without waiting for a rebind.
                if (onDepartClickListener != null) {
                    onDepartClickListener.onSelectChange(getLayoutPosition());
                    if (mIsMultiple) {
                        mCbMultiple.setChecked(!mCbMultiple.isChecked());
                    } else {
                        mRbSingle.setChecked(!mRbSingle.isChecked());
                    }
                }
            }
        });

        RxViewUtil.clicks(mViewRightCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onDepartClickListener != null) {
                    // Reachable only while the right cover is visible, and bind makes it visible
                    // only for departments that have children.
                    onDepartClickListener.onNextLevelClick(getLayoutPosition());
                }
            }
        });
    }

    /**
     * Both controls get the same checked state and visibility decides which one is shown, so
     * switching mode on a reused holder needs no extra reset.
     */
    public void bind(SelectDepartment departmentEntity, boolean isMulitipleSelect) {
        mIsMultiple = isMulitipleSelect;
        mRbSingle.setVisibility(isMulitipleSelect ? View.GONE : View.VISIBLE);
        mCbMultiple.setVisibility(isMulitipleSelect ? View.VISIBLE : View.GONE);

        mRbSingle.setChecked(departmentEntity.isSelected);
        mCbMultiple.setChecked(departmentEntity.isSelected);
        mTvDepartName.setText(departmentEntity.departmentName);
        // The arrow icon and the right cover share one condition. A department with a null or
        // empty child list shows no arrow and offers no next-level tap.
        mIvHasChild.setVisibility(departmentEntity.mChildDeparts != null && departmentEntity.mChildDeparts.size() > 0 ? View.VISIBLE : View.GONE);
        mViewRightCover.setVisibility(departmentEntity.mChildDeparts != null && departmentEntity.mChildDeparts.size() > 0 ? View.VISIBLE : View.GONE);
        // A null parent id is treated as not matching, so the divider is hidden.
        try {
            // The divider shows only when the parent id equals this exact literal. Any other value
            // hides it.
            mDivider.setVisibility("user-departments".equals(departmentEntity.mParentDepartmentId) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
