/*
 * Carries the arguments of a WorkSheetCheckboxFieldFragment (a Class, an id String and a
 * WorksheetTemplateControl) through an Android Bundle. Builder collects them, and create()
 * attaches the bundle as the new fragment's arguments. Parser reads a bundle back, and into()
 * assigns each present value to the fragment's package-visible @Arg fields. The Keys strings tie
 * both sides together.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class WorkSheetCheckboxFieldFragmentBundler {
   public static final String TAG = "WorkSheetCheckboxFieldFragmentBundler";

   /**
    * Writes no extra state: returns state unchanged, or a fresh empty Bundle if it is null.
    */
   public static Bundle saveState(WorkSheetCheckboxFieldFragment target, final Bundle state) {
      if (state == null) {
         return new Bundle();
      } else {
         return state;
      }
   }

   public static void restoreState(WorkSheetCheckboxFieldFragment target, Bundle state) {
   }

   public static Builder build() {
      return new Builder();
   }

   public static Parser parse(Bundle bundle) {
      return new Parser(bundle);
   }

   /**
    * These must match between the Builder that wrote a bundle and the Parser that reads it.
    */
   public interface Keys {
      String M_CLASS = "m_class";
      String M_ID = "m_id";
      String M_TEMPLATE_CONTROL = "m_template_control";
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
       * Guarded by hasMClass, so a bundle without the key yields null without calling
       * Utils.silentCast.
       */
      public Class  mClass() {
         return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
      }

      public boolean hasMId() {
         return !isNull() && bundle.containsKey(Keys.M_ID);
      }

      /**
       * Unlike mClass, this checks only for a null bundle; an absent key still returns null
       * through Bundle.getString.
       */
      public String  mId() {
         return isNull() ? null : bundle.getString(Keys.M_ID);
      }

      public boolean hasMTemplateControl() {
         return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
      }

      /**
       * Null when the key is absent; a different Parcelable stored under this key makes the cast
       * throw ClassCastException.
       */
      public WorksheetTemplateControl  mTemplateControl() {
         return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
      }

      /**
       * Copies a value only when its key exists, so calling into with an empty bundle leaves all
       * three fields as they were.
       */
      public void into(WorkSheetCheckboxFieldFragment target) {
         if (hasMClass()) {
            target.mClass = mClass();
         }
         if (hasMId()) {
            target.mId = mId();
         }
         if (hasMTemplateControl()) {
            target.mTemplateControl = mTemplateControl();
         }
      }
   }

   public static class Builder {
      private Class  mClass;

      private String  mId;

      private WorksheetTemplateControl  mTemplateControl;

      private Builder() {
      }

      public Builder mClass(Class  mClass) {
         this.mClass = mClass;
         return this;
      }

      public Builder mId(String  mId) {
         this.mId = mId;
         return this;
      }

      public Builder mTemplateControl(WorksheetTemplateControl  mTemplateControl) {
         this.mTemplateControl = mTemplateControl;
         return this;
      }

      /**
       * Each value is put only when non-null; for example, a builder given only mId("a") yields a
       * bundle holding just m_id.
       */
      public Bundle bundle() {
         Bundle bundle = new Bundle();
         if (mClass != null) {
            bundle.putSerializable(Keys.M_CLASS, mClass);
         }
         if (mId != null) {
            bundle.putString(Keys.M_ID, mId);
         }
         if (mTemplateControl != null) {
            bundle.putParcelable(Keys.M_TEMPLATE_CONTROL, mTemplateControl);
         }
         return bundle;
      }

      public WorkSheetCheckboxFieldFragment create() {
         WorkSheetCheckboxFieldFragment fragment = new WorkSheetCheckboxFieldFragment();
         fragment.setArguments(bundle());
         return fragment;
      }
   }
}
