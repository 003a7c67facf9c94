/*
 * Shows one chat session as a selectable row: avatar, name, a member count for group sessions, a
 * project name when present, and a tick whose selected state follows the item's selection.
 * setViews sets nothing up, so every value comes from bind, which also hides the count and company
 * views when their data is absent.
 */
package com.lorbedor.presentation.ui.chat.adapteritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.domain.viewdata.chat.vm.SessionVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class ChatListSelectAdapterItem extends BaseAdapterItem<SessionVM> {
    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.iv_tick)
    ImageView mIvTick;

    @Override
    public int getLayoutResId() {
        return R.layout.item_chat_select;
    }

    @Override
    public void setViews() {

    }

    @Override
    public void bind(List<SessionVM> datas, SessionVM data, int position) {
        ImageLoader.displayAvatar(mIvAvatar.getContext(), data.getData().avatar, mIvAvatar);
        mTvName.setText(data.getData().name);
        // Asks for a fresh layout pass after the name text changes, so the name view can be
        // measured again for the new text.
        mTvName.requestLayout();
        // Visibility is set in both branches, so a row reused for a session without a group does
        // not keep a count shown for an earlier one.
        if (data.getData().group != null) {
            // memberCount is placed into the file_dispatch_group_people_count pattern through
            // String.format.
            mTvCount.setText(String.format(mView.getContext().getString(R.string.file_dispatch_group_people_count), data.getData().group.memberCount));
            mTvCount.setVisibility(View.VISIBLE);
        } else {
            mTvCount.setVisibility(View.GONE);
        }
        if (data.getData().project != null) {
            mTvCompany.setText(data.getData().project.projectName);
            mTvCompany.setVisibility(View.VISIBLE);
        } else {
            mTvCompany.setVisibility(View.GONE);
        }
        // Selection shows only through the tick's selected state; no other view in the row
        // changes.
        mIvTick.setSelected(data.isSelected());
    }
}
