package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.post.model.SetRange;

import java.util.List;

/**
 * View contract for picking the groups and projects a post goes to.
 */
public interface ISelectPostRangeView extends IBaseView {

    void confirmSelectResult();

    void updateSelectableRange(List<SetRange> setRangeList);

    void updateBottomSelectedView();

    void showSelectedGroups();

    void updateSelectedView();
}
