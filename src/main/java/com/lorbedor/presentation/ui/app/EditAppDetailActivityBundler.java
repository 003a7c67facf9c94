/*
 * Carries the single launch argument of EditAppDetailActivity through an Intent. Builder writes an
 * optional AppDetailData under the M_APP_DETAIL_DATA key into the extras, together with
 * accumulated flags, optional start options and a transition pair applied in start. Parser reads
 * the value back and assigns it to the activity's field. No instance state is saved or restored;
 * saveState only makes sure a non-null Bundle is returned.
 */
package com.lorbedor.presentation.ui.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.app.AppDetailData;

public class EditAppDetailActivityBundler {

  public static final String TAG = "EditAppDetailActivityBundler";

  public static Bundle saveState(EditAppDetailActivity input, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(EditAppDetailActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over null, so hasMAppDetailData is false and mAppDetailData
    // returns null.
    if (intent == null) {
      return new Parser(null);
    }
    return parse(intent.getExtras());
  }

  public interface Keys {
    String M_APP_DETAIL_DATA = "m_app_detail_data";
  }

  public static class Builder {

    private AppDetailData mAppDetailData;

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

    public Builder addFlag(int flag) {
      // Flags add up by OR, and intent replaces the Intent's flags with the combined value.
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
      // A null value is left out, so the parser later reports hasMAppDetailData as false.
      if (mAppDetailData != null) {
        bundle.putParcelable(Keys.M_APP_DETAIL_DATA, mAppDetailData);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, EditAppDetailActivity.class);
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
      // overridePendingTransition exists only on Activity, so other contexts start without the
      // custom transition.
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
      // Returns null both when the bundle is absent and when the key is missing.
      return isNull() ? null : (AppDetailData) bundle.getParcelable(Keys.M_APP_DETAIL_DATA);
    }

    public void into(EditAppDetailActivity target) {
      // Assigns only when the key is present, so the activity's field keeps its value otherwise.
      if (hasMAppDetailData()) {
        target.mAppDetailData = mAppDetailData();
      }
    }
  }
}
