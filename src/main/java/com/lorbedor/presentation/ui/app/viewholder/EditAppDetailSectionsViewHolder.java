/*
 * Shows one worksheet section: an optional name header, a divider, an expand toggle, and a nested
 * list of worksheets. bind copies its three arguments into fields, and the two click handlers read
 * them from there, so bind must run before any click is handled. The expand click flips the
 * section's isExpend flag and reruns bind with the stored arguments. That rerun redraws the toggle
 * icon and list visibility and rebuilds the nested adapter. The more action click passes the
 * section, the icon view, and the current layout position to the listener.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.app.adapter.AppWorksheetItemRvManager;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class EditAppDetailSectionsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_section_name)
    TextView mTvSectionName;
    @BindView(R.id.iv_more_action)
    ImageView mIvMoreAction;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_expend)
    ImageView mIvExpend;
    @BindView(R.id.rl_section_name)
    RelativeLayout mRlSectionName;
    @BindView(R.id.divider)
    View mDivider;

    private final EditAppDetailAdapter.OnWorkSheetActionListener mOnWorkSheetActionListener;
    private final Context mContext;
    private AppSection mAppSection;
    private boolean mHideDivider;
    private AppDetailData mAppDetailData;

    public EditAppDetailSectionsViewHolder(@NonNull ViewGroup parent, EditAppDetailAdapter.OnWorkSheetActionListener onWorkSheetActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_edit_detail_worksheet_section, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnWorkSheetActionListener = onWorkSheetActionListener;

        RxViewUtil.clicks(mIvExpend)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The expanded state is kept on the AppSection model and not in the
                        // holder, so it survives when this holder is recycled for another section.
                        mAppSection.isExpend = !mAppSection.isExpend;
                        // Rebinding with the stored arguments refreshes the icon and visibility.
                        // It also recreates the nested adapter.
                        bind(mAppSection, mHideDivider, mAppDetailData);
                    }
                });

        RxViewUtil.clicks(mIvMoreAction)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnWorkSheetActionListener != null) {
                            // The position is read at click time, and the icon is passed along,
                            // presumably as an anchor for a menu.
                            mOnWorkSheetActionListener.onWorksheetSectionMoreClick(mAppSection, mIvMoreAction, getLayoutPosition());
                        }
                    }
                });
    }

    public void bind(AppSection appSection, boolean hideDivider, AppDetailData appDetailData) {
        mAppSection = appSection;
        mHideDivider = hideDivider;
        mAppDetailData = appDetailData;

        // The divider is toggled first, independent of the section content.
        mDivider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);

        // A null or empty section name hides the whole name row.
        if (TextUtils.isEmpty(appSection.name)) {
            mRlSectionName.setVisibility(View.GONE);
        } else {
            mRlSectionName.setVisibility(View.VISIBLE);
            mTvSectionName.setText(appSection.name);
        }
        // isExpend true shows the list with the drop_down icon. false hides the list and shows
        // drop_down2.
        if (appSection.isExpend) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mIvExpend.setImageResource(R.drawable.btn_task_detail_drop_down);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mIvExpend.setImageResource(R.drawable.btn_task_detail_drop_down2);
        }
        // A fresh layout manager and adapter are created on every bind, including every expand
        // toggle.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseItemAdapter mAdapter = new BaseItemAdapter();
        // The row manager receives the holder's layout position as an int at this moment. If the
        // row moves, that value changes only on the next bind.
        mAdapter.register(AppWorkSheet.class, new AppWorksheetItemRvManager(getLayoutPosition(), mContext, mOnWorkSheetActionListener, appDetailData));
        // The worksheets in mAppWorkSheets are handed to the nested adapter. Items of type
        // AppWorkSheet are rendered by the manager registered above.
        mAdapter.setDataItems(appSection.mAppWorkSheets);
        mRecyclerView.setAdapter(mAdapter);
    }
}
