/*
 * A row for one worksheet inside a section: it shows the name, a hidden marker, an optional bottom
 * divider and an icon loaded asynchronously. The constructor binds the views and subscribes the
 * click and long-click handlers once. Those handlers read mAppWorkSheet at click time, so they
 * report whatever worksheet the latest bind stored. outpos is fixed when the holder is built,
 * while the inner position comes from getLayoutPosition on each click.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.app.adapter.AppSectionsAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppWorkSheetViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_worksheet_hide)
    ImageView mIvWorksheetHide;
    @BindView(R.id.line_bottom)
    View mLineBottom;

    /**
     * This is the parent's context, kept for the image loader call in bind.
     */
    private final Context mContext;
    /**
     * Each bind replaces this value. It is null until the first bind, so a click before binding
     * passes null to the listener.
     */
    private AppWorkSheet mAppWorkSheet;

    public AppWorkSheetViewHolder(@NonNull ViewGroup parent, AppSectionsAdapter.OnWorkSheetClickListener onWorkSheetClickListener, int outpos) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_worksheet, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onWorkSheetClickListener != null){
                    onWorkSheetClickListener.onWorkSheetClick(outpos,getLayoutPosition(),mAppWorkSheet);
                }
            }
        });
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onWorkSheetClickListener != null){
                    onWorkSheetClickListener.onWorkSheetLongClick(outpos,getLayoutPosition(),mAppWorkSheet);
                }
            }
        });
    }

    public void bind(AppWorkSheet appWorkSheet,boolean bottomLine){
        // When bottomLine is true the divider shows; when false it is set to GONE, so it also
        // takes no space.
        mLineBottom.setVisibility(bottomLine?View.VISIBLE:View.GONE);
        // This must be stored before the image request, because the success callback compares
        // against it to tell whether the row still shows this worksheet.
        mAppWorkSheet = appWorkSheet;
        mTvName.setText(appWorkSheet.workSheetName);
        // Only status 2 shows the hidden marker; any other value, such as 0 or 1, hides it, so a
        // recycled row never keeps a stale marker.
        if (appWorkSheet.status == 2) {
            mIvWorksheetHide.setVisibility(View.VISIBLE);
        }else {
            mIvWorksheetHide.setVisibility(View.GONE);
        }
        // Loads asynchronously; on failure the default icon is left. A late icon of a worksheet
        // this row no longer shows is dropped.
        mIvIcon.setImageResource(R.drawable.ic_default);
        ImageLoader.displayImageWithGlide(mContext,appWorkSheet.iconUrl, R.drawable.ic_default, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // The comparison is by identity, so a rebind with an equal but different object
                // also drops the result.
                if (mAppWorkSheet != appWorkSheet) {
                    return;
                }
                mIvIcon.setImageBitmap(bitmap);
                // The tint is applied after the bitmap is set. A null or empty iconColor leaves
                // the bitmap's own colours, and a non-empty value that Color.parseColor cannot
                // read makes it throw.
                if(!TextUtils.isEmpty(appWorkSheet.iconColor))
                    ImageUtil.changeImageColor(mIvIcon, Color.parseColor(appWorkSheet.iconColor));
            }
            @Override
            public void onFailed() {

            }
        });
    }

}
