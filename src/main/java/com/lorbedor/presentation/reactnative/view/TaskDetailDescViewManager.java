/*
 * Exposes MDRichEditor to React Native under the name MDRichEditor as a read-only task description
 * view. Its editable prop only picks the placeholder text, and its taskDes prop sets the HTML
 * content.
 */
package com.lorbedor.presentation.reactnative.view;

import android.text.TextUtils;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.lorbedor.R;
import com.lorbedor.presentation.util.res.ResUtilImpl;
import com.lorbedor.presentation.util.view.MDRichEditor;

public class TaskDetailDescViewManager extends SimpleViewManager<MDRichEditor> {

    public static final String REACT_CLASS = "MDRichEditor";

    ResUtilImpl resUtil;
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected MDRichEditor createViewInstance(ThemedReactContext reactContext) {
        // resUtil is replaced each time a view is created, so setEditable reads strings through
        // the context of the most recently created view.
        resUtil = new ResUtilImpl(reactContext);
        return new MDRichEditor(reactContext);
    }

    @ReactProp(name = "editable")
    public void setEditable(MDRichEditor view, boolean isEditable) {
        // The editor is always made read-only; isEditable only chooses between the add-description
        // and not-added placeholder strings.
        view.setEditable(false);

        if(isEditable) {
            view.setPlaceholder(resUtil.getString(R.string.add_description));
        } else {
            view.setPlaceholder(resUtil.getString(R.string.not_add_description));
        }
    }

    @ReactProp(name = "taskDes")
    public void setDes(MDRichEditor view, String taskDes) {

        // Null or empty text is passed as an empty string, so a null value never reaches setHtml.
        if (!TextUtils.isEmpty(taskDes)) {
            view.setHtml(taskDes);
        } else {
            view.setHtml("");
        }
    }
}
