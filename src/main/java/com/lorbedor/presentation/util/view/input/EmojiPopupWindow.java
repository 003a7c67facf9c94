/*
 * Shows one image, loaded from a resource id, in a popup centred just above an anchor view. The
 * image is cleared from ImageLoader when the popup is dismissed.
 */
package com.lorbedor.presentation.util.view.input;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.lorbedor.R;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

public class EmojiPopupWindow extends PopupWindow {
    private Context mContext;
    private View mRootView;
    private ImageView iv_face;
    private int resourceId;
    private int popupWidth, popupHeight;
    private boolean isBear;

    public EmojiPopupWindow(Context context, int resourceId) {
        super(context);
        this.mContext = context;
        this.resourceId = resourceId;

        mRootView = LayoutInflater.from(context).inflate(R.layout.layout_popup_face, null);
        setContentView(mRootView);
        iv_face = mRootView.findViewById(R.id.iv_face);
        ImageLoader.displayImage(context, resourceId, iv_face);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ImageLoader.glideClear(mContext, iv_face);
    }

    public void showUp(View v) {
        // Zero specs are UNSPECIFIED, so the content reports its natural size before it is shown.
        mRootView.measure(0, 0);
        popupWidth = mRootView.getMeasuredWidth();
        popupHeight = mRootView.getMeasuredHeight();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // x centres the popup on the anchor: an anchor at 100, 60 wide, with a 200-wide popup
        // gives 100+30-100 = 30. y places its bottom edge at the anchor's top.
        showAtLocation(v,Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight);
    }
}
