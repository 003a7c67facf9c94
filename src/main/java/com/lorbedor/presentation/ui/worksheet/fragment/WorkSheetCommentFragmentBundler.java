/*
 * Packs WorkSheetCommentFragment's three arguments into a Bundle and reads them back into the
 * fragment's fields. Builder collects source id, members and worksheet name, writes only the
 * non-null ones under the Keys strings, and create attaches that Bundle as the new fragment's
 * arguments. Parser wraps an arguments Bundle. Its into copies a value only when its key is
 * present, so a missing key leaves the field as it was. saveState and restoreState store nothing.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;

import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

public class WorkSheetCommentFragmentBundler {
  public static final String TAG = "WorkSheetCommentFragmentBundler";

  public static Bundle saveState(WorkSheetCommentFragment workSheetCommentFragment, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    return state;
  }

  public static void restoreState(WorkSheetCommentFragment workSheetCommentFragment, Bundle savedState) {
  }

  public static WorkSheetCommentFragmentBundler.Builder build() {
    return new WorkSheetCommentFragmentBundler.Builder();
  }

  public static WorkSheetCommentFragmentBundler.Parser parse(Bundle arguments) {
    return new WorkSheetCommentFragmentBundler.Parser(arguments);
  }

  public interface Keys {
    /**
     * Builder.bundle writes and Parser reads under these same strings. Changing one means bundles
     * written under the old string are no longer found.
     */
    String M_SOURCE_ID = "m_source_id";

    String M_MEMBERS = "m_members";

    String M_WORK_SHEET_NAME = "m_work_sheet_name";
  }

  public static class Builder {
    private String mSourceId;

    private ArrayList<Contact> mMembers;

    private String mWorkSheetName;

    private Builder() {
    }

    public WorkSheetCommentFragmentBundler.Builder mSourceId(String mSourceId) {
      this.mSourceId = mSourceId;
      return this;
    }

    public WorkSheetCommentFragmentBundler.Builder mMembers(ArrayList<Contact> mMembers) {
      this.mMembers = mMembers;
      return this;
    }

    public WorkSheetCommentFragmentBundler.Builder mWorkSheetName(String mWorkSheetName) {
      this.mWorkSheetName = mWorkSheetName;
      return this;
    }

    public Bundle bundle() {
      Bundle mBundle = new Bundle();
      // Null values are skipped rather than stored, so the matching has check later reports false
      // instead of finding a null entry.
      if (mSourceId != null) {
        mBundle.putString(Keys.M_SOURCE_ID, mSourceId);
      }
      if (mMembers != null) {
        // putParcelableArrayList requires Parcelable elements, so Contact must stay Parcelable for
        // this to compile.
        mBundle.putParcelableArrayList(Keys.M_MEMBERS, mMembers);
      }
      if (mWorkSheetName != null) {
        mBundle.putString(Keys.M_WORK_SHEET_NAME, mWorkSheetName);
      }
      return mBundle;
    }

    public WorkSheetCommentFragment create() {
      WorkSheetCommentFragment workSheetCommentFragment = new WorkSheetCommentFragment();
      workSheetCommentFragment.setArguments(bundle());
      return workSheetCommentFragment;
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

    public boolean hasMSourceId() {
      // Tests key presence, not the value. Because bundle() never stores nulls, a present key from
      // the Builder always holds a value.
      return !isNull() && bundle.containsKey(WorkSheetCommentFragmentBundler.Keys.M_SOURCE_ID);
    }

    public java.lang.String mSourceId() {
      // Returns null both when the Bundle itself is null and when the key is missing.
      return isNull() ? null : bundle.getString(WorkSheetCommentFragmentBundler.Keys.M_SOURCE_ID);
    }

    public boolean hasMMembers() {
      return !isNull() && bundle.containsKey(WorkSheetCommentFragmentBundler.Keys.M_MEMBERS);
    }

    public ArrayList<Contact> mMembers() {
      return isNull() ? null : bundle.getParcelableArrayList(WorkSheetCommentFragmentBundler.Keys.M_MEMBERS);
    }

    public boolean hasMWorkSheetName() {
      return !isNull() && bundle.containsKey(WorkSheetCommentFragmentBundler.Keys.M_WORK_SHEET_NAME);
    }

    public String mWorkSheetName() {
      return isNull() ? null : bundle.getString(WorkSheetCommentFragmentBundler.Keys.M_WORK_SHEET_NAME);
    }

    public void into(WorkSheetCommentFragment f) {
      // For example, a Bundle built with only mSourceId("abc") sets f.mSourceId to "abc" and
      // leaves mMembers and mWorkSheetName as the fragment already had them.
      if (hasMSourceId()) {
        f.mSourceId = mSourceId();
      }
      if (hasMMembers()) {
        f.mMembers = mMembers();
      }
      if (hasMWorkSheetName()) {
        f.mWorkSheetName = mWorkSheetName();
      }
    }
  }
}
