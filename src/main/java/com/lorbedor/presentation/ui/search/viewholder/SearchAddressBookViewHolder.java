/*
 * A RecyclerView row for a contact search result. The constructor inflates the address-book item,
 * keeps the parent's Context for image loading and string lookup, binds the views, and forwards
 * row clicks with the current layout position. bind writes a Contact's avatar, name, profession
 * and company name into the views. The two helpers turn a list of Company entries into display
 * text and a count, and both treat an entry with an empty companyId as something other than a real
 * company.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class SearchAddressBookViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_company_count)
    TextView mTvCompanyCount;

    private final Context mContext;

    public SearchAddressBookViewHolder(ViewGroup parent, final ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_addressbook, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null) {
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(Contact usersEntity) {
        // Delegates to the two-argument overload with showDivider set to true.
        bind(usersEntity, true);
    }

    public void bind(Contact contact, boolean showDivider) {
        // A null contact returns without writing anything, so the views keep whatever a previous
        // bind put there.
        if (contact != null) {
            // The avatar is loaded through ImageLoader with the Context kept in the constructor.
            ImageLoader.displayAvatar(mContext, contact.avatar, mIvAvatar);
            mTvName.setText(contact.fullName);
            mTvName.requestLayout();
            mTvProfession.setText(contact.profession);

            mTvCompany.setText(contact.companyName);
            mTvCompany.requestLayout();
        }
    }

    /**
     * Returns null for a null or empty list. Otherwise it walks the list in order. Each entry with
     * an empty companyId appends the friends string, formatted with the current app name, followed
     * by a space. The first entry that has an id appends its companyName, and the loop stops
     * there. Example: [no id, "Sales"] gives the friends text, a space, then "Sales". ["Sales", no
     * id] gives "Sales". [no id, no id] gives the friends text twice, each followed by a space.
     */
    public String getCompanyText(List<Company> companies) {
        if (companies == null || companies.isEmpty()) {
            return null;
        }
        String companyText = "";
        for (Company company : companies) {
            if (TextUtils.isEmpty(company.companyId)) {
                companyText += mContext.getString(R.string.lorbedor_friends, OemTypeEnumBiz.mCurrentAppName) + " ";
            } else {
                companyText += company.companyName;
                break;
            }
        }
        return companyText;
    }

    /**
     * Counts only the entries whose companyId is non-empty, and yields 0 for a null or empty list.
     * Example: [no id, id, id] returns 2. Unlike getCompanyText, this loop does not stop at the
     * first real company.
     */
    public int getCompanyCount(List<Company> companies) {
        int realCompany = 0;
        if (companies != null && !companies.isEmpty()) {
            for (Company company : companies) {
                if (!TextUtils.isEmpty(company.companyId)) {
                    realCompany++;
                }
            }
        }
        return realCompany;
    }

}
