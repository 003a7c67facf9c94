/*
 * Builds an avatar cell in code. The avatar fills the frame inside 4dp of padding and is
 * center-cropped. A 14dp admin badge sits over its bottom end corner and stays hidden until a
 * caller shows it.
 */
package com.lorbedor.presentation.util.view.memberlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * One cell of a member layout: the member's avatar, with the admin mark in its bottom corner.
 */
public class CommonMemberItemView extends FrameLayout {

    /**
     * Both views are public so callers can set the picture and the badge visibility directly.
     */
    public final ImageView mIvAvatar;
    public final ImageView mIvAdmin;

    public CommonMemberItemView(Context context) {
        super(context);
        int padding = DisplayUtil.dp2Px(context, 4);
        mIvAvatar = new ImageView(context);
        mIvAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mIvAvatar.setPadding(padding, padding, padding, padding);
        addView(mIvAvatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int badge = DisplayUtil.dp2Px(context, 14);
        mIvAdmin = new ImageView(context);
        mIvAdmin.setImageResource(R.drawable.bg_group_admin);
        mIvAdmin.setVisibility(View.GONE);
        // The badge is added after the avatar, so it draws on top of it; END gravity follows the
        // layout direction.
        addView(mIvAdmin, new LayoutParams(badge, badge, Gravity.BOTTOM | Gravity.END));
    }
}
