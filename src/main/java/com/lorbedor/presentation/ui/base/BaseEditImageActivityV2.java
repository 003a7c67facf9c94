/*
 * Base activity for image-editing screens. On top of the image-edit base it adds presenter wiring,
 * toolbar setup, a toolbar search mode, Rx lifecycle binding, permission requests, and loading and
 * error feedback. onCreate runs hooks in a fixed order: background, onBeforeCreate, full-screen
 * cutout setup, super.onCreate, injection, view binding, presenter creation, toolbar, then setView
 * and initData. Each lifecycle callback pushes an ActivityEvent into lifecycleSubject and forwards
 * the call to a BasePresenter, so streams composed with bindToDestroyEvent or bindToLifecycle end
 * at the matching event. Search state is shared between showSearch, the SearchView listeners and
 * the registered ISearchCallback list.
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
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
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

import me.kareluo.imaging.IMGEditBaseActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

@RequireBundler
public abstract class BaseEditImageActivityV2 extends IMGEditBaseActivity implements IBaseView, ActivityLifecycleProvider {

    static {
        // Runs once when the class loads, before any instance inflates a layout, so vector
        // drawables can be referenced from resources in every subclass.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    protected abstract int getLayoutId();

    protected abstract void initInjector();

    protected abstract IPresenter bindPresenter();

    protected abstract void initData();

    protected abstract void setView();

    /**
     * Static, so all instances share one RxPermissions. It is created lazily in getRxPermissions
     * and reset to null in any instance's onDestroy, after which the next caller builds a new one
     * tied to itself.
     */
    private static volatile RxPermissions mRxPermissions;
    protected ViewGroup mRootView;
    public ActionMenuView mActionMenuView;
    protected Toolbar mToolbar;
    protected View mShadowView;
    protected TransparentProgressDialog mProgressDialog;

    public View getRootView() {
        return mRootView;
    }

    private View getContentView() {
        return findViewById(android.R.id.content);
    }

    /**
     * A BehaviorSubject replays the latest event to new subscribers, so RxLifecycle transformers
     * composed later still know the current stage.
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    IPresenter mPresenter;

    /**
     * Static flag shared by every instance: set true on resume, and set false on pause only when
     * the app is no longer running in the foreground.
     */
    private static boolean isForeground = false;

    protected boolean mIsSearchMode = false;

    /**
     * Guards onWindowInitialized so it fires once per instance, on the first time the window gains
     * focus.
     */
    private boolean isFirstFocused = true;

    /**
     * Returning true makes onCreate stop right after super.onCreate. Injection, binding,
     * presenter, toolbar, setView, initData and the CREATE event are then all skipped, and
     * mRootView stays null.
     */
    public boolean hasHeir() {
        return false;
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        // A null color keeps the theme background. The drawable is set before super.onCreate so it
        // is in place when the window first draws.
        if (getBackgroundColor() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(getBackgroundColor()));
        }

        onBeforeCreate(savedInstanceState);

        //刘海屏适配：全屏显示
        if (needAdaptiveNotchScreen() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // requestWindowFeature must run before any content is added, which is why this block
            // sits ahead of super.onCreate.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        super.onCreate(savedInstanceState);

        if (hasHeir()) return;

        L.i("current_activity:" + this.getClass().getSimpleName());

        // CREATE is emitted only after the base class has created, so subscribers bound from here
        // on see CREATE as the current event.
        lifecycleSubject.onNext(ActivityEvent.CREATE);

        onBeforeContentViewInit(savedInstanceState);

        // Injection comes before ButterKnife, initInjector and bindPresenter, so those steps can
        // use injected fields.
        getApplicationComponent().inject(this);

        // The platform content frame serves as the Snackbar anchor for showError and showMsg, the
        // search lookup for base_action_menu_view, and the window token for hideSoftKeyboard.
        mRootView = (ViewGroup) getContentView();

        if (needAdaptiveNotchScreen() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            //将刘海区设置为可显示
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        // Binding needs the content views to exist, so it runs after super.onCreate. It must also
        // precede initToolbar, which only acts if mToolbar is non-null by then.
        ButterKnife.bind(this);

        initInjector();

        // setPresenter attaches this view before create() is called, so the presenter's create
        // step can already talk to the view.
        setPresenter(bindPresenter());

        if (mPresenter != null && mPresenter instanceof BasePresenter)
            ((BasePresenter) mPresenter).create();

        initToolbar();

        onAfterContentViewInit(savedInstanceState);

        // setView runs before initData, so data loading finds its views ready.
        setView();

        initData();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by LanguageUtil.setLocal before attaching, so every resource
        // lookup resolves in the chosen language.
        super.attachBaseContext(LanguageUtil.setLocal(newBase));
    }

    public boolean needAdaptiveNotchScreen() {
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Needs both conditions: losing focus first does not consume the one-time call.
        if (isFirstFocused && hasFocus) {
            isFirstFocused = false;
            onWindowInitialized();
        }
    }

    public void onWindowInitialized() {

    }

    protected void onLayoutInflated() {

    }

    protected void onBeforeCreate(Bundle savedInstanceState) {
    }

    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
    }

    protected void onAfterContentViewInit(Bundle savedInstanceState) {
    }

    protected boolean hasToolbar() {
        return true;
    }

    protected Integer getBackgroundColor() {
        return null;
    }

    /**
     * Makes mToolbar the action bar with the up arrow shown and the built-in title hidden. It then
     * reaches the toolbar's private title view to ellipsize it in the middle and route clicks to
     * toolbarTextClick.
     */
    protected void initToolbar() {
        if (null != mToolbar) {

            setSupportActionBar(mToolbar);

            if (getSupportActionBar() != null) {

                getSupportActionBar().setDisplayUseLogoEnabled(false);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);  //显示默认Navigation
                getSupportActionBar().setHomeButtonEnabled(false);


            }

            // Any failure here is caught and only printed, whether the field is missing or the
            // title view is null, so the toolbar keeps working without the ellipsis and click
            // handling.
            try {
                Field f = Toolbar.class.getDeclaredField("mTitleTextView");
                f.setAccessible(true);
                TextView barTitleView = (TextView) f.get(mToolbar);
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

    public void toolbarTextClick() {

    }

    @Override
    public void setTitle(CharSequence title) {
        // Titles go to the toolbar when one is bound, otherwise to the default window title.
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
        // The up arrow behaves like back, and the common search item switches the toolbar into
        // search mode; every other item falls through to the superclass.
        switch (item.getItemId()) {
            //点击返回图标事件
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_common_search:
                showSearch();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Listeners are notified in registration order. Null entries are skipped in every loop, and a
     * listener added twice is notified twice.
     */
    private List<ISearchCallback> mSearchCallbacks = new ArrayList<>();

    /**
     * Expects showSearch to have just inflated menu_search into mActionMenuView. It styles the
     * SearchView, wires close and text listeners that fan out to mSearchCallbacks, then expands
     * the view. A missing menu view, item or action view makes it do nothing.
     */
    private void initSearchView(CharSequence queryHint) {
        if (mActionMenuView != null) {
            MenuItem searchItem = mActionMenuView.getMenu().findItem(R.id.menu_search);
            if (searchItem != null) {
                SearchView searchView = (SearchView) searchItem.getActionView();
                if (searchView != null) {
                    searchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.toolbar_default));
                    // Integer.MAX_VALUE removes the width cap, so the expanded field can stretch
                    // across the whole action menu view.
                    searchView.setMaxWidth(Integer.MAX_VALUE);
                    if (!TextUtils.isEmpty(queryHint)) {
                        searchView.setQueryHint(queryHint);
                    }
                    // Adding IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening its
                    // full-screen extract editor, for example in landscape.
                    searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                    AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
                    searchTextView.setTextColor(getResources().getColor(R.color.text_main));
                    //setting cursor color
                    try {
                        // Sets the cursor drawable through a private TextView field. A failed
                        // lookup is only logged, and the default cursor stays.
                        Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                        mCursorDrawableRes.setAccessible(true);
                        mCursorDrawableRes.set(searchTextView, R.drawable.cursor);
                    } catch (Exception e) {
                        L.e(e);
                    }
                    // Callbacks hear onSearchClose before the menu view is hidden. Returning false
                    // lets SearchView apply its own close behaviour as well.
                    searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                        @Override
                        public boolean onClose() {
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
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            // Non-empty text goes to callbacks at once and also into the debounced
                            // stream. Empty text triggers onSearchClear and replaces any pending
                            // text in the subject, and empty values are not delivered. For example,
                            // after typing "ab" and clearing within a second, onSearchClear fires
                            // and "ab" does not reach onSearchTextDebounceSubmit.
                            if (!TextUtils.isEmpty(newText)) {
                                for (ISearchCallback searchCallback : mSearchCallbacks) {
                                    if (searchCallback != null) {
                                        searchCallback.onSearchTextChanged(newText);
                                    }
                                }

                                // Created once per activity and ended at DESTROY. The 1000 ms
                                // debounce means typing "a", "ab", "abc" with short gaps delivers
                                // only "abc", one second after the last keystroke. observeOn
                                // brings that delivery back to the main thread for the callbacks.
                                if (mSearchTextChangeSubject == null) {
                                    mSearchTextChangeSubject = BehaviorSubject.create();
                                    mSearchTextChangeSubject.compose(BaseEditImageActivityV2.this.<String>bindToDestroyEvent())
                                            .debounce(1000, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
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

                    // Expanding the SearchView opens the text field, and only after that are
                    // listeners told through onShowSearch.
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
        boolean ret = super.onPrepareOptionsMenu(menu);

        // The common search item is shown only while not in search mode, as reported by isSearched.
        MenuItem item = menu.findItem(R.id.menu_common_search);
        if (item != null)
            item.setVisible(!isSearched());

        return ret;
    }

    @Override
    public void showSearch() {
        showSearch(null);
    }

    @Override
    public void showSearch(final CharSequence queryHint) {
        // Sets the mode and invalidates the menu so onPrepareOptionsMenu runs again. The action
        // menu view is looked up lazily in mRootView; if the layout lacks base_action_menu_view,
        // the mode is still set but nothing is shown.
        mIsSearchMode = true;
        invalidateOptionsMenu();

        if (mActionMenuView == null)
            mActionMenuView = (ActionMenuView) mRootView.findViewById(R.id.base_action_menu_view);
        if (mActionMenuView != null) {
            mActionMenuView.setVisibility(View.VISIBLE);
            // Clearing before inflating keeps repeated calls from stacking duplicate search items.
            mActionMenuView.getMenu().clear();
            getMenuInflater().inflate(R.menu.menu_search, mActionMenuView.getMenu());
            initSearchView(queryHint);
        }
    }

    @Override
    public boolean isSearched() {
        return mIsSearchMode;
    }

    @Override
    public void hideSearch() {
        // Only hides the menu view; the mode flag is left as is. Subclasses react through
        // onHideSearch.
        if (mActionMenuView != null) {
            mActionMenuView.setVisibility(View.GONE);
        }
        onHideSearch();
    }

    public void onHideSearch() {
    }

    /**
     * Lazily created by the first non-empty text change, then reused for the activity's lifetime.
     */
    private BehaviorSubject<String> mSearchTextChangeSubject;

    @Override
    public void addSearchCallback(ISearchCallback searchCallback) {
        mSearchCallbacks.add(searchCallback);
    }

    @Override
    public void removeSearchCallback(ISearchCallback searchCallback) {
        // List.remove drops only the first matching entry, so a listener added twice needs two
        // removals.
        if (mSearchCallbacks.contains(searchCallback))
            mSearchCallbacks.remove(searchCallback);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs in onPostCreate, after all of onCreate including setView, so the status bar color
        // is applied once the subclass views are in place.
        setStatusBar();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restore and save are paired with Bundler so the concrete activity's bundler state
        // survives recreation.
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

    protected final void setShadowViewVisible(boolean visible) {
        // On Lollipop and later the shadow is toolbar elevation of 3dp or 0. Earlier versions
        // toggle mShadowView instead, and a null mShadowView leaves nothing to change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (visible) {
                ViewCompat.setElevation(mToolbar, DisplayUtil.dip2px(this, 3f));
            } else {
                ViewCompat.setElevation(mToolbar, DisplayUtil.dip2px(this, 0));
            }
        } else {
            if (mShadowView == null) {
            } else if (visible) {
                mShadowView.setVisibility(View.VISIBLE);
            } else {
                mShadowView.setVisibility(View.GONE);
            }
        }
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    /**
     * One dialog is reused while it exists. Its cancel settings are applied only at creation, so a
     * dialog first built by the non-cancellable overload stays non-cancellable even if the
     * listener overload is called next.
     */
    public void showLoadingDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
    }

    public void showLoadingDialog(DialogInterface.OnCancelListener cancelListener) {
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setCancelable(true);
        mProgressDialog.setOnCancelListener(cancelListener);
        mProgressDialog.show();
    }

    public void showLoadingDialogCancel() {
    }

    public void setShadow(View view) {
        ViewCompat.setElevation(view, DisplayUtil.dip2px(this, 3f));
    }

    @Override
    public void hideLoadingDialog() {
        // The field is nulled even when the dialog was not showing, so the next show builds a
        // fresh dialog with the settings of whichever overload is called.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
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
        showError(e, null);
    }

    @Override
    public void showError(Throwable e, int resId) {
        showError(e, getResources().getString(resId));
    }

    @Override
    public void showError(Throwable e, String message) {
        // MessageFactory builds the text from the throwable and an optional fallback message. An
        // empty result shows nothing.
        String error = MessageFactory.error(util().res(), e, message);
        if (!TextUtils.isEmpty(error)) {
            Snackbar.make(mRootView, error, Snackbar.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Snackbar.make(mRootView, msg, Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void showMsg(@StringRes int msgRes) {
        // Only positive ids are shown, so 0 works as "no message".
        if (msgRes > 0) {
            Snackbar.make(mRootView, getString(msgRes), Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Both getters hand out the one component held by the application instance; util returns it
     * typed as UtilComponent.
     */
    public final ApplicationComponent getApplicationComponent() {
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    @Override
    public final UtilComponent util() {
        return getApplicationComponent();
    }

    protected final ActivityModule getActivityModule() {
        // A new module is built on every call, each bound to this activity.
        return new ActivityModule(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // START, RESUME, PAUSE, STOP and DESTROY are each emitted after the matching super call,
        // then forwarded to the presenter when it is a BasePresenter.
        lifecycleSubject.onNext(ActivityEvent.START);

        if (mPresenter != null && mPresenter instanceof BasePresenter)
            ((BasePresenter) mPresenter).start();
    }

    @Override
    protected void onResume() {
        super.onResume();

        lifecycleSubject.onNext(ActivityEvent.RESUME);

        MobclickAgent.onResume(this);

        if (mPresenter != null && mPresenter instanceof BasePresenter)
            ((BasePresenter) mPresenter).resume();

        // Becomes true on any resume; the matching reset happens in onPause.
        if (!isForeground) {
            isForeground = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        lifecycleSubject.onNext(ActivityEvent.PAUSE);

        MobclickAgent.onPause(this);

        if (mPresenter != null && mPresenter instanceof BasePresenter)
            ((BasePresenter) mPresenter).pause();

        // Cleared only when the app as a whole has left the foreground, not when moving between
        // its own activities.
        if (!AppUtil.isRunningForeground(this)) {
            isForeground = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        lifecycleSubject.onNext(ActivityEvent.STOP);

        if (mPresenter != null && mPresenter instanceof BasePresenter)
            ((BasePresenter) mPresenter).stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        lifecycleSubject.onNext(ActivityEvent.DESTROY);

        // The presenter is destroyed and dropped, so later lifecycle forwarding finds null and
        // does nothing.
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).destroy();
            mPresenter = null;
        }

        // Clears the shared static instance for every activity, not only this one.
        mRxPermissions = null;
    }

    public void gotoLoginPage() {
        Intent intent = Bundler.loginActivity().intent(this);
        // CLEAR_TASK with NEW_TASK empties the task, so the login screen becomes its only activity
        // and back cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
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

    protected IPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Accepts null or a non-BasePresenter; in either case no lifecycle calls are forwarded.
     */
    public void setPresenter(IPresenter presenter) {
        mPresenter = presenter;
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).setView(this);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        // Implicit intents have no component, so an empty class name is passed to PreviewUtil.
        // When PreviewUtil accepts the target, the scale-in and scale-out transition replaces the
        // default one.
        ComponentName componentName = intent.getComponent();
        String className = componentName != null ? componentName.getClassName() : "";
        boolean needAnimal = PreviewUtil.isPreviewWithAnimation(className);
        if (needAnimal) {
            overridePendingTransition(R.anim.page_scale_in, R.anim.page_scale_out);
        }
    }

    public final Observable<Permission> requestPermission(String... permission) {
        // requestEach emits one Permission result per requested name, and the stream ends when
        // this activity is destroyed.
        return getRxPermissions().requestEach(permission).compose(this.<Permission>bindToDestroyEvent());
    }

    public final Observable.Transformer<Object, Permission> requestPermissionTransform(String... permission) {
        // The returned transformer is not bound to this activity's lifecycle; the caller must
        // compose its own binding.
        return getRxPermissions().ensureEach(permission);
    }

    /**
     * We usually only need 1 instance (singleton) of RxPermissions
     *
     * @return a single instance of RxPermissions
     */
    public RxPermissions getRxPermissions() {
        // Double-checked locking on the class object, with the volatile field, builds at most one
        // instance at a time. The first activity to call supplies the instance that the others
        // reuse.
        if (mRxPermissions == null) {
            synchronized (RxPermissions.class) {
                if (mRxPermissions == null) {
                    mRxPermissions = new RxPermissions(this);
                }
            }
        }
        return mRxPermissions;
    }

    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @NonNull
    public final <T> Observable.Transformer<T, T> bindUntilEvent(@NonNull ActivityEvent event) {
        // The returned transformer ends the stream when lifecycleSubject emits the given event.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    public final <T> Observable.Transformer<T, T> bindToDestroyEvent() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    @NonNull
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        // RxLifecycle ends the stream at the event opposite the current one; for example,
        // subscribing after RESUME ends it at PAUSE.
        return RxLifecycle.bindActivity(lifecycleSubject);
    }

    /**
     * Uses the root content view's window token. HIDE_NOT_ALWAYS leaves the keyboard up if the
     * user opened it explicitly.
     */
    public void hideSoftKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getRootView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
