package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract for the knowledge module screen.
 */
public interface IKnowledgeView extends IBaseView {
}
