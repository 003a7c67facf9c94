/*
 * Extends BaseActivityV2 with a fixed onCreate sequence. It sets the optional background, calls
 * the pre-create hooks and injects. It then inflates getLayoutId into the inherited mRootView,
 * sets it as content and binds views. After that it runs initInjector, creates the presenter,
 * finds the toolbar, and finally calls setView and initData. Subclasses fill in the ordered hooks
 * and must supply a layout id and a toolbar id.
 */
package com.lorbedor.presentation.ui.base;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dalteza.assist.L;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
abstract public class BaseActivity3V2 extends BaseActivityV2 implements IBaseView, ActivityLifecycleProvider {

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getBackgroundColor() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(getBackgroundColor()));
        }

        // Runs before super.onCreate, so a subclass can act before the activity itself is created.
        onBeforeCreate(savedInstanceState);

        super.onCreate(savedInstanceState);
        L.i("current_activity:" + this.getClass().getSimpleName());
        lifecycleSubject.onNext(ActivityEvent.CREATE);

        onBeforeContentViewInit(savedInstanceState);

        // Injection happens before the layout is inflated, so onLayoutInflated can already use
        // injected fields.
        getApplicationComponent().inject(this);

        // Inflating with a null parent means the root element's own layout attributes are not
        // applied; the lint warning for this is suppressed above.
        mRootView = (ViewGroup) LayoutInflater.from(this).inflate(getLayoutId(), null);
        onLayoutInflated();
        setContentView(mRootView);
        // Binding comes after setContentView, so the view lookups search the inflated layout.
        ButterKnife.bind(this);

        initInjector();
        // bindPresenter runs after initInjector, so it can return an injected presenter.
        setPresenter(bindPresenter());
        // Only presenters that extend BasePresenter get the create call; any other type is set
        // without it.
        if (mPresenter != null && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).create();
        }

        onAfterContentViewInit(savedInstanceState);

        // The toolbar is found only after the content view exists. The view with getToolbarId is
        // cast to Toolbar, so that id must belong to a Toolbar.
        initToolbar(getToolbarId());
        setView();
        initData();
    }

    @Override
    public boolean hasHeir() {
        return true;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    protected void initToolbar(int toolbarId) {
        mToolbar = (Toolbar) findViewById(toolbarId);
        initToolbar();
    }

    protected abstract int getToolbarId();

    @Override
    protected abstract void initData();

}
