package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the screen shown after a company is created; it uses only the base view calls.
 */
public interface ICreateCompanySuccessView extends IBaseView {
}
