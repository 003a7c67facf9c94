/*
 * Gives a bottom-sheet dialog the same view contract as the app's other screens: a presenter tied
 * to its lifecycle, error and message display, a loading dialog, permission requests, and search
 * calls forwarded to the host activity. Each lifecycle callback emits the matching FragmentEvent
 * on a BehaviorSubject and then calls the same step on a BasePresenter, so Rx chains bound here
 * end in step with the presenter. On the way up super runs first; on the way down the event and
 * presenter step come before super. The presenter is made in onViewCreated after initInjector, and
 * released in onDestroy.
 */
package com.lorbedor.presentation.util.view.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.views.TransparentProgressDialog;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.util.error.MessageFactory;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.FragmentLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import in.workarounds.bundler.Bundler;
import rx.Observable;
import rx.subjects.BehaviorSubject;

import android.app.Dialog;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Bottom sheet with the base view contract, shown at full height below the status bar. Subclasses
 * inflate their own view; once it exists, initInjector and bindPresenter run and the presenter
 * follows the sheet's lifecycle.
 */
public abstract class BaseToolbarDownBottomSheetDialogFragment extends BottomSheetDialogFragment implements IBaseView, FragmentLifecycleProvider {

    /**
     * A BehaviorSubject replays the latest event, so a chain bound late still sees the current
     * stage and RxLifecycle can pick its end event.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Set in onViewCreated; while it is null showMsg anchors on the activity content instead.
     */
    protected View mRootView;
    protected TransparentProgressDialog mProgressDialog;
    /**
     * Built lazily on the first permission request and cleared in onDestroy.
     */
    private RxPermissions mRxPermissions;

    private IPresenter mPresenter;

    /**
     * Runs before bindPresenter, so anything it injects is ready when the presenter is chosen.
     */
    protected abstract void initInjector();

    /**
     * A presenter that is not a BasePresenter is held but gets neither the view nor the lifecycle
     * steps.
     */
    protected abstract IPresenter bindPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRootView = view;
        // The view is stored and the event emitted before the presenter exists, so the presenter's
        // create can already use getRootView.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        initInjector();
        // setPresenter attaches this fragment as the view before create runs.
        setPresenter(bindPresenter());
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).create();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).start();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).resume();
        }
    }

    @Override
    public void onPause() {
        // Emitted before the presenter's pause and super.onPause, so bound chains stop while the
        // fragment is still in its resumed state.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).pause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).stop();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // The loading dialog is dismissed with the view so it does not outlive the sheet.
        hideLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).destroy();
        }
        // References are dropped so the presenter and permission helper are not held after
        // destruction.
        mPresenter = null;
        mRxPermissions = null;
        super.onDestroy();
    }

    /**
     * The sheet opens fully expanded and reaches up to just below the status bar, like a page
     * sliding over the screen; dragging it down closes it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        final View sheet = dialog.findViewById(android.support.design.R.id.design_bottom_sheet);
        if (sheet != null) {
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            // The sheet height is screen height minus status bar; using it as peek height as well
            // leaves no shorter half-open stop. This runs after onViewCreated, once the dialog's
            // sheet view exists.
            params.height = DisplayUtil.getScreenHeightPixel(getActivity()) - DisplayUtil.getStatusBarHeight(getActivity());
            sheet.setLayoutParams(params);
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
            behavior.setPeekHeight(params.height);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }


    protected IPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Only a BasePresenter gets this fragment attached as its view.
     */
    public void setPresenter(IPresenter presenter) {
        // Replacing a presenter does not destroy the previous one.
        mPresenter = presenter;
        if (mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).setView(this);
        }
    }

    public final ApplicationComponent getApplicationComponent() {
        // The app-wide component comes from the application singleton; util and res both reach it
        // through here.
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    @Override
    public final UtilComponent util() {
        return getApplicationComponent();
    }

    @Override
    public final IResUtil res() {
        return util().res();
    }

    @Override
    public Context context() {
        // Null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public RxPermissions getRxPermissions() {
        // Created with the current activity on first use, so the first call needs an attached
        // fragment.
        if (mRxPermissions == null) {
            mRxPermissions = new RxPermissions(getActivity());
        }
        return mRxPermissions;
    }

    @Override
    public Observable<Permission> requestPermission(String... permissions) {
        // requestEach emits one Permission per name; the chain is ended at DESTROY.
        return getRxPermissions().requestEach(permissions)
                .compose(BaseToolbarDownBottomSheetDialogFragment.this.<Permission>bindToDestroyEvent());
    }

    @Override
    public Observable.Transformer<Object, Permission> requestPermissionTransform(String... permissions) {
        // Not bound to the lifecycle here; the caller composes it into its own chain.
        return getRxPermissions().ensureEach(permissions);
    }

    /**
     * Loading and retry views are no-ops in this sheet; a subclass overrides them to show its own
     * state.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    @Override
    public void showError(Throwable error) {
        // The cast picks the String overload; a null message leaves the wording to MessageFactory.
        showError(error, (String) null);
    }

    @Override
    public void showError(Throwable error, @StringRes int defaultErrorTipRes) {
        // An id of zero or less means no default text.
        showError(error, defaultErrorTipRes > 0 ? getString(defaultErrorTipRes) : null);
    }

    @Override
    public void showError(Throwable error, String message) {
        String text = MessageFactory.error(res(), error, message);
        showMsg(text);
    }

    @Override
    public void showMsg(@StringRes int msgRes) {
        // getString needs an attached fragment, so unattached calls and non-positive ids are
        // ignored.
        if (msgRes > 0 && isAdded()) {
            showMsg(getString(msgRes));
        }
    }

    @Override
    public void showMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Snackbar goes on the sheet's root view when present, else on the activity content; a
        // toast is used when neither exists.
        View anchor = mRootView != null ? mRootView : (getActivity() != null ? getActivity().findViewById(android.R.id.content) : null);
        if (anchor != null) {
            Snackbar.make(anchor, msg, Snackbar.LENGTH_SHORT).show();
        } else {
            util().toastor().showToast(msg);
        }
    }

    @Override
    public void gotoLoginPage() {
        if (getActivity() == null) {
            return;
        }
        Intent intent = Bundler.loginActivity().intent(getActivity());
        // CLEAR_TASK with NEW_TASK empties the task, so login becomes its only activity and back
        // does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void finishView() {
        if (getActivity() != null) {
            // Finishes the hosting activity, not just this sheet.
            getActivity().finish();
        }
    }

    @Override
    public void showLoadingDialog() {
        if (getActivity() == null) {
            return;
        }
        // Both show methods share one dialog, kept until hideLoadingDialog clears it.
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(getActivity());
            // The user cannot dismiss this variant by back or outside taps.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void showLoadingDialogCancel() {
        showLoadingDialog(null);
    }

    @Override
    public void showLoadingDialog(DialogInterface.OnCancelListener cancelListener) {
        if (getActivity() == null) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new TransparentProgressDialog(getActivity());
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // Cancelability and listener are set on every call, whatever the reused dialog was first
        // built with.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setOnCancelListener(cancelListener);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Cleared even when not showing, so the next show builds a fresh dialog with the current
        // activity.
        mProgressDialog = null;
    }

    private IBaseView hostView() {
        // Search calls reach the activity only when it implements IBaseView; otherwise they do
        // nothing and isSearched reports false.
        return getActivity() instanceof IBaseView ? (IBaseView) getActivity() : null;
    }

    @Override
    public void addSearchCallback(ISearchCallback searchCallback) {
        if (hostView() != null) {
            hostView().addSearchCallback(searchCallback);
        }
    }

    @Override
    public void removeSearchCallback(ISearchCallback searchCallback) {
        if (hostView() != null) {
            hostView().removeSearchCallback(searchCallback);
        }
    }

    @Override
    public void showSearch(CharSequence keywords) {
        if (hostView() != null) {
            hostView().showSearch(keywords);
        }
    }

    @Override
    public void showSearch() {
        if (hostView() != null) {
            hostView().showSearch();
        }
    }

    @Override
    public void hideSearch() {
        if (hostView() != null) {
            hostView().hideSearch();
        }
    }

    @Override
    public boolean isSearched() {
        return hostView() != null && hostView().isSearched();
    }

    @Override
    @NonNull
    public final Observable<FragmentEvent> lifecycle() {
        // asObservable hides the subject so callers cannot emit events.
        return lifecycleSubject.asObservable();
    }

    @Override
    @NonNull
    public final <T> Observable.Transformer<T, T> bindUntilEvent(@NonNull FragmentEvent event) {
        // The chain completes when the given event is emitted.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * The subscription ends when the fragment is destroyed.
     */
    @NonNull
    public final <T> Observable.Transformer<T, T> bindToDestroyEvent() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    @NonNull
    public final <T> Observable.Transformer<T, T> bindToLifecycle() {
        // RxLifecycle picks the end event from the latest one, e.g. a chain bound after START ends
        // at STOP.
        return RxLifecycle.bindFragment(lifecycleSubject);
    }
}
