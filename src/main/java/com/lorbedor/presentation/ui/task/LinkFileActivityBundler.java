/*
 * Moves LinkFileActivity's launch arguments between the activity and Bundle or Intent extras,
 * under the string keys in Keys. Builder collects values, writes only the non-null ones into a
 * Bundle, and can build the Intent or start the activity with flags, options and transition
 * animations. Parser reads a Bundle back: its has-methods report whether a key is present, and
 * into copies only the present keys onto the activity's fields.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import in.workarounds.bundler.annotations.Utils;

public class LinkFileActivityBundler {

  public static final String TAG = "LinkFileActivityBundler";

  public interface Keys {
    String M_CLASS = "m_class";
    String M_ID = "m_id";
    String IS_CREATE = "is_create";
    String FILE_ID = "file_id";
    String TITLE = "title";
    String ORIGIN_LINK_URL = "origin_link_url";
  }


  /**
   * No field is written; a null bundle is replaced with a new empty one, so the caller always gets
   * a non-null Bundle back.
   */
  public static Bundle saveState(final LinkFileActivity i, Bundle bundle) {
    if (bundle == null) {
      bundle = new Bundle();
    }
    return bundle;
  }

  public static void restoreState(final LinkFileActivity i, final Bundle bundle) { }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(final Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(final Intent intent) {
    // A null intent gives a Parser over null, whose getters return null or the default and whose
    // has-methods all return false.
    return intent == null? new Parser(null) : parse(intent.getExtras());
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

    /**
     * Returns null without reading the bundle when the key is absent; otherwise the Serializable
     * value is passed through Utils.silentCast with null as its fallback argument.
     */
    public Class mClass() {
      return !hasMClass() ? null : Utils.silentCast(
              "mClass",
              bundle.getSerializable(Keys.M_CLASS),
              "java.lang.Class",
              null,
              TAG
      );
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull()? null :
          bundle.getString(Keys.M_ID);
    }

    public boolean hasIsCreate() {
      return !isNull() && bundle.containsKey(Keys.IS_CREATE);
    }

    /**
     * A null bundle or a missing key yields defaultVal. into passes the field's current value, so
     * the declared default of true survives when the key is absent.
     */
    public boolean isCreate(boolean defaultVal) {
      return !isNull()? bundle.getBoolean(Keys.IS_CREATE, defaultVal) : defaultVal;
    }

    public boolean hasFileId() {
      return !isNull() && bundle.containsKey(Keys.FILE_ID);
    }

    public String fileId() {
      return isNull()? null :
          bundle.getString(Keys.FILE_ID);
    }

    public boolean hasTitle() {
      return !isNull() && bundle.containsKey(Keys.TITLE);
    }

    public String title() {
      return isNull()? null :
          bundle.getString(Keys.TITLE);
    }

    public boolean hasOriginLinkUrl() {
      return !isNull() && bundle.containsKey(Keys.ORIGIN_LINK_URL);
    }

    public String originLinkUrl() {
      return isNull()? null :
          bundle.getString(Keys.ORIGIN_LINK_URL);
    }

    /**
     * Only keys present in the bundle overwrite fields, so absent arguments keep whatever the
     * activity already holds, such as isCreate staying true.
     */
    public void into(LinkFileActivity i) {
      if (hasMClass()) {
        i.mClass = mClass();
      }
      if (hasMId()) {
        i.mId = mId();
      }
      if (hasIsCreate()) {
        i.isCreate = isCreate(i.isCreate);
      }
      if (hasFileId()) {
        i.fileId = fileId();
      }
      if (hasTitle()) {
        i.title = title();
      }
      if (hasOriginLinkUrl()) {
        i.originLinkUrl = originLinkUrl();
      }
    }
  }

  public static class Builder {
    private Class mClass;
    private String mId;
    /**
     * Boxed so that an unset isCreate can be told apart from false and left out of the bundle.
     */
    private Boolean isCreate;
    private String fileId;
    private String title;
    private String originLinkUrl;

    /**
     * All start at zero: no flags, and zero animation resources passed to
     * overridePendingTransition, which Android treats as no animation.
     */
    private int flags, enterAnimRes, exitAnimRes;
    private Bundle options;

    private Builder() { }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder isCreate(boolean isCreate) {
      this.isCreate = isCreate;
      return this;
    }

    public Builder fileId(String fileId) {
      this.fileId = fileId;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder originLinkUrl(String originLinkUrl) {
      this.originLinkUrl = originLinkUrl;
      return this;
    }

    /**
     * Flags are ORed together, so repeated calls accumulate. intent later sets them all at once on
     * the new Intent.
     */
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

    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mClass != null) {
        bundle.putSerializable(Keys.M_CLASS, mClass);
      }
      if (mId != null) {
        bundle.putString(Keys.M_ID, mId);
      }
      if (isCreate != null) {
        bundle.putBoolean(Keys.IS_CREATE, isCreate);
      }
      if (fileId != null) {
        bundle.putString(Keys.FILE_ID, fileId);
      }
      if (title != null) {
        bundle.putString(Keys.TITLE, title);
      }
      if (originLinkUrl != null) {
        bundle.putString(Keys.ORIGIN_LINK_URL, originLinkUrl);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, LinkFileActivity.class);
      intent.putExtras(bundle());
      intent.setFlags(flags);
      return intent;
    }

    public void start(Context context) {
      if(options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }

      // The transition override applies only when starting from an Activity; other Context types
      // skip it.
      if (context instanceof Activity) {
          ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }
}
