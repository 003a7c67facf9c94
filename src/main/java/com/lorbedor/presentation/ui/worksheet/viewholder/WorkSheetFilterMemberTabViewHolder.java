/*
 * Tile that shows one selected member in a filter's value list. The constructor inflates the tile,
 * binds its views and keeps the template control, a Gson instance and the parent's context. bind
 * parses the value string as JSON into a member. The two special ids "user-self" and "user-sub"
 * get fixed labels and icons; any other member shows its name and a loaded avatar. Tapping delete
 * reports the filter item and the tile's position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetFilterTextTabAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetFilterMemberTabViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;

    /**
     * One parser per holder, reused by every bind call.
     */
    private final Gson mGson;

    private final WorksheetTemplateControl mControl;
    private final Context mContext;

    public WorkSheetFilterMemberTabViewHolder(ViewGroup parent, WorksheetTemplateControl control, WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener onFilterValuesActionListener, WorkSheetFilterItem workSheetFilterItem) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_member_tab, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        });
        mControl = control;
        mGson = new Gson();
        // Kept from the parent so bind can pass a context to the avatar loader.
        mContext = parent.getContext();
        // The filter item is captured at construction, while the position is read at tap time so
        // it tracks moves after recycling.
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterValuesActionListener != null) {
                    onFilterValuesActionListener.onDeleteClick(workSheetFilterItem, getLayoutPosition());
                }
            }
        });
    }

    public void bind(String value) {
        // The value must be a JSON object for WorkSheetFilterMember; contact is dereferenced, so a
        // value that parses to null is not handled.
        WorkSheetFilterMember contact = mGson.fromJson(value, WorkSheetFilterMember.class);
        if ("user-self".equals(contact.contactId)) {
            mTvValue.setText(R.string.user_self);
            mIvAvatar.setImageResource(R.drawable.ic_user_self);
        } else if ("user-sub".equals(contact.contactId)) {
            mTvValue.setText(R.string.user_sub);
            mIvAvatar.setImageResource(R.drawable.ic_user_sub);
        } else {
            mTvValue.setText(contact.name);
            ImageLoader.displayAvatar(mContext, contact.avatar, mIvAvatar);
        }
    }
}
