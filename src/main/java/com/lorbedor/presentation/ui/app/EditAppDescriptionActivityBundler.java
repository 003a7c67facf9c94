/*
 * Carries the two launch arguments of EditAppDescriptionActivity through an Intent. Builder
 * collects them and writes them as Bundle extras under the Keys names, along with intent flags,
 * optional start options and a transition pair that start applies. Parser reads the extras back
 * and copies them into the activity's fields. saveState and restoreState keep no state; saveState
 * only makes sure a non-null Bundle is returned.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppDetailData;

public class EditAppDescriptionActivityBundler {

  public static final String TAG = "EditAppDescriptionActivityBundler";

  public static Bundle saveState(EditAppDescriptionActivity input, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(EditAppDescriptionActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  /**
   * A null intent gives a Parser over null, whose getters then return null or the supplied
   * default.
   */
  public static Parser parse(Intent intent) {
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public interface Keys {
    String M_APP_DETAIL_DATA = "m_app_detail_data";
    String M_NEED_SUBMIT_API = "m_need_submit_api";
  }

  public static class Builder {

    private AppDetailData mAppDetailData;
    /**
     * Boxed so that an unset value can be told apart from false and left out of the bundle.
     */
    private Boolean mNeedSubmitApi;

    private int flags;

    private int enterAnimRes;
    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mAppDetailData(AppDetailData mAppDetailData) {
      this.mAppDetailData = mAppDetailData;
      return this;
    }

    public Builder mNeedSubmitApi(boolean mNeedSubmitApi) {
      this.mNeedSubmitApi = mNeedSubmitApi;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags add up by OR: adding 0x10000000 and then 0x04000000 gives 0x14000000. setFlags in
      // intent then replaces any flags on the Intent with this sum.
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder options(Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mAppDetailData != null) {
        bundle.putParcelable(Keys.M_APP_DETAIL_DATA, mAppDetailData);
      }
      if (mNeedSubmitApi != null) {
        bundle.putBoolean(Keys.M_NEED_SUBMIT_API, mNeedSubmitApi);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, EditAppDescriptionActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);

      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition is applied only when the context is an Activity; if no animations were set,
      // both ids are 0.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMAppDetailData() {
      return !isNull() && bundle.containsKey(Keys.M_APP_DETAIL_DATA);
    }

    public AppDetailData mAppDetailData() {
      // Returns null both when there is no bundle and when the key is missing.
      return isNull() ? null : (AppDetailData) bundle.getParcelable(Keys.M_APP_DETAIL_DATA);
    }

    public boolean hasMNeedSubmitApi() {
      return !isNull() && bundle.containsKey(Keys.M_NEED_SUBMIT_API);
    }

    public boolean mNeedSubmitApi(boolean def) {
      // Returns def when there is no bundle or no such key.
      return !isNull() ? bundle.getBoolean(Keys.M_NEED_SUBMIT_API, def) : def;
    }

    public void into(EditAppDescriptionActivity target) {
      // Fields are overwritten only when their key is present, so missing extras leave the
      // activity's current values in place.
      if (hasMAppDetailData()) {
        target.mAppDetailData = mAppDetailData();
      }
      if (hasMNeedSubmitApi()) {
        target.mNeedSubmitApi = mNeedSubmitApi(target.mNeedSubmitApi);
      }
    }
  }
}
