package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKnowledgeView;

/**
 * Presenter of the knowledge module screen. The screen's pages load their own data, so this one
 * only carries the base presenter's lifecycle and current user.
 */
public class KnowledgePresenter<T extends IKnowledgeView> extends BasePresenter<T> implements IKnowledgePresenter {
}
