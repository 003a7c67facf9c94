/*
 * Lists the contact filter choices as checkable labels. Position 0 is the "all" entry, position 1
 * is the friends entry, and every later position is a company from the list. Each row's checked
 * state comes from comparing the shared ContactFilter with that row. Each click reports the row's
 * filter type to the listener, along with the company for company rows. The adapter only reads the
 * filter and never changes it itself.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.addressbook.model.ContactFilter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsCheckBox;

import java.util.List;

import rx.functions.Action1;

public class ContactFilterAdapter extends RecyclerView.Adapter<ContactFilterAdapter.CheckableLabelViewHolder> {

    private static final int ITEM_TYPE_ALL = 0;
    private static final int ITEM_TYPE_FRIEND = 1;
    private static final int ITEM_TYPE_COMPANY = 2;

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Company> mCompanyList;
    private OnFilterItemClickListener mFilterItemClickListener;
    private ContactFilter mContactFilter;

    public ContactFilterAdapter(Context context, List<Company> companyList, ContactFilter contactFilter) {
        this.mContext = context;
        this.mCompanyList = companyList;
        this.mContactFilter = contactFilter;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public CheckableLabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckableLabelViewHolder viewHolder = new CheckableLabelViewHolder(mInflater.inflate(R.layout.item_checkable_label, parent, false));
        // The listener is copied into the holder when the holder is created, so
        // setFilterItemClickListener must be called before the RecyclerView creates holders.
        // Holders made earlier keep the old value, and a null value makes their clicks do nothing.
        viewHolder.setClickListener(mFilterItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CheckableLabelViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM_TYPE_ALL:
                //此面是全部
                holder.bind(mContext.getString(R.string.all), mContactFilter.getType() == ContactFilter.Type.ALL, true);
                break;
            case ITEM_TYPE_FRIEND:
                //好友
                holder.bind(mContext.getString(R.string.lorbedor_friends, OemTypeEnumBiz.mCurrentAppName),
                        mContactFilter.getType() == ContactFilter.Type.FRIEND, false);
                break;
            case ITEM_TYPE_COMPANY:
                //企业
                Company company = mCompanyList.get(position - 2);
                // A company row is checked only when the filter is of company type, carries a
                // company, and that company's companyId equals this row's. equals is called on the
                // filter company's id, so that id must be non-null.
                holder.bind(company, mContactFilter.getType() == ContactFilter.Type.COMPANY
                        && mContactFilter.getCompany() != null
                        && mContactFilter.getCompany().companyId.equals(company.companyId));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows come before the companies, so an empty company list still shows the "all"
        // and friends rows.
        return mCompanyList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return ITEM_TYPE_ALL;
        else if (position == 1)
            return ITEM_TYPE_FRIEND;
        else
            return ITEM_TYPE_COMPANY;
    }

    public void setFilterItemClickListener(OnFilterItemClickListener OnFilterItemClickListener) {
        this.mFilterItemClickListener = OnFilterItemClickListener;
    }

    public static class CheckableLabelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chb_label)
        DrawableBoundsCheckBox mChbLabel;

        private OnFilterItemClickListener mClickListener;

        public CheckableLabelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setClickListener(OnFilterItemClickListener clickListener) {
            this.mClickListener = clickListener;
        }

        public void bind(final Company company, boolean isSelected) {
            mChbLabel.setText(company.companyName);
            mChbLabel.setChecked(isSelected);
            // Each bind subscribes a new click observer on the checkbox. The listener is read at
            // click time, not at bind time.
            RxViewUtil.clicks(mChbLabel).subscribe(new Action1<Void>() {

                @Override
                public void call(Void aVoid) {
                    if (mClickListener != null) {
                        mClickListener.onFilterClick(ContactFilter.Type.COMPANY, company);
                    }
                }
            });
        }

        /**
         * Serves both fixed rows: isAll chooses between the ALL and FRIEND filter types, and
         * neither passes a company.
         */
        public void bind(final String label, boolean isSelected, final boolean isAll) {
            mChbLabel.setText(label);
            mChbLabel.setChecked(isSelected);
            RxViewUtil.clicks(mChbLabel).subscribe(new Action1<Void>() {

                @Override
                public void call(Void aVoid) {
                    if (mClickListener != null) {
                        if (isAll)
                            mClickListener.onFilterClick(ContactFilter.Type.ALL, null);
                        else
                            mClickListener.onFilterClick(ContactFilter.Type.FRIEND, null);
                    }
                }
            });
        }
    }

    /**
     * type receives a ContactFilter.Type constant. In this adapter, company is non-null only for
     * clicks on company rows.
     */
    public interface OnFilterItemClickListener {
        void onFilterClick(int type, Company company);
    }
}
