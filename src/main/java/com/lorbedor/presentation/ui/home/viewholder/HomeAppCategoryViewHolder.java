/*
 * Renders one app category row: its name, an optional picture, and a divider that is hidden on the
 * last row. bind stores the category. A tap on the row opens the app library list for the category
 * stored by the most recent bind. Because of this, the click handler set up once in the
 * constructor follows the current data of a recycled holder.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class HomeAppCategoryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_category)
    ImageView mIvCategory;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.divider)
    View mDivider;

    private AppCategory mCategory;
    private final Context mContext;

    public HomeAppCategoryViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_category, parent, false));
        ButterKnife.bind(this, itemView);
        // The parent's context is kept both for image loading and for starting the library
        // activity on a tap.
        mContext = parent.getContext();

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // mCategory is read when the tap happens, not when the handler is created, so it
                // is whatever bind last set.
                Bundler.appLibraryListActivity(mCategory).start(mContext);
            }
        });
    }


    /**
     * category must not be null, because its name is read unconditionally.
     */
    public void bind(AppCategory category, boolean isLast) {
        mCategory = category;

        mTvName.setText(category.name);
        // With no picture the image and any load still running for it are cleared, so a recycled
        // holder does not show the previous category's icon.
        if (category.picture != null) {
            ImageLoader.displayImage(mContext, category.picture.viewUrl, mIvCategory);
        } else {
            ImageLoader.glideClear(mContext, mIvCategory);
            mIvCategory.setImageDrawable(null);
        }

        // The caller passes isLast true for the final row to hide the divider; GONE also removes
        // the space the divider takes up.
        mDivider.setVisibility(isLast ? View.GONE : View.VISIBLE);
    }
}
