/*
 * Builds a filter bar: a horizontal row of tab labels, optionally followed by a filter-icon block,
 * above a container that holds a dimming mask and a popup list. Tapping a tab fills the shared
 * `DropDownItemAdapter` with that tab's options and opens the popup; picking an option records it
 * per tab, tells the `FilterChangeListener` and closes the menu. `mCurrentTabIndex` is the shared
 * state, -1 meaning closed, and every open, switch and close path reads or resets it.
 * `setDropDownMenu` must run before tabs can be used, since it creates the mask, popup, adapter
 * and checked-index array.
 */
package com.lorbedor.presentation.util.view.dropdownmenu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskFilterDropMenu extends LinearLayout {
    /**
     * 显示的标题
     */
    private TextView mTvFilter;
    /**
     * 筛选的数量
     */
    private TextView mTvCount;

    private ImageView mFilterIcon;

    /**
     * RecyclerView
     */
    private RecyclerView mRecyclerView;

    /**
     * 列表Adapter
     */
    private DropDownItemAdapter mAdapter;

    /**
     * popupMenu的布局
     */
    private FrameLayout mPopupMenuViews;

    /**
     * mask
     */
    private View mMaskView;

    /**
     * tab布局
     */
    private LinearLayout mTaViewGroup;

    /**
     * 内容容器
     */
    private FrameLayout mContainerView;

    /**
     * 当前显示的tab下标 -1表示menu关闭状态
     */
    private int mCurrentTabIndex = -1;

    /**
     * 选中tab的字体颜色
     */
    private int mTextSelectedColor = 0xff890c85;

    /**
     * 未选中tab的字体颜色
     */
    private int mTextUnselectedColor = 0xff111111;

    /**
     * menu的背景颜色
     */
    private int menuBackgroundColor = 0xffffffff;

    /**
     * mask的颜色
     */
    private int mMaskColor = 0x99000000;

    /**
     * 筛选菜单
     */
    private List<List<String>> mTabItems = new ArrayList<>();

    /**
     * tab上面的菜单项
     */
    private List<TextView> mTabViewList = new ArrayList<>();

    /**
     * 选中时的icon
     */
    private int mTabSelectedIcon;

    /**
     * 取消选中时的icon
     */
    private int mTabUnselectedIcon;

    /**
     * Holds, per tab, the index of the option currently chosen in that tab's list; all entries
     * start at 0, the first option.
     */
    private int[] mTabCheckedItemIndex;
    private RelativeLayout mFilterView;
    private FilterChangeListener mFilterChangeListener;
    private FilterIconClickListener mFilterIconClickListener;

    public TaskFilterDropMenu(Context context) {
        this(context, null);
    }

    public TaskFilterDropMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskFilterDropMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TaskFilterDropMenu);
        // Each attribute is read by its index in the `TaskFilterDropMenu` styleable; when absent,
        // the field keeps its initial value.
        mTextSelectedColor = ta.getColor(2, mTextSelectedColor);
        mTextUnselectedColor = ta.getColor(3, mTextUnselectedColor);
        menuBackgroundColor = ta.getColor(4, menuBackgroundColor);
        mMaskColor = ta.getColor(5, mMaskColor);
        mTabSelectedIcon = ta.getResourceId(7, mTabSelectedIcon);
        mTabUnselectedIcon = ta.getResourceId(8, mTabUnselectedIcon);

        ta.recycle();

        // 初始化tabMenuView并添加到tabMenuView
        mTaViewGroup = new LinearLayout(context);
        mTaViewGroup.setOrientation(HORIZONTAL);
        mTaViewGroup.setBackgroundColor(menuBackgroundColor);
        int padding = dpTpPx(16);
        mTaViewGroup.setPadding(padding, padding, padding, padding);
        // Tabs row is child 0 and the content container child 1, so in this vertical layout the
        // popup area sits directly below the tabs.
        addView(mTaViewGroup, 0);

        //初始化containerView并添加
        mContainerView = new FrameLayout(context);
        mContainerView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mContainerView, 1);

    }

    /**
     * 初始化DropDownMenu
     *
     * @param tabTexts  每个tab的标题
     * @param tabMenus  每个tab对应的菜单项
     */
    public void setDropDownMenu(@NonNull List<String> tabTexts, @NonNull List<List<String>> tabMenus, boolean isShowFilterIcon) {
        // Each tab needs exactly one option list, since tab i is later paired with
        // `tabMenus.get(i)` by position.
        if (tabTexts.size() != tabMenus.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be " +
                    "equal popupViews.size()");
        }
        mTabCheckedItemIndex = new int[tabTexts.size()];
        // 初始化tabMenuView并添加到tabMenuView
        for (int i = 0; i < tabTexts.size(); i++) {
            // Tabs are added before the filter view, so child i of `mTaViewGroup` is tab i, which
            // `setTabText` relies on.
            addTab(tabTexts, i);
            mTabCheckedItemIndex[i] = 0;
        }

        if (isShowFilterIcon) {
            mFilterView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_task_tab_filter_icon, mTaViewGroup, false);
            mFilterIcon = (ImageView) mFilterView.findViewById(R.id.iv_filter_icon);
            mTvCount = (TextView) mFilterView.findViewById(R.id.tv_count);
            mTvFilter = (TextView) mFilterView.findViewById(R.id.tv_filter);
            mTaViewGroup.addView(mFilterView);
            mFilterView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFilterIconClickListener != null) {
                        mFilterIconClickListener.onFilterIconClick(v);
                    }
                }
            });

        }


        mTabItems = tabMenus;

        mMaskView = new View(getContext());
        mMaskView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        mMaskView.setBackgroundColor(mMaskColor);
        mMaskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        // Mask goes in at index 0 and the popup at index 1, so the popup draws over the mask; a
        // tap on the visible mask outside the list closes the menu.
        mContainerView.addView(mMaskView, 0);

        mMaskView.setVisibility(GONE);

        mPopupMenuViews = new FrameLayout(getContext());
        mPopupMenuViews.setVisibility(GONE);
        mContainerView.addView(mPopupMenuViews, 1);

        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setBackgroundColor(menuBackgroundColor);
        mRecyclerView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new DropDownItemAdapter(getContext());
        mAdapter.setMenuItemClickListener(new MenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap that arrives after the menu has closed is ignored, since there is no tab
                // to record it against.
                if (mCurrentTabIndex != -1) {
                    // The choice is stored before `closeMenu`, because `closeMenu` writes the
                    // chosen option's label into the tab and then resets `mCurrentTabIndex`; the
                    // listener must also be called before that reset.
                    mTabCheckedItemIndex[mCurrentTabIndex] = position;
                    if (mFilterChangeListener != null) {
                        mFilterChangeListener.onChanged(mCurrentTabIndex, position);
                    }
                    closeMenu();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mPopupMenuViews.addView(mRecyclerView);
    }


    private void addTab(@NonNull List<String> tabTexts, final int i) {
        final TextView tabView = (TextView) LayoutInflater.from(getContext()).inflate(R
                .layout.layout_task_filter_tab_text, mTaViewGroup, false);
        tabView.setTextColor(mTextUnselectedColor);
        // The intrinsic-bounds variant sizes the drawable, as the later updates do.
        tabView.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(mTabUnselectedIcon), null);
        tabView.setText(tabTexts.get(i));
        // Every tab except the last gets a 10dp right margin, spacing the tabs without trailing
        // space after the final one.
        if (i != tabTexts.size() - 1) {
            ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) tabView.getLayoutParams();
            layoutParams.setMargins(0, 0, dpTpPx(10), 0);
            tabView.setLayoutParams(layoutParams);
        }
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(tabView);
            }
        });
        mTabViewList.add(tabView);
        mTaViewGroup.addView(tabView);
        ViewCompat.setElevation(mTaViewGroup, DisplayUtil.dip2px(getContext(), 3));
    }

    public void setTabText(String text) {
        if (mCurrentTabIndex != -1) {
            // Works only while a menu is open and changes the open tab's label; `closeMenu` later
            // overwrites it with the chosen option's text.
            TextView textView = (TextView) mTaViewGroup.getChildAt(mCurrentTabIndex);
            textView.setText(text);
        }
    }

    public void setTabClickable(boolean clickable) {
        // Every tab is changed; the filter view is left as it is.
        for (int i = 0; i < mTabViewList.size(); i++) {
            mTabViewList.get(i).setClickable(clickable);
        }
    }


    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Closing restores the unselected colour and icon and sets the tab's label to its chosen
        // option, e.g. choosing index 1 of ["All","Open"] leaves the tab reading "Open". Calling
        // it when already closed does nothing.
        if (mCurrentTabIndex != -1) {
            TextView currentTabView = mTabViewList.get(mCurrentTabIndex);
            currentTabView.setTextColor(mTextUnselectedColor);
            currentTabView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                    .getDrawable(mTabUnselectedIcon), null);
            currentTabView.setText(mTabItems.get(mCurrentTabIndex).get(mTabCheckedItemIndex[mCurrentTabIndex]));

            mPopupMenuViews.setVisibility(View.GONE);
            mPopupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim
                    .dd_menu_out));
            mMaskView.setVisibility(View.GONE);
            mMaskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            // Resetting to -1 marks the menu closed for `isShowing`, `switchMenu` and later item
            // clicks.
            mCurrentTabIndex = -1;
        }
    }

    /**
     * 是否展示着
     */
    public boolean isShowing() {
        if (mCurrentTabIndex != -1) {
            return true;
        }
        return false;
    }

    /**
     * 切换菜单
     */
    private void switchMenu(View target) {
        System.out.println(mCurrentTabIndex);
        for (int i = 0; i < mTabViewList.size(); i++) {
            final TextView tabView = mTabViewList.get(i);
            if (target == tabView) {
                // Tapping the already open tab toggles the menu shut.
                if (mCurrentTabIndex == i) {
                    closeMenu();
                } else {
                    // The popup and mask are shown with their enter animations only when moving
                    // from closed to open; switching between tabs while open just swaps the list.
                    if (mCurrentTabIndex == -1) {
                        mPopupMenuViews.setVisibility(View.VISIBLE);
                        mPopupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R
                                .anim.dd_menu_in));
                        mMaskView.setVisibility(View.VISIBLE);
                        mMaskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim
                                .dd_mask_in));
                    }

                    // The checked position is set before the items, because only `setItems`
                    // refreshes the rows.
                    mAdapter.setCheckedPosition(mTabCheckedItemIndex[i]);
                    mAdapter.setItems(mTabItems.get(i));

                    mCurrentTabIndex = i;
                    tabView.setTextColor(mTextSelectedColor);
                    tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                            .getDrawable(mTabSelectedIcon), null);
                }

            } else {
                // Every tab other than the tapped one is restyled as unselected, so at most one
                // tab shows the selected look.
                tabView.setTextColor(mTextUnselectedColor);
                tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                        .getDrawable(mTabUnselectedIcon), null);
            }
        }
    }

    public void setFilterChangeListener(FilterChangeListener filterChangeListener) {
        mFilterChangeListener = filterChangeListener;
    }

    public void setFilterIconClickListener(FilterIconClickListener filterIconClickListener) {
        mFilterIconClickListener = filterIconClickListener;
    }

    private int dpTpPx(float dp) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest pixel: 16dp at density 2.625 gives
        // 42.0 + 0.5, which becomes 42, and 10dp at density 1.33 gives 13.3 + 0.5, which becomes
        // 13.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm) + 0.5);
    }

    public void updateTabSelectStatus(int tabIndex, int menuItemIndex) {
        // Out-of-range indexes are ignored rather than thrown: with two tabs, `tabIndex` 2 returns
        // at once, and before `setDropDownMenu` `mTabItems` is empty, so every call returns.
        if (tabIndex < 0 || tabIndex >= mTabItems.size()) {
            return;
        }
        if (menuItemIndex < 0 || menuItemIndex >= mTabItems.get(tabIndex).size()) {
            return;
        }
        // Only the stored choice and tab label change; the listener is not notified and an open
        // list is not rebound.
        mTabCheckedItemIndex[tabIndex] = menuItemIndex;
        mTabViewList.get(tabIndex).setText(mTabItems.get(tabIndex).get(menuItemIndex));
    }

    public void toggleFilterIcon(boolean isDefault) {
        // The icon, count and label views exist only when `setDropDownMenu` was called with the
        // filter icon shown; otherwise this does nothing.
        if (mFilterIcon != null) {
            mFilterIcon.setImageResource(isDefault ? R.drawable.selector_post_filter_normal : R.drawable.ic_post_filter_after_blue);
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_pressed},  // not pressed
                    new int[]{android.R.attr.state_pressed}   // pressed
            };
            int[] colors = new int[]{
                    getResources().getColor(R.color.gray_not_enable),
                    getResources().getColor(R.color.blue_lorbedor)
            };

            int[] noColors = new int[]{
                    getResources().getColor(R.color.blue_lorbedor),
                    getResources().getColor(R.color.blue_lorbedor)
            };
            // `ColorStateList` uses the first matching state set, so in the default look the label
            // is gray when not pressed and blue when pressed; otherwise it is blue in both.
            ColorStateList colorStateList = new ColorStateList(states, colors);
            ColorStateList noColorStateList = new ColorStateList(states, noColors);
            mTvFilter.setTextColor(isDefault ? colorStateList : noColorStateList);
        }

    }

    /**
     * 设置条数
     *
     * @param filterCount 筛选条数
     */
    public void toogleCount(int filterCount) {
        if (mTvCount != null) {
            // A count of zero or below hides the badge instead of showing "0".
            if (filterCount > 0) {
                mTvCount.setVisibility(VISIBLE);
                mTvCount.setText(String.valueOf(filterCount));
            } else {
                mTvCount.setVisibility(GONE);
            }
        }
    }
}
