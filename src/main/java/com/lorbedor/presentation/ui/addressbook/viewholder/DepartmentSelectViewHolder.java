/*
 * Holder for a selectable department row, built from a view the caller has already inflated. bind
 * shows the name and subscribes to row clicks, which report the name and current position to the
 * department listener. That listener is stored separately through its setter.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnDepartmentClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class DepartmentSelectViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_depart_name)
    TextView mTvDepartName;

    private OnDepartmentClickListener mOnDepartmentClickListener;

    public DepartmentSelectViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(final String departmentName) {
        mTvDepartName.setText(departmentName);

        // The listener field is read when the click happens, not when bind runs, so
        // setOnDepartmentClickListener may be called before or after bind. departmentName is the
        // value captured by this bind call.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnDepartmentClickListener != null) {
                    mOnDepartmentClickListener.onDepartmentClick(departmentName, getLayoutPosition());
                }
            }
        });
    }

    public void setOnDepartmentClickListener(OnDepartmentClickListener onDepartmentClickListener) {
        mOnDepartmentClickListener = onDepartmentClickListener;
    }
}
