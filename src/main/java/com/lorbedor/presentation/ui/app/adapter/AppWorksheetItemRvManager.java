/*
 * Binds one worksheet row for a multi-item list: its name, its icon loaded through Glide and
 * tinted gray, and a sort handle. The handle shows unless the app is locked without permissionType
 * 300, or the app has expired. Long-pressing the handle asks the worksheet action listener to
 * start dragging this holder. The icon is tagged with its worksheet so a late image load cannot
 * paint over a row that has since been reused.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppWorksheetItemRvManager extends BaseViewHolderManager<AppWorkSheet> {

    private final Context mContext;
    private final EditAppDetailAdapter.OnWorkSheetActionListener mOnWorkSheetActionListener;
    private final AppDetailData mAppDetailData;

    public AppWorksheetItemRvManager(int viewType, Context context, EditAppDetailAdapter.OnWorkSheetActionListener onWorkSheetActionListener, AppDetailData appDetailData) {
        mContext = context;
        mOnWorkSheetActionListener = onWorkSheetActionListener;
        mAppDetailData = appDetailData;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_app_worksheet;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, AppWorkSheet appWorkSheet) {
        View itemView = baseViewHolder.itemView;
        ImageView mIvIcon = itemView.findViewById(R.id.iv_icon);
        TextView mTvName = itemView.findViewById(R.id.tv_name);
        ImageView mIvSort = itemView.findViewById(R.id.iv_sort);
        // Resets the handle to visible first, because a reused view may still be hidden from an
        // earlier bind.
        mIvSort.setVisibility(View.VISIBLE);
        if (mAppDetailData.isLock && mAppDetailData.permissionType != 300) {
            mIvSort.setVisibility(View.GONE);
        }
        if (mAppDetailData.isExpire()) {
            mIvSort.setVisibility(View.GONE);
        }
        mTvName.setText(appWorkSheet.workSheetName);
        // The tag records which worksheet this icon now shows; the load callback compares against
        // it by reference.
        mIvIcon.setTag(R.id.iv_icon, appWorkSheet);
        // Shows the placeholder at once so a reused row does not keep the previous worksheet's
        // icon while loading.
        mIvIcon.setImageResource(R.drawable.ic_default);
        ImageLoader.displayImageWithGlide(mContext, appWorkSheet.iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // If the view was rebound before the load finished, the tag now holds another
                // worksheet, and the stale bitmap is dropped.
                if (mIvIcon.getTag(R.id.iv_icon) != appWorkSheet) {
                    return;
                }
                mIvIcon.setImageBitmap(bitmap);
                ImageUtil.changeImageColor(mIvIcon, ResUtil.getColorRes(R.color.text_gray_75));
            }

            @Override
            public void onFailed() {

            }
        });
        RxViewUtil.longClicks(mIvSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The listener may be null, in which case a long press does nothing.
                if (mOnWorkSheetActionListener != null) {
                    mOnWorkSheetActionListener.startDrag(baseViewHolder);
                }
            }
        });
    }
}
