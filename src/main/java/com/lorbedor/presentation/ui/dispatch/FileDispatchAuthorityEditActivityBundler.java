/*
 * Moves the three arguments of FileDispatchAuthorityEditActivity into and out of Bundles. Builder
 * collects them, together with intent flags, transition animations and start options, and turns
 * them into an Intent that start launches. Parser reads them back from an Intent or Bundle, and
 * into copies them onto the activity. saveState and restoreState copy the same fields to and from
 * a saved-state Bundle under keys of their own.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.Node;

import in.workarounds.bundler.annotations.Utils;

public class FileDispatchAuthorityEditActivityBundler {
  public static final String TAG = "FileDispatchAuthorityEditActivityBundler";

  /**
   * A null state gets a new Bundle. Null fields are skipped, so restoreState leaves those fields
   * as they were.
   */
  public static Bundle saveState(FileDispatchAuthorityEditActivity target, Bundle state) {
    if(state == null) {
      state = new Bundle();
    }
    // State keys are the field names, not the Keys constants used for intent extras, so saved
    // state and intent arguments are read by different methods.
    if(target.mNode != null)    {
      state.putParcelable("mNode", target.mNode);
    }
    if(target.mClass != null)    {
      state.putSerializable("mClass", target.mClass);
    }
    if(target.mId != null)    {
      state.putString("mId", target.mId);
    }
    return state;
  }

  public static void restoreState(FileDispatchAuthorityEditActivity target, Bundle state) {
    if(state == null) {
      return;
    }
    if(state.containsKey("mNode"))  {
      target.mNode = (Node) state.getParcelable("mNode");
    }
    if(state.containsKey("mClass"))  {
      target.mClass = (java.lang.Class) state.getSerializable("mClass");
    }
    if(state.containsKey("mId"))  {
      target.mId = state.getString("mId");
    }
  }

  public interface Keys {
    String M_NODE = "m_node";

    String M_CLASS = "m_class";

    String M_ID = "m_id";

  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle args) {
    return new Parser(args);
  }

  public static Parser parse(Intent intent) {
    if(intent != null) {
      return parse(intent.getExtras());
    }
    // A null intent gives a Parser whose isNull is true and whose three getters return null.
    return new Parser(null);
  }

  public static class Builder {
    private   Node mNode;

    private   Class mClass;

    private   String mId;

    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mNode(Node mNode) {
      this.mNode = mNode;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder addFlag(int flag) {
      // Flags are OR-ed, so repeated calls add up; intent then sets the intent's flags to exactly
      // this total.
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
     * The keys written here match the Keys constants that Parser reads; a null value is left out,
     * so the matching has-method returns false for it.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();
      if (mNode != null) {
        bundle.putParcelable("m_node", mNode);
      }
      if (mClass != null) {
        bundle.putSerializable("m_class", mClass);
      }
      if (mId != null) {
        bundle.putString("m_id", mId);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, FileDispatchAuthorityEditActivity.class);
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
      // The transition is overridden only when starting from an Activity; animation values that
      // were never set stay 0.
      if(context instanceof Activity)
      {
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

    public boolean hasMNode() {
      return !isNull() && bundle.containsKey(Keys.M_NODE);
    }

    /**
     * mNode and mId read the Bundle without checking the key, so a missing key gives null. mClass
     * first checks hasMClass and then passes the value through Utils.silentCast with the field
     * name and TAG.
     */
    public Node mNode() {
      return isNull() ? null : (Node) bundle.getParcelable(Keys.M_NODE);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    public java.lang.Class mClass() {
      return hasMClass() ? (java.lang.Class) Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    /**
     * Only keys present in the Bundle overwrite the target's fields; absent arguments leave the
     * existing values in place.
     */
    public void into(FileDispatchAuthorityEditActivity target) {
      if(hasMNode()) {
        target.mNode = mNode();
      }
      if(hasMClass()) {
        target.mClass = mClass();
      }
      if(hasMId()) {
        target.mId = mId();
      }
    }
  }
}
