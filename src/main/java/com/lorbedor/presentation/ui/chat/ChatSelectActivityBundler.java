/*
 * Packs the arguments for ChatSelectActivity into an Intent and reads them back out. Callers chain
 * setters on the Builder from build(), then call bundle(), intent() or start(). The receiving side
 * calls parse() on the Intent or Bundle, then into() to copy the values onto the activity's
 * fields. Builder and Parser share only the string constants in Keys, so a key renamed on one side
 * is lost on the other. saveState and restoreState keep no fields: saveState hands back the given
 * Bundle or a new empty one, and restoreState does nothing.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.presentation.ui.chat.model.ChatShareEntity;

import in.workarounds.bundler.annotations.Utils;

import java.io.File;
import java.util.ArrayList;

public class ChatSelectActivityBundler {
  public static final String TAG = "ChatSelectActivityBundler";

  /**
   * Bundle keys written by Builder.bundle() and read by Parser; M_ID and M_CLASS hold the same
   * strings as the keys in ChatTextCopyEditActivityBundler.
   */
  public interface Keys {
    String M_FROM_SOURCE_TYPE = "m_from_source_type";

    String M_ID = "m_id";

    String M_CLASS = "m_class";

    String M_SHARE_TEXT = "m_share_text";

    String M_SHARE_UR_L = "m_share_ur_l";

    String M_SHARE_FILES = "m_share_files";

    String M_SHARE_ENTITY = "m_share_entity";

    String SHARE_THAN_INTO_CHAT = "share_than_into_chat";
  }

  public static Bundle saveState(ChatSelectActivity target, Bundle state) {
    Bundle bundle = state != null ? state : new Bundle();
    return bundle;
  }

  public static void restoreState(ChatSelectActivity target, Bundle state) {
  }

  public static Builder build() {
    return new Builder();
  }

  public static Parser parse(Bundle bundle) {
    return new Parser(bundle);
  }

  public static Parser parse(Intent intent) {
    // A null Intent gives a Parser over a null Bundle. So does an Intent without extras, since
    // getExtras() then returns null. In both cases every getter returns its default or null.
    return intent == null ? new Parser(null) : parse(intent.getExtras());
  }

  public static class Builder {
    /**
     * Boxed types let null mean "never set", so bundle() can leave the key out instead of writing
     * a zero or false.
     */
    private Integer mFromSourceType;

    private String mId;

    private Class mClass;

    private String mShareText;

    private String mShareURL;

    private ArrayList<File> mShareFiles;

    private ChatShareEntity mShareEntity;

    private Boolean shareThanIntoChat;

    /**
     * Intent flags OR-ed together by addFlag, plus the transition animations and launch options
     * that start() uses; the animation ids stay 0 when never set.
     */
    private int flags;

    private int enterAnimRes;

    private int exitAnimRes;

    private Bundle options;

    private Builder() {
    }

    public Builder mFromSourceType(int mFromSourceType) {
      this.mFromSourceType = mFromSourceType;
      return this;
    }

    public Builder mId(String mId) {
      this.mId = mId;
      return this;
    }

    public Builder mClass(Class mClass) {
      this.mClass = mClass;
      return this;
    }

    public Builder mShareText(String mShareText) {
      this.mShareText = mShareText;
      return this;
    }

    public Builder mShareURL(String mShareURL) {
      this.mShareURL = mShareURL;
      return this;
    }

    public Builder mShareFiles(ArrayList<File> mShareFiles) {
      this.mShareFiles = mShareFiles;
      return this;
    }

    public Builder mShareEntity(ChatShareEntity mShareEntity) {
      this.mShareEntity = mShareEntity;
      return this;
    }

    public Builder shareThanIntoChat(boolean shareThanIntoChat) {
      this.shareThanIntoChat = shareThanIntoChat;
      return this;
    }

    public Builder addFlag(int flag) {
      // Bits only accumulate and are never cleared: addFlag(0x1) then addFlag(0x4) leaves flags at
      // 0x5.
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
     * Writes only the fields that were set, each under its Keys constant; a builder with nothing
     * set yields an empty Bundle.
     */
    public Bundle bundle() {
      Bundle bundle = new Bundle();

      if (mFromSourceType != null) bundle.putInt(Keys.M_FROM_SOURCE_TYPE, mFromSourceType);
      if (mId != null) bundle.putString(Keys.M_ID, mId);
      if (mClass != null) bundle.putSerializable(Keys.M_CLASS, mClass);
      if (mShareText != null) bundle.putString(Keys.M_SHARE_TEXT, mShareText);
      if (mShareURL != null) bundle.putString(Keys.M_SHARE_UR_L, mShareURL);
      if (mShareFiles != null) bundle.putSerializable(Keys.M_SHARE_FILES, mShareFiles);
      if (mShareEntity != null) bundle.putParcelable(Keys.M_SHARE_ENTITY, mShareEntity);
      if (shareThanIntoChat != null) bundle.putBoolean(Keys.SHARE_THAN_INTO_CHAT, shareThanIntoChat);

      return bundle;
    }

    public Intent intent(Context context) {
      Intent intent = new Intent(context, ChatSelectActivity.class);
      intent.putExtras(bundle());
      // setFlags replaces rather than merges, so the Intent carries exactly the bits gathered by
      // addFlag, or 0 if there were none.
      intent.setFlags(flags);

      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      // The transition override needs an Activity; from any other Context the animation ids are
      // ignored.
      if (context instanceof Activity) {
        ((Activity) context).overridePendingTransition(enterAnimRes, exitAnimRes);
      }
    }
  }

  /**
   * Read-only view over a Bundle that may be null. Each has method checks whether the key is
   * present, and each getter falls back to its default or null when the Bundle is missing.
   */
  public static class Parser {

    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }

    public boolean isNull() {
      return bundle == null;
    }

    public boolean hasMFromSourceType() {
      return !isNull() && bundle.containsKey(Keys.M_FROM_SOURCE_TYPE);
    }

    /**
     * The default covers both a null Bundle and an absent key; Bundle.getInt also returns it when
     * the stored value is not an int.
     */
    public int mFromSourceType(int defaultValue) {
      return !isNull() ? bundle.getInt(Keys.M_FROM_SOURCE_TYPE, defaultValue) : defaultValue;
    }

    public boolean hasMId() {
      return !isNull() && bundle.containsKey(Keys.M_ID);
    }

    public String mId() {
      return isNull() ? null : bundle.getString(Keys.M_ID);
    }

    public boolean hasMClass() {
      return !isNull() && bundle.containsKey(Keys.M_CLASS);
    }

    /**
     * Reads the key only when it is present, routing the Serializable through Utils.silentCast
     * with the field name, the expected type name and TAG; without the key it returns null.
     */
    public Class mClass() {
      return hasMClass() ? Utils.silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
    }

    public boolean hasMShareText() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_TEXT);
    }

    public String mShareText() {
      return isNull() ? null : bundle.getString(Keys.M_SHARE_TEXT);
    }

    public boolean hasMShareURL() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_UR_L);
    }

    public String mShareURL() {
      return isNull() ? null : bundle.getString(Keys.M_SHARE_UR_L);
    }

    public boolean hasMShareFiles() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_FILES);
    }

    public ArrayList<File> mShareFiles() {
      return hasMShareFiles() ? Utils.silentCast("mShareFiles", bundle.getSerializable(Keys.M_SHARE_FILES), "java.util.ArrayList<java.io.File>", null, TAG) : null;
    }

    public boolean hasMShareEntity() {
      return !isNull() && bundle.containsKey(Keys.M_SHARE_ENTITY);
    }

    public ChatShareEntity mShareEntity() {
      return isNull() ? null : (ChatShareEntity) bundle.getParcelable(Keys.M_SHARE_ENTITY);
    }

    public boolean hasShareThanIntoChat() {
      return !isNull() && bundle.containsKey(Keys.SHARE_THAN_INTO_CHAT);
    }

    public boolean shareThanIntoChat(boolean defaultValue) {
      return !isNull() ? bundle.getBoolean(Keys.SHARE_THAN_INTO_CHAT, defaultValue) : defaultValue;
    }

    /**
     * Copies only the keys that are present, so any field whose key is absent keeps the value the
     * activity already holds. The int and boolean reads pass the current field value as their
     * default, which a present key of the right type overrides.
     */
    public void into(ChatSelectActivity target) {
      if (hasMFromSourceType()) target.mFromSourceType = mFromSourceType(target.mFromSourceType);
      if (hasMId()) target.mId = mId();
      if (hasMClass()) target.mClass = mClass();
      if (hasMShareText()) target.mShareText = mShareText();
      if (hasMShareURL()) target.mShareURL = mShareURL();
      if (hasMShareFiles()) target.mShareFiles = mShareFiles();
      if (hasMShareEntity()) target.mShareEntity = mShareEntity();
      if (hasShareThanIntoChat()) target.shareThanIntoChat = shareThanIntoChat(target.shareThanIntoChat);
    }
  }
}
