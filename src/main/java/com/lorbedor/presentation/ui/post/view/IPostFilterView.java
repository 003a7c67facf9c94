/*
 * Contract for the post filter drawer. The presenter pushes the selectable range, the type, and
 * the date text through the update methods. Changes made on the time, type, and filter sub-pages
 * come back as event bus events to the three @Subscribe methods.
 */
package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.post.event.FilterChangeEvent;
import com.lorbedor.presentation.ui.post.event.FilterTimeChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostTypeChangeEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * View contract for the post filter drawer.
 */
public interface IPostFilterView extends IBaseView {

    void updateSelectView(PostSelectableRangeVM selectableRangeVM);

    void updateTypeView();

    /**
     * dateStr is the formatted range text to display.
     */
    void updateFilterTimeView(String dateStr);

    void updateFilterView();

    /**
     * clearAllFilter resets every filter; handleClearAllButton updates the clear-all button to
     * match.
     */
    void clearAllFilter();

    void handleClearAllButton();

    @Subscribe
    void updateFilterTime(FilterTimeChangeEvent filterTimeChangeEvent);

    @Subscribe
    void updatePostType(PostTypeChangeEvent postTypeChangeEvent);

    @Subscribe
    void updateFilterChange(FilterChangeEvent filterChangeEvent);
}
