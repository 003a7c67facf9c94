/*
 * Draws one worksheet tile inside a section's grid and reports taps and long presses on it. The
 * constructor inflates the tile, binds its views, works out a tile width, and subscribes click and
 * long-click handlers. Both handlers pass the outer section index given at construction, this
 * holder's layout position and the worksheet saved by the latest bind. bind fills in the name,
 * shows the hidden marker when it applies, puts a placeholder in the icon and starts a Glide load.
 * That load's callback shows and tints the bitmap only if the tile still holds the same worksheet.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.recyclerview.layoutmanager.StickyHeaderGridAdapter;

import rx.functions.Action1;

public class AppGradeWorksheetListViewHolder extends StickyHeaderGridAdapter.ViewHolder {
    private final Context mContext;
    public int mWidth;
    private AppWorkSheet mAppWorkSheet;

    @BindView(R.id.iv_worksheet_icon)
    ImageView mIvWorksheetIcon;
    @BindView(R.id.tv_worksheet_name)
    TextView mTvWorksheetName;
    @BindView(R.id.iv_worksheet_hide)
    ImageView mIvWorksheetHide;
    @BindView(R.id.root_layout)
    RelativeLayout mRootLayout;

    public AppGradeWorksheetListViewHolder(ViewGroup parent, final AppSectionsAdapter.OnWorkSheetClickListener onWorkSheetClickListener, final int outpos) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_worksheet_grad_list_inner, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // This is the width of one of three columns after four 8 dp gaps. If dp2Px(8) returns 24
        // px, a 1080 px screen gives (1080 - 4 * 24) / 3 = 328 px, and integer division drops any
        // remainder.
        mWidth = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(8) * 4) / 3;
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onWorkSheetClickListener != null) {
                    // outpos is captured at construction and never changes, while mAppWorkSheet is
                    // read at tap time. A tap before the first bind therefore passes null.
                    onWorkSheetClickListener.onWorkSheetClick(outpos, getLayoutPosition(), mAppWorkSheet);
                }
            }
        });
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onWorkSheetClickListener != null) {
                    onWorkSheetClickListener.onWorkSheetLongClick(outpos, getLayoutPosition(), mAppWorkSheet);
                }
            }
        });
    }

    public void bind(AppWorkSheet appWorkSheet, final String iconColor) {
        mAppWorkSheet = appWorkSheet;
        mTvWorksheetName.setText(appWorkSheet.workSheetName);
        // status 2 marks a hidden worksheet
        if (appWorkSheet.status == 2) {
            mIvWorksheetHide.setVisibility(View.VISIBLE);
        } else {
            mIvWorksheetHide.setVisibility(View.GONE);
        }
        // ic_default is used as the placeholder. The tint is only applied once the real bitmap has
        // loaded, and a late icon of a worksheet this tile no longer shows is dropped.
        mIvWorksheetIcon.setImageResource(R.drawable.ic_default);
        ImageLoader.displayImageWithGlide(mContext, appWorkSheet.iconUrl, R.drawable.ic_default,
            new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // This compares by reference against the worksheet from the latest bind, so an
                    // equal but distinct object still counts as a change.
                    if (mAppWorkSheet != appWorkSheet) {
                        return;
                    }
                    mIvWorksheetIcon.setImageBitmap(bitmap);
                    // iconColor is parsed only when the bitmap arrives, so a malformed colour
                    // string throws inside this callback rather than in bind.
                    ImageUtil.changeImageColor(mIvWorksheetIcon, Color.parseColor(iconColor));
                }

                @Override
                public void onFailed() {
                }
            });
    }
}
