/*
 * Fetches the ranges a post may be sent to and regroups them into SetRange sections for the view.
 * getSelectableRange requests getSendRange with a dialog-showing transformer and builds the
 * sections in a fixed order. First comes most-common groups as type 1, then one type 3 section per
 * project, then other personal groups as type 2. A category with no entries produces no section.
 */
package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;
import com.lorbedor.presentation.ui.post.model.SetRange;
import com.lorbedor.presentation.ui.post.view.ISelectPostRangeView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectPostRangePresenter extends BasePresenter<ISelectPostRangeView> implements ISelectPostRangePresenter {

    private PostViewData mPostViewData;

    public SelectPostRangePresenter(PostViewData postViewData) {
        mPostViewData = postViewData;
    }

    @Override
    public void getSelectableRange() {
        // bindToDestroyEvent is applied before commonWithDialog here, which is the reverse of the
        // order used in the member presenter.
        mPostViewData.getSendRange()
                .compose(this.<PostSelectableRangeVM>bindToDestroyEvent())
                .compose(RxUtil.<PostSelectableRangeVM>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<PostSelectableRangeVM>() {
                    @Override
                    public void onNext(PostSelectableRangeVM selectableRangeVM) {
                        List<SetRange> setRangeList = new ArrayList<>();
                        // Common groups are flagged isCommon in place before wrapping, so the same
                        // PostGroupVM objects handed to the view carry that flag.
                        if (selectableRangeVM.getCommonPostGroupVMList().size() != 0) {
                            for (PostGroupVM groupVM : selectableRangeVM.getCommonPostGroupVMList())
                                groupVM.isCommon=true;
                            setRangeList.add(new SetRange(1, ResUtil.getStringRes(R.string.most_common), selectableRangeVM.getCommonPostGroupVMList(), false));
                        }
                        if (selectableRangeVM.getPostProjectVMList().size() != 0) {
                            for (PostProjectVM projectVM : selectableRangeVM.getPostProjectVMList()) {
                                // Each project section uses the project name as its title and
                                // passes the project's isDue as the last argument. The two fixed
                                // sections always pass false.
                                setRangeList.add(new SetRange(3, projectVM.getName(), projectVM.getGroups(),projectVM.isDue()));
                            }
                        }
                        if (selectableRangeVM.getPersonalPostGroupVMList().size() != 0) {
                            setRangeList.add(new SetRange(2, ResUtil.getStringRes(R.string.other_group), selectableRangeVM.getPersonalPostGroupVMList(), false));
                        }
                        // This is reached even when all three categories are empty, in which case
                        // the view receives an empty list.
                        mView.updateSelectableRange(setRangeList);
                    }
                });
    }
}
