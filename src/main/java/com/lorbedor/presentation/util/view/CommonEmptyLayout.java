/*
 * Compound view for empty states. The constructor inflates layout_common_empty into itself, binds
 * the icon, title, subtitle and root views, then applies styled attributes for the top offset,
 * icon, icon background, title, subtitle and background color. Each setter updates both the stored
 * field and its bound view. EmptyOption is a fluent holder that setEmptyOption applies in one
 * call.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

public class CommonEmptyLayout extends LinearLayout {

    private final int DEFAULT_OFFSET = 0 ;

    @BindView(R.id.layout_empty_icon)
    AppCompatImageView mIvIcon;

    @BindView(R.id.layout_empty_title)
    TextView mTvTitle;

    @BindView(R.id.layout_empty_subtitle)
    TextView mTvSubtitle;

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    private int mIconDrawableId;
    private int mIconBgDrawableId;
    private String mTitle;
    private String mSubtitle;
    private int mBackgroundColor;
    private int mOffset;
    private EmptyOption mEmptyOption;

    public EmptyOption getEmptyOption(){
        return mEmptyOption;
    }

    /**
     * Each setter stores its value and returns this, so options chain, for example new
     * EmptyOption().mTitle("x").mOffset(40).
     */
    public static final class EmptyOption{

        private int mOffset;
        private int mIconDrawableId;
        private String mTitle;
        private String mSubtitle;

        public EmptyOption mOffset(int val){
            mOffset = val;
            return this;
        }

        public EmptyOption mIconDrawableId(int val){
            mIconDrawableId = val;
            return this;
        }

        public EmptyOption mTitle(String val){
            mTitle = val;
            return this;
        }

        public EmptyOption mSubtitle(String val){
            mSubtitle = val;
            return this;
        }
    }

    public CommonEmptyLayout(Context context) {
        this(context, null);
    }

    public CommonEmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("ConstantConditions")
    public CommonEmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true has to come before ButterKnife.bind, which looks for
        // the children inside this view.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_common_empty, this, true);
        ButterKnife.bind(this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonEmptyLayout);
        // Attributes are read by fixed index into R.styleable.CommonEmptyLayout, so the indices
        // depend on the order of the generated array. Defaults are offset 0, no icon, the oval
        // background, null texts and the bg_chat color.
        mOffset = ta.getDimensionPixelSize(0, DEFAULT_OFFSET);
        mIconDrawableId = ta.getResourceId(1, 0);
        mIconBgDrawableId = ta.getResourceId(2, R.drawable.bg_oval_empty);
        mTitle = ta.getString(3);
        mSubtitle = ta.getString(4);
        mBackgroundColor = ta.getColor(5, getContext().getResources().getColor(R.color.bg_chat));
        ta.recycle();

        // Ids that are not positive become 0, which clears the background.
        mIvIcon.setBackgroundResource(mIconBgDrawableId>0 ? mIconBgDrawableId : 0);
        mIvIcon.setImageResource(mIconDrawableId);
        mTvTitle.setText(mTitle);
        mTvSubtitle.setText(mSubtitle);
        mLlRoot.setBackgroundColor(mBackgroundColor);
        LinearLayout.LayoutParams layoutParams = (LayoutParams) mIvIcon.getLayoutParams();
        // Only the margin field is changed here, without setLayoutParams. It still applies because
        // the view has not been laid out yet.
        layoutParams.topMargin = mOffset;
    }

    public int getIconDrawableId() {
        return mIconDrawableId;
    }

    public void setIconDrawableId(int drawableId) {
        mIconDrawableId = drawableId;
        mIvIcon.setImageResource(mIconDrawableId);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
        mTvTitle.setText(mTitle);
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
        mTvSubtitle.setText(mSubtitle);
    }

    public int getOffset() {
        return mOffset;
    }

    public void setOffset(int offset) {
        mOffset = offset;
        LayoutParams layoutParams = (LayoutParams) mIvIcon.getLayoutParams();
        // Setting the params back requests a layout, so the new offset shows at once.
        layoutParams.topMargin = mOffset;
        mIvIcon.setLayoutParams(layoutParams);
    }

    /**
     * Converts dp to pixels with the display density, truncating toward zero. For example, 16 dp
     * at density 2.0 gives 32 px.
     */
    public int dp2Px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getContext().getResources().getDisplayMetrics());
    }

    public void setEmptyOption(EmptyOption emptyOption){
        mEmptyOption = emptyOption;
        // A null option is stored, and the views are left as they are.
        if (emptyOption == null) return;
        // The offset is always applied, so an option that never set mOffset resets the icon's top
        // margin to 0. Zero icon ids and empty texts are skipped, which keeps the current values.
        setOffset(emptyOption.mOffset);
        if (emptyOption.mIconDrawableId != 0) setIconDrawableId(emptyOption.mIconDrawableId);
        if (!TextUtils.isEmpty(emptyOption.mTitle)) setTitle(emptyOption.mTitle);
        if (!TextUtils.isEmpty(emptyOption.mSubtitle)) setSubtitle(emptyOption.mSubtitle);
    }
}
