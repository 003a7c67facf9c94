package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * View contract for picking a job of a company.
 */
public interface ISelectJobsView extends IBaseLoadMoreView {
}
