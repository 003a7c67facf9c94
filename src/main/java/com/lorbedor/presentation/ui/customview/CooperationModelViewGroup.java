/*
 * Builds a compound view by inflating a layout with an icon, a text and a badge into this
 * LinearLayout. It then fills the icon, text size and text from the view's styled attributes while
 * it is being constructed. showBadge later shows or hides the badge.
 */
package com.lorbedor.presentation.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class CooperationModelViewGroup extends LinearLayout {
    private TextView mTvText;
    private ImageView mIvIcon;
    private ImageView mIvBadge;

    /**
     * When the view is created from code, the attribute set is null, so the icon, size and text
     * all take the defaults set in initView.
     */
    public CooperationModelViewGroup(Context context) {
        this(context, null);
    }

    public CooperationModelViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CooperationModelViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_new_cooperation_model_iv_tv, this);
        mIvIcon = (ImageView) findViewById(R.id.iv_icon);
        mTvText = (TextView) findViewById(R.id.tv_text);
        mIvBadge = (ImageView) findViewById(R.id.iv_badge);

        // Attributes are read by their index in the CooperationModelViewGroup styleable array: 0
        // is the icon, 1 the text and 2 the text size.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CooperationModelViewGroup);
        if (null != typedArray) {
            //获取icon
            int defaultIconId = R.drawable.shape_round_f5;
            int iconId = typedArray.getResourceId(0, defaultIconId);
            mIvIcon.setImageResource(iconId);
            //获取字体大小
            float defaultTextSize = 12;
            // The dimension comes back in pixels, so it is applied with COMPLEX_UNIT_PX; when it
            // is missing, the 12 default is first passed through DisplayUtil.sp2Px.
            float textSize = typedArray.getDimension(2, DisplayUtil.sp2Px(defaultTextSize));
            mTvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            //获取文案内容
            String text = typedArray.getString(1);
            mTvText.setText(text);
            typedArray.recycle();
        }
    }

    public void showBadge(boolean flag){
        // GONE rather than INVISIBLE, so a hidden badge takes up no layout space.
        mIvBadge.setVisibility(flag ? VISIBLE : GONE);
    }
}
