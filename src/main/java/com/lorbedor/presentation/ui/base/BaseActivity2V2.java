/*
 * Base for plain Activity screens. It publishes every lifecycle callback into a BehaviorSubject so
 * that Rx streams can be tied to the screen's lifetime, wraps the base context with the chosen
 * language, and saves and restores Bundler state. onCreate applies an optional window background,
 * injects the application component and then calls the subclass's initInjector. onPostCreate tints
 * the status bar. A static isForeground flag shared by every instance is set on resume and cleared
 * on pause only when the whole app has left the foreground.
 */
package com.lorbedor.presentation.ui.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.common.di.module.ActivityModule;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.AppUtil;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;
import com.umeng.analytics.MobclickAgent;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import rx.Observable;
import rx.subjects.BehaviorSubject;

@RequireBundler
abstract public class BaseActivity2V2 extends Activity implements IBaseView2, ActivityLifecycleProvider {

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound after
     * CREATE still sees the screen's current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Static, so one value is shared by all instances in the process, not one per screen.
     */
    private static boolean isForeground = false;

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A null result keeps the theme's window background. Otherwise the returned color int is
        // painted behind the content before it is created.
        if (getBackgroundColor() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(getBackgroundColor()));
        }
        super.onCreate(savedInstanceState);
        L.i("current_activity:" + this.getClass().getSimpleName());
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        // The base injection runs before the subclass's initInjector, so the subclass can rely on
        // the application-level fields already being set.
        getApplicationComponent().inject(BaseActivity2V2.this);
        initInjector();
    }

    /**
     * -----------------------------------------------------------------以下为切换语言添加-----------------------------------------------------------------
     */
    // 使用设置的语言环境包装 Context
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here makes resources resolve in the selected language from the start, before
        // onCreate runs.
        super.attachBaseContext(LanguageUtil.setLocal(newBase));
    }

    protected boolean hasToolbar() {
        return true;
    }

    protected Integer getBackgroundColor() {
        return null;
    }

    protected void initToolbar() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The status bar is tinted in onPostCreate, after the subclass's onCreate has finished.
        setStatusBar();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Hands the saved bundle back to Bundler, so values written in onSaveInstanceState are
        // restored after recreation.
        Bundler.restoreState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundler.saveState(this, outState);
    }

    protected void setStatusBar() {
        StatusBarUtils.setColor(this, util().res().getColor(R.color.toolbar_default));
    }

    public final ApplicationComponent getApplicationComponent() {
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    @Override
    public final UtilComponent util() {
        return getApplicationComponent();
    }

    /**
     * A new module is built on every call; nothing is cached.
     */
    protected final ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        MobclickAgent.onResume(this);
        // Becomes true on the first resume of any activity that extends this class.
        if (!isForeground) {
            isForeground = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        MobclickAgent.onPause(this);
        // The flag is cleared only when AppUtil reports the app is no longer in front, so moving
        // between the app's own activities leaves it true.
        if (!AppUtil.isRunningForeground(this)) {
            isForeground = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleSubject.onNext(ActivityEvent.STOP);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
    }

    @Override
    public void gotoLoginPage() {
        Intent intent = Bundler.loginActivity().intent(this);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so login becomes
        // the only screen and Back cannot return to the previous one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void finishView() {
        finish();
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
        ComponentName toActivity = intent.getComponent();
        // An implicit intent has no component; an empty name keeps the preview check away from a
        // null.
        String className = toActivity != null ? toActivity.getClassName() : "";
        if (PreviewUtil.isPreviewWithAnimation(className)) {
            // The scale transition replaces the default one only for targets that PreviewUtil
            // marks as animated previews.
            overridePendingTransition(R.anim.page_scale_in, R.anim.page_scale_out);
        }
    }

    @Override
    @NonNull
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Override
    @NonNull
    public final <T> Observable.Transformer<T, T> bindUntilEvent(@NonNull ActivityEvent event) {
        // The returned transformer ends the stream once the given event is emitted, whatever event
        // was current when it was subscribed.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    public final <T> Observable.Transformer<T, T> bindToDestroyEvent() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    @NonNull
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        // The end event depends on the latest one: CREATE ends at DESTROY, START at STOP, RESUME
        // at PAUSE, PAUSE at STOP, and STOP at DESTROY.
        return RxLifecycle.bindActivity(lifecycleSubject);
    }

    /**
     * Of these hooks, only initInjector is called by this class, from onCreate. The others are
     * left for subclasses to call.
     */
    protected abstract int getLayoutId();

    protected abstract void setView();

    protected abstract void initData();

    protected abstract void initInjector();

}
