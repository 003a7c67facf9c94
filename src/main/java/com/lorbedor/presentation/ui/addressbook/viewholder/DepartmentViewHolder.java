/*
 * Parent row of the expand-drag library's expandable list. It shows a department name and swaps
 * the arrow icon whenever the library reports a change in expand state.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lighters.library.expanddrag.ViewHolder.ParentViewHolder;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.model.Department;

public class DepartmentViewHolder extends ParentViewHolder {

    @BindView(R.id.tv_depart_name)
    TextView mTvDepartName;
    @BindView(R.id.iv_expand_flag)
    ImageView mIvExpand;

    public DepartmentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Department department) {
        mTvDepartName.setText(department.mName);
    }

    /**
     * super runs first so the library's own expand state stays current. Then the icon follows the
     * flag: group_drop_up when expanded, contacts_department_triangle when collapsed.
     */
    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        if (expanded) {
            mIvExpand.setImageResource(R.drawable.group_drop_up);
        } else {
            mIvExpand.setImageResource(R.drawable.contacts_department_triangle);
        }
    }
}
