/*
 * Binds the activity's view fields to the views of a layout and clears them again. `bind` looks up
 * each view by resource id through the `Finder`, casts it to the field's type and assigns it
 * straight to the target's package-private field. It returns an `InnerUnbinder` that holds the
 * target until `unbind()` nulls the same fields. The two halves must stay in step: any field added
 * to `bind` also has to be cleared in `unbind(T)`, or the activity's views stay reachable after
 * unbinding.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;

/**
 * The `ProjectMoreSettingActivity` type bound is what lets this class write the activity's fields
 * directly, with no reflection.
 */
public class ProjectMoreSettingActivity$$ViewBinder<T extends ProjectMoreSettingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, so it exists for the returned result once
        // every required view has been found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // `findRequiredView` fails with an exception naming the field in the given description
        // when the id is absent from `source`. So a layout missing any of these ids stops binding
        // at that point rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.img_frag_task_project_create_top, "field 'mImgTop'");
        // `castView` casts to the declared field type, here an `ImageView`, and reports the same
        // field description if the view has another type.
        target.mImgTop = finder.castView(view, R.id.img_frag_task_project_create_top, "field 'mImgTop'");
        view = finder.findRequiredView(source, R.id.top_container, "field 'mTopContainer'");
        target.mTopContainer = finder.castView(view, R.id.top_container, "field 'mTopContainer'");
        view = finder.findRequiredView(source, R.id.openness_text, "field 'mOpennessText'");
        target.mOpennessText = finder.castView(view, R.id.openness_text, "field 'mOpennessText'");
        view = finder.findRequiredView(source, R.id.openness_container, "field 'mOpennessContainer'");
        target.mOpennessContainer = finder.castView(view, R.id.openness_container, "field 'mOpennessContainer'");
        view = finder.findRequiredView(source, R.id.stage_setting_text, "field 'mStageSettingText'");
        target.mStageSettingText = finder.castView(view, R.id.stage_setting_text, "field 'mStageSettingText'");
        view = finder.findRequiredView(source, R.id.stage_setting_contaner, "field 'mStageSettingContainer'");
        target.mStageSettingContainer = finder.castView(view, R.id.stage_setting_contaner, "field 'mStageSettingContainer'");
        view = finder.findRequiredView(source, R.id.add_to_folder_text, "field 'mAddToFolderText'");
        target.mAddToFolderText = finder.castView(view, R.id.add_to_folder_text, "field 'mAddToFolderText'");
        view = finder.findRequiredView(source, R.id.add_to_folder_container, "field 'mAddToFolderContainer'");
        target.mAddToFolderContainer = finder.castView(view, R.id.add_to_folder_container, "field 'mAddToFolderContainer'");
        view = finder.findRequiredView(source, R.id.hide_container, "field 'mHideContainer'");
        target.mHideContainer = finder.castView(view, R.id.hide_container, "field 'mHideContainer'");
        view = finder.findRequiredView(source, R.id.field_container, "field 'mFieldContainer'");
        target.mFieldContainer = finder.castView(view, R.id.field_container, "field 'mFieldContainer'");
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete'");
        target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'");
        view = finder.findRequiredView(source, R.id.hidden_switch, "field 'mHiddenSwitch'");
        target.mHiddenSwitch = finder.castView(view, R.id.hidden_switch, "field 'mHiddenSwitch'");
        view = finder.findRequiredView(source, R.id.filed_switch, "field 'mFiledSwitch'");
        target.mFiledSwitch = finder.castView(view, R.id.filed_switch, "field 'mFiledSwitch'");
        view = finder.findRequiredView(source, R.id.hidden_status_text, "field 'mHiddenStatusText'");
        target.mHiddenStatusText = finder.castView(view, R.id.hidden_status_text, "field 'mHiddenStatusText'");
        view = finder.findRequiredView(source, R.id.filed_status_text, "field 'mFiledStatusText'");
        target.mFiledStatusText = finder.castView(view, R.id.filed_status_text, "field 'mFiledStatusText'");
        view = finder.findRequiredView(source, R.id.rl_project_config, "field 'mRlProjectConfig'");
        target.mRlProjectConfig = finder.castView(view, R.id.rl_project_config, "field 'mRlProjectConfig'");
        view = finder.findRequiredView(source, R.id.tv_project_config, "field 'mTvProjectConfig'");
        target.mTvProjectConfig = finder.castView(view, R.id.tv_project_config, "field 'mTvProjectConfig'");
        view = finder.findRequiredView(source, R.id.rl_save_as_my_template, "field 'mRlSaveAsMyTemplate'");
        target.mRlSaveAsMyTemplate = finder.castView(view, R.id.rl_save_as_my_template, "field 'mRlSaveAsMyTemplate'");
        view = finder.findRequiredView(source, R.id.ll_save_as_my_tamplate, "field 'mLlSaveAsMyTamplate'");
        target.mLlSaveAsMyTamplate = finder.castView(view, R.id.ll_save_as_my_tamplate, "field 'mLlSaveAsMyTamplate'");
        view = finder.findRequiredView(source, R.id.ll_project_openness, "field 'mLlProjectOpenness'");
        target.mLlProjectOpenness = finder.castView(view, R.id.ll_project_openness, "field 'mLlProjectOpenness'");
        view = finder.findRequiredView(source, R.id.ll_project_config, "field 'mLlProjectConfig'");
        target.mLlProjectConfig = finder.castView(view, R.id.ll_project_config, "field 'mLlProjectConfig'");
        view = finder.findRequiredView(source, R.id.ll_stage_config, "field 'mLlStageConfig'");
        target.mLlStageConfig = finder.castView(view, R.id.ll_stage_config, "field 'mLlStageConfig'");
        view = finder.findRequiredView(source, R.id.hidden_label_text, "field 'mHiddenLabelText'");
        target.mHiddenLabelText = finder.castView(view, R.id.hidden_label_text, "field 'mHiddenLabelText'");
        view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        // `mVDivider` is declared as a plain `View`, so the found view is assigned with no cast
        // step.
        target.mVDivider = view;
        view = finder.findRequiredView(source, R.id.filed_label_text, "field 'mFiledLabelText'");
        target.mFiledLabelText = finder.castView(view, R.id.filed_label_text, "field 'mFiledLabelText'");
        view = finder.findRequiredView(source, R.id.ll_third_part, "field 'mLlThirdPart'");
        target.mLlThirdPart = finder.castView(view, R.id.ll_third_part, "field 'mLlThirdPart'");
        view = finder.findRequiredView(source, R.id.fr_field_container, "field 'mFrFieldContainer'");
        target.mFrFieldContainer = finder.castView(view, R.id.fr_field_container, "field 'mFrFieldContainer'");
        view = finder.findRequiredView(source, R.id.tv_project_config_title, "field 'mTvProjectConfigTitle'");
        target.mTvProjectConfigTitle = finder.castView(view, R.id.tv_project_config_title, "field 'mTvProjectConfigTitle'");
        view = finder.findRequiredView(source, R.id.ll_custom_show, "field 'mLlCustomShow'");
        target.mLlCustomShow = finder.castView(view, R.id.ll_custom_show, "field 'mLlCustomShow'");
        view = finder.findRequiredView(source, R.id.tv_custom_show_current, "field 'mTvCustomShowCurrent'");
        target.mTvCustomShowCurrent = finder.castView(view, R.id.tv_custom_show_current, "field 'mTvCustomShowCurrent'");
        view = finder.findRequiredView(source, R.id.rl_copy_project, "field 'mRlCopyProject'");
        target.mRlCopyProject = finder.castView(view, R.id.rl_copy_project, "field 'mRlCopyProject'");
        view = finder.findRequiredView(source, R.id.tv_custom_show_title, "field 'mTvCustomShowTitle'");
        target.mTvCustomShowTitle = finder.castView(view, R.id.tv_custom_show_title, "field 'mTvCustomShowTitle'");
        view = finder.findRequiredView(source, R.id.rl_custom_show, "field 'mRlCustomShow'");
        target.mRlCustomShow = finder.castView(view, R.id.rl_custom_show, "field 'mRlCustomShow'");
        view = finder.findRequiredView(source, R.id.tv_project_qr_code, "field 'mTvQrCode'");
        target.mTvQrCode = finder.castView(view, R.id.tv_project_qr_code, "field 'mTvQrCode'");
        // By this point all 34 fields of the target hold views from `source`.
        return unbinder;
    }

    /**
     * This is an overridable hook, so a subclass binder can return its own `InnerUnbinder`
     * subclass that clears further fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the bound activity so the unbind step can reach the same fields that `bind` filled.
     */
    protected static class InnerUnbinder<T extends ProjectMoreSettingActivity> implements Unbinder {
        /**
         * The target is set to null after the first unbind, which marks the bindings as cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so the once-only check cannot be bypassed. Subclasses extend `unbind(T)` instead.
         */
        @Override
        public final void unbind() {
            // A second call throws rather than silently doing nothing, because the target has
            // already been released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Fields are cleared while the reference is still held, and the reference is dropped
            // afterwards.
            unbind(target);
            target = null;
        }

        /**
         * Nulls the same 34 fields, in the same order as `bind` assigned them, so the activity no
         * longer holds the views.
         */
        protected void unbind(T target) {
            target.mImgTop = null;
            target.mTopContainer = null;
            target.mOpennessText = null;
            target.mOpennessContainer = null;
            target.mStageSettingText = null;
            target.mStageSettingContainer = null;
            target.mAddToFolderText = null;
            target.mAddToFolderContainer = null;
            target.mHideContainer = null;
            target.mFieldContainer = null;
            target.mBtnDelete = null;
            target.mHiddenSwitch = null;
            target.mFiledSwitch = null;
            target.mHiddenStatusText = null;
            target.mFiledStatusText = null;
            target.mRlProjectConfig = null;
            target.mTvProjectConfig = null;
            target.mRlSaveAsMyTemplate = null;
            target.mLlSaveAsMyTamplate = null;
            target.mLlProjectOpenness = null;
            target.mLlProjectConfig = null;
            target.mLlStageConfig = null;
            target.mHiddenLabelText = null;
            target.mVDivider = null;
            target.mFiledLabelText = null;
            target.mLlThirdPart = null;
            target.mFrFieldContainer = null;
            target.mTvProjectConfigTitle = null;
            target.mLlCustomShow = null;
            target.mTvCustomShowCurrent = null;
            target.mRlCopyProject = null;
            target.mTvCustomShowTitle = null;
            target.mRlCustomShow = null;
            target.mTvQrCode = null;
        }
    }
}
