/*
 * Supplies the grid cells of a custom button widget. The constructor reads the widget id and a
 * component Parcelable from a Bundle whose keys end in that id. Each cell shows one entry of the
 * component's button list: its icon, name and background colour. Each cell also gets a fill-in
 * intent with its position and the whole component, packed under the same keys. getViewAt blocks
 * while the icon loads, polling a flag that the image callback sets.
 */
package com.lorbedor.widget.adapter;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class GridCustomBtnViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    private final Context mContext;
    private final int mAppWidgetId;

    /**
     * Restored once in the constructor, and the source of both getCount and every cell.
     */
    CustomPageData.CustomPageComponent mComponent;

    public GridCustomBtnViewsFactory(Context context, Intent intent) {
        mContext = context;
        mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        Bundler.inject(this, intent.getExtras());
        // Both keys end in the widget id; widget 7 reads "component_bundle7" and, inside it,
        // "component7".
        Bundle bundle = intent.getBundleExtra("component_bundle" + mAppWidgetId);
        mComponent = bundle.getParcelable("component" + mAppWidgetId);
        L.d("");
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onDataSetChanged() {
    }

    @Override
    public int getCount() {
        // Any missing link in the chain gives 0 cells, so getViewAt is not asked for a position.
        if (mComponent == null ||
                mComponent.mComponentButton == null ||
                mComponent.mComponentButton.buttonList == null) {
            return 0;
        } else {
            return mComponent.mComponentButton.buttonList.size();
        }
    }

    @Override
    public RemoteViews getViewAt(int position) {

        // 显示每一条数据
        final RemoteViews rv = new RemoteViews(mContext.getPackageName(), R.layout.item_widget_custom_btn_list);
        // Position runs from 0 to getCount minus 1, and the list is indexed directly.
        ComponentButton.ButtonListBean buttom = mComponent.mComponentButton.buttonList.get(position);
        // A one-element array lets the anonymous callback change a flag while the local variable
        // stays final.
        final boolean[] isImageLoded = {false};
        if (!TextUtils.isEmpty(buttom.icon)) {
            rv.setViewVisibility(R.id.iv_icon, View.VISIBLE);

            ImageLoader.displayImageWithGlide(mContext, buttom.icon, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    //加载出来的图片在 onSuccess 回调中处理
                    rv.setImageViewBitmap(R.id.iv_icon, bitmap);
                    isImageLoded[0] = true;
                }

                @Override
                public void onFailed() {
                    isImageLoded[0] = true;
                }
            });
        } else {
            // Without an icon URL the flag is set at once and a built-in drawable is shown, so the
            // wait loop below is skipped.
            isImageLoded[0] = true;
            rv.setImageViewResource(R.id.iv_icon, R.drawable.ic_custom_actions_white);
            rv.setViewVisibility(R.id.iv_icon, View.VISIBLE);
        }

        rv.setTextViewText(R.id.tv_btn, buttom.name);

        // Set a fill-intent which fills in the pending intent template set on the collection view.
        Intent fillInIntent = new Intent();
        // The position tells the click handler which button was tapped. The component goes under
        // the same suffixed keys the constructor reads.
        fillInIntent.putExtra("Grid_click_position", position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("component" + mAppWidgetId, mComponent);
        // Sets the class loader for the CustomPageComponent Parcelable in this bundle.
        fillInIntent.setExtrasClassLoader(CustomPageData.CustomPageComponent.class.getClassLoader());
        fillInIntent.putExtra("component_bundle" + mAppWidgetId, bundle);
        rv.setOnClickFillInIntent(R.id.root_view, fillInIntent);

        // 等待图标加载完成
        while (!isImageLoded[0]) {
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Color.parseColor takes strings such as "#FF5722"; a bad string throws
        // IllegalArgumentException, and the cell keeps its layout background.
        if (!TextUtils.isEmpty(buttom.color)) {
            try {
                rv.setInt(R.id.ll_container, "setBackgroundColor", Color.parseColor(buttom.color));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        return rv;
    }

    @Override
    public RemoteViews getLoadingView() {
        // You can create a custom loading view (for instance when getViewAt() is slow.) If you
        // return null here, you will get the default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Ids are the positions themselves, and hasStableIds reports them as stable.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
