/*
 * Base screen for a module with a collapsing header, optional tabs, a drawer and a floating action
 * menu, themed from the subclass's major color and header image. onLayoutInflated inflates the
 * subclass content into a stub and ties the subtitle fade to app bar scrolling; setView then sets
 * up toolbar, tabs, header and menu and chooses between a first-use guide and the content. The
 * guide state comes from a stored boolean under getSPKey, which exitGuide writes before loading
 * content and posting a CardClearCountEvent. Switching between guide and content fades views in
 * and out with animateAlphaView.
 */
package com.lorbedor.presentation.ui.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.ViewStubCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getbase.floatingactionbutton.AddFloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.cooperation.event.CardClearCountEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.ReflectUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 模块通用页面 <br/><br/>
 * 使用方法 ： <br/>
 *     1. 实现需要的抽象方法 <br/>
 *     2. 在 {@link #onLoadContent()} 中加载页面内容 <br/>
 *
 */

@RequireBundler
public abstract class BaseModuleActivity extends BaseActivityV2 {

    /**
     * These fields are filled when ButterKnife.bind runs in onCreate; mSearchView is public so
     * code outside the subclasses can reach it.
     */
    @BindView(R.id.search_view) public SearchView mSearchView;
    @BindView(R.id.drawer_layout) protected DrawerLayout mDrawerLayout;
    @BindView(R.id.fl_drawer_container) protected FrameLayout mDrawerContainer;
    @BindView(R.id.toolbar) protected Toolbar mMyToolbar;
    @BindView(R.id.tv_subtitle) protected TextView mTvSubtitle;
    @BindView(R.id.toolbar_layout) protected CollapsingToolbarLayout mToolbarLayout;
    @BindView(R.id.tab_layout) protected TabLayout mTabLayout;
    @BindView(R.id.iv_header_image) protected ImageView mHeaderImage;
    @BindView(R.id.tv_header_guide_title) protected TextView mTvHeaderGuideTitle;
    @BindView(R.id.tv_content_guide_title) protected TextView mTvContentGuideTitle;
    @BindView(R.id.tv_content_guide_subtitle) protected TextView mTvContentGuideSubtitle;
    @BindView(R.id.btn_content_guide_create) protected Button mBtnContentGuideCreate;
    @BindView(R.id.tv_talk_later) protected TextView mTvTalkLater;
    @BindView(R.id.tv_has_net_to_join) protected TextView mTvHasNetToJoin;
    @BindView(R.id.ll_content_guide) protected LinearLayout mLlContentGuide;
    @BindView(R.id.fab_menu) protected FloatingActionsMenu mFabMenu;
    @BindView(R.id.v_cover) protected View mCover;
    @BindView(R.id.tab_shadow) protected View mShadow;
    @BindView(R.id.cl_container) protected CoordinatorLayout mClContainer;

    /**
     * Not bound by ButterKnife; onLayoutInflated finds these in mRootView, and mContent is the
     * subclass layout inflated from the stub.
     */
    protected ViewStubCompat mVsContent;
    protected View mContent;
    protected AppBarLayout mAppBar;

    private static final long ALPHA_DURATION = 100;
    /**
     * Captured once in onLayoutInflated; exitGuide checks and then clears it, so its work runs at
     * most once per screen.
     */
    private boolean mIsGuideMode;
    /**
     * Set by showFabMenu; when false, setContentVisibility leaves the menu out of its fades so it
     * stays hidden.
     */
    private boolean mShowFabMenu = true;

    /**
     * The latest subtitle fade, kept so the next offset change can cancel it before starting
     * another.
     */
    private ViewPropertyAnimatorCompat mSubtitleAnimator;

    @Override protected final int getLayoutId() {
        return R.layout.activity_base_module;
    }

    @Override protected final boolean hasToolbar() {
        return false;
    }

    @Override protected final void initToolbar() {
        // Points the base class's mToolbar at this layout's toolbar before the shared toolbar
        // setup runs on it.
        mToolbar = mMyToolbar;
        super.initToolbar();
    }

    @Override protected void onLayoutInflated() {
        mIsGuideMode = shouldGuide();
        mVsContent = (ViewStubCompat) mRootView.findViewById(R.id.vs_content);
        mAppBar = (AppBarLayout) mRootView.findViewById(R.id.app_bar);

        if (getLayoutId() != 0) {
            // The stub needs its layout before inflate(), which replaces the stub with the
            // subclass content and returns it.
            mVsContent.setLayoutResource(getContentLayout());
            mContent = mVsContent.inflate();

            // The threshold is a quarter of the collapse distance, from the expanded header height
            // down to one toolbar height, or two with tabs; e.g. 200px and 56px without tabs give
            // (int)(0.25 * 144) = 36, so past 36px of scrolling the subtitle fades out.
            int start = res().getDimensionPixelSize(R.dimen.cooperation_card_detail_height);
            int end = res().getDimensionPixelSize(R.dimen.toolbar_height);
            end = hasTabLayout() ? 2*end : end;
            final int OFFSET_THRESHOLD = (int) (0.25f * (start - end));
            mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // 防止快速滑动时动画混乱
                    if(mSubtitleAnimator != null) {
                        mSubtitleAnimator.cancel();
                    }
                    // verticalOffset is 0 when expanded and grows negative while collapsing, so
                    // its absolute value is the distance scrolled.
                    mSubtitleAnimator = ViewCompat.animate(mTvSubtitle)
                            .alpha(Math.abs(verticalOffset)>OFFSET_THRESHOLD ? 0 : 1)
                            .setDuration(100);
                }
            });
        }
    }

    @Override protected final void setStatusBar() {
        StatusBarUtils.setColorForDrawerLayout(this, mDrawerLayout, getMajorColor());
    }

    @Override protected final void setView() {
        // Without tabs, the tab strip is hidden, the toolbar shrinks to the plain toolbar height
        // with no title top margin, and ReflectUtil writes the toolbar's field named mGravity so
        // the title sits at the start, centered vertically; a failed access leaves it unchanged.
        if(!hasTabLayout()) {
            mTabLayout.setVisibility(View.GONE);
            mToolbar.getLayoutParams().height = res().getDimensionPixelSize(R.dimen.toolbar_height);
            mToolbar.setTitleMarginTop(0);
            try {
                ReflectUtil.setValue("mGravity", mToolbar, Gravity.START | Gravity.CENTER_VERTICAL);
            } catch (IllegalAccessException e) {

            }
        }else {
            initTabs();
        }
        mAppBar.setBackgroundColor(getMajorColor());
        mHeaderImage.setImageResource(getHeaderImage());
        mToolbarLayout.setContentScrimColor(getMajorColor());
        initFAB();
        initContentView();

        // Guide mode: the create button gets a rounded selector in the major colors, "later" exits
        // the guide, and the join link, hidden here, opens the join-company screen.
        if (shouldGuide()) {
            mTvHeaderGuideTitle.setText(res().getString(R.string.welcome_to_use_xx, getModuleName()));
            mBtnContentGuideCreate.setBackgroundDrawable(makeButtonSelector());
            mTvTalkLater.setTextColor(getMajorColor());
            mTvHasNetToJoin.setTextColor(getMajorColor());

            mTvTalkLater.setVisibility(View.VISIBLE);
            mTvHasNetToJoin.setVisibility(View.GONE);

            RxViewUtil.clicks(mBtnContentGuideCreate).subscribe(new Action1<Void>() {
                @Override public void call(Void aVoid) {
                    onGuideCreate();
                }
            });

            RxViewUtil.clicks(mTvTalkLater).subscribe(new Action1<Void>() {
                @Override public void call(Void aVoid) {
                    exitGuide();
                }
            });

            RxViewUtil.clicks(mTvHasNetToJoin).subscribe(new Action1<Void>() {
                @Override public void call(Void aVoid) {
                    Bundler.joinCompanyActivity().start(BaseModuleActivity.this);
                }
            });

            initGuideViews();
            // Content is neither shown nor loaded in this branch; exitGuide does both.
            setGuideVisibility(true);
        }else {
            // Content mode: content fades in at once, but onLoadContent runs 100 ms later, after
            // which the container background is cleared to transparent.
            setContentVisibility(true);
            // 延迟加载页面内容
            mRootView.postDelayed(new Runnable() {
                @Override public void run() {
                    onLoadContent();
                    mClContainer.setBackgroundColor(Color.TRANSPARENT);
                }
            }, 100);

        }

        // The drawer stays locked closed when the subclass needs none or while the guide shows;
        // exitGuide unlocks it if needDrawer is true.
        if(!needDrawer() || shouldGuide()) {
            changeDrawerLockMode(true);
        }else {
            mDrawerLayout.setFocusableInTouchMode(false);
        }

        // Expanding the menu fades in the cover, collapsing fades it out, and a tap on the cover
        // collapses the menu.
        mFabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override public void onMenuExpanded() {
                AnimUtil.showCover(mCover);
            }

            @Override public void onMenuCollapsed() {
                AnimUtil.hideCover(mCover);
            }
        });

        RxViewUtil.clicks(mCover).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                mFabMenu.collapse();
            }
        });
    }

    /**
     * Does nothing unless the screen began in guide mode and has not left it. Unlike the content
     * branch of setView, it calls onLoadContent immediately, and it stores true under getSPKey so
     * shouldGuide returns false on later visits.
     */
    public void exitGuide() {
        if (mIsGuideMode) {
            changeDrawerLockMode(!needDrawer());
            setGuideVisibility(false);
            setContentVisibility(true);
            onLoadContent();
            util().preferenceManager().uPut(getSPKey(), true);
            MDEventBus.getBus().post(new CardClearCountEvent(getCardType()));
            // Cleared last, so a repeat call such as a second tap on "later" does nothing.
            mIsGuideMode = false;
        }
    }

    protected final void changeDrawerLockMode(boolean lock) {
        mDrawerLayout.setDrawerLockMode(lock ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * Final and empty, so subclasses load data in onLoadContent instead.
     */
    @Override protected final void initData() {
    }

    public void initTabs() {

    }

    public final void setSubTitle(String subTitle) {
        mTvSubtitle.setText(subTitle);
    }

    /**
     * Finishes with RESULT_OK and no exit animation.
     */
    @Override public void finishView() {
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(0, 0);
    }

    public abstract boolean needDrawer();

    @ColorInt public abstract int getMajorColor();

    @ColorInt public abstract int getMajorPressedColor();

    public abstract boolean hasTabLayout();

    @LayoutRes public abstract int getContentLayout();

    @DrawableRes public abstract int getHeaderImage();

    public abstract String getModuleName();

    /**
     * Called once per screen: 100 ms after setView in content mode, or from exitGuide.
     */
    protected abstract void onLoadContent();

    protected abstract void initGuideViews();

    protected abstract void initContentView();

    /**
     * Runs on the guide's create button; the base class does not leave the guide around it.
     */
    protected abstract void onGuideCreate();

    public abstract String getSPKey();

    public abstract int getCardType();

    public abstract void initFAB();

    /**
     * Back first collapses an open menu, then closes the end-side drawer, and finishes the screen
     * only when neither is open.
     */
    @Override public void onBackPressed() {
        if(mFabMenu.isExpanded()) {
            mFabMenu.collapse();
        }else if(mDrawerLayout.isDrawerOpen(Gravity.END)){
            mDrawerLayout.closeDrawer(Gravity.END);
        }else {
            finishView();
        }
    }

    /**
     * Reads the flag with a default of false, so a module with no stored value starts in guide
     * mode.
     */
    public boolean shouldGuide() {
        return !util().preferenceManager().uGet(getSPKey(), false);
    }

    /**
     * The pressed state goes first because StateListDrawable uses the first matching entry and the
     * empty state set matches every state.
     */
    private StateListDrawable makeButtonSelector() {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, makeShape(getMajorPressedColor()));
        drawable.addState(new int[]{}, makeShape(getMajorColor()));
        return drawable;
    }

    private Drawable makeShape(@ColorInt int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(DisplayUtil.dp2Px(4));
        shape.setColor(color);
        return shape;
    }

    protected final void setAppBarScrollEnable(boolean enable) {
        AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) mToolbarLayout.getLayoutParams();
        // Enabled combines scroll, exit-until-collapsed and snap, so the header collapses to the
        // toolbar and snaps; 0 stops the header from scrolling.
        lp.setScrollFlags(enable ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP : 0);
    }

    /**
     * When disabled, also shrinks the header to the toolbar's measured height and replaces the
     * image with a major-color fill; enabled restores 192 dp, the image and a transparent
     * background. The toolbar must already be measured for its height to be right.
     */
    protected final void setAppBarScrollEnableShowSearch(boolean enable) {
        AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) mToolbarLayout.getLayoutParams();
        lp.setScrollFlags(enable ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP : 0);
        lp.height = enable ? DisplayUtil.dp2Px(192) : mToolbar.getMeasuredHeight();
        mToolbarLayout.setLayoutParams(lp);
        mHeaderImage.setImageResource(enable ? getHeaderImage() : 0);
        mHeaderImage.setBackgroundColor(enable ? res().getColor(R.color.transparent) : getMajorColor());

    }

    /**
     * Guide and content take opposite scroll settings: the app bar is fixed while the guide shows
     * and scrolls with content.
     */
    public final void setGuideVisibility(boolean visible) {
        setAppBarScrollEnable(!visible);
        animateAlphaView(mTvHeaderGuideTitle, visible);
        animateAlphaView(mLlContentGuide, visible);
    }

    public final void setContentVisibility(boolean visible) {
        setAppBarScrollEnable(visible);
        animateAlphaView(mToolbar, visible);
        if(hasTabLayout()){
            animateAlphaView(mTabLayout, visible);
        }
        if (mShowFabMenu) {
            animateAlphaView(mFabMenu, visible);
        }
        animateAlphaView(mShadow, visible);
    }

    public void showFabMenu(boolean showFabMenu) {
        // Changes visibility at once, with no fade; the flag also stops later content fades from
        // showing the menu again.
        mShowFabMenu = showFabMenu;
        if (mShowFabMenu) {
            mFabMenu.setVisibility(View.VISIBLE);
        }else {
            mFabMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the starting alpha first, makes the view VISIBLE when a fade-in starts and GONE when a
     * fade-out ends, so hidden views take no space or touches; null views are skipped.
     */
    private void animateAlphaView(@Nullable final View view, final boolean visible) {
        if(view != null) {
            view.setAlpha(visible ? 0 : 1);
            ViewCompat.animate(view)
                    .alpha(visible ? 1 : 0).withStartAction(new Runnable() {
                @Override public void run() {
                    if (visible) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }).withEndAction(new Runnable() {
                @Override public void run() {
                    if (!visible) {
                        view.setVisibility(View.GONE);
                    }
                }
            }).setDuration(100).start();
        }
    }

    @IdRes
    public final int getDrawerContainerId() {
        return R.id.fl_drawer_container;
    }

    /**
     * Each tap runs onClick if given and then collapses the menu, so the menu closes even when
     * onClick is null.
     */
    protected final FloatingActionButton makeFAB(@DrawableRes int icon, @StringRes int title, final Action0 onClick) {
        FloatingActionButton fab = (FloatingActionButton) LayoutInflater.from(this).inflate(R.layout.fab_mini, null);
        fab.setIcon(icon);
        fab.setTitle(res().getString(title));
        RxViewUtil.clicks(fab).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {
                if (onClick != null) {
                    onClick.call();
                }
                mFabMenu.collapse();
            }
        });
        mFabMenu.addButton(fab);
        return fab;
    }

    /**
     * Reads the menu's mAddButton field through ReflectUtil and replaces its click listener with
     * onClick, or clears it when onClick is null; a failed read is only logged.
     */
    protected final void useMenuAsFAB(final Action0 onClick) {
        try {
            AddFloatingActionButton addButton = (AddFloatingActionButton) ReflectUtil.getValue("mAddButton", mFabMenu);
            if (addButton != null) {
                addButton.setOnClickListener(onClick == null ? null : new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClick.call();
                    }
                });
            }
        } catch (IllegalAccessException e) {
            L.e("FABMenu 反射失败", e);
        }
    }

    public AppBarLayout getAppBar() {
        return mAppBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Requests a translucent status bar on Lollipop and later, except on API level O.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP &&
                android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
