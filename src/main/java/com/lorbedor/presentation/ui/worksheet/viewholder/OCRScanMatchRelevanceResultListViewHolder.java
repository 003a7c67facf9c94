/*
 * Shows one related-table control from an OCR scan match: its name, a selected tick and a tinted
 * background. Below that it shows a loading spinner, a nested list of matched rows or a tip text.
 * Tapping the row flips the control's mIsSelected, redraws it through bind and then reports the
 * position to the item listener. When more than one row matched, the tip becomes a link that hands
 * the control to the relevance-row listener. bind drives all of this from the control's loading
 * status and its two row lists.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.presentation.ui.worksheet.adapter.OCRScanMatchResultListAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectedOcrRelevanceRowAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import rx.functions.Action1;

/**
 * 关联表
 */
public class OCRScanMatchRelevanceResultListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.ll_selected_row)
    LinearLayout mLlSelectedRow;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;

    /**
     * Created once in the constructor and reused; bind only swaps its data list.
     */
    private final SelectedOcrRelevanceRowAdapter mAdapter;
    private final OCRScanMatchResultListAdapter.OnSelectRelevanceRowClickListener mOnSelectRelevanceRowClickListener;
    /**
     * 8dp in pixels. It is used as the tip's top margin only when the chosen rows and the reselect
     * tip are shown together.
     */
    private final int mTopMargin;
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /**
     * The control from the latest bind. The row click handler mutates and redraws this object, so
     * it must be set before the row is tapped.
     */
    private WorkSheetOcrControl mControl;

    public OCRScanMatchRelevanceResultListViewHolder(@NonNull ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener,
                                                     OCRScanMatchResultListAdapter.OnSelectRelevanceRowClickListener onSelectRelevanceRowClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ocr_scan_match_relevance_list, parent, false));
        ButterKnife.bind(this, itemView);
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        mOnSelectRelevanceRowClickListener = onSelectRelevanceRowClickListener;
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The flag is flipped on the model object itself, so whoever holds that object
                // sees the new state without a separate update.
                mControl.mIsSelected = !mControl.mIsSelected;
                // Redraws right away, so the tick and background change before the listener is
                // notified.
                bind(mControl);
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

        // Computed once per holder rather than on each bind.
        mTopMargin = DisplayUtil.dp2Px(8);

        // The nested list gets its vertical layout manager and its adapter here, once per holder.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        mAdapter = new SelectedOcrRelevanceRowAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    public void bind(WorkSheetOcrControl control) {
        mControl = control;
        mTvControlName.setText(control.mControlName);
        // INVISIBLE keeps the tick's space, so the name does not shift when selection changes.
        mIvSelected.setVisibility(control.mIsSelected ? View.VISIBLE : View.INVISIBLE);
        // Selected rows get a fixed color parsed from a hex string, and unselected rows fall back
        // to the white resource.
        mLlBg.setBackgroundColor(control.mIsSelected ? Color.parseColor("#112196F3") : ResUtil.getColorRes(R.color.white));

        // 0: loading, 1: loaded
        if (control.mRelevanceRowLoadingStatus == 0) {
            // Status 0 shows only the spinner. A status other than 0 or 1 matches neither branch,
            // so the spinner, row list and tip keep whatever a previous bind left on this reused
            // holder.
            mProgressBar.setVisibility(View.VISIBLE);
            mLlSelectedRow.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
        } else if (control.mRelevanceRowLoadingStatus == 1) {
            // A null or empty match list shows only the tip, as gray, non-clickable text with zero
            // margins. Clearing the click listener and clickability undoes what an earlier bind
            // may have set in the multi-match branches.
            if (control.mSearchRelevlaceRowsList == null || control.mSearchRelevlaceRowsList.isEmpty()) {
                mProgressBar.setVisibility(View.GONE);
                mLlSelectedRow.setVisibility(View.GONE);
                mTvTips.setVisibility(View.VISIBLE);
                mTvTips.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
                mTvTips.setText(R.string.no_match_content);
                mTvTips.setOnClickListener(null);
                mTvTips.setClickable(false);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mTvTips.getLayoutParams();
                marginLayoutParams.setMargins(0, 0, 0, 0);
            } else {
                // With exactly one match, that row is listed directly and the tip is hidden, so no
                // choice is offered.
                if (control.mSearchRelevlaceRowsList.size() == 1) {
                    mProgressBar.setVisibility(View.GONE);
                    mLlSelectedRow.setVisibility(View.VISIBLE);
                    mTvTips.setVisibility(View.GONE);
                    mTvTips.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                    // The nested adapter receives the search results themselves here, unlike the
                    // multi-match case below, which lists the chosen records.
                    mAdapter.setDataList(control.mSearchRelevlaceRowsList);
                } else if (control.mSearchRelevlaceRowsList.size() > 1) {
                    // With more than one match and rows already chosen, the chosen records fill
                    // the nested list. The tip sits mTopMargin below the list as a reselect link.
                    if (control.mSelectedRecords != null && !control.mSelectedRecords.isEmpty()) {
                        mProgressBar.setVisibility(View.GONE);
                        mLlSelectedRow.setVisibility(View.VISIBLE);
                        mTvTips.setVisibility(View.VISIBLE);
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mTvTips.getLayoutParams();
                        marginLayoutParams.setMargins(0, mTopMargin, 0, 0);
                        mTvTips.setText(R.string.reselect);
                        RxViewUtil.clicks(mTvTips)
                                .subscribe(new Action1<Void>() {
                                    @Override
                                    public void call(Void aVoid) {
                                        selectRow(control);
                                    }
                                });
                        mTvTips.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                        mAdapter.setDataList(control.mSelectedRecords);
                    } else {
                        // With more than one match and nothing chosen yet, the list is hidden and
                        // the tip, with no top margin, becomes the link for picking from the
                        // matches.
                        mProgressBar.setVisibility(View.GONE);
                        mLlSelectedRow.setVisibility(View.GONE);
                        mTvTips.setVisibility(View.VISIBLE);
                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mTvTips.getLayoutParams();
                        marginLayoutParams.setMargins(0, 0, 0, 0);
                        mTvTips.setText(R.string.more_scan_items_click_select);
                        mTvTips.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                        RxViewUtil.clicks(mTvTips)
                                .subscribe(new Action1<Void>() {
                                    @Override
                                    public void call(Void aVoid) {
                                        selectRow(control);
                                    }
                                });
                    }
                }
            }
        }
    }

    /**
     * With a null listener, a tap on the tip does nothing.
     */
    private void selectRow(WorkSheetOcrControl control) {
        if (mOnSelectRelevanceRowClickListener != null) {
            mOnSelectRelevanceRowClickListener.onSelectRelevanceClick(control);
        }
    }
}
