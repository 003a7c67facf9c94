package com.lorbedor.presentation.util.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.MenuRes;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small menu that pops up at a point on the screen (where the user long-pressed, or under a
 * button). Its items are those of getMenu(), filled from a menu resource or added in code; only
 * visible items are shown.
 */
public class FloatMenu extends PopupWindow {

    /**
     * Hears the tap on an item; the menu closes afterwards.
     */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    private final Context mContext;
    private final Menu mMenu;
    private final LinearLayout mContainer;
    private OnMenuItemClickListener mOnMenuItemClickListener;

    @SuppressLint("RestrictedApi")
    public FloatMenu(Context context) {
        super(context);
        mContext = context;
        mMenu = new MenuBuilder(context);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setBackgroundColor(Color.WHITE);
        setContentView(mContainer);
        setWidth(DisplayUtil.dp2Px(context, 160));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setElevation(DisplayUtil.dp2Px(context, 4));
    }

    public Menu getMenu() {
        return mMenu;
    }

    public void inflate(@MenuRes int menuRes) {
        new MenuInflater(mContext).inflate(menuRes, mMenu);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    /**
     * Shows the visible items with the menu's top left corner at x, y on the screen, moved left
     * or up as needed to stay on it.
     */
    public void show(View anchor, int x, int y) {
        mContainer.removeAllViews();
        int padding = DisplayUtil.dp2Px(mContext, 16);
        int itemHeight = DisplayUtil.dp2Px(mContext, 44);
        int count = 0;
        for (int i = 0; i < mMenu.size(); i++) {
            final MenuItem item = mMenu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView textView = new TextView(mContext);
            textView.setText(item.getTitle());
            textView.setTextColor(item.isEnabled() ? Color.parseColor("#333333") : Color.parseColor("#BDBDBD"));
            textView.setEnabled(item.isEnabled());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(padding, 0, padding, 0);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mOnMenuItemClickListener != null) {
                        mOnMenuItemClickListener.onMenuItemClick(item);
                    }
                }
            });
            mContainer.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            count++;
        }
        if (count == 0) {
            return;
        }
        int width = getWidth() > 0 ? getWidth() : DisplayUtil.dp2Px(mContext, 160);
        int height = itemHeight * count;
        int left = Math.max(0, Math.min(x, DisplayUtil.getScreenWidthPixel(mContext) - width));
        int top = Math.max(0, Math.min(y, DisplayUtil.getScreenHeightPixel(mContext) - height));
        showAtLocation(anchor, Gravity.TOP | Gravity.START, left, top);
    }
}
