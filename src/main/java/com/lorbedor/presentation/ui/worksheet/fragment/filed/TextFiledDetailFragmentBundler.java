/*
 * Moves the three arguments of a TextFiledDetailFragment (a Class, an id String and a
 * WorksheetTemplateControl) in and out of an Android Bundle. Builder gathers values through
 * chained setters, and bundle() or create() writes them as fragment arguments. Parser wraps a
 * received Bundle, and into() copies the values back onto the fragment's fields.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;

import in.workarounds.bundler.annotations.Utils;

public class TextFiledDetailFragmentBundler {
   public static final String TAG = "TextFiledDetailFragmentBundler";

   public static Builder build() {
      return new Builder();
   }

   public static Parser parse(Bundle bundle) {
      return new Parser(bundle);
   }

   /**
    * Builder writes and Parser reads under these strings, so changing one breaks reading of
    * bundles built before the change.
    */
   public interface Keys {
      String M_CLASS = "m_class";
      String M_ID = "m_id";
      String M_TEMPLATE_CONTROL = "m_template_control";
   }

   /**
    * Adds nothing; hands back the given bundle, or a new empty one when state is null.
    */
   public static Bundle saveState(TextFiledDetailFragment target, final Bundle state) {
      if (state == null) {
         return new Bundle();
      } else {
         return state;
      }
   }

   public static void restoreState(TextFiledDetailFragment target, Bundle state) {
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
       * Null when the key is absent; otherwise the stored Serializable goes to Utils.silentCast
       * with the field name, the expected type name, a null fallback and TAG.
       */
      public Class  mClass() {
         return hasMClass() ? Utils.<Class>silentCast("mClass", bundle.getSerializable(Keys.M_CLASS), "java.lang.Class", null, TAG) : null;
      }

      public boolean hasMId() {
         return !isNull() && bundle.containsKey(Keys.M_ID);
      }

      /**
       * Only a null bundle is checked here; a missing key still gives null because
       * Bundle.getString returns null for absent keys.
       */
      public String  mId() {
         return isNull() ? null : bundle.getString(Keys.M_ID);
      }

      public boolean hasMTemplateControl() {
         return !isNull() && bundle.containsKey(Keys.M_TEMPLATE_CONTROL);
      }

      public WorksheetTemplateControl  mTemplateControl() {
         return isNull() ? null : (WorksheetTemplateControl) bundle.getParcelable(Keys.M_TEMPLATE_CONTROL);
      }

      /**
       * Only keys present in the bundle are copied, so a field whose key is missing keeps its
       * current value.
       */
      public void into(TextFiledDetailFragment target) {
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
       * Null values are not written, so Parser.into later leaves the matching fragment field
       * untouched.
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

      public TextFiledDetailFragment create() {
         TextFiledDetailFragment fragment = new TextFiledDetailFragment();
         fragment.setArguments(bundle());
         return fragment;
      }
   }
}
