/*
 * A content text view stacked over a "see more" label, both inflated from one layout, that folds
 * long text to eight lines. When fold mode is on and the check has not run yet, onMeasure measures
 * the content once without a line limit to learn its real line count. If there are more than eight
 * lines, it clamps the content and shows the label. isChange records that the check is done;
 * callers reset it with setChange(false) and turn it on with setFold(true) before the next
 * measure. All move events reaching the view are consumed.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyTextViewEx;

public class SeeMoreTextView extends LinearLayout {


    private static final int MAX_LINE = 8;
    private boolean isFold = false;
    private boolean isChange;
    private MyTextViewEx mTvContent;
    private TextView mSeeMoreView;

    public SeeMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_see_more_view, this);
        mTvContent = (MyTextViewEx) findViewById(R.id.tv_content);
        mSeeMoreView = (TextView) findViewById(R.id.view_see_more);
        mSeeMoreView.setTextColor(0xff1F8EE7);
    }

    public SeeMoreTextView(Context context) {
        this(context, null);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The line count is only known after a measure, so the content is measured at full length
        // first and measured again only if it must be clamped.
        if (isFold && !isChange) {
            mSeeMoreView.setVisibility(GONE);
            // Set before measuring, so nested or repeated measure passes skip the check until
            // setChange(false) resets it.
            isChange = true;
            mTvContent.setMaxLines(Integer.MAX_VALUE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Example: 12 lines are clamped to 8 and the label is shown; 5 lines leave the label
            // gone and the text whole.
            if (mTvContent.getLineCount() > MAX_LINE) {
                mTvContent.setMaxLines(MAX_LINE);
                mSeeMoreView.setVisibility(VISIBLE);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every move event, so moves are consumed here; other actions go to
        // LinearLayout's handling.
        return event.getAction() == MotionEvent.ACTION_MOVE || super.onTouchEvent(event);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public void setFold(boolean fold) {
        isFold = fold;
    }

    public boolean isFold() {
        return isFold;
    }


    public MyTextViewEx getTvContent() {
        return mTvContent;
    }

    public View getSeeMoreView() {
        return mSeeMoreView;
    }

    private static int getRealTextViewHeight(@NonNull TextView textView) {
        int textHeight = textView.getLayout().getLineTop(textView.getLineCount());
        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return textHeight + padding;
    }

}
