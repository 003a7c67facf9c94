package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Reports an option added to an option control.
 */
public interface ISelectWorkSheetOptionView extends IBaseView {
    void addOptionSunccess(TaskProjectOption newOption);
}
