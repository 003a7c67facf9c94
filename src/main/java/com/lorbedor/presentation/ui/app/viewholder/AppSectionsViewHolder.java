/*
 * Shows one app section as a header with a name and expand icon over a nested list of work sheets.
 * Tapping the header reports the holder's layout position through onExpendClick. bind reads the
 * section's isListShrink flag to hide or show the nested list and to choose the icon. The same
 * listener and the section's position are handed to a new AppWorkSheetAdapter on every bind.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.adapter.AppSectionsAdapter;
import com.lorbedor.presentation.ui.app.adapter.AppWorkSheetAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppSectionsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_expend)
    ImageView mIvExpend;
    @BindView(R.id.tv_section_name)
    TextView mTvSectionName;
    @BindView(R.id.ll_section)
    LinearLayout mLlSection;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private final Context mContext;
    /**
     * Kept so bind can pass it to the nested adapter. The header click handler checks it for null
     * before use.
     */
    private final AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener;

    public AppSectionsViewHolder(@NonNull ViewGroup parent, AppSectionsAdapter.OnWorkSheetClickListener onWorkSheetClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_section, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnWorkSheetClickListener = onWorkSheetClickListener;

        RxViewUtil.clicks(mLlSection).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onWorkSheetClickListener != null){
                    onWorkSheetClickListener.onExpendClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(AppSection appSection,boolean hideDivider) {

        // A section with a null or empty name has no header, so it cannot be tapped to expand or
        // collapse, but its list still follows isListShrink.
        if (TextUtils.isEmpty(appSection.name)) {
            mLlSection.setVisibility(View.GONE);
        } else {
            mLlSection.setVisibility(View.VISIBLE);
            mTvSectionName.setText(appSection.name);
        }

        mRecyclerView.setVisibility(appSection.isListShrink?View.GONE:View.VISIBLE);

        // A shrunk section shows ic_drop_up_75 with its list hidden, and an expanded one shows
        // ic_drop_down_75.
        mIvExpend.setImageResource(appSection.isListShrink?R.drawable.ic_drop_up_75:R.drawable.ic_drop_down_75);

        // A new layout manager and adapter replace whatever the recycled holder showed. The
        // adapter receives the work sheets, the listener and the position this holder has at bind
        // time.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        AppWorkSheetAdapter mAdapter = new AppWorkSheetAdapter(appSection.mAppWorkSheets, mOnWorkSheetClickListener,getLayoutPosition());
        mRecyclerView.setAdapter(mAdapter);

    }
}
