/*
 * Navigation contract for a container of post filter pages: type, time, personal-group and project
 * pages, plus generic fragment navigation and a back step that reports a boolean result.
 */
package com.lorbedor.presentation.ui.post.view;

import android.support.v4.app.Fragment;

import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IPostFilterContainerView extends IBaseView {
    boolean gotoPreviousPage();
    void gotoFilterTypePage();
    void gotoFilterTimePage();
    void gotoFilterPersonalPage(List<PostGroupVM> personalGroupVMList);
    void gotoFilterProjectPage(PostProjectVM filterNutProject);
    void gotoPage(Fragment fragment);
}
