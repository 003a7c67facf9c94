/*
 * Header row of the address-book list that shows a fixed set of entry rows (new contacts,
 * contacts, groups, app, other collaborators) and forwards taps on them. The constructor binds the
 * views, then picks which rows are visible from selectType and then from selectSourceType, and
 * subscribes one click handler on each row. Taps go to whatever OnHeaderClickListener was set
 * through setOnHeaderClickListener, so the listener may be attached after construction. bind only
 * toggles the red dot on the new-contact row.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.addressbook.SelectType;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnHeaderClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import rx.functions.Action1;

public class AddressBookHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_new_contact)
    LinearLayout mLlNewContact;
    @BindView(R.id.ll_my_contact)
    LinearLayout mLlMyContact;
    @BindView(R.id.ll_my_group)
    LinearLayout mLlMyGroup;
    @BindView(R.id.ll_app)
    LinearLayout mLlApp;
    @BindView(R.id.iv_new_contact_red_point)
    ImageView mIvNewContactRedPoint;
    @BindView(R.id.tv_my_contact)
    DrawableBoundsTextView mTvMyContact;
    @BindView(R.id.ll_other_collaborators)
    LinearLayout mLlOtherCollaborators;

    /**
     * May be null. Every click handler checks it, so taps made before a listener is set are
     * dropped.
     */
    private OnHeaderClickListener mOnHeaderClickListener;
    private Context mContext;

    public AddressBookHeaderViewHolder(View itemView, int selectType, int selectSourceType) {
        super(itemView);
        // Must run before the switch, because the @BindView fields stay null until they are bound.
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        // Example: selectType 3 leaves only the group row visible; 1 or 2 leaves the contacts and
        // other-collaborator rows with a label formatted with OemTypeEnumBiz.mCurrentAppName; any
        // other value, including 0, shows all five rows with the plain contact label.
        switch (selectType) {
            // contact selection modes
            case 1:
            case 2: {
                mLlNewContact.setVisibility(View.GONE);
                mLlMyContact.setVisibility(View.VISIBLE);
                mLlMyGroup.setVisibility(View.GONE);
                mLlApp.setVisibility(View.GONE);
                mLlOtherCollaborators.setVisibility(View.VISIBLE);
                // The string resource takes the current app name as its format argument, so the
                // text reflects that static value at the moment the holder is built.
                mTvMyContact.setText(mContext.getString(R.string.lorbedor_friends, OemTypeEnumBiz.mCurrentAppName));
            }
                break;
            // group selection mode
            case 3:
                mLlNewContact.setVisibility(View.GONE);
                mLlMyContact.setVisibility(View.GONE);
                mLlMyGroup.setVisibility(View.VISIBLE);
                mLlApp.setVisibility(View.GONE);
                mLlOtherCollaborators.setVisibility(View.GONE);
                break;
            default:
                mLlNewContact.setVisibility(View.VISIBLE);
                mLlMyContact.setVisibility(View.VISIBLE);
                mLlMyGroup.setVisibility(View.VISIBLE);
                mLlApp.setVisibility(View.VISIBLE);
                mLlOtherCollaborators.setVisibility(View.VISIBLE);
                mTvMyContact.setText(mContext.getString(R.string.contact));
                break;
        }
        // Runs after the switch so that it overrides it: when viewing a colleague's schedule, the
        // contact and other-collaborator rows are hidden whatever selectType chose.
        if(selectSourceType == SelectType.VIEW_COLLEAGUE_SCHEDULE){
            mLlMyContact.setVisibility(View.GONE);
            mLlOtherCollaborators.setVisibility(View.GONE);
        }

        // Subscriptions are made once per holder in the constructor, not in bind, so recycling the
        // holder adds no handlers. The listener is read at tap time.
        RxViewUtil.clicks(mLlNewContact).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnHeaderClickListener != null) {
                            mOnHeaderClickListener.onNewContactClick();
                        }
                    }
                });

        RxViewUtil.clicks(mLlMyContact).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnHeaderClickListener != null) {
                            mOnHeaderClickListener.onMyContactClick();
                        }
                    }
                });

        RxViewUtil.clicks(mLlMyGroup).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnHeaderClickListener != null) {
                            mOnHeaderClickListener.onMyGroupClick();
                        }
                    }
                });

        RxViewUtil.clicks(mLlApp).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mOnHeaderClickListener != null){
                    mOnHeaderClickListener.onAppClick();
                }
            }
        });

        RxViewUtil.clicks(mLlOtherCollaborators).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mOnHeaderClickListener != null){
                    mOnHeaderClickListener.onOtherCollaboratorsClick();
                }
            }
        });
    }


    /**
     * Only toggles the red dot. Row visibility, fixed in the constructor, is not recomputed here.
     */
    public void bind(boolean hasNewFriend) {
        mIvNewContactRedPoint.setVisibility((hasNewFriend) ? View.VISIBLE : View.GONE);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        mOnHeaderClickListener = onHeaderClickListener;
    }
}
