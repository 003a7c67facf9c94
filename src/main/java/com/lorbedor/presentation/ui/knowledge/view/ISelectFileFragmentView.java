package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View contract for one level of the file picker.
 */
public interface ISelectFileFragmentView extends IBaseView {

    void renderList();

    /**
     * Extensions the picker accepts; null or empty accepts every file.
     */
    ArrayList<String> getExtensionList();
}
