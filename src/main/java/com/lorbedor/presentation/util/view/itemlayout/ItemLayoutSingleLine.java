/*
 * Builds a list row that inflates an icon-and-title layout into itself, binds its two views, and
 * styles the title from a theme style that XML attributes can override. The constructor reads
 * defaults from TextView_List_Title first. It then lets the view's own attributes replace the
 * color and size, and finally applies a selectable background unless that is turned off. The
 * setters afterwards change the bound views directly.
 */
package com.lorbedor.presentation.util.view.itemlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;

/**
 * 配置-单行
 */

public class ItemLayoutSingleLine extends RelativeLayout
{
	@BindView(R.id.iv_icon)
	ImageView mIvIcon;
	
	@BindView(R.id.tv_title)
	TextView mTvTitle;
	
	private final int mWidth;
	
	private final int mHeight;
	
	public ItemLayoutSingleLine(Context context)
	{
		this(context, null);
	}
	
	public ItemLayoutSingleLine(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}
	
	public ItemLayoutSingleLine(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		mWidth = displayMetrics.widthPixels;
		mHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 56, displayMetrics);
		// Inflation must come before ButterKnife.bind, otherwise the required iv_icon and tv_title
		// lookups find nothing.
		LayoutInflater.from(getContext()).inflate(R.layout.layout_item_single_line, this, true);
		ButterKnife.bind(this);
		
		TypedArray typedArray = getContext().obtainStyledAttributes(R.style.TextView_List_Title, new int[]{android.R.attr.textSize, android.R.attr.textColor});
		float textSize = typedArray.getDimension(0, -1);
		int textColor = typedArray.getColor(1, -1);
		typedArray.recycle();
		
		// The indices below are positions in the R.styleable.ItemLayoutSingleLine array, so they
		// must follow its attribute order; color and size fall back to the style values read
		// above.
		typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ItemLayoutSingleLine);
		int drawableRes = typedArray.getResourceId(0, 0);
		String title = typedArray.getString(2);
		textColor = typedArray.getColor(3, textColor);
		textSize = typedArray.getDimension(4, textSize);
		// The background defaults to on when the attribute is absent.
		boolean setBackground = typedArray.getBoolean(1, true);
		typedArray.recycle();
		
		mIvIcon.setImageResource(drawableRes);
		mTvTitle.setText(title);
		mTvTitle.setTextColor(textColor);
		// getDimension already returns pixels, hence the PX unit here.
		mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		
		if (setBackground) {
			TypedValue outValue = new TypedValue();
			getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
			setBackgroundResource(outValue.resourceId);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	public void setTitle(String title) {
		mTvTitle.setText(title);
	}
	
	public void setTitle(@StringRes int resId) {
		mTvTitle.setText(resId);
	}
	
	public void setIcon(@DrawableRes int resId) {
		mIvIcon.setImageResource(resId);
	}
	
	public void setTextColor(int color) {
		mTvTitle.setTextColor(color);
	}
	
	
	/**
	 * Unlike the constructor, this uses TextView's default unit, so the value is taken as sp.
	 */
	public void setTextSize(float spSize) {
		mTvTitle.setTextSize(spSize);
	}
}
