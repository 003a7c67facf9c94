/*
 * Packs the three arguments of ChatTextCopyEditActivity, a class, an id and the text to copy, into
 * an Intent and reads them back. Callers chain setters on the Builder from build(), then call
 * bundle(), intent() or start(). The activity side uses parse() and into(), which copy the present
 * keys onto the target's fields. Keys is the only contract between the two sides. saveState
 * returns the given Bundle or a new empty one without storing anything, and restoreState does
 * nothing.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class ChatTextCopyEditActivityBundler {
  public static final String TAG = "ChatTextCopyEditActivityBundler";

  public interface Keys {
    String M_CLASS = "m_class";

    String M_ID = "m_id";

    String COPY_TEXT = "copy_text";
  }

  public static Bundle saveState(ChatTextCopyEditActivity target, Bundle state) {
    Bundle bundle = state != null ? state : new Bundle();
    return bundle;
  }

  public static void restoreState(ChatTextCopyEditActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null Intent, or one whose getExtras() returns null, gives a Parser whose getters all
    // return null.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Builder {
    private Class mClass;

    private String mId;

    private String copyText;

    /**
     * Flags gathered by addFlag with bitwise OR, plus the animation ids and options that start()
     * uses; unset animation ids stay 0.
     */
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder copyText(String copyText) {
      this.copyText = copyText;
      return this;
    }

    public Builder addFlag(int flag) {
      flags |= flag;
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

    /**
     * Omits every null field, so an unset copyText leaves COPY_TEXT out of the Bundle.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (mClass != null) bundle.putSerializable(Keys.M_CLASS, mClass);
      if (mId != null) bundle.putString(Keys.M_ID, mId);
      if (copyText != null) bundle.putString(Keys.COPY_TEXT, copyText);

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ChatTextCopyEditActivity.class);
      intent.putExtras(bundle());
      // Replaces any existing flags with exactly the accumulated bits.
      intent.setFlags(flags);

      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // Only an Activity can override the transition; other Contexts skip it.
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

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public Class mClass() {
      // Reads the Serializable only when the key exists and passes it through Utils.silentCast
      // with the expected type name and TAG; otherwise returns null.
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasCopyText() {
      return !isNull() && bundle.containsKey(Keys.COPY_TEXT);
    }

    public String copyText() {
      return isNull() ? null : bundle.getString(Keys.COPY_TEXT);
    }

    /**
     * Fields whose keys are missing keep their current values; a present key is copied even if it
     * maps to null.
     */
    public void into(ChatTextCopyEditActivity target) {
      if (hasMClass()) target.mClass = mClass();
      if (hasMId()) target.mId = mId();
      if (hasCopyText()) target.copyText = copyText();
    }
  }
}
