/*
 * Shows a list of post groups for the filter, either for a project or for the personal case, and
 * hands the tapped group to the filter listener. The container sets the project and the group list
 * before showing the page. setView wires the adapter over mPostGroupVMList and the back button.
 * initData marks the item that matches the listener's selected group. Picking an item or tapping
 * back calls goBack.
 */
package com.lorbedor.presentation.ui.post;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.adapter.PostFilterGroupAdapter;
import com.lorbedor.presentation.ui.post.view.IPostFilterPersonalView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 动态筛选 个人/类别
 */

@RequireBundler
public class PostFilterGroupFragment extends BasePostFilterFragment implements IPostFilterPersonalView {
    @BindView(R.id.rv_filter_group)
    RecyclerView mRvFilterGroup;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    private PostFilterGroupAdapter mFilterGroupAdapter;
    /**
     * The adapter holds this same list. setPostGroupVMList therefore edits it in place with clear
     * and addAll instead of replacing the reference.
     */
    private List<PostGroupVM> mPostGroupVMList = new ArrayList<>();
    private PostProjectVM mPostProjectVM;

    public PostFilterGroupFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_filter_group;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        mFilterGroupAdapter = new PostFilterGroupAdapter(mActivity, mPostGroupVMList);
        mRvFilterGroup.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvFilterGroup.setAdapter(mFilterGroupAdapter);
        mFilterGroupAdapter.setFilterGroupItemClickListener(
                new PostFilterGroupAdapter.OnFilterGroupItemClickListener() {
                    @Override
                    public void onFilterGroupClick(PostGroupVM groupVM) {
                        // The group is stored before goBack, so it is already set by the time this
                        // page is left.
                        setPostFilterGroup(groupVM);
                        goBack();
                    }
                });

        RxViewUtil.clicks(mIvBack)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        goBack();
                    }
                });
    }

    @Override
    protected void initData() {
        // With no listener there is no selected group to compare against, so marking is skipped.
        if (mPostFilterListener != null) {
            checkGroupList();
        }
    }

    /**
     * groupVMList must be non-null, since addAll throws NullPointerException otherwise.
     */
    public void setPostGroupVMList(List<PostGroupVM> groupVMList) {
        mPostGroupVMList.clear();
        mPostGroupVMList.addAll(groupVMList);
    }

    @Override
    public void checkGroupList() {
        if (mPostGroupVMList != null && mPostFilterListener != null) {
            PostGroupVM selectedGroupVM = mPostFilterListener.getSelectedPostGroup();
            for (PostGroupVM groupVM : mPostGroupVMList) {
                // Each item is marked true if it equals the selected group and false otherwise. A
                // null selected group therefore unmarks every item, since equals returns false for
                // null.
                if (groupVM.equals(selectedGroupVM)) {
                    groupVM.setSelected(true);
                } else {
                    groupVM.setSelected(false);
                }
            }

            // This needs mFilterGroupAdapter, which setView creates; calling it before setView
            // throws NullPointerException.
            mFilterGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isPersonalProject() {
        // Returns true when no project was set, which the container's gotoFilterPersonalPage
        // arranges by passing null.
        return mPostProjectVM == null;
    }

    public void setPostProjectVM(PostProjectVM projectVM) {
        this.mPostProjectVM = projectVM;
    }

}
