/*
 * Shows one worksheet member row with name, avatar and an action icon, and forwards row and icon
 * clicks, with the bound Contact, to optional listeners. The constructor inflates
 * item_worksheet_member_normal and stores the listeners; bind fills the row and decides whether
 * the action icon shows; bindApkName separately shows or hides the app-name label.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetNormalViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.iv_action)
    ImageView mIvAction;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_apk_name)
    TextView mTvApkName;

    private final Context mContext;
    /**
     * Either listener may be null; each click handler checks before calling it.
     */
    private final OnMemberItemClickListener mOnMemberItemClickListener;
    private final OnWorkSheetMemberMoreAction mOnWorkSheetMemberMoreAction;

    public WorkSheetNormalViewHolder(ViewGroup parent, OnMemberItemClickListener onMemberItemClickListener, OnWorkSheetMemberMoreAction onWorkSheetMemberMoreAction) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_member_normal, parent, false));
        ButterKnife.bind(this, itemView);

        mContext = parent.getContext();
        mOnMemberItemClickListener = onMemberItemClickListener;
        mOnWorkSheetMemberMoreAction = onWorkSheetMemberMoreAction;
    }

    /**
     * An empty or null name hides the label, so a recycled row does not keep an earlier app name.
     */
    public void bindApkName(String apkName) {
        if (!TextUtils.isEmpty(apkName)) {
            mTvApkName.setVisibility(View.VISIBLE);
            mTvApkName.setText(apkName);
        } else {
            mTvApkName.setVisibility(View.GONE);
        }
    }

    /**
     * The action icon is hidden whenever isFromApk is true; otherwise it shows for permissionType
     * 1 or 2, and for any other type only on the current user's own row. For example,
     * permissionType 0 with currentContactId equal to contact.contactId shows it, while a
     * different id hides it.
     */
    public void bind(String currentContactId, final Contact contact, int permissionType, boolean isFromApk) {
        mTvName.setText(contact.fullName);
        ImageLoader.displayCircleImage(mContext, contact.avatar, R.drawable.default_avatar, mIvAvatar);
        if (isFromApk) { // 从应用页面进入
            mIvAction.setVisibility(View.GONE);
        } else {
            if (permissionType == 1 || permissionType == 2) {
                mIvAction.setVisibility(View.VISIBLE);
            } else {
                mIvAction.setVisibility(TextUtils.equals(currentContactId, contact.contactId) ? View.VISIBLE : View.GONE);
            }
        }

        // Subscribed on each bind; the handler captures this bind's contact, so the listener
        // receives that Contact rather than a position.
        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnWorkSheetMemberMoreAction != null) {
                    mOnWorkSheetMemberMoreAction.onMemberMoreActionClick(contact);
                }
            }
        });

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnMemberItemClickListener != null) {
                    mOnMemberItemClickListener.onMemberItemClick(contact);
                }
            }
        });
    }

    /**
     * Receives the Contact of the row whose body was clicked.
     */
    public interface OnMemberItemClickListener {
        void onMemberItemClick(Contact contact);
    }

    /**
     * Receives the Contact of the row whose action icon was clicked.
     */
    public interface OnWorkSheetMemberMoreAction {

        void onMemberMoreActionClick(Contact contact);
    }
}
