package com.lorbedor.presentation.ui.post;

import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.ui.post.model.PostFilter;

import java.util.Calendar;

/**
 * Implemented by the activity that hosts the post filter pages: it holds the filter the pages
 * read and change. -1 clears a type.
 */
public interface PostFilterListener {

    PostFilter getPostFilter();

    Calendar getStartDate();

    void setStartDate(Calendar startDate);

    Calendar getEndDate();

    void setEndDate(Calendar endDate);

    int getType();

    void setType(int type);

    PostGroupVM getSelectedPostGroup();

    void setSelectedPostGroup(PostGroupVM postGroupVM);

    int getFilterType();

    void setFilterType(int filterType);

    void clearAllFilter();

    void confirm();
}
