/*
 * Renders one section of worksheets: a header row with the section name and an expand arrow, above
 * a nested three-column grid filled by its own AppGradeWorksheetListAdapter. The constructor sets
 * up the grid, its spacing and the adapter once per holder. It reports taps on the header row to
 * the listener as an expand click with this holder's layout position. bind shows or hides the
 * header and the grid from the section data, then pushes the section's worksheets, the icon colour
 * and this holder's position into the nested adapter.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.adapter.AppGradeWorksheetListAdapter;
import com.lorbedor.presentation.ui.app.adapter.AppSectionsAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.recyclerview.layoutmanager.StickyHeaderGridAdapter;

import rx.functions.Action1;

public class AppGradSectionsViewHolder extends StickyHeaderGridAdapter.ViewHolder {
    @BindView(R.id.tv_section_name)
    TextView            mTvSectionName;
    @BindView(R.id.recycler_view)
    RecyclerView        mRecyclerView;
    @BindView(R.id.iv_expend)
    ImageView           mIvExpend;
    @BindView(R.id.ll_section)
    LinearLayout        mLlSection;

    private final AppGradeWorksheetListAdapter mAdapter;
    private final AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener;

    public AppGradSectionsViewHolder(ViewGroup parent, AppSectionsAdapter.OnWorkSheetClickListener onWorkSheetClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_worksheet_grad_list, parent, false));
        ButterKnife.bind(this, itemView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
        // The 8 dp spacing is set for 3 columns. addItemDecoration adds to any decorations already
        // present, so calling it in bind instead would stack another decoration on every rebind.
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(8), 3));
        mAdapter = new AppGradeWorksheetListAdapter(onWorkSheetClickListener);
        mRecyclerView.setAdapter(mAdapter);
        mOnWorkSheetClickListener = onWorkSheetClickListener;
        RxViewUtil.clicks(mLlSection).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onWorkSheetClickListener != null) {
                    onWorkSheetClickListener.onExpendClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(AppSection appSection, String iconColor) {
        // A null or empty name hides the whole header row, which also removes its expand tap
        // target.
        if (TextUtils.isEmpty(appSection.name)) {
            mLlSection.setVisibility(View.GONE);
        } else {
            mLlSection.setVisibility(View.VISIBLE);
            mTvSectionName.setText(appSection.name);
        }
        // When isListShrink is true, the grid collapses and ic_drop_up_75 is shown. When it is
        // false, the grid is visible and ic_drop_down_75 is shown.
        mRecyclerView.setVisibility(appSection.isListShrink ? View.GONE: View.VISIBLE);
        mIvExpend.setImageResource(appSection.isListShrink? R.drawable.ic_drop_up_75: R.drawable.ic_drop_down_75);
        // The nested adapter receives this holder's current layout position as the outer index for
        // its worksheets.
        mAdapter.setDataList(appSection.mAppWorkSheets, iconColor, getLayoutPosition());
    }
}
