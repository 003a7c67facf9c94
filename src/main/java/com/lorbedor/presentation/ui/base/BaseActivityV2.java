/*
 * Base screen for the app's activities. onCreate runs a fixed chain of hooks: it wraps the
 * subclass layout under a shared toolbar unless hasToolbar returns false, then binds views,
 * injects, attaches a presenter and calls setView and initData. Each lifecycle callback pushes an
 * ActivityEvent into lifecycleSubject and forwards the same step to the presenter when it is a
 * BasePresenter. Those events drive the RxLifecycle transformers used by the permission and search
 * streams. A search box is built on demand inside an ActionMenuView and fans its events out to
 * every registered ISearchCallback, while loading dialogs, snackbars and error messages serve the
 * IBaseView side.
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
 * Subclasses supply getLayoutId, initInjector, bindPresenter, setView and initData. onCreate uses
 * getLayoutId during inflation and calls the other four in that order afterwards.
 */
@RequireBundler
public abstract class BaseActivityV2 extends AppCompatActivity implements IBaseView, ActivityLifecycleProvider {

    /**
     * Process-wide flag shared by every subclass instance. onResume sets it, and onPause clears it
     * only when AppUtil.isRunningForeground returns false, so moving between two screens of the
     * app leaves it true.
     */
    private static boolean isForeground = false;

    static {
        // Runs once when the class is loaded, so it takes effect before any subclass inflates its
        // layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The activity_base wrapper when hasToolbar is true, otherwise the subclass layout itself. It
     * is also the anchor for every snackbar and the source of the window token in
     * hideSoftKeyboard.
     */
    protected ViewGroup mRootView;
    protected Toolbar mToolbar;
    /**
     * Looked up lazily in showSearch from base_action_menu_view, so it stays null until the first
     * search is shown unless a subclass assigns it.
     */
    public ActionMenuView mActionMenuView;
    /**
     * The toolbar's internal title view, read by reflection in initToolbar. It stays null when
     * there is no toolbar or that lookup fails.
     */
    public TextView barTitleView;
    protected TransparentProgressDialog mProgressDialog;
    /**
     * Replays the last emitted event to new subscribers, so RxLifecycle can tell where the
     * activity stands at the moment of subscription.
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    protected boolean mIsSearchMode = false;
    protected View mShadowView;

    public static boolean isIsForeground() {
        return isForeground;
    }

    /**
     * Static, so one instance is shared by all activities of this type. The first getRxPermissions
     * call builds it with that caller as its activity, and onDestroy of any subclass clears it,
     * after which the next call builds a new one.
     */
    private static volatile RxPermissions mRxPermissions;
    /**
     * Lets onWindowInitialized run on the first focus gain only.
     */
    private boolean isFirstFocused = true;

    /**
     * Duplicates are allowed, so a callback added twice is notified twice.
     */
    private List<ISearchCallback> mSearchCallbacks = new ArrayList<>();
    /**
     * Created on the first non-empty query change and reused afterwards; it feeds the debounced
     * search stream.
     */
    private BehaviorSubject<String> mSearchTextChangeSubject;
    /**
     * The context exactly as passed to attachBaseContext, before LanguageUtil.setLocal is applied.
     */
    public Context mContext;

    @Override
    public View getRootView() {
        return mRootView;
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A null colour keeps the theme's window background.
        if (getBackgroundColor() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(getBackgroundColor()));
        }
        // Runs before super.onCreate, so work that must precede it, such as window feature
        // requests, belongs in this hook. No view, injection or presenter exists yet.
        onBeforeCreate(savedInstanceState);
        // Android P 异形屏配置
        if (needAdaptiveNotchScreen() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 设置让应用主体内容占用状态栏和刘海
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // These window changes come before super.onCreate and setContentView, because
            // requestWindowFeature is refused once content has been set.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);
        // A subclass returning true gets only the window setup and super.onCreate. The CREATE
        // event, layout, injection and presenter binding below are all skipped and left to that
        // subclass.
        if (hasHeir()) {//有继承关系则不执行下面代码
            return;
        }
        L.i("current_activity:" + getClass().getSimpleName());
        // CREATE is emitted before layout and injection, so streams bound with bindToLifecycle in
        // the later hooks already see the activity as created and end at DESTROY.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        onBeforeContentViewInit(savedInstanceState);
        // Injects the fields declared on this base type; subclass-specific injection happens later
        // in initInjector.
        getApplicationComponent().inject(this);
        if (hasToolbar()) {
            mRootView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_base, null);
            mToolbar = (Toolbar) mRootView.findViewById(R.id.base_toolbar);
            mShadowView = mRootView.findViewById(R.id.shadow_view);
            // On API 21 and above the separate shadow view is hidden and toolbar elevation takes
            // its place. Below that, setShadowViewVisible toggles mShadowView instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//下层的阴影
                mShadowView.setVisibility(View.GONE);
                setShadowViewVisible(true);
            }
            View contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
            // Index 1 places the content after the first child of activity_base. The top margin of
            // toolbar_height then pushes it below the toolbar.
            mRootView.addView(contentView, 1);
            // Inflated with a null parent, the view only gets layout params when addView generates
            // them from mRootView, so they are read after addView. The cast assumes activity_base
            // is a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            layoutParams.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.toolbar_height), 0, 0);
            contentView.setLayoutParams(layoutParams);
        } else {
            // Without a toolbar mToolbar stays null, so initToolbar does nothing and setTitle
            // falls back to the framework title.
            mRootView = (ViewGroup) LayoutInflater.from(this).inflate(getLayoutId(), null);
        }
        // At this point mRootView is fully built but not yet set as content, and ButterKnife has
        // not bound anything.
        onLayoutInflated();
        setContentView(mRootView);
        if (needAdaptiveNotchScreen() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Lets the window content extend into the short-edge cutout area, matching the
            // fullscreen flags set before super.onCreate.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // Binding must follow setContentView so the annotated views can be found.
        ButterKnife.bind(this);
        initInjector();
        // bindPresenter runs after initInjector, so it can return objects the injector supplied.
        // setPresenter attaches this activity as the view before create() is called.
        setPresenter(bindPresenter());
        // Presenters that are not a BasePresenter get no lifecycle forwarding here or in any other
        // callback.
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).create();
        }
        // Runs after the presenter is bound and before onAfterContentViewInit, so that hook and
        // setView can rely on the support action bar and barTitleView.
        initToolbar();
        onAfterContentViewInit(savedInstanceState);
        setView();
        initData();
    }

    /**
     * Covers both shadow mechanisms: it hides the separate view and also drops toolbar elevation
     * to 0 on API 21 and above.
     */
    public void hideShadow() {
        if (mShadowView != null){
            mShadowView.setVisibility(View.GONE);
        }
        setShadowViewVisible(false);
    }

    /**
     * Return true to make this class's onCreate stop right after super.onCreate.
     */
    public boolean hasHeir() {
        return false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        mContext = newBase;
        super.attachBaseContext(LanguageUtil.setLocal(newBase));
    }

    /**
     * 是否需要适配异形屏
     */
    public boolean needAdaptiveNotchScreen() {
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (isFirstFocused && hasFocus) {
            isFirstFocused = false;
            onWindowInitialized();
        }
    }

    /**
     * 在Window首次获得焦点后调用
     */
    public void onWindowInitialized() {
    }

    protected void onBeforeCreate(Bundle savedInstanceState) {
    }

    protected void onLayoutInflated() {
    }

    /**
     * 在prsenter绑定前调用
     */
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
    }

    protected void onAfterContentViewInit(Bundle savedInstanceState) {
    }

    protected boolean hasToolbar() {
        return true;
    }

    /**
     * Boxed so that null means no override; any non-null colour int replaces the window background
     * in onCreate.
     */
    protected Integer getBackgroundColor() {
        return null;
    }

    /**
     * 初始化Toolbar
     */
    protected void initToolbar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayUseLogoEnabled(false);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                // The up arrow's click arrives as android.R.id.home, which onOptionsItemSelected
                // turns into onBackPressed.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(false);
            }

            try {
                // Reads the private mTitleTextView field of the support Toolbar to set middle
                // ellipsis and a click listener. Any failure, such as a missing field or a null
                // value, is caught and only printed, which can leave barTitleView null.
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
    }

    /**
     * Called when the toolbar title is clicked; empty by default.
     */
    public void toolbarTextClick() {
    }

    @Override
    public void setTitle(CharSequence title) {
        // Routes titles to the toolbar when one exists, since initToolbar turns off the action
        // bar's own title display.
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (mToolbar != null) {
            mToolbar.setTitle(titleId);
        } else {
            super.setTitle(titleId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // Opens the in-toolbar search; any other id falls through to the framework.
            case R.id.menu_common_search:
                showSearch();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Configures the SearchView from menu_search inside mActionMenuView and wires its events to
     * mSearchCallbacks. If the menu view, the item or its action view is missing, everything is
     * skipped, including the onShowSearch notification.
     */
    private void initSearchView(CharSequence queryHint, CharSequence searchText) {
        if (mActionMenuView != null) {
            MenuItem searchItem = mActionMenuView.getMenu().findItem(R.id.menu_search);
            if (searchItem != null) {
                SearchView searchView = (SearchView) searchItem.getActionView();
                if (searchView != null) {
                    //设置searchview 背景颜色
                    View searchPlate = searchView.findViewById(R.id.search_plate);
                    searchPlate.setBackgroundColor(getResources().getColor(R.color.toolbar_default));
                    //搜索框占满宽度
                    searchView.setMaxWidth(Integer.MAX_VALUE);
                    // An empty hint or text leaves the SearchView defaults in place. showSearch
                    // passes an empty searchText unless told otherwise, so no query is pre-filled.
                    if (!TextUtils.isEmpty(queryHint)) {
                        searchView.setQueryHint(queryHint);
                    }
                    if (!TextUtils.isEmpty(searchText)) {
                        searchView.setQuery(searchText, false);
                    }
                    //横屏时不使用全屏输入界面
                    searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                    AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
                    searchTextView.setTextColor(getResources().getColor(R.color.text_main));
                    try {
                        //更改光标颜色
                        Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                        mCursorDrawableRes.setAccessible(true);
                        // Swaps the cursor drawable through a private TextView field. On failure
                        // the error is logged and the default cursor remains.
                        mCursorDrawableRes.set(searchTextView, R.drawable.cursor);
                    } catch (Exception e) {
                        L.e(e);
                    }
                    searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                        @Override
                        public boolean onClose() {
                            // Close notifies every listener first and then hides the menu view.
                            // Returning false lets the SearchView also run its own close handling.
                            for (ISearchCallback searchCallback : mSearchCallbacks) {
                                if (searchCallback != null) {
                                    searchCallback.onSearchClose();
                                }
                            }
                            hideSearch();
                            return false;
                        }
                    });
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            for (ISearchCallback searchCallback : mSearchCallbacks) {
                                if (searchCallback != null) {
                                    searchCallback.onSearchTextSubmit(query);
                                }
                            }
                            // Returning false leaves the default submit handling to the
                            // SearchView.
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            // A non-empty change reaches onSearchTextChanged at once and also
                            // enters the debounced stream. An empty one triggers onSearchClear and
                            // replaces a pending value in the subject, and empty values are not
                            // delivered: typing ab and clearing within a second gives only
                            // onSearchClear.
                            if (!TextUtils.isEmpty(newText)) {
                                for (ISearchCallback searchCallback : mSearchCallbacks) {
                                    if (searchCallback != null) {
                                        searchCallback.onSearchTextChanged(newText);
                                    }
                                }
                                // debounce的搜索
                                if (mSearchTextChangeSubject == null) {
                                    // Built once per activity and bound to DESTROY, so it outlives
                                    // hide and show cycles. debounce emits only after 1000 ms with
                                    // no newer value: typing a, ab and abc within a second yields
                                    // a single call with abc one second after the last key.
                                    mSearchTextChangeSubject = BehaviorSubject.create();
                                    mSearchTextChangeSubject.compose(BaseActivityV2.this.bindToDestroyEvent())
                                            .debounce(1000, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Action1<String>() {
                                                @Override
                                                public void call(String s) {
                                                    if (TextUtils.isEmpty(s)) return;
                                                    for (ISearchCallback searchCallback : mSearchCallbacks) {
                                                        if (searchCallback != null) {
                                                            searchCallback.onSearchTextDebounceSubmit(s);
                                                        }
                                                    }
                                                }
                                            });
                                }
                                mSearchTextChangeSubject.onNext(newText);
                            } else {
                                if (mSearchTextChangeSubject != null) {
                                    mSearchTextChangeSubject.onNext(newText);
                                }
                                for (ISearchCallback searchCallback : mSearchCallbacks) {
                                    if (searchCallback != null) {
                                        searchCallback.onSearchClear();
                                    }
                                }
                            }
                            return false;
                        }
                    });
                    // Expands the field for input. Listeners hear onShowSearch only after all the
                    // wiring above is in place.
                    searchView.setIconified(false);
                    for (ISearchCallback searchCallback : mSearchCallbacks) {
                        if (searchCallback != null) {
                            searchCallback.onShowSearch();
                        }
                    }
                }
            }

        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The common search item is shown only while mIsSearchMode is false. The
        // invalidateOptionsMenu call in showSearch triggers this re-check.
        boolean result = super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.menu_common_search);
        if (item != null) {
            item.setVisible(!isSearched());
        }
        return result;
    }

    @Override
    public void showSearch() {
        // Passes no hint and empty text, so the SearchView keeps its default hint.
        showSearch(null, "");
    }

    @Override
    public void showSearch(CharSequence queryHint) {
        showSearch(queryHint, "");
    }

    public void showSearch(CharSequence queryHint, CharSequence searchText) {
        // The flag and the menu invalidation take effect even when the layout has no
        // base_action_menu_view.
        mIsSearchMode = true;
        invalidateOptionsMenu();
        if (mActionMenuView == null) {
            mActionMenuView = (ActionMenuView) mRootView.findViewById(R.id.base_action_menu_view);
        }
        if (mActionMenuView != null) {
            mActionMenuView.setVisibility(View.VISIBLE);
            // Clearing before inflating keeps a repeated showSearch from adding a second
            // menu_search item.
            mActionMenuView.getMenu().clear();
            getMenuInflater().inflate(R.menu.menu_search, mActionMenuView.getMenu());
            initSearchView(queryHint, searchText);
        }
    }

    @Override
    public boolean isSearched() {
        return mIsSearchMode;
    }

    @Override
    public void hideSearch() {
        // Only the view is hidden. The SearchView, its listeners and the debounce subject stay in
        // place until the next showSearch clears and re-inflates the menu.
        if (mActionMenuView != null) {
            mActionMenuView.setVisibility(View.GONE);
        }
        onHideSearch();
    }

    public void onHideSearch() {

    }

    @Override
    public void addSearchCallback(ISearchCallback searchCallback) {
        mSearchCallbacks.add(searchCallback);
    }

    @Override
    public void removeSearchCallback(ISearchCallback searchCallback) {
        // Removing an unknown callback does nothing; when a callback was added twice, only its
        // first occurrence is removed.
        if (mSearchCallbacks.contains(searchCallback)) {
            mSearchCallbacks.remove(searchCallback);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Applied in onPostCreate, after the subclass's onCreate has finished, so an overridden
        // setStatusBar runs with the content already set.
        setStatusBar();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Paired with onSaveInstanceState: whatever Bundler writes into outState there is read
        // back here after the framework restores its own state.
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

    /**
     * Final so every caller follows one rule. On API 21 and above the toolbar elevation switches
     * between 3dp and 0, converted with DisplayUtil.dip2px; on older versions mShadowView is
     * toggled when it exists.
     */
    public final void setShadowViewVisible(boolean visible) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (visible) {
                ViewCompat.setElevation(mToolbar, DisplayUtil.dip2px(this, 3.0F));
            } else {
                ViewCompat.setElevation(mToolbar, DisplayUtil.dip2px(this, 0.0F));
            }
        } else {
            if (mShadowView != null) {
                if (visible) {
                    mShadowView.setVisibility(View.VISIBLE);
                } else {
                    mShadowView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created once and reused until hideLoadingDialog. It cannot be cancelled by
        // back or by outside taps, and a failing show call is caught and only printed.
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        try {
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoadingDialog(DialogInterface.OnCancelListener onCancelListener) {
        // The cancel listener and cancelability are applied to a dialog that already exists too.
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setCancelable(true);
        mProgressDialog.setOnCancelListener(onCancelListener);
        mProgressDialog.show();
    }

    @Override
    public void showLoadingDialogCancel() {
    }

    public void setShadow(View view) {
        ViewCompat.setElevation(view, DisplayUtil.dip2px(this, 3.0F));
    }

    @Override
    public void hideLoadingDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Nulling the field makes the next show call build a new dialog with that call's cancel
        // settings.
        mProgressDialog = null;
    }


    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    @Override
    public void showError(Throwable e) {
        // A null errorString leaves the choice of text to MessageFactory.error. An empty result
        // shows nothing.
        showError(e, null);
    }

    @Override
    public void showError(Throwable e, int resId) {
        showError(e, getResources().getString(resId));
    }

    @Override
    public void showError(Throwable e, String errorString) {
        String error = MessageFactory.error(util().res(), e, errorString);
        if (!TextUtils.isEmpty(error)) {
            Snackbar.make(mRootView, error, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Snackbar.make(mRootView, msg, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMsg(@StringRes int stringRes) {
        // Non-positive ids such as 0 are treated as no message.
        if (stringRes > 0) {
            Snackbar.make(mRootView, getString(stringRes), Snackbar.LENGTH_SHORT).show();
        }
    }

    public final ApplicationComponent getApplicationComponent() {
        // Reaches the application-wide component through the LorbedorApp singleton. util() returns
        // this same object typed as UtilComponent.
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    @Override
    public final UtilComponent util() {
        return getApplicationComponent();
    }

    protected final ActivityModule getActivityModule() {
        // Each call builds a new module bound to this activity.
        return new ActivityModule(this);
    }

    protected abstract void initInjector();

    protected abstract int getLayoutId();

    @Override
    protected void onStart() {
        super.onStart();
        // Every lifecycle callback emits its event after the super call and then forwards the step
        // to a BasePresenter. RxLifecycle uses these events to end bound subscriptions.
        lifecycleSubject.onNext(ActivityEvent.START);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        // Umeng session tracking is paired: MobclickAgent.onResume here and MobclickAgent.onPause
        // in onPause.
        MobclickAgent.onResume(this);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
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
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).pause();
        }
        if (!AppUtil.isRunningForeground(this)) {
            isForeground = false;
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleSubject.onNext(ActivityEvent.STOP);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // DESTROY is emitted before the presenter is destroyed, so bound streams unsubscribe
        // first. Nulling mPresenter keeps any later forwarding from reaching it.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).destroy();
            mPresenter = null;
        }
        // Clears the instance shared through mRxPermissions.
        mRxPermissions = null;
    }

    @Override
    public void gotoLoginPage() {
        Intent intent = Bundler.loginActivity().intent(this);
        // Together these flags start the login screen as the root of a new, cleared task, so back
        // cannot return to screens opened earlier.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void finishView() {
        finish();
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

    /**
     * Package-private so code in this package can read it directly; getPresenter serves other
     * callers. It is null when bindPresenter returned null and after onDestroy.
     */
    IPresenter mPresenter;

    protected abstract IPresenter bindPresenter();

    protected abstract void initData();

    protected abstract void setView();

    protected IPresenter getPresenter() {
        return mPresenter;
    }

    public void setPresenter(IPresenter presenter) {
        mPresenter = presenter;
        // Only a BasePresenter gets this activity attached as its view; other IPresenter types
        // receive no view here.
        if(mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).setView(this);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        // The transition check runs after the launch. An intent without a component yields an
        // empty class name, which is passed to PreviewUtil.isPreviewWithAnimation unchanged.
        ComponentName mComponentName = intent.getComponent();
        String componentName = mComponentName != null ? mComponentName.getClassName() : "";
        if (PreviewUtil.isPreviewWithAnimation(componentName)) {
            overridePendingTransition(R.anim.page_scale_in, R.anim.page_scale_out);
        }
    }

    @Override
    public final Observable<Permission> requestPermission(String... permissions) {
        // requestEach emits one Permission per requested name, and the stream is cut at DESTROY.
        return getRxPermissions().requestEach(permissions)
                .compose(BaseActivityV2.this.<Permission>bindToDestroyEvent());
    }

    @Override
    public final Observable.Transformer<Object, Permission> requestPermissionTransform(String... permissions) {
        // Returns a transformer to compose onto a trigger stream. Unlike requestPermission, it
        // gets no lifecycle binding here.
        return getRxPermissions().ensureEach(permissions);
    }

    @Override
    public RxPermissions getRxPermissions() {
        // 需要线程安全，需要线程同步
        if (mRxPermissions == null) {
            // Double-checked locking on the volatile field keeps concurrent callers from creating
            // two instances.
            synchronized (RxPermissions.class) {
                if (mRxPermissions == null) {
                    mRxPermissions = new RxPermissions(this);
                }
            }
        }
        return mRxPermissions;
    }


    @Override
    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        // asObservable hides the subject, so callers can read events but cannot emit them.
        return lifecycleSubject.asObservable();
    }

    @Override
    @NonNull
    public final <T> Observable.Transformer<T, T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * 订阅持续到Activity的onDestroy时取消
     */
    @NonNull
    public final <T> Observable.Transformer<T, T> bindToDestroyEvent() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * 订阅在Activity生命周期中对应的结束事件时取消
     */
    @NonNull
    @Override
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        // The closing event is chosen from the last emitted one. A subscription made after RESUME
        // ends at PAUSE, after START at STOP, and after CREATE at DESTROY.
        return RxLifecycle.bindActivity(lifecycleSubject);
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the root view's window token. HIDE_NOT_ALWAYS keeps a keyboard that was shown with
        // SHOW_FORCED.
        imm.hideSoftInputFromWindow(getRootView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
