/*
 * Renders one phone contact as a row of an alphabetically grouped list. bind fills the avatar,
 * name, subtitle and initial letter. It also looks at the neighbouring items in datas to decide
 * two things: a letter header appears only on the first row of each prefix group, and a divider
 * appears only on the last row. A flag given at construction decides whether the checked state
 * controls the selection button.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class PhoneContactItem extends BaseAdapterItem<PhoneContact> {
    @BindView(R.id.tv_initial)
    TextView mTvInitial;
    @BindView(R.id.avatar)
    RoundedImageView mAvatar;
    @BindView(R.id.img_btn)
    ImageButton mImgBtn;
    @BindView(R.id.tv_not_optional)
    TextView mTvNotOptional;
    @BindView(R.id.layout_option)
    FrameLayout mLayoutOption;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.admin_tv)
    TextView mAdminTv;
    @BindView(R.id.name_layout)
    LinearLayout mNameLayout;
    @BindView(R.id.tv_name_center)
    TextView mTvNameCenter;
    @BindView(R.id.job_et)
    TextView mJobEt;
    @BindView(R.id.divider)
    View divider;

    private boolean mIsShowMultipleChoice;

    /**
     * The Boolean is unboxed on assignment, so passing null throws a NullPointerException.
     */
    public PhoneContactItem( Boolean isShowMultipleChoice) {
        mIsShowMultipleChoice = isShowMultipleChoice;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_contact;
    }

    @Override
    public void setViews() {
        //do nothing
    }

    @Override
    public void bind(List<PhoneContact> datas, PhoneContact phoneContact, int position) {
        // A null contact leaves every view as a previous bind left it.
        if (phoneContact != null) {
            if (phoneContact.photoId > 0) {
                Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, phoneContact.contactId);
                ImageLoader.displayAvatar(mView.getContext(), uri, mAvatar);
            } else {
                mAvatar.setImageResource(R.drawable.contact_blue);
            }

            mNameTv.setText(phoneContact.getTitle());
            mJobEt.setText(phoneContact.getSubTitle());
            mTvInitial.setText(phoneContact.getPrefix());
            // The header is hidden when the previous item has the same prefix. For prefixes [A, A,
            // B] it shows at positions 0 and 2 only. equals is called on the previous item's
            // prefix, so that prefix must be non-null.
            if (position != 0 && datas.get(position-1).getPrefix().equals(phoneContact.getPrefix())) {
                mTvInitial.setVisibility(View.GONE);
            } else {
                mTvInitial.setVisibility(View.VISIBLE);
            }

            // The divider is hidden only when this row is not the last and the next row shares its
            // prefix. For [A, A, B]: position 0 hides it, while position 1 (next is B) and
            // position 2 (last) show it.
            if (position < datas.size() - 1 && (position >= datas
                    .size() - 1 || phoneContact.getPrefix().equals(datas.get(position + 1).getPrefix()))) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            // With multiple choice off, the button's visibility is not set here, so it keeps
            // whatever value the layout or an earlier bind gave it.
            if (mIsShowMultipleChoice) {
                if (phoneContact.isChecked) {
                    mImgBtn.setVisibility(View.VISIBLE);
                } else {
                    mImgBtn.setVisibility(View.GONE);
                }
            }

        }
    }

}
