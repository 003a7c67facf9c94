package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;

import org.greenrobot.eventbus.Subscribe;

/**
 * View contract for the project detail page, which takes back the edited project description.
 */
public interface IProjectDetailFragmentView extends IBaseView {

    @Subscribe
    void onEventDescriptionSubmit(EventRichEditorResult event);
}
