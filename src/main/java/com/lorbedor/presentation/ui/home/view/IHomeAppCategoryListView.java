package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * The list of app categories of the app library.
 */
public interface IHomeAppCategoryListView extends IBaseView {
    void renderCategories(ArrayList<AppCategory> categories);

    void hideRefresh();
}
