/*
 * Builds NodeListActivity launch arguments into a Bundle, reads them back, and copies its fields
 * to and from saved instance state. The Builder keeps every argument boxed, so only values that
 * were set are written, and it also carries intent flags, transition animations and launch options
 * for start(). The Parser pairs a has*() check with a getter that takes a default, and into()
 * writes an activity field only when its key is present, so the activity's own initial values
 * survive missing arguments. saveState/restoreState and into() assign NodeListActivity fields
 * directly, so those fields must stay visible to this package.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * Builder, parser & state-restorer for achieving type-safe arguments
 */
public class NodeListActivityBundler {
  public static final String TAG = "NodeListActivityBundler";

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Intent intent) {
    // A null intent and an intent with no extras both give a Parser whose isNull() is true, so
    // every getter returns its default.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  // Saved state is keyed by field name, unlike the argument keys in Keys
  public static Bundle saveState(NodeListActivity instance, Bundle state) {
    if(state == null) {
      state = new Bundle();
    }
    // A null rootNode is not written, so restoreState then leaves the field at whatever the
    // activity already holds instead of nulling it.
    if (instance.rootNode != null) {
    	state.putParcelable("rootNode", instance.rootNode);
    }
    // Keys.TYPE, OUTDATED and EDITABLE equal the field names, so these three state keys coincide
    // with the argument keys, while rootNode and the two share flags use different strings from
    // their Keys constants.
    state.putInt(Keys.TYPE, instance.type);
    state.putBoolean(Keys.OUTDATED, instance.outdated);
    state.putBoolean(Keys.EDITABLE, instance.editable);
    state.putBoolean("isSharedClick", instance.isSharedClick);
    state.putBoolean("isFromShareKCFolderUrl", instance.isFromShareKCFolderUrl);
    return state;
  }

  public static void restoreState(NodeListActivity instance, Bundle savedState) {
    if (savedState == null) return;
    
    if (savedState.containsKey("rootNode")) {
    	instance.rootNode = savedState.getParcelable("rootNode");
    }
    // Each getter passes the field's current value as the default, so a key missing from the saved
    // state leaves that field unchanged.
    instance.type = savedState.getInt(Keys.TYPE, instance.type);
    instance.outdated = savedState.getBoolean(Keys.OUTDATED, instance.outdated);
    instance.editable = savedState.getBoolean(Keys.EDITABLE, instance.editable);
    instance.isSharedClick = savedState.getBoolean("isSharedClick", instance.isSharedClick);
    instance.isFromShareKCFolderUrl = savedState.getBoolean("isFromShareKCFolderUrl", instance.isFromShareKCFolderUrl);
  }

  /**
   * Keys for safely adding & retrieving arguments in bundles. Using these keys,
   * you can directly add and retrieve from bundles.
   */
  public interface Keys {
    String ROOT_NODE = "root_node";
    String TYPE = "type";
    String OUTDATED = "outdated";
    String EDITABLE = "editable";
    String IS_SHARED_CLICK = "is_shared_click";
    String IS_FROM_SHARE_KC_FOLDER_URL = "is_from_share_kc_folder_url";
  }

  /**
   * Builder for NodeListActivity arguments
   */
  public static class Builder {
    private Node rootNode;
    /**
     * Boxed so that null means "never set": bundle() then omits the key, and the Parser's has*()
     * for it returns false.
     */
    private Integer type;
    private Boolean outdated;
    private Boolean editable;
    private Boolean isSharedClick;
    private Boolean isFromShareKCFolderUrl;

    private int flags;
    private int enterAnimRes;
    private int exitAnimRes;
    private Bundle options;

    private Builder() {
    }

    public Builder rootNode(Node rootNode) {
        this.rootNode = rootNode;
        return this;
    }

    public Builder type(int type) {
        this.type = type;
        return this;
    }

    public Builder outdated(boolean outdated) {
        this.outdated = outdated;
        return this;
    }

    public Builder editable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public Builder isSharedClick(boolean isSharedClick) {
        this.isSharedClick = isSharedClick;
        return this;
    }

    public Builder isFromShareKCFolderUrl(boolean isFromShareKCFolderUrl) {
        this.isFromShareKCFolderUrl = isFromShareKCFolderUrl;
        return this;
    }

    /**
     * Flags accumulate by OR, e.g. addFlag(1) then addFlag(4) leaves flags at 5.
     */
    public Builder addFlag(int flag) {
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
      if (rootNode != null) {
          bundle.putParcelable(Keys.ROOT_NODE, rootNode);
      }
      if (type != null) {
          bundle.putInt(Keys.TYPE, type);
      }
      if (outdated != null) {
          bundle.putBoolean(Keys.OUTDATED, outdated);
      }
      if (editable != null) {
          bundle.putBoolean(Keys.EDITABLE, editable);
      }
      if (isSharedClick != null) {
          bundle.putBoolean(Keys.IS_SHARED_CLICK, isSharedClick);
      }
      if (isFromShareKCFolderUrl != null) {
          bundle.putBoolean(Keys.IS_FROM_SHARE_KC_FOLDER_URL, isFromShareKCFolderUrl);
      }
      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, NodeListActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces rather than adds, so only flags gathered through addFlag reach the
      // intent; with none added this is 0.
      intent.setFlags(flags);
      return intent;
    }

    /**
     * Options, when given, go through the two-argument startActivity; otherwise the plain call is
     * used.
     */
    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override runs for any Activity context, even when no animation was set and
      // both resources are still 0; other contexts skip it.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  /**
   * Type safe parser for advanced use case.
   */
  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasRootNode() {
      return !isNull() && bundle.containsKey(Keys.ROOT_NODE);
    }

    public Node rootNode() {
      // Returns null both when there is no bundle and when the key is absent, so use hasRootNode()
      // to tell the two apart from a stored null.
      return isNull() ? null : (Node) bundle.getParcelable(Keys.ROOT_NODE);
    }

    public boolean hasType() {
      return !isNull() && bundle.containsKey(Keys.TYPE);
    }

    public int type(int defValue) {
      return isNull() ? defValue : bundle.getInt(Keys.TYPE, defValue);
    }

    public boolean hasOutdated() {
      return !isNull() && bundle.containsKey(Keys.OUTDATED);
    }

    public boolean outdated(boolean defValue) {
      return isNull() ? defValue : bundle.getBoolean(Keys.OUTDATED, defValue);
    }

    public boolean hasEditable() {
      return !isNull() && bundle.containsKey(Keys.EDITABLE);
    }

    public boolean editable(boolean defValue) {
      return isNull() ? defValue : bundle.getBoolean(Keys.EDITABLE, defValue);
    }

    public boolean hasIsSharedClick() {
      return !isNull() && bundle.containsKey(Keys.IS_SHARED_CLICK);
    }

    public boolean isSharedClick(boolean defValue) {
      return isNull() ? defValue : bundle.getBoolean(Keys.IS_SHARED_CLICK, defValue);
    }

    public boolean hasIsFromShareKCFolderUrl() {
      return !isNull() && bundle.containsKey(Keys.IS_FROM_SHARE_KC_FOLDER_URL);
    }

    public boolean isFromShareKCFolderUrl(boolean defValue) {
      return isNull() ? defValue : bundle.getBoolean(Keys.IS_FROM_SHARE_KC_FOLDER_URL, defValue);
    }

    /**
     * Every field is guarded by its has*() check, and the current field value is also passed as
     * the getter default, so absent keys never overwrite the activity's initial values.
     */
    public void into(NodeListActivity instance) {
    	if (hasRootNode()) {
            instance.rootNode = rootNode();
        }
    	if (hasType()) {
            instance.type = type(instance.type);
        }
    	if (hasOutdated()) {
            instance.outdated = outdated(instance.outdated);
        }
    	if (hasEditable()) {
            instance.editable = editable(instance.editable);
        }
    	if (hasIsSharedClick()) {
            instance.isSharedClick = isSharedClick(instance.isSharedClick);
        }
        if (hasIsFromShareKCFolderUrl()) {
            instance.isFromShareKCFolderUrl = isFromShareKCFolderUrl(instance.isFromShareKCFolderUrl);
        }
    }
  }
}
