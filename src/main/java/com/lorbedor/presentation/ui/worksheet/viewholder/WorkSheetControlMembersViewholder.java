/*
 * Shows one cell of a member control: either a contact's avatar or, when no contact is given, an
 * add or change button. The adapter passes the contact, an outer position and the list size into
 * bind. Each click on the cell is handed to OnItemClickListener with that contact, which is null
 * for the button cell, and with the outer position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetControlMembersViewholder extends RecyclerView.ViewHolder {
    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;

    private final Context  mContext;
    /**
     * A position handed in by the caller rather than this holder's adapter position; it is what
     * the click listener receives.
     */
    private int mOutPos;
    private OnItemClickListener mOnItemClickListener;

    public WorkSheetControlMembersViewholder(ViewGroup parent,OnItemClickListener onItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_control_members, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        mOnItemClickListener = onItemClickListener;
    }
    public void bind(Contact contact, int outPos, WorksheetTemplateControl control, int size, boolean hasPermissionEdit) {
        mOutPos = outPos;
        if (contact != null) {
            ImageLoader.displayAvatar(mContext, contact.avatar, mRivAvatar);
            mRivAvatar.setVisibility(View.VISIBLE);
        } else {
            // For mEnumDefault 0 the button shows add when size is 0 and change otherwise, so size
            // 2 gives the change icon. A value of 1 always shows add, and any other value leaves
            // the previous image in place.
            if (control.mEnumDefault == 0) {
                if (size == 0) {
                    mRivAvatar.setImageResource(R.drawable.ic_btn_add_member);
                } else {
                    mRivAvatar.setImageResource(R.drawable.ic_btn_change_member);
                }
            } else if (control.mEnumDefault == 1) {
                mRivAvatar.setImageResource(R.drawable.ic_btn_add_member);
            }
            // The button cell is hidden without edit permission. Contact cells are always made
            // visible above.
            mRivAvatar.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
        }
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnItemClickListener != null) {
                    // contact is the value captured at this bind, while mOutPos is read at click
                    // time.
                    mOnItemClickListener.onItemContactClick(contact, mOutPos);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemContactClick(Contact contact, int outPos);
    }
}
