/*
 * Feeds a RecyclerView with groups of extended apps, one row per company, plus helper rows whose
 * order depends on the support flag. With the flag set, the company rows come first (or one
 * empty-state row when there are no groups), followed by a hidden-apps tip row and an add-app row.
 * Without the flag, a header label comes first and every later row is a company. getItemCount,
 * getItemViewType and isLastCompany all derive positions from mCompanyGroups and mIsSupportType,
 * so setApps replaces them together before redrawing. Tip and add clicks read mOnActionListener
 * when they fire, while app clicks use the listener passed at bind time.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.content.Context;
import android.support.v4.widget.Space;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.app.CompanyApps;
import com.lorbedor.data.model.net.app.ExtendedApp;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.CollectionUtil;

import java.util.List;

import rx.functions.Action1;

public class ExtendAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids; they only need to be distinct, because onCreateViewHolder and
     * onBindViewHolder switch on them.
     */
    private static final int TYPE_COMPANY_APPS = 1;
    private static final int TYPE_TIP = 2;
    private static final int TYPE_ADD_APP = 3;
    private static final int TYPE_HEADER_LABEL = 4;
    private static final int TYPE_EMPTY = 5;

    /**
     * May stay null: every click handler checks it before calling.
     */
    private OnActionListener mOnActionListener;
    /**
     * Held by reference, not copied, so later changes to the caller's list need another setApps
     * call to be shown.
     */
    private List<CompanyApps> mCompanyGroups;
    /**
     * True gives company rows followed by the tip and add rows; false gives a header row followed
     * by company rows.
     */
    private boolean mIsSupportType = true;
    /**
     * Number shown in the tip row; zero hides the tip text and skips its click handler.
     */
    private int mHiddenAppCount = 0;

    public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }

    /**
     * Passes zero hidden apps, so the tip text stays hidden.
     */
    public void setApps(List<CompanyApps> companyGroups,boolean isSupportType) {
        setApps(companyGroups,isSupportType,0);
    }

    /**
     * Sets the data and the mode together, then redraws every row, since a change of mode shifts
     * every position.
     */
    public void setApps(List<CompanyApps> companyGroups, boolean isSupportType, int hiddenAppCount) {
        mCompanyGroups = companyGroups;
        mIsSupportType = isSupportType;
        mHiddenAppCount = hiddenAppCount;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and empty rows share LabelViewHolder, and tip and add rows share
        // DrawableLabelViewHolder; the bind step picks the style. Any other view type returns
        // null.
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case TYPE_COMPANY_APPS:
                holder = new CompanyAppsViewHolder(parent);
                break;
            case TYPE_HEADER_LABEL:
            case TYPE_EMPTY:
                holder = new LabelViewHolder(parent.getContext());
                break;
            case TYPE_ADD_APP:
            case TYPE_TIP:
                holder = new DrawableLabelViewHolder(parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case TYPE_COMPANY_APPS:
                // Without the support flag, row 0 is the header, so a company row sits one
                // position after its group index; for example, position 2 shows group 1.
                int appGroupPosition = mIsSupportType ? position : position - 1;
                ((CompanyAppsViewHolder) holder).bind(mCompanyGroups.get(appGroupPosition),
                        mOnActionListener, isLastCompany(position));
                break;
            case TYPE_HEADER_LABEL:
                // Styles the header as a full-width gray bar of wrapped height (MATCH_PARENT by
                // WRAP_CONTENT), with 16dp padding left and right and 8dp top and bottom.
                int dp8 = DisplayUtil.dp2Px(8);
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
                ((LabelViewHolder)holder).mLabel.setLayoutParams(layoutParams);
                ((LabelViewHolder)holder).mLabel.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray));
                ((LabelViewHolder)holder).mLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                ((LabelViewHolder)holder).mLabel.setTextColor(ResUtil.getColorRes(R.color.text_sub));
                ((LabelViewHolder)holder).mLabel.setText(R.string.hidden_apps_tips);
                ((LabelViewHolder)holder).mLabel.setPadding(dp8 * 2, dp8, dp8 * 2, dp8);
                ((LabelViewHolder)holder).mLabel.setGravity(Gravity.CENTER_VERTICAL);
                break;
            case TYPE_TIP:
                ((DrawableLabelViewHolder)holder).hiddenAppTipsStyle(mHiddenAppCount);
                // The click subscription is added only when there are hidden apps; with zero,
                // hiddenAppTipsStyle has already hidden the text.
                if(mHiddenAppCount > 0){
                    RxViewUtil.clicks(holder.itemView)
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    if(mOnActionListener != null){
                                        mOnActionListener.onHiddenTipClick();
                                    }
                                }
                            });
                }
                break;
            case TYPE_ADD_APP:
                ((DrawableLabelViewHolder)holder).addAppStyle();
                // The add row always gets a click handler, and the listener field is read when the
                // click fires, so a listener set after binding still receives it.
                RxViewUtil.clicks(holder.itemView)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if(mOnActionListener != null){
                                    mOnActionListener.onAddApp();
                                }
                            }
                        });
                break;
            // Empty state: a full-width row 160dp tall with 18sp centered text.
            case TYPE_EMPTY:
                ((LabelViewHolder)holder).emptyStyle(160, 18);
                ((LabelViewHolder)holder).mLabel.setText(R.string.no_extend_apps_support_mobile);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example: flag set with 3 groups gives 3 + 2 = 5 rows; flag set with no groups gives 1 +
        // 2 = 3, the 1 being the empty row; flag clear with 3 groups gives 3 + 1 = 4.
        int count;
        if(mIsSupportType){
            count = CollectionUtil.getSize(mCompanyGroups) > 0 ? mCompanyGroups.size() : 1;
            count += 2; // 提示和加号item
        }else{
            count = CollectionUtil.getSize(mCompanyGroups) + 1; // 提示item
        }
        return count;
    }

    /**
     * True for the final company row, whose divider is then hidden. With the flag set, the last
     * company sits before the tip and add rows, so for 5 rows it is position 5 - 3 = 2. With the
     * flag clear it is the final row, for example 3 of 4. With no groups it is false.
     */
    private boolean isLastCompany(int position) {
        boolean isLast = true;
        if(mIsSupportType){
            isLast = CollectionUtil.getSize(mCompanyGroups) > 0 && position == (getItemCount() - 2 - 1);
        }else{
            isLast = CollectionUtil.getSize(mCompanyGroups) > 0 && position == (getItemCount() - 1);
        }
        return isLast;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run from the end: the last row is add, the one before it is tip, and any other
        // row is the empty row when there are no groups, otherwise a company. Example: with no
        // groups, 3 rows give 0 empty, 1 tip, 2 add.
        int itemViewType = TYPE_COMPANY_APPS;
        if(mIsSupportType){
            if(position == (getItemCount() - 1)){
                itemViewType = TYPE_ADD_APP;
            }else if(position == (getItemCount() - 2)){
                itemViewType = TYPE_TIP;
            }else if(CollectionUtil.getSize(mCompanyGroups) <= 0){
                itemViewType = TYPE_EMPTY;
            }
        }else{
            if(position == 0){
                itemViewType = TYPE_HEADER_LABEL;
            }
        }
        return itemViewType;
    }

    /**
     * Shows one company's name and its apps in a grid of four columns, padded with spaces so the
     * last row keeps equal cells.
     */
    static class CompanyAppsViewHolder extends RecyclerView.ViewHolder{

        /**
         * Used both for the padding count and for placing each space by row and column.
         */
        private static final int COUNT_PER_ROW = 4;

        @BindView(R.id.tv_company_name)
        TextView mTvCompanyName;
        @BindView(R.id.gl_apps)
        GridLayout mGlApps;
        @BindView(R.id.v_divider)
        View mVDivider;
        /**
         * Taken from the parent at construction; used to inflate app cells and to create spaces.
         */
        Context mContext;

        public CompanyAppsViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_extend_apps_layout, parent, false));
            ButterKnife.bind(this, itemView);
            mContext = parent.getContext();
        }

        /**
         * Reassigned on every generateAppView call.
         */
        private LayoutInflater mLayoutInflater;

        public void bind(final CompanyApps companyApps, final OnActionListener onActionListener, boolean isLastCompany) {
            // Personal groups show a fixed string instead of companyName.
            if(companyApps.isPersonalApps()){
                mTvCompanyName.setText(R.string.personal_apps);
            }else{
                mTvCompanyName.setText(companyApps.companyName);
            }
            // Cleared first because a recycled holder still holds the previous company's cells.
            mGlApps.removeAllViews();
            if(companyApps.hasValidApps()){
                // Each cell gets its own click handler, which reports the company id and the app
                // captured for that cell.
                for (int i = 0, j = companyApps.apps.size(); i < j; i++) {
                    final ExtendedApp app = companyApps.apps.get(i);
                    View appView = generateAppView(app);
                    mGlApps.addView(appView);
                    RxViewUtil.clicks(appView)
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    if(onActionListener != null){
                                        onActionListener.onAppClick(companyApps.companyId, app);
                                    }
                                }
                            });
                }
                // Pads the last row with spaces so each cell keeps an equal width. For example, 6
                // apps give 4 - 2 = 2 spaces. A full row of 8 apps gives no spaces.
                int emptyCount = (COUNT_PER_ROW - (companyApps.apps.size() % COUNT_PER_ROW)) % COUNT_PER_ROW;
                for (int i = 0; i < emptyCount; i++)  {
                    // The index continues after the apps, so the spaces fill the remaining cells
                    // of the last row.
                    View appView = generateSpace(companyApps.apps.size() + i);
                    mGlApps.addView(appView);
                }
            }
            // The divider is hidden for the last company and shown for every other one.
            if(isLastCompany){
                mVDivider.setVisibility(View.GONE);
            }else{
                mVDivider.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Creates an empty cell at the given grid index; for example, index 6 gives row 6 / 4 = 1
         * and column 6 % 4 = 2. Width 0 with weight 1 lets the grid split each row evenly.
         */
        public View generateSpace(int index) {
            Space space = new Space(mContext);
            int row = index / COUNT_PER_ROW;
            int col = index % COUNT_PER_ROW;
            GridLayout.Spec rowSpec = GridLayout.spec(row, 1.f);
            GridLayout.Spec colSpec = GridLayout.spec(col, 1.f);
            GridLayout.LayoutParams glLp = new GridLayout.LayoutParams(rowSpec, colSpec);
            glLp.width = 0;
            glLp.height = GridLayout.LayoutParams.WRAP_CONTENT;
            space.setLayoutParams(glLp);
            return space;
        }

        /**
         * Inflates one app cell with the grid as parent, so it gets grid layout params, but does
         * not attach it; bind adds it. The icon loads from app.avatar and the label shows appName.
         */
        public View generateAppView(ExtendedApp app){
            mLayoutInflater = LayoutInflater.from(mContext);
            View view = mLayoutInflater.inflate(R.layout.item_extend_app, mGlApps, false);
            ImageView ivAppIcon = (ImageView) view.findViewById(R.id.iv_app_icon);
            TextView tvAppName = (TextView) view.findViewById(R.id.tv_app_name);
            ImageLoader.displayImage(mContext, app.avatar, ivAppIcon);
            tvAppName.setText(app.appName);
            return view;
        }
    }

    /**
     * Holder for both the tip row and the add row; each bind calls one of the two style methods,
     * which set the icon, sizes, color and text.
     */
    static class DrawableLabelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        DrawableBoundsTextView mTv;

        public DrawableLabelViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_extend_add_app, parent, false));
            ButterKnife.bind(this, itemView);
        }

        /**
         * Add-app style: an 18dp icon on the left, a 4dp gap, and the main text color.
         */
        public void addAppStyle(){
            int dp18 = DisplayUtil.dp2Px(18);
            mTv.setDrawableHeight(dp18);
            mTv.setDrawableWidth(dp18);
            mTv.setCompoundDrawablePadding(DisplayUtil.dp2Px(4));
            mTv.setCompoundDrawables(ResUtil.getDrawableRes(R.drawable.btn_task_add_subtask_gray), null,
                    null, null);
            mTv.setTextColor(ResUtil.getColorRes(R.color.text_main));
            mTv.setText(R.string.add_app);
        }

        /**
         * Tip style: zero hides the text; any other count shows a 14dp help icon and 12sp text
         * with a message formatted with count.
         */
        public void hiddenAppTipsStyle(int count){
            if(count == 0){
                mTv.setVisibility(View.GONE);
            }else{
                int dp14 = DisplayUtil.dp2Px(14);
                mTv.setVisibility(View.VISIBLE);
                mTv.setDrawableHeight(dp14);
                mTv.setDrawableWidth(dp14);
                mTv.setCompoundDrawablePadding(DisplayUtil.dp2Px(4));
                mTv.setCompoundDrawables(ResUtil.getDrawableRes(R.drawable.ic_use_help_blue), null,
                        null, null);
                mTv.setTextColor(ResUtil.getColorRes(R.color.cooperation_post));
                mTv.setText(ResUtil.getStringRes(R.string.hidden_x_apps_not_support_mobile, count));
                mTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
        }
    }

    /**
     * Callbacks for the adapter's clickable parts: an app cell, the add row and the tip row.
     */
    public interface OnActionListener{
        void onAppClick(String companyId, ExtendedApp app);
        void onAddApp();
        void onHiddenTipClick();
    }

}
