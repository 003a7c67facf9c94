/*
 * Builds launch intents for WidgetCustomBtnClickHandleActivity and reads its argument back.
 * Builder collects the button, intent flags, transition animations and start options. bundle() and
 * intent() package the button under "m_btn", and start() launches the activity. Parser wraps a
 * Bundle or an Intent's extras and, through into, copies the button into the activity's field.
 * saveState and restoreState store and restore no fields.
 */
package com.lorbedor.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.ComponentButton;

public class WidgetCustomBtnClickHandleActivityBundler {
  public static final String TAG = "WidgetCustomBtnClickHandleActivityBundler";

  public interface Keys {
    String M_BTN = "m_btn";
  }

  public static Bundle saveState(final WidgetCustomBtnClickHandleActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }

    return state;
  }

  public static void restoreState(final WidgetCustomBtnClickHandleActivity target, final Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null intent gives a Parser over null, so hasMBtn is false and mBtn returns null instead of
    // throwing.
    return intent == null ? new Parser(null): parse(intent.getExtras());
  }

  public static class Builder {
    private ComponentButton.ButtonListBean mBtn;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
      super();
    }

    public Builder mBtn(ComponentButton.ButtonListBean mBtn) {
      this.mBtn = mBtn;
      return this;
    }

    public Builder addFlag(final int flag) {
      // Flags are OR-ed together, so repeated calls accumulate. intent() then replaces any flags
      // already on the intent with this combined value.
      this.flags |= flag;
      return this;
    }

    public Builder enterAnimRes(final int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(final int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }

    public Builder options(final Bundle options) {
      this.options = options;
      return this;
    }

    public Bundle bundle() {
      final Bundle bundle = new Bundle();
      // A null button is left out of the bundle, so the parser later finds no key and the
      // activity's field stays null.
      if (mBtn != null) {
        bundle.putParcelable("m_btn", mBtn);
      }
      return bundle;
    }

    public Intent intent(final Context context) {
      final Intent intent = new Intent(context, WidgetCustomBtnClickHandleActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(final Context context) {
      // The options overload is used only when options were set; otherwise the plain startActivity
      // call is made.
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // Animations are applied only when the context is an Activity. Both resources default to 0
      // unless set.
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

    public boolean hasMBtn() {
      return !isNull() && bundle.containsKey("m_btn");
    }

    public ComponentButton.ButtonListBean mBtn() {
      return isNull() ? null : bundle.getParcelable("m_btn");
    }

    public void into(WidgetCustomBtnClickHandleActivity target) {
      // The field is overwritten only when the key exists, so a target that already holds a button
      // keeps it when the bundle lacks one.
      if (hasMBtn()) {
        target.mBtn = mBtn();
      }
    }
  }
}
