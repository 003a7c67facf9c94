/*
 * Base presenter holding one view, limited to a fixed set of base activity and fragment types, and
 * reaching the app's dependency components through that view. The create through destroy methods
 * push PresenterEvent values into a BehaviorSubject, and the bind methods turn that stream into
 * RxJava transformers that end subscriptions at a chosen event. User lookups and string helpers go
 * through the view's components, so setView must run before them.
 */
package com.lorbedor.presentation.ui.base;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.rxlifecycle.PresenterEvent;
import com.lorbedor.presentation.rxlifecycle.PresenterLifecycleProvider;
import com.lorbedor.presentation.util.view.bottomsheet.BaseToolbarDownBottomSheetDialogFragment;
import com.trello.rxlifecycle.RxLifecycle;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class BasePresenter<T extends IBaseView> implements PresenterLifecycleProvider, IPresenter {

  protected T mView;

  /**
   * BehaviorSubject replays the latest event to each new subscriber, so a transformer attached
   * after create() still sees the current stage.
   */
  private final BehaviorSubject<PresenterEvent> lifecycleSubject = BehaviorSubject.create();


  public BasePresenter() {
  }

  public T getView() {
    return mView;
  }

  /**
   * A null view or any type outside the listed base classes throws; the empty branch is the
   * accepted case.
   */
  public void setView(T view) {
    mView = view;
    if (mView == null) {
      throw new RuntimeException("mView cant be null");
    }
    if (mView instanceof BaseActivityV2 || mView instanceof BaseFragmentV2
        || mView instanceof BaseFragmentNoShdow || mView instanceof BaseActivity3V2
        || mView instanceof BaseActivityNoShadowV2 || mView instanceof BaseV4DialogFragment
        || mView instanceof BaseToolbarDownBottomSheetDialogFragment
        || mView instanceof BaseEditImageActivityV2 || mView instanceof BaseDialogFragment){

    }else{
      throw new RuntimeException("mView must be extends BaseActivityV2 or BaseFragmentV2 or BaseV4DialogFragment");
    }
  }

  public void create() {
    lifecycleSubject.onNext(PresenterEvent.CREATE);
  }

  public void start() {
    lifecycleSubject.onNext(PresenterEvent.START);
  }

  public void resume() {
    lifecycleSubject.onNext(PresenterEvent.RESUME);
  }

  public void pause() {
    lifecycleSubject.onNext(PresenterEvent.PAUSE);
  }

  public void stop() {
    lifecycleSubject.onNext(PresenterEvent.STOP);
  }

  public void destroy() {
    lifecycleSubject.onNext(PresenterEvent.DESTROY);
  }



  /**
   * Each branch casts because the component getter is not part of IBaseView. BaseV4DialogFragment
   * and BaseDialogFragment views pass setView but have no branch here, so they get null.
   */
  public ApplicationComponent getAppComponent() {
    if (mView != null && mView instanceof BaseActivityV2) {
      return ((BaseActivityV2)mView).getApplicationComponent();
    }else if (mView != null && mView instanceof BaseFragmentV2) {
      return ((BaseFragmentV2)mView).getAppComponent();
    }else if (mView != null && mView instanceof BaseFragmentNoShdow) {
      return ((BaseFragmentNoShdow)mView).getAppComponent();
    }else if (mView != null && mView instanceof BaseActivity3V2) {
      return ((BaseActivity3V2)mView).getApplicationComponent();
    }else if (mView != null && mView instanceof BaseActivityNoShadowV2) {
      return ((BaseActivityNoShadowV2)mView).getApplicationComponent();
    }else if (mView != null && mView instanceof BaseEditImageActivityV2) {
      return ((BaseEditImageActivityV2)mView).getApplicationComponent();
    }else if (mView != null && mView instanceof BaseToolbarDownBottomSheetDialogFragment) {
      return ((BaseToolbarDownBottomSheetDialogFragment)mView).getApplicationComponent();
    }
    return null;
  }

  /**
   * Returns the view's util component for the accepted view types, and null otherwise.
   */
  public UtilComponent util() {
    if (mView != null && mView instanceof BaseActivityV2) {
      return mView.util();
    }else if (mView != null && mView instanceof BaseFragmentV2) {
      return mView.util();
    }else if (mView != null && mView instanceof BaseFragmentNoShdow) {
      return mView.util();
    }else if (mView != null && mView instanceof BaseActivity3V2) {
      return mView.util();
    }else if (mView != null && mView instanceof BaseActivityNoShadowV2) {
      return mView.util();
    }else if (mView != null && mView instanceof BaseEditImageActivityV2) {
      return mView.util();
    }else if (mView != null && (mView instanceof BaseV4DialogFragment
        || mView instanceof BaseToolbarDownBottomSheetDialogFragment
        || mView instanceof BaseDialogFragment)) {
      return mView.util();
    }
    return null;
  }

  /**
   * Goes through util(), which is null when no view is set, so setView must come first.
   */
  public String getString(@StringRes int id) {
    return util().res().getString(id);
  }

  public String getString(@StringRes int id, Object... formatArgs) {
    return util().res().getString(id, formatArgs);
  }

  @Override
  public CurUser getCurUser() {
    // Returns the global user only when an auth entity exists; otherwise CurUser.NULL rather than
    // null.
    if (getAppComponent() != null && getAppComponent().globalEntity() != null
            && getAppComponent().globalEntity().getAuthEntity() != null) {
      return getAppComponent().globalEntity().getCurUser();
    }
    return CurUser.NULL;
  }

  public String getCurUserAccountId() {
    CurUser curUser = getCurUser();
    // Empty and null contact ids both map to null.
    return TextUtils.isEmpty(curUser.contactId) ? null : curUser.contactId;
  }

  /**
   * Unlike getCurUser, this checks the user's own isNull() instead of the auth entity. With no
   * user it sends the view to login, finishes it and returns null, so callers must stop on null.
   */
  public CurUser getCurUserStrictly() {
    CurUser user;
    if (getAppComponent() != null
        && getAppComponent().globalEntity() != null
        && !getAppComponent().globalEntity().getCurUser().isNull()) {
      user = getAppComponent().globalEntity().getCurUser();
    } else {
      mView.gotoLoginPage();
      mView.finishView();
      user = null;
    }
    return user;
  }

  @Override
  @NonNull
  public final Observable<PresenterEvent> lifecycle() {
    return lifecycleSubject.asObservable();
  }

  /**
   * The returned transformer completes the source once the given event is emitted.
   */
  @Override
  @NonNull
  public final <F> Observable.Transformer<F, F> bindUntilEvent(@NonNull PresenterEvent event) {
    return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
  }

  @NonNull
  public final <F> Observable.Transformer<F, F> bindToDestroyEvent() {
    return bindUntilEvent(PresenterEvent.DESTROY);
  }

  @Override
  @NonNull
  public <F> Observable.Transformer<F, F> bindToLifecycle() {
    // RxLifecycle.bind maps the latest event through PRESENTER_LIFECYCLE to the event that ends
    // the subscription, so unlike bindUntilEvent the end point depends on when subscribing
    // happens.
    return RxLifecycle.bind(lifecycleSubject, PRESENTER_LIFECYCLE);
  }
}
