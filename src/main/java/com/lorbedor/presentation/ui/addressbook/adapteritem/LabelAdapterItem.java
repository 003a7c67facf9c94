/*
 * Renders a header row by copying a GroupMemberHeader's text into the single title view of
 * item_label_new.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.group.vo.GroupMemberHeader;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class LabelAdapterItem extends BaseAdapterItem<GroupMemberHeader> {
    @BindView(R.id.tv_label_title)
    TextView mTvLabelTitle;

    @Override
    public int getLayoutResId() {
        return R.layout.item_label_new;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<GroupMemberHeader> groupMemberHeaders, GroupMemberHeader header, int position) {
        // header must be non-null; the list and position are not used.
        mTvLabelTitle.setText(header.getText());
    }
}
