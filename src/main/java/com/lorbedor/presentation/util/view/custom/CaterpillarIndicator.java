/*
 * A bottom navigation bar that inflates a three-icon menu layout into this LinearLayout and draws
 * a colored bar under it that follows a ViewPager. init binds the pager and registers this view as
 * its page listener. onPageScrolled turns pager scroll into mCurrentScroll, and onDraw turns that
 * value plus mSelectedTab into the bar's left and right edges, either sliding the bar or
 * stretching it like a caterpillar. onPageSelected updates icon selection, the message icon tint
 * and a bounce animation. Icon clicks move the pager, which then drives the view back through
 * those same callbacks.
 */
package com.lorbedor.presentation.util.view.custom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.imageloader.ImageUtil;

public class CaterpillarIndicator extends LinearLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {

	private static final String TAG = "CaterpillarIndicator";

	private static final int BASE_ID = 0x00FFFF00;

	private static final int LINE_CENTER = 1;
	private static final int TEXT_CENTER = 0;

	private static final int FOOTER_COLOR = 0xffffc445;
	private static final int ITEM_TEXT_COLOR_SELECT = 0xffffc445;
	private static final int ITEM_TEXT_COLOR_NORMAL = 0xff999999;

	private Paint mPaintFooterLine;
	private RectF drawLineRect;
	private ViewPager mViewPager;

	private ImageView mIvMessage, mIvCollaboration, mIvContacts;
	private View mVNotifyCollaboration, mVNotifyMessage, mVNotifyContacts;

	/**
	 * Optional, and may be null; it is notified only when the message icon is clicked, before the
	 * pager moves.
	 */
	private MessageIconClickListener mMessageIconClickListener;

	/**
	 * Set by onClick, so the next onDraw returns without drawing and clears the flag.
	 */
	private boolean isNewClick;

	//从布局属性中读取的值
	private int mFootLineColor;
	private int mTextSizeNormal;
	private int mTextSizeSelected;
	private int mFooterLineHeight;
	private int mTextColorSelected;
	private int mTextColorNormal;
	/**
	 * Bar width in pixels. onDraw clamps it to one tab slot and stores the clamped value back.
	 */
	private int mItemLineWidth;
	private int textCenterFlag;
	//线是否为圆角
	private boolean isRoundRectangleLine = true;
	//线是否为毛毛虫样式
	private boolean isCaterpillar = true;
	//标题数量
	private int mItemCount = 0;
	//当前滑动的位置
	private int mCurrentScroll = 0;
	//当前选中位置
	private int mSelectedTab = 0;
	//线距离底部的高度
	private int linePaddingBottom = 0;
	/**
	 * Connecting animation on the message icon, set by setConnectSource. changeMessageIconColor
	 * tints only while it is running.
	 */
	private AnimationDrawable mMessageDrawable;
	/**
	 * Tint for the message icon while page 0 is shown; mNormalColor is used for any other page.
	 */
	private final int mSelectColor = Color.parseColor("#2095f3");
	private final int mNormalColor = Color.parseColor("#7e7e7e");
	public CaterpillarIndicator(Context context) {
		this(context, null);
	}

	public CaterpillarIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
		//获取到用户设置的属性
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CaterpillarIndicator);
		//用户设置的属性值
		mFootLineColor = typedArray.getColor(R.styleable.CaterpillarIndicator_footLineColor, FOOTER_COLOR);
		mTextSizeNormal = typedArray.getDimensionPixelSize(R.styleable.CaterpillarIndicator_textSizeNormal, dip2px(mTextSizeNormal));
		mTextSizeSelected = typedArray.getDimensionPixelSize(R.styleable.CaterpillarIndicator_textSizeSelected, dip2px(mTextSizeNormal));
		mFooterLineHeight = typedArray.getDimensionPixelOffset(R.styleable.CaterpillarIndicator_footLineHeight, dip2px(3));
		mTextColorSelected = typedArray.getColor(R.styleable.CaterpillarIndicator_textColorSelected, ITEM_TEXT_COLOR_SELECT);
		mTextColorNormal = typedArray.getColor(R.styleable.CaterpillarIndicator_textColorNormal, ITEM_TEXT_COLOR_NORMAL);
		//线类型（毛毛虫还是类似cursor）
		isCaterpillar = typedArray.getBoolean(R.styleable.CaterpillarIndicator_caterpillarStyle, true);
		//线是否是圆角类型
		isRoundRectangleLine = typedArray.getBoolean(R.styleable.CaterpillarIndicator_isRoundRectangle, true);
		mItemLineWidth = (int) typedArray.getDimension(R.styleable.CaterpillarIndicator_lineWidth, dip2px(24));
		linePaddingBottom = (int) typedArray.getDimension(R.styleable.CaterpillarIndicator_linePaddingBottom, 0);
		textCenterFlag = typedArray.getInt(R.styleable.CaterpillarIndicator_textCenterFlag, 0);
		// LinearLayout skips onDraw by default, so without this the bar would never be painted.
		this.setWillNotDraw(false);
		initDraw();
		typedArray.recycle();
		// Inflates the menu during construction, so the icon and notify fields are set even before
		// init is called.
		addLayout();
	}

	/**
	 * Takes dp and converts it to pixels, whereas setLinePaddingBottom below uses its value as
	 * pixels.
	 */
	public void setFooterLineHeight(int footerHeight) {
		this.mFooterLineHeight = dip2px(footerHeight);
		CaterpillarIndicator.this.invalidate();
	}

	//设置线距离底部的高度
	public void setLinePaddingBottom(int linePaddingBottom) {
		this.linePaddingBottom = linePaddingBottom;
		CaterpillarIndicator.this.invalidate();
	}

	//是否开启文字开启文字是否居中等各种配置
	public void setTextCenterFlag(int textCenterFlag) {
		this.textCenterFlag = textCenterFlag;
		CaterpillarIndicator.this.invalidate();
	}

	public void setItemLineWidth(int lineWidth) {
		this.mItemLineWidth = dip2px(lineWidth);
		CaterpillarIndicator.this.invalidate();
	}

	public void setCaterpillar(boolean caterpillar) {
		isCaterpillar = caterpillar;
		CaterpillarIndicator.this.invalidate();
	}

	/**
	 * Unlike the other setters, this does not invalidate, so the change appears at the next
	 * redraw.
	 */
	public void setRoundRectangleLine(boolean roundRectangleLine) {
		isRoundRectangleLine = roundRectangleLine;
	}

	private void initDraw() {
		//线条属性等
		mPaintFooterLine = new Paint();
		mPaintFooterLine.setAntiAlias(true);
		mPaintFooterLine.setStyle(Paint.Style.FILL);
		drawLineRect = new RectF(0, 0, 0, 0);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Pager pixels are scaled to this view's width, so one page of swipe moves the value by
		// one full indicator width. E.g. indicator 900, pager 1080, position 1, 540 px offset and
		// no margin give 900 + 540 * 0.833 = 1350.
		final float scaleFactor = (float) getWidth() / (float) mViewPager.getWidth();
		onScrolled((int) (getWidth() * position + positionOffsetPixels * scaleFactor + (mViewPager.getPageMargin() * position)));//平移动画
	}

	@Override
	public void onPageSelected(int position) {
		// Can change mSelectedTab while a swipe is still under way, so later onDraw calls measure
		// scroll_x from the new tab and may see negative values.
		onSwitched(position);

		// Only pages 0 to 2 map to icons; any other position leaves all three unselected.
		mIvMessage.setSelected(position == 0);
		changeMessageIconColor(position == 0);
		mIvCollaboration.setSelected(position == 1);
		mIvContacts.setSelected(position == 2);

		//模拟底部点击效果
		startBarAnimation(position);
	}

	/**
	 * Indices outside 0 to 2 fall back to the message icon.
	 */
	private void startBarAnimation(Integer index) {
		ImageView mTargetView = mIvMessage;
		switch (index) {
			case 0:
				mTargetView = mIvMessage;
				break;
			case 1:
				mTargetView = mIvCollaboration;
				break;
			case 2:
				mTargetView = mIvContacts;
				break;
		}
		//1、缩放动画
		//放大
		ObjectAnimator scaleXLargeAnim = ObjectAnimator.ofFloat(mTargetView, "scaleX", new float[]{1.0F, 1.1F});
		scaleXLargeAnim.setDuration(200);
		ObjectAnimator scaleYLargeAnim = ObjectAnimator.ofFloat(mTargetView, "scaleY", new float[]{1.0F, 1.1F});
		scaleYLargeAnim.setDuration(200);
		//缩小
		ObjectAnimator scaleXSmallAnim = ObjectAnimator.ofFloat(mTargetView, "scaleX", new float[]{1.1F, 1.0F});
		scaleXSmallAnim.setDuration(200);
		ObjectAnimator scaleYSmallAnim = ObjectAnimator.ofFloat(mTargetView, "scaleY", new float[]{1.1F, 1.0F});
		scaleYSmallAnim.setDuration(200);

		AnimatorSet set = new AnimatorSet();
		// Two chains in one set: X and Y grow together for 200 ms, then shrink together for 200 ms
		// back to 1.0.
		set.play(scaleXLargeAnim).before(scaleXSmallAnim);
		set.play(scaleYLargeAnim).before(scaleYSmallAnim);
		set.start();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * 设置导航底部的颜色
	 */
	public void setFootLineColor(int footLineColor) {
		this.mFootLineColor = footLineColor;
		CaterpillarIndicator.this.invalidate();
	}

	/**
	 * 设置菜单的文字大小
	 */
	public void setTextSizeNormal(int textSize) {
		this.mTextSizeNormal = dip2px(textSize);
		updateItemText();
	}

	/**
	 * 设置菜单的文字大小
	 */
	public void setTextSizeSelected(int textSize) {
		this.mTextSizeSelected = dip2px(textSize);
		updateItemText();
	}

	public void setTextColorNormal(int textColorNormal) {
		this.mTextColorNormal = textColorNormal;
		updateItemText();
	}

	public void setTextColorSelected(int textColorSelected) {
		this.mTextColorSelected = textColorSelected;
		updateItemText();
	}

	private void updateItemText() {
		// Only direct TextView children are restyled, according to their selected state; other
		// children are skipped.
		for (int i = 0; i < this.getChildCount(); i++) {
			View v = this.getChildAt(i);
			if (v instanceof TextView) {
				TextView tv = (TextView) v;
				if (tv.isSelected()) {
					tv.setTextColor(mTextColorSelected);
					tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizeSelected);
				} else {
					tv.setTextColor(mTextColorNormal);
					tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizeNormal);
				}
			}
		}
	}

	/**
	 * 根据分辨率来算出尺寸
	 */
	private int dip2px(float dpValue) {
		// Uses the system display density and adds 0.5 before the cast to round, e.g. 3 dp at
		// density 1.5 gives 4.5 + 0.5 = 5 px.
		final float scale = Resources.getSystem().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// One draw after an icon click is skipped; later scroll callbacks redraw normally.
		if (isNewClick) {
			isNewClick = false;
			return;
		}
		int cursorWidth = 0;
		int item_left = 0;
		int item_right = 0;
		float scroll_x = 0;
		boolean isHalf = true;
		if (mItemCount != 0) {
			// Each tab gets an equal slot, and scroll_x is the offset from the selected tab in
			// slot units, computed in integers. E.g. width 900 and 3 items give slot 300; with tab
			// 0 and mCurrentScroll 450, scroll_x is 150.
			cursorWidth = (this.getWidth() / mItemCount);
			scroll_x = (mCurrentScroll - mSelectedTab * getWidth()) / mItemCount;
		} else {
			// Before init there are no items, so the whole width acts as one slot.
			cursorWidth = (this.getWidth());
			scroll_x = mCurrentScroll;
		}

		mItemLineWidth = mItemLineWidth > cursorWidth ? cursorWidth : mItemLineWidth;
		//底部线条宽度
		if (mItemLineWidth < cursorWidth) {
			// Centres the bar in its slot, e.g. width 60 in a 300 slot gives item_left 120 and
			// item_right 180.
			item_left = (cursorWidth - mItemLineWidth) / 2;
			item_right = cursorWidth - item_left;
		} else {
			item_left = 0;
			item_right = cursorWidth;
		}

		// Tells whether the swipe has passed half a slot, which decides which end of the bar is
		// moving.
		if (Math.abs(scroll_x) < cursorWidth / 2) {
			isHalf = true;
		} else {
			isHalf = false;
		}

		mPaintFooterLine.setColor(mFootLineColor);
		float x_left = 0f;
		float x_right = 0f;
		// Caterpillar mode moves one end at twice the scroll speed while the other waits, and past
		// halfway the other end catches up. With the numbers above, scroll_x 75 gives 120 to 330,
		// scroll_x 150 gives 120 to 480 (both tabs covered), and scroll_x 300 gives 420 to 480,
		// under tab 1.
		if (isCaterpillar) {
			// Negative offsets mirror the positive case: the left end leads toward the previous
			// tab and the right end follows.
			if (scroll_x < 0) {
				// 左划        x1<x2:x2在滑动     x1>x2：x2在停留位置
				if (isHalf) {
					x_left = cursorWidth * mSelectedTab + 2 * scroll_x + item_left;
					x_right = cursorWidth * mSelectedTab + item_right;
				} else {
					x_left = cursorWidth * (mSelectedTab - 1) + item_left;
					x_right = cursorWidth * mSelectedTab + item_right + (cursorWidth / 2 + scroll_x) * 2;
				}
			} else if (scroll_x > 0) {
				//右划       x1>x2:x1在滑动   x1<x2:x1在停留位置
				if (isHalf) {
					x_left = cursorWidth * mSelectedTab + item_left;
					x_right = cursorWidth * mSelectedTab + item_right + 2 * scroll_x;
				} else {
					x_left = cursorWidth * mSelectedTab + item_left + (scroll_x - cursorWidth / 2) * 2;
					x_right = cursorWidth * (mSelectedTab + 1) + item_right;
				}
			} else {
				x_left = cursorWidth * mSelectedTab + item_left;
				x_right = cursorWidth * mSelectedTab + item_right;
			}
		} else {
			// Cursor mode shifts the whole bar by scroll_x without changing its length.
			x_left = cursorWidth * mSelectedTab + scroll_x + item_left;
			x_right = cursorWidth * mSelectedTab + scroll_x + item_right;
		}
		//底部线Padding距离底部距离
		float y = this.getHeight() - linePaddingBottom;
		/**
		 * 减去线的高度,来计算线位于底部导航的高度
		 */
		y -= mFooterLineHeight;
		drawLineRect.left = x_left;
		drawLineRect.right = x_right;
		drawLineRect.bottom = this.getHeight() - linePaddingBottom;
		//绘制线的高度
		drawLineRect.top = y;
		// Half the bar height as radius gives rounded ends; 0 gives square corners.
		int round = 0;
		if (isRoundRectangleLine) {
			round = mFooterLineHeight / 2;
		}
		//绘制线
		canvas.drawRoundRect(drawLineRect, round, round, mPaintFooterLine);
	}

	//获取偏移位置
	private void onScrolled(int x) {
		mCurrentScroll = x;
		this.invalidate();
	}

	/**
	 * 滑动中的回调
	 */
	public synchronized void onSwitched(int tabIndex) {
		// Repeat selection of the current tab is ignored.
		if (mSelectedTab != tabIndex)
			setCurrentTab(tabIndex);
	}

	/**
	 * 初始化ViewPager
	 */
	public void init(int selectedTab, int item_count, ViewPager viewPager) {
		// Clears existing children so that addLayout below builds a fresh menu and the icon fields
		// point to the new views.
		this.removeAllViews();
		this.mSelectedTab = selectedTab;
		this.mViewPager = viewPager;
		mViewPager.addOnPageChangeListener(this);
		this.mItemCount = item_count;
		this.setWeightSum(mItemCount);// 均分布局
		if (mSelectedTab > mItemCount) {
			mSelectedTab = mItemCount;
		}
		viewPager.setCurrentItem(mSelectedTab);
		addLayout();
		this.invalidate();
		this.requestLayout();
	}

	private void addLayout() {
		//填充布局
		View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_menu, this, false);
		mIvMessage = (ImageView) view.findViewById(R.id.iv_message);
		mIvCollaboration = (ImageView) view.findViewById(R.id.iv_collaboration);
		mIvContacts = (ImageView) view.findViewById(R.id.iv_contacts);

		mVNotifyCollaboration = view.findViewById(R.id.v_notify_collaboration);
		mVNotifyMessage = view.findViewById(R.id.v_notify_message);
		mVNotifyContacts = view.findViewById(R.id.v_notify_contacts);

		mIvMessage.setOnClickListener(this);
		mIvCollaboration.setOnClickListener(this);
		mIvContacts.setOnClickListener(this);

		addView(view);
	}

	@Override
	public void onClick(View v) {
		// An id that matches none of the icons falls through with index 0.
		int id = v.getId();
		int index = 0;
		if (id == R.id.iv_message) {
			index = 0;
			if (mMessageIconClickListener != null) mMessageIconClickListener.clickListener();
		} else if (id == R.id.iv_collaboration) {
			index = 1;
		} else if (id == R.id.iv_contacts) {
			index = 2;
		}
		// Set before moving the pager so that the draw this triggers is skipped.
		isNewClick = true;
		// onClick changes no selection itself; the pager's onPageScrolled and onPageSelected
		// callbacks update the bar and icons.
		mViewPager.setCurrentItem(index, true);
	}

	public void setMessageIconClickListener(MessageIconClickListener messageIconClickListener) {
		mMessageIconClickListener = messageIconClickListener;
	}

	/**
	 * 获取标题数量
	 */
	public int getTitleCount() {
		return mItemCount;
	}

	/**
	 * 设置当前选中
	 */
	public synchronized void setCurrentTab(final int index) {
		// Out-of-range indexes are ignored, including every call before init sets mItemCount.
		if (index < 0)
			return;
		if (index >= getTitleCount())
			return;

		// The child index is taken as the tab index; for a child that is not a TextView, only its
		// selected state changes.
		View oldTab = this.getChildAt(mSelectedTab);
		if (oldTab != null) {
			oldTab.setSelected(false);
			setTabTextSize(oldTab, false);
		}

		mSelectedTab = index;
		View newTab = this.getChildAt(mSelectedTab);
		if (newTab != null) {
			setTabTextSize(newTab, true);
			newTab.setSelected(true);
		}
	}

	private void setTabTextSize(View tab, boolean selected) {
		if (tab instanceof TextView) {
			TextView tv = (TextView) tab;
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? mTextSizeSelected : mTextSizeNormal);
			tv.setTextColor(selected ? mTextColorSelected : mTextColorNormal);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Places the bar under a preselected tab before any scroll callback arrives. mSelectedTab
		// can only become nonzero after init, so mViewPager is set by then. E.g. width 900, margin
		// 0 and tab 2 give 1800.
		if (mCurrentScroll == 0 && mSelectedTab != 0) {
			mCurrentScroll = (getWidth() + mViewPager.getPageMargin()) * mSelectedTab;
		}
	}

	public void setMessageNotifyVisible(boolean show) {
		mVNotifyMessage.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void setCollaborationNotifyVisible(boolean show) {
		mVNotifyCollaboration.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	public void setContactNotifyVisible(boolean show) {
		mVNotifyContacts.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/**
	 * Tints only while the connecting animation runs; otherwise nothing is changed here.
	 */
	private void changeMessageIconColor(boolean isSelect) {
		if (mMessageDrawable == null || !mMessageDrawable.isRunning()) {
			return;
		}
		ImageUtil.changeImageColor(mIvMessage, isSelect ? mSelectColor : mNormalColor);
	}

	/**
	 * Stopping the animation also ends the tinting done by changeMessageIconColor.
	 */
	public void setMessageIconNormalSource() {
		if (mMessageDrawable != null && mMessageDrawable.isRunning()) {
			mMessageDrawable.stop();
		}
		mIvMessage.setImageResource(R.drawable.sel_btn_message);
	}

	public void setConnectSource() {
		mIvMessage.setImageResource(R.drawable.sel_socket_connecting);
		// The drawable resource must be an AnimationDrawable, or this cast throws.
		mMessageDrawable = (AnimationDrawable) mIvMessage.getDrawable();
		mMessageDrawable.start();
		// Reads mViewPager, so this needs init to have been called first.
		changeMessageIconColor(mViewPager.getCurrentItem() == 0);
	}

	public void setMessageConnectFailSource() {
		mIvMessage.setImageResource(R.drawable.sel_btn_message_socket_fail);
	}

	/**
	 * Stops and drops the animation but keeps the icon views, so the other icon setters still work
	 * afterwards.
	 */
	public void destroy() {
		if (mMessageDrawable != null && mMessageDrawable.isRunning()) {
			mMessageDrawable.stop();
		}
		mMessageDrawable = null;
	}

	public interface MessageIconClickListener {
		void clickListener();
	}
}
