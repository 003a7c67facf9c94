/*
 * Shows a custom-page button component: an optional title and description above a grid of buttons
 * drawn by a nested RecyclerView. The constructor inflates the layout, binds the views and keeps
 * the click listener. On every call, bind sets the texts and then replaces the grid's layout
 * manager, item decoration and adapter. It chooses them from the component's mobileCount and
 * button list. The listener and this holder's layout position go to each new
 * CustomPageBtnListAdapter, which uses them to build the button rows.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.worksheet.adapter.CustomPageAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.CustomPageBtnListAdapter;
import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 *  自定义页面 组件
 */
public class CustomPageButtonViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.space)
    Space mSpace;
    @BindView(R.id.space2)
    Space mSpace2;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_btn_desc)
    TextView mTvBtnDesc;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private final Context mContext;
    /**
     * Kept so the next bind can remove the decoration added last time; without the removal every
     * rebind would stack another decoration and the spacing would grow.
     */
    private ItemDecorationAlbumColumns mItemDecoration;
    private final CustomPageAdapter.OnBtnClickListener mOnBtnClickListener;
    private CustomPageBtnListAdapter mAdapter;

    public CustomPageButtonViewHolder(@NonNull ViewGroup parent, CustomPageAdapter.OnBtnClickListener onBtnClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_button, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        // This first one-column decoration is never attached here; it only gives the first
        // removeItemDecoration call an object to pass.
        mItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(5), 1);
        mOnBtnClickListener = onBtnClickListener;
    }

    public void bind(CustomPageData.CustomPageComponent component) {
        // component.mComponentButton must be non-null, because bind reads it without a check.
        if (TextUtils.isEmpty(component.mComponentButton.explain)) {
            mTvBtnDesc.setVisibility(View.GONE);
        } else {
            mTvBtnDesc.setVisibility(View.VISIBLE);
            mTvBtnDesc.setText(component.mComponentButton.explain);
        }

        handleTitleShow(component);

        // With mobileCount 2 and exactly one button, the grid uses one column and both Space views
        // are shown. With mobileCount 2 and a null list, the else branch runs with two columns.
        if (component.mComponentButton.mobileCount == 2 && component.mComponentButton.buttonList != null && component.mComponentButton.buttonList.size() == 1) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            mSpace.setVisibility(View.VISIBLE);
            mSpace2.setVisibility(View.VISIBLE);

            try {
                mRecyclerView.removeItemDecoration(mItemDecoration);
                mItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(5), 1);
                mRecyclerView.addItemDecoration(mItemDecoration);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The holder's position at bind time becomes the outPosition that each button row
            // reports on click.
            mAdapter = new CustomPageBtnListAdapter(component.mComponentButton, mOnBtnClickListener, getLayoutPosition());
            mRecyclerView.setAdapter(mAdapter);

        } else {
            // mobileCount is used directly as the span count. GridLayoutManager rejects values
            // below 1, so a count of 0 throws here.
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, component.mComponentButton.mobileCount));
            mSpace.setVisibility(View.GONE);
            mSpace2.setVisibility(View.GONE);

            try {
                mRecyclerView.removeItemDecoration(mItemDecoration);
                mItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(5), component.mComponentButton.mobileCount);
                mRecyclerView.addItemDecoration(mItemDecoration);
            } catch (Exception e) {
                e.printStackTrace();
            }

            mAdapter = new CustomPageBtnListAdapter(component.mComponentButton, mOnBtnClickListener, getLayoutPosition());
            mRecyclerView.setAdapter(mAdapter);
        }
    }


    private void handleTitleShow(CustomPageData.CustomPageComponent component) {
        // The title is shown only when mobile is non-null and titleVisible is true. Otherwise the
        // text is cleared to "" so a reused holder never keeps an earlier title.
        mTvTitle.setVisibility(component.mobile != null && component.mobile.titleVisible ? View.VISIBLE : View.GONE);
        mTvTitle.setText(component.mobile != null && !TextUtils.isEmpty(component.mobile.title) ? component.mobile.title : "");
    }

}
