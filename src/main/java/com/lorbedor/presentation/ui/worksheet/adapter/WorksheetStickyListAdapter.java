/*
 * Feeds a sticky-header grid with one section per company and one row per worksheet of that
 * company. Outside search mode, section 0 is an extra search header, so each section index is
 * shifted down by one before it reads mCompanyData; in search mode, sections map to the list
 * directly. A company shows rows only when its data is both expanded and loaded, and an expanded
 * company with no worksheets shows a single placeholder row. Each view holder forwards taps to the
 * optional WorksheetClickListener, which is set separately and may be null.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetsOfCompanyData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.recyclerview.layoutmanager.StickyHeaderGridAdapter;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorksheetStickyListAdapter extends StickyHeaderGridAdapter {

    /**
     * Item types 1 and 2 come from getSectionItemViewType and header types 3 and 4 from
     * getSectionHeaderViewType; each create method tests for one value and treats anything else as
     * the other type.
     */
    private final int TYPE_CHILD_NO_DATA = 1;
    private final int TYPE_CHILD_NORMAL = 2;
    private final int TYPE_PARENT_SEARCH = 3;
    private final int TYPE_PARENT_NORMAL = 4;

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The list is held by reference, so the expand, load and search flags that the caller changes
     * on its entries are what the counts and binds below read.
     */
    private ArrayList<WorkSheetsOfCompanyData> mCompanyData;

    private WorksheetClickListener mClickListener;
    /**
     * Decides whether section 0 is the search header and whether section indices are offset by one
     * from mCompanyData indices.
     */
    private boolean mInSearch = false;

    public WorksheetStickyListAdapter(Context context, ArrayList<WorkSheetsOfCompanyData> data, boolean inSearch) {
        mContext = context;
        mCompanyData = data;
        mInSearch = inSearch;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        if (headerType == TYPE_PARENT_SEARCH) {
            return new SearchViewHolder(parent);
        } else {
            return new CompanyViewHolder(parent);
        }
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        if (itemType == TYPE_CHILD_NO_DATA) {
            return new WorksheetEmptyViewHolder(parent);
        } else {
            return new WorksheetViewHolder(parent);
        }
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int parentsPosition) {
        if (viewHolder instanceof CompanyViewHolder) {
            CompanyViewHolder companyViewHolder = (CompanyViewHolder) viewHolder;
            // Outside search mode, section 0 is the search header, so company data sits one
            // section lower: section 3 reads mCompanyData.get(2).
            WorkSheetsOfCompanyData worksheetData = mCompanyData.get(mInSearch ? parentsPosition : parentsPosition - 1);
            companyViewHolder.bind(worksheetData, parentsPosition);
        } else if (viewHolder instanceof SearchViewHolder) {
            SearchViewHolder searchViewHolder = (SearchViewHolder)viewHolder;
            searchViewHolder.bind(parentsPosition);
        }
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int parentsPosition, int childPosition) {
        if (viewHolder instanceof WorksheetViewHolder) {
            WorksheetViewHolder worksheetViewHolder = (WorksheetViewHolder) viewHolder;
            WorkSheetsOfCompanyData worksheetData = mCompanyData.get(mInSearch ? parentsPosition : parentsPosition - 1);
            // The listener receives the mCompanyData index here, not the section index, while
            // childPosition indexes mWorkSheets directly.
            worksheetViewHolder.bind(worksheetData.mWorkSheets.get(childPosition), mInSearch ? parentsPosition : parentsPosition - 1, childPosition);
        } else if (viewHolder instanceof WorksheetEmptyViewHolder) {
            WorksheetEmptyViewHolder emptyViewHolder = (WorksheetEmptyViewHolder)viewHolder;
            emptyViewHolder.bind(parentsPosition, childPosition);
        }
    }

    @Override
    public int getSectionHeaderViewType(int section) {
        // Only section 0 outside search mode gets the search header; every other section, and
        // every section during search, is a company.
        return (!mInSearch && section == 0) ? TYPE_PARENT_SEARCH : TYPE_PARENT_NORMAL;
    }

    @Override
    public int getSectionItemViewType(int parentsPosition, int childPosition) {
        // A null or empty worksheet list yields the placeholder type; this matches
        // getSectionItemCount, which returns exactly one row for such a company, so childPosition
        // is then 0.
        return (mCompanyData.get(mInSearch ? parentsPosition : parentsPosition - 1).mWorkSheets != null
                && !mCompanyData.get(mInSearch ? parentsPosition : parentsPosition - 1).mWorkSheets.isEmpty())
                ? TYPE_CHILD_NORMAL : TYPE_CHILD_NO_DATA;
    }

    @Override
    public int getSectionCount() {
        // Example: three companies give 3 sections in search mode and 4 otherwise; with no list,
        // the count is 0 or 1, and the 1 is the search header alone.
        return mInSearch ? (mCompanyData != null ? mCompanyData.size() : 0) : (mCompanyData != null ? mCompanyData.size() + 1 : 1);
    }

    @Override
    public int getSectionItemCount(int section) {
        // Returning early here also keeps section 0 from reaching the offset lookup below, which
        // would read index -1.
        if (getSectionHeaderViewType(section) == TYPE_PARENT_SEARCH) {
            return 0;
        }
        if (mCompanyData == null) {
            return 0;
        }
        WorkSheetsOfCompanyData sheetsOfCompanyData = mCompanyData.get(mInSearch ? section : section - 1);
        // Example: an expanded, loaded company with five worksheets gives 5 rows, and with none it
        // gives 1 placeholder row; a collapsed or not yet loaded company gives 0.
        if (sheetsOfCompanyData.isExpanded && sheetsOfCompanyData.isLoadedData) {
            return (sheetsOfCompanyData.mWorkSheets != null && !sheetsOfCompanyData.mWorkSheets.isEmpty())
                    ? sheetsOfCompanyData.mWorkSheets.size() : 1;
        } else {
            return 0;
        }
    }

    public void setInSearch(boolean inSearch) {
        // Switching mode adds or removes the search header and changes the section-to-data offset,
        // so every section is refreshed, not just one.
        mInSearch = inSearch;
        notifyAllSectionsDataSetChanged();
    }

    public void setClickListener(WorksheetClickListener clickListener) {
        mClickListener = clickListener;
    }

    class WorksheetViewHolder extends ItemViewHolder {

        @BindView(R.id.imageView)
        ImageView mImageView;
        @BindView(R.id.tv_work_sheet_title)
        TextView mTvWorkSheetTitle;
        @BindView(R.id.ll_item_project_title)
        LinearLayout mLlItemProjectTitle;
        @BindView(R.id.iv_avatar)
        ImageView mIvAvatar;

        public WorksheetViewHolder(ViewGroup parent) {
            super(mInflater.inflate(R.layout.item_worksheet, parent, false));

            ButterKnife.bind(this, itemView);
        }

        /**
         * This runs on each bind, so a recycled holder subscribes fresh handlers that capture the
         * new positions; the listener is read at tap time, so one set after binding is still
         * reached.
         */
        public void bind(final WorkSheet workSheet, final int parentPosition, final int childPosition) {
            mTvWorkSheetTitle.setText(workSheet.name);

            // 单击事件
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mClickListener != null) {
                        mClickListener.worksheetClick(parentPosition, childPosition);
                    }
                }
            });

            // 长按事件
            RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mClickListener != null) {
                        mClickListener.worksheetLongClick(itemView, parentPosition, childPosition);
                    }
                }
            });

            // Both branches set visibility because the holder is reused: without the GONE branch,
            // a row with no charge account could keep an earlier worksheet's avatar visible.
            if (workSheet.mChargeAccount != null) {
                mIvAvatar.setVisibility(View.VISIBLE);
                ImageLoader.displayCircleImage(mContext, workSheet.mChargeAccount.avatar, R.drawable.default_avatar, mIvAvatar);
            } else {
                mIvAvatar.setVisibility(View.GONE);
            }
        }
    }

    class WorksheetEmptyViewHolder extends ItemViewHolder {

        public WorksheetEmptyViewHolder(ViewGroup parent) {
            super(mInflater.inflate(R.layout.item_worksheet_empty, parent, false));

            ButterKnife.bind(this, itemView);
        }

        /**
         * A tap on the placeholder reports the section index and row 0, the only row such a
         * section has.
         */
        public void bind(final int parentsPosition, final int childPosition) {
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mClickListener != null) {
                        mClickListener.emptyWorksheetClick(parentsPosition, childPosition);
                    }
                }
            });
        }
    }

    class CompanyViewHolder extends HeaderViewHolder {

        @BindView(R.id.tv_company_name)
        TextView mTvCompanyName;
        @BindView(R.id.iv_expand_flag)
        ImageView mIvExpandFlag;
        @BindView(R.id.pb_loading)
        ProgressBar mPbLoading;

        public CompanyViewHolder(ViewGroup parent) {
            super(mInflater.inflate(R.layout.item_worksheet_company2, parent, false));

            ButterKnife.bind(this, itemView);
        }

        /**
         * The header text has three cases: the top group uses a fixed string, a disabled company
         * gets a gray suffix, and an enabled company shows its plain name.
         */
        public void bind(WorkSheetsOfCompanyData data, final int parentsPosition) {
            if (data.isTop) {
                mTvCompanyName.setText(mContext.getString(R.string.top_work_sheet));
            } else {
                // 判断有效的公司
                if (!data.mCompany.isEnabled()) {
                    // The span starts at the first "(" after the company name and runs to the end,
                    // so it colors the appended due suffix gray. A "(" inside the company name
                    // itself is skipped.
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(data.mCompany.companyName + mContext.getString(R.string.bracket_due));
                    int color = Color.GRAY;
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(color),
                            spannableStringBuilder.toString().indexOf("(", String.valueOf(data.mCompany.companyName).length()), spannableStringBuilder.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvCompanyName.setText(spannableStringBuilder);
                } else {
                    mTvCompanyName.setText(data.mCompany.companyName);
                }
            }
            // 公司是不是展开
            if (data.isSearchData) {
                mIvExpandFlag.setVisibility(View.GONE);
                mPbLoading.setVisibility(View.GONE);
            } else {
                // Both the spinner and the flag are set on every bind so a recycled header shows
                // the current state; while loading only the spinner shows, otherwise the flag
                // shows with a drawable chosen by isExpanded.
                if (data.isLoading) {
                    mIvExpandFlag.setVisibility(View.GONE);
                    mPbLoading.setVisibility(View.VISIBLE);
                } else {
                    mPbLoading.setVisibility(View.GONE);
                    mIvExpandFlag.setVisibility(View.VISIBLE);
                    mIvExpandFlag.setImageResource(!data.isExpanded ? R.drawable.btn_task_detail_drop_down2 : R.drawable.btn_task_detail_drop_down);
                }
            }

            // companyClick gets the raw section index, so outside search mode it is one higher
            // than the company's index in mCompanyData.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mClickListener != null) {
                        mClickListener.companyClick(parentsPosition);
                    }
                }
            });

        }
    }

    /**
     * This is the header for section 0 outside search mode; it binds no views and reports taps
     * through companyClick with that section index.
     */
    class SearchViewHolder extends HeaderViewHolder {

        public SearchViewHolder(ViewGroup parent) {
            super(mInflater.inflate(R.layout.item_worksheet_search_head, parent, false));
        }

        public void bind(final int position) {
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mClickListener != null) {
                        mClickListener.companyClick(position);
                    }
                }
            });
        }
    }

    /**
     * Parent positions differ by method: worksheetClick gets the mCompanyData index, while
     * companyClick and emptyWorksheetClick get the section index, which is one higher outside
     * search mode.
     */
    public interface WorksheetClickListener {
        void companyClick(int parentPosition);
        void worksheetClick(int parentPosition, int childPosition);
        void worksheetLongClick(View view, int parentPosition, int childPosition);
        void emptyWorksheetClick(int parentPosition, int childPosition);
    }
}
