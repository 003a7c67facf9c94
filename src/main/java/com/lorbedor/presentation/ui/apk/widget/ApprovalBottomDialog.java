package com.lorbedor.presentation.ui.apk.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import java.util.List;

/**
 * Bottom sheet listing companies. Tapping a row hands that company to the listener and closes the
 * sheet. A red dot marks unread companies other than the current one.
 */
public class ApprovalBottomDialog extends BottomSheetDialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private Context mContext;
    private List<Company> mCompanies;
    private String mCurrentCompanyId;
    private ItemClickListener mItemClickListener;
    private BottomDialogAdapter mAdapter;
    private LayoutInflater mInflater;
    private View mContentView;

    public interface ItemClickListener {
        void onItemClick(Company company);
    }

    public ApprovalBottomDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mContentView = mInflater.inflate(R.layout.layout_common_sheet_title, null);
        setContentView(mContentView);
        // Binding must follow setContentView and precede init(), because init() uses mTvTitle and
        // mRecyclerView.
        ButterKnife.bind(this, mContentView);
        init();
    }

    private void init() {
        mTvTitle.setText(R.string.company_select);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BottomDialogAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                // With no listener set, a tap does nothing and the sheet stays open.
                if (mItemClickListener != null) {
                    // The adapter position indexes mCompanies directly, so the list must not
                    // change without a notifyDataSetChanged call.
                    mItemClickListener.onItemClick(mCompanies.get(position));
                    dismiss();
                }
            }
        });
    }

    public void setCurrentCompanyId(String currentCompanyId) {
        mCurrentCompanyId = currentCompanyId;
        // Rebinds all rows so each dot is recomputed against the new current id.
        mAdapter.notifyDataSetChanged();
    }

    public void setCompanies(List<Company> companies) {
        mCompanies = companies;
        mAdapter.notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    class BottomDialogAdapter extends BaseRecyclerViewAdapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ViewHolder(viewGroup);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            Company company = mCompanies.get(position);
            // The current company never shows a dot, even with unread items.
            holder.bind(company.companyName
                    , !TextUtils.equals(mCurrentCompanyId, company.companyId) && company.unreadCount > 0);
        }

        @Override
        public int getItemCount() {
            // A null list shows as empty rather than failing.
            return mCompanies != null ? mCompanies.size() : 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        DrawableBoundsTextView mTvValue;

        public ViewHolder(ViewGroup viewGroup) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            super(mInflater.inflate(R.layout.item_common_sheet_title, viewGroup, false));

            mTvValue = (DrawableBoundsTextView) itemView.findViewById(R.id.tv_value);
            //宽度与文字适配
            final ViewGroup.LayoutParams layoutParams = mTvValue.getLayoutParams();
            // Wrap-content width with a single, end-ellipsized line keeps the dot right after the
            // name and truncates long names.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mTvValue.setLayoutParams(layoutParams);
            mTvValue.setSingleLine(true);
            mTvValue.setEllipsize(TextUtils.TruncateAt.END);
            //设置红点大小
            mTvValue.setDrawableWidth(DisplayUtil.dip2px(mContext, 8f));
            mTvValue.setDrawableHeight(DisplayUtil.dip2px(mContext, 8f));
        }

        public void bind(String companyName, boolean showDot){
            mTvValue.setText(companyName);
            if (showDot){
                mTvValue.setCompoundDrawables(null, null, ContextCompat.getDrawable(mContext, R.drawable.red_dot), null);
            } else {
                mTvValue.setCompoundDrawables(null, null,  null, null);
            }
        }
    }

    /**
     * Collects the dialog settings. create() is private, so show() is the only way to get the
     * dialog out.
     */
    public static class Builder{

        private String mCurrentCompanyId;
        private List<Company> mCompanies;
        private Context mContext;
        private ItemClickListener mItemClickListener;

        public Builder(Context mContext) {
            this.mContext = mContext;
        }

        public Builder setCurrentCompanyId(String mCurrentCompanyId) {
            this.mCurrentCompanyId = mCurrentCompanyId;
            return this;
        }

        public Builder setCompanies(List<Company> mCompanies) {
            this.mCompanies = mCompanies;
            return this;
        }

        public Builder setItemClickListener(ItemClickListener mItemClickListener) {
            this.mItemClickListener = mItemClickListener;
            return this;
        }

        private ApprovalBottomDialog create(){
            ApprovalBottomDialog dialog = new ApprovalBottomDialog(mContext);
            // Each setter calls notifyDataSetChanged, so the list and current id are applied
            // before the dialog is shown.
            dialog.setCompanies(mCompanies);
            dialog.setCurrentCompanyId(mCurrentCompanyId);
            dialog.setItemClickListener(mItemClickListener);
            return dialog;
        }

        public void show(){
            create().show();
        }

    }
}
