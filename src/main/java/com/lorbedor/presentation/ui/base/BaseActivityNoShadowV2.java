/*
 * Abstract base screen that builds a subclass's layout, optionally under a shared toolbar, and
 * runs a fixed set-up order in onCreate: window set-up, hooks, injection, inflation, view binding,
 * presenter wiring, toolbar set-up, then the subclass's setView and initData. Each lifecycle
 * callback is sent both into lifecycleSubject, which the RxLifecycle transformers read to end
 * streams, and into a bound BasePresenter. A search mode fills an ActionMenuView with a SearchView
 * and sends its events to registered ISearchCallback listeners, including a one-second debounced
 * stream. It also provides Snackbar messages, a lazily built progress dialog, permission requests
 * and a process-wide foreground flag.
 */
package com.lorbedor.presentation.ui.base;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.TransparentProgressDialog;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.common.di.module.ActivityModule;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.error.MessageFactory;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.AppUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;
import com.umeng.analytics.MobclickAgent;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * 具备模板替换能力的基础Activity
 * 默认不带下划线 有toolbar
 */
@RequireBundler
public abstract class BaseActivityNoShadowV2 extends AppCompatActivity implements IBaseView, ActivityLifecycleProvider {

    /**
     * Set only when hasToolbar() is true and stays null otherwise, which is why initToolbar and
     * both setTitle overloads check it.
     */
    protected Toolbar mToolbar;
    /**
     * Toolbar's internal title view, read by reflection in initToolbar; stays null when there is
     * no toolbar or the lookup fails.
     */
    public TextView barTitleView;
    /**
     * Whole content view: the toolbar frame with the subclass layout inside it, or just the
     * subclass layout; Snackbars and hideSoftKeyboard use it as their anchor.
     */
    protected ViewGroup mRootView;
    /**
     * Looked up from mRootView on the first showSearch call and reused after that.
     */
    public ActionMenuView mActionMenuView;
    protected View mShadowView;
    /**
     * Static, so every instance shares it: built by whichever activity first calls
     * getRxPermissions, and reset to null when any instance is destroyed.
     */
    private static volatile RxPermissions mRxPermissions;

    /**
     * Set on any resume and cleared on a pause only when AppUtil.isRunningForeground reports
     * false, so moving between this app's own screens keeps it true.
     */
    private static boolean isForeground = false;

    public static boolean isIsForeground() {
        return isForeground;
    }

    public View getRootView() {
        return mRootView;
    }

    //===============================模板替换能力-start=====================================
    static {
        // Runs once when the class loads, before any subclass inflates a layout, and applies to
        // the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Built on the first showLoadingDialog call and dropped by hideLoadingDialog, so the next show
     * builds a fresh dialog with that call's cancel settings.
     */
    protected TransparentProgressDialog mProgressDialog;

    /**
     * Order matters: the window background and window features are set before super.onCreate and
     * setContentView, and views are bound before initToolbar, setView and initData, so subclasses
     * see bound views and a presenter.
     */
    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 给背景设置颜色
        if (getBackgroundColor() != null)
            getWindow().setBackgroundDrawable(new ColorDrawable(getBackgroundColor()));

        // Subclass hook that runs before window features are requested and before super.onCreate.
        onBeforeCreate(savedInstanceState);

            //非18：9的屏幕的全面屏设备 显示内容全屏（下面有黑边奇怪 但可以避开传感器区域）
        if (needAdaptiveNotchScreen() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28+ with notch adaptation on, the title bar is removed and the window goes
            // fullscreen, with layout reaching under the status bar.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }


        super.onCreate(savedInstanceState);

        // A subclass returning true stops set-up right after super.onCreate: no CREATE event, no
        // injection, no layout and no presenter, so it must build its own content.
        if (hasHeir())
            return;

        L.i("current_activity:" + getClass().getSimpleName());
        // Emitted before subclass code can subscribe; BehaviorSubject replays it, so streams bound
        // later still see the CREATE stage.
        lifecycleSubject.onNext(ActivityEvent.CREATE);

        onBeforeContentViewInit(savedInstanceState);

        // Uses the app-wide component from LorbedorApp, and runs before initInjector and
        // bindPresenter.
        getApplicationComponent().inject(this);

        LayoutInflater inflater = LayoutInflater.from(this);

        if (hasToolbar()) {
            // 加工总layout
            mRootView = (ViewGroup) inflater.inflate(R.layout.activity_base_now_shadow, null);
            // Null if the base layout has no base_toolbar view, in which case initToolbar returns
            // early.
            mToolbar = mRootView.findViewById(R.id.base_toolbar);

            // 加工外部专属布局
            View contentView = inflater.inflate(getLayoutId(), null);
            // Index 1 puts the subclass content after the base layout's first child, so the base
            // layout needs at least one child already.
            mRootView.addView(contentView, 1);
            // The content was inflated without a parent, so addView gave it the parent's default
            // params; the cast holds only when the base root is a FrameLayout, and the
            // toolbar_height top margin pushes content below the toolbar.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            layoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.toolbar_height), 0, 0);
            contentView.setLayoutParams(layoutParams);
        } else
            mRootView = (ViewGroup) inflater.inflate(getLayoutId(), null);

        onLayoutInflated();
        setContentView(mRootView);
        // Lets content extend into the display cutout on its short edges, under the same API 28
        // and notch conditions as the fullscreen step.
        if (needAdaptiveNotchScreen() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            WindowManager.LayoutParams lp = getWindow ().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        // Must follow setContentView so ButterKnife can find views inside mRootView.
        ButterKnife.bind(this);
        initInjector();
        // bindPresenter may return null; create() runs only when the result is a BasePresenter.
        setPresenter(bindPresenter());
        if (mPresenter != null && mPresenter instanceof BasePresenter){
            ((BasePresenter) mPresenter).create();
        }

        initToolbar();

        onAfterContentViewInit(savedInstanceState);

        setView();

        initData();
    }

    /**
     * Default false keeps the full base set-up; subclasses override it to take over onCreate
     * themselves.
     */
    public boolean hasHeir() {
        return false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The incoming context is wrapped with the app's chosen locale before the activity
        // resolves any resources from it.
        super.attachBaseContext(LanguageUtil.setLocal(newBase));
    }

    /**
     * Turns on the fullscreen and cutout handling in onCreate, which also requires API 28 or
     * newer.
     */
    public boolean needAdaptiveNotchScreen() {
        return false;
    }

    /**
     * Makes onWindowInitialized run once per instance, on the first time the window gains focus.
     */
    private boolean isFirstFocused = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 要在焦点第一次转到当前页面后 才能执行一些操作
        if (isFirstFocused && hasFocus) {
            isFirstFocused = false;
            onWindowInitialized();
        }
    }

    public void onWindowInitialized() {

    }

    /**
     * 加载完base和专属布局后的初始化
     */
    protected void onLayoutInflated() {

    }

    /**
     * 在setContentView()之前初始化的方法
     */
    protected void onBeforeCreate(Bundle savedInstanceState) {

    }

    /**
     * 在setContentView()之前初始化的方法
     */
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {

    }

    /**
     * 在setContentView()之后初始化的方法
     */
    protected void onAfterContentViewInit(Bundle savedInstanceState) {

    }

    /**
     * 是否需要头部toolbar
     */
    protected boolean hasToolbar() {
        return true;
    }

    /**
     * 如果需要非白色的底色 加这个
     */
    protected Integer getBackgroundColor() {
        // Null keeps the theme's window background; a non-null color int is painted as a
        // ColorDrawable before super.onCreate.
        return null;
    }

    /**
     * 初始化toolbar
     */
    protected void initToolbar() {
        // Without a toolbar nothing is wired up and barTitleView stays null.
        if (mToolbar == null)
            return;

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            // The action bar's own title is hidden, and the up arrow reaches onBackPressed through
            // onOptionsItemSelected.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(false);
        }

        // Reads Toolbar's private title field by reflection to ellipsize long titles in the middle
        // and make them clickable; if the field is missing or null the exception is only printed
        // and the title keeps its default behavior.
        try {
            //获取titleTextView
            Field titleField = Toolbar.class.getDeclaredField("mTitleTextView");
            titleField.setAccessible(true);
            barTitleView = (TextView) titleField.get(mToolbar);
            barTitleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            barTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toolbarTextClick();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 当toolbar的文字被点击时
     */
    public void toolbarTextClick() {

    }

    @Override
    public void setTitle(CharSequence title) {
        // Titles go to the toolbar when there is one, otherwise to the activity's own title.
        if (mToolbar != null)
            mToolbar.setTitle(title);
        else
            super.setTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        if (mToolbar != null)
            mToolbar.setTitle(titleId);
        else
            super.setTitle(titleId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back and the common search item enters search mode, both returning true to
        // consume the event; other ids fall through to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_common_search:
                showSearch();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Styles the newly inflated SearchView and connects its events to mSearchCallbacks, returning
     * early if the menu view, the menu_search item or its action view is missing. The listeners
     * read the list when each event fires, so callbacks added later still receive events.
     */
    private void initSearchView(CharSequence queryHint) {
        if (mActionMenuView == null)
            return;

        MenuItem searchItem = mActionMenuView.getMenu().findItem(R.id.menu_search);
        if (searchItem == null)
            return;

        SearchView searchView = (SearchView) searchItem.getActionView();
        if (searchView == null)
            return;

        searchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.toolbar_default));
        // Lets the search field fill the whole bar instead of stopping at a default width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // A null or empty hint keeps the SearchView's default; showSearch() with no argument
        // passes null.
        if (!TextUtils.isEmpty(queryHint))
            searchView.setQueryHint(queryHint);
        // Adds the no-extract flag to the existing IME options, so a landscape keyboard does not
        // replace the screen with a fullscreen editor.
        searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        searchTextView.setTextColor(getResources().getColor(R.color.text_main));
        //修改光标
        try {
            // Sets a private TextView field by reflection to apply the app's cursor drawable; on
            // failure the error is logged and the default cursor stays.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, R.drawable.cursor);
        } catch (Exception e) {
            L.e(e);
        }

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Callbacks are told before hideSearch hides the bar; returning false leaves
                // SearchView's own close handling in place.
                for (ISearchCallback searchCallback : mSearchCallbacks) {
                    if (searchCallback != null)
                        searchCallback.onSearchClose();
                }

                hideSearch();
                return false;
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false keeps the default submit handling after every callback has run.
                for (ISearchCallback searchCallback : mSearchCallbacks) {
                    if (searchCallback != null)
                        searchCallback.onSearchTextSubmit(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty text counts as a clear: onSearchClear fires and the empty text replaces
                // a pending value in the debounced stream, where empty values are not delivered.
                if (!TextUtils.isEmpty(newText)) {
                    for (ISearchCallback searchCallback : mSearchCallbacks) {
                        if (searchCallback != null)
                            searchCallback.onSearchTextChanged(newText);
                    }

                    // The subject is built once, on the first non-empty text, and each later
                    // change is pushed into it. Example: typing "a" and then "ab" within 1000 ms
                    // delivers only "ab" to onSearchTextDebounceSubmit, one second after the last
                    // change.
                    if (mSearchTextChangeSubject == null) {
                        mSearchTextChangeSubject = BehaviorSubject.create();
                        // The subscription ends at DESTROY, and debounce emits on a timer thread,
                        // so values are moved to the main thread before callbacks can touch views.
                        mSearchTextChangeSubject
                                .compose(bindToDestroyEvent())
                                .debounce(1000, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<String>() {
                                    @Override
                                    public void call(String s) {
                                        if (TextUtils.isEmpty(s)) return;
                                        for (ISearchCallback searchCallback : mSearchCallbacks) {
                                            if (searchCallback != null)
                                                searchCallback.onSearchTextDebounceSubmit(s);
                                        }
                                    }
                                });

                    }
                    mSearchTextChangeSubject.onNext(newText);
                } else {
                    if (mSearchTextChangeSubject != null)
                        mSearchTextChangeSubject.onNext(newText);
                    for (ISearchCallback searchCallback : mSearchCallbacks) {
                        if (searchCallback != null)
                            searchCallback.onSearchClear();
                    }
                }
                return false;
            }
        });

        // Opens the search field right away instead of showing only the search icon.
        searchView.setIconified(false);

        for (ISearchCallback searchCallback : mSearchCallbacks) {
            if (searchCallback != null)
                searchCallback.onShowSearch();
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The common search item is visible only while mIsSearchMode is false.
        boolean showMenu = super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.menu_common_search);
        if (item != null)
            item.setVisible(!isSearched());
        return showMenu;
    }

    @Override
    public void showSearch() {
        showSearch(null);
    }

    @Override
    public void showSearch(CharSequence queryHint) {
        // The flag is set before invalidateOptionsMenu so onPrepareOptionsMenu reads the new mode.
        mIsSearchMode = true;

        invalidateOptionsMenu();

        if (mActionMenuView == null)
            mActionMenuView = (ActionMenuView) mRootView.findViewById(R.id.base_action_menu_view);
        // If the root layout has no base_action_menu_view, the mode flag is set but no search
        // field appears.
        if (mActionMenuView != null) {
            mActionMenuView.setVisibility(View.VISIBLE);
            // Clearing first means repeated showSearch calls replace the search menu and its
            // listeners rather than adding more.
            mActionMenuView.getMenu().clear();
            getMenuInflater().inflate(R.menu.menu_search, mActionMenuView.getMenu());
            initSearchView(queryHint);
        }
    }

    @Override
    public boolean isSearched() {
        return mIsSearchMode;
    }

    protected boolean mIsSearchMode = false;

    @Override
    public void hideSearch() {
        // Only hides the bar; subclasses react through onHideSearch.
        if (mActionMenuView != null)
            mActionMenuView.setVisibility(View.GONE);
        onHideSearch();
    }

    public void onHideSearch() {

    }

    /**
     * add does no checks, so the list can hold nulls and duplicates; each dispatch loop skips
     * nulls, and a duplicate receives every event twice.
     */
    private List<ISearchCallback> mSearchCallbacks = new ArrayList<>();

    /**
     * Null until the first non-empty query.
     */
    private BehaviorSubject<String> mSearchTextChangeSubject;

    @Override
    public void addSearchCallback(ISearchCallback searchCallback) {
        mSearchCallbacks.add(searchCallback);
    }

    @Override
    public void removeSearchCallback(ISearchCallback searchCallback) {
        // List.remove deletes only the first match, so a callback added twice still has one entry
        // left.
        if (mSearchCallbacks.contains(searchCallback))
            mSearchCallbacks.remove(searchCallback);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has finished, so the status bar color is set on the finished screen;
        // subclasses override setStatusBar to change it.
        setStatusBar();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Bundler.restoreState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundler.saveState(this, outState);
    }

    protected void setStatusBar() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.toolbar_default));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Not cancelable by the user; an existing dialog is reused with whatever settings it was built
     * with, and errors from show() are printed rather than thrown.
     */
    @Override
    public void showLoadingDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        try {
            mProgressDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showLoadingDialog(DialogInterface.OnCancelListener cancelListener) {
        // Unlike the other overload, errors from show() are thrown to the caller.
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setCancelable(true);
        mProgressDialog.setOnCancelListener(cancelListener);
        mProgressDialog.show();
    }

    @Override
    public void showLoadingDialogCancel() {

    }

    public void setShadow(View view) {
        // Elevation of 3 dp, converted to pixels for this screen's density.
        ViewCompat.setElevation(view, DisplayUtil.dip2px(this, 3));
    }

    @Override
    public void hideLoadingDialog() {
        // The dialog is dropped even when it is not showing, so the next show call always builds a
        // new one.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();

        mProgressDialog = null;
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(Throwable error) {
        showError(error, (String) null);
    }

    @Override
    public void showError(Throwable error, int errorMsgRes) {
        showError(error, getResources().getString(errorMsgRes));
    }

    @Override
    public void showError(Throwable error, String errorMsg) {
        // MessageFactory derives the text from the error and the optional errorMsg; a null or
        // empty result shows no Snackbar.
        String message = MessageFactory.error(util().res(), error, errorMsg);
        if (!TextUtils.isEmpty(message)) {
            Snackbar.make(mRootView, message, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Snackbar.make(mRootView, msg, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMsg(@StringRes int msgRes) {
        // Zero or negative ids count as no message and show nothing.
        if (msgRes > 0) {
            Snackbar.make(mRootView, getString(msgRes), Snackbar.LENGTH_SHORT).show();
        }
    }

    //===============================模板替换能力-end=======================================

    /**
     * 初始化注入
     */
    protected abstract void initInjector();


    protected abstract IPresenter bindPresenter();


    /**
     * 加载布局,返回layoutID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    protected abstract void setView();

    /**
     * Package-private; set during onCreate and cleared after destroy only when it is a
     * BasePresenter.
     */
    IPresenter mPresenter;

    protected IPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Accepts null, which makes every lifecycle forwarding skip; only a BasePresenter receives
     * this view.
     */
    public void setPresenter(IPresenter presenter) {
        this.mPresenter = presenter;
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).setView(this);
        }
    }

    public final ApplicationComponent getApplicationComponent() {
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    @Override
    public final UtilComponent util() {
        // The ApplicationComponent serves as the UtilComponent, so util() and res() use the same
        // app-wide graph.
        return getApplicationComponent();
    }

    protected final ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback calls super, emits its event and then informs the presenter, so
        // streams and presenter see stages in the framework's order.
        lifecycleSubject.onNext(ActivityEvent.START);
        if (mPresenter != null && mPresenter instanceof BasePresenter){
            ((BasePresenter) mPresenter).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        // Analytics session tracking, paired with the call in onPause.
        MobclickAgent.onResume(this);
        if (mPresenter != null && mPresenter instanceof BasePresenter){
            ((BasePresenter) mPresenter).resume();
        }
        if (!isForeground) {
            isForeground = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        MobclickAgent.onPause(this);
        if (mPresenter != null && mPresenter instanceof BasePresenter){
            ((BasePresenter) mPresenter).pause();
        }

        // Cleared only when the whole app has left the foreground, not when another of its screens
        // comes up.
        if (!AppUtil.isRunningForeground(this)) {
            isForeground = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleSubject.onNext(ActivityEvent.STOP);
        if (mPresenter != null && mPresenter instanceof BasePresenter){
            ((BasePresenter) mPresenter).stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // DESTROY ends every stream composed with bindToDestroyEvent, including permission
        // requests and the search debounce.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (mPresenter != null && mPresenter instanceof BasePresenter){
            ((BasePresenter) mPresenter).destroy();
            mPresenter = null;
        }
        // Clears the shared instance so the next getRxPermissions call builds a new one bound to
        // the calling activity.
        mRxPermissions = null;
    }

    @Override
    public void gotoLoginPage() {
        Intent intent = Bundler.loginActivity().intent(this);
        // Clear-task together with new-task empties the back stack, leaving the login screen
        // alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void finishView() {
        finish();
        // Asks the VM to run finalizers that are already pending after finish() is called.
        System.runFinalization();
    }

    @Override
    public final Context context() {
        return this;
    }

    @Override
    public final IResUtil res() {
        return util().res();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        ComponentName componentName = intent.getComponent();
        // Implicit intents have no component, so an empty class name is checked instead of null.
        String targetClassName = componentName != null ? componentName.getClassName() : "";
        if (PreviewUtil.isPreviewWithAnimation(targetClassName)) {
            overridePendingTransition(R.anim.page_scale_in, R.anim.page_scale_out);
        }
    }

    @Override
    public final Observable<Permission> requestPermission(String... permissions) {
        // Emits one result per permission, and the stream stops at DESTROY.
        return getRxPermissions()
                .requestEach(permissions)
                .compose(this.bindToDestroyEvent());
    }

    @Override
    public final Observable.Transformer<Object, Permission> requestPermissionTransform(String... permissions) {
        // Transformer form for use inside another stream; unlike requestPermission it is not bound
        // to the lifecycle.
        return getRxPermissions().ensureEach(permissions);
    }

    @Override
    public RxPermissions getRxPermissions(){
        // Double-checked locking on the RxPermissions class; the volatile field makes the second
        // check see a fully built object.
        if (mRxPermissions == null) {
            synchronized (RxPermissions.class) {
                if (mRxPermissions == null) {
                    mRxPermissions = new RxPermissions(this);
                }
            }
        }
        return mRxPermissions;
    }

    //===============================Lifecycle-Start============================================
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * BehaviorSubject replays the last event to new subscribers, so RxLifecycle can tell which
     * stage the activity is in when a stream is bound.
     */
    @Override
    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Override
    @NonNull
    public final <T> Observable.Transformer<T, T> bindUntilEvent(@NonNull final ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    public final <T> Observable.Transformer<T, T> bindToDestroyEvent() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    @NonNull
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        // The end event follows the current stage: a stream bound after CREATE ends at DESTROY,
        // after START at STOP, after RESUME at PAUSE.
        return RxLifecycle.bindActivity(lifecycleSubject);
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the root view's window token, so it works whichever view has focus, but mRootView
        // must already exist.
        imm.hideSoftInputFromWindow(getRootView().getWindowToken(), 2);
    }

    //===============================Lifecycle-End==============================================

}
