/*
 * Drives a post filter panel made up of four single-choice "belong" toggles, a post type row, a
 * time row, a selectable range list of personal groups and projects, and a two-column grid of most
 * common groups. Picks are applied at once through the inherited setPostFilterType,
 * setPostFilterGroup and clearFilter, while the container view set through
 * setPostFilterContainerView handles moves to sub-pages. The presenter fetches the selectable
 * range and formats dates, and updateSelectView installs the range model that the adapters and
 * click handlers share. Event bus events make the fragment re-read the inherited
 * mPostFilterListener and redraw. The fragment registers on the bus in initInjector and
 * unregisters in onDestroyView, where its view bindings are also released.
 */
package com.lorbedor.presentation.ui.post;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.app.views.WrapperRecyclerView;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.adapter.MostCommonAdapter;
import com.lorbedor.presentation.ui.post.adapter.PostSelectableRangeAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.component.PostComponent;
import com.lorbedor.presentation.ui.post.event.FilterChangeEvent;
import com.lorbedor.presentation.ui.post.event.FilterTimeChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostTypeChangeEvent;
import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.ui.post.view.IPostFilterContainerView;
import com.lorbedor.presentation.ui.post.view.IPostFilterView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class PostFilterFragment extends BasePostFilterFragment implements IPostFilterView {

    /**
     * These fields are set by ButterKnife.bind in onCreateView and nulled by the unbinder in
     * onDestroyView, so they are only usable between those two calls.
     */
    @BindView(R.id.rl_header)
    RelativeLayout mRlHeader;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.chb_top_post)
    DrawableBoundsRadioButton mChbTopPost;
    @BindView(R.id.chb_collected_by_me)
    DrawableBoundsRadioButton mChbCollectedByMe;
    @BindView(R.id.chb_replied_by_me)
    DrawableBoundsRadioButton mChbRepliedByMe;
    @BindView(R.id.chb_published_by_me)
    DrawableBoundsRadioButton mChbPublishedByMe;
    @BindView(R.id.drg_belong)
    LinearLayout mDrgBelong;
    @BindView(R.id.recycler_view_most_common)
    RecyclerView mRecyclerViewMostCommon;
    @BindView(R.id.ll_most_common)
    LinearLayout mLlMostCommon;
    @BindView(R.id.tv_type_title)
    TextView mTvTypeTitle;
    @BindView(R.id.tv_filter_type)
    TextView mTvFilterType;
    @BindView(R.id.fl_type)
    FrameLayout mFlType;
    @BindView(R.id.tv_time_title)
    TextView mTvTimeTitle;
    @BindView(R.id.tv_filter_time)
    TextView mTvFilterTime;
    @BindView(R.id.fl_time)
    FrameLayout mFlTime;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.rv_post_range)
    WrapperRecyclerView mRvPostRange;

    private PostSelectableRangeAdapter mSelectableRangeAdapter;
    /**
     * The model starts empty and updateSelectView replaces it as a whole. The click handlers below
     * read it through this field, so they always see the newest instance.
     */
    private PostSelectableRangeVM mPostSelectableRangeVM = new PostSelectableRangeVM();
    /**
     * This stays null until setPostFilterContainerView is called. Every navigation handler checks
     * it and does nothing while it is null.
     */
    private IPostFilterContainerView mPostFilterContainerView;
    private MostCommonAdapter mMostCommonAdapter;

    private CheckBox[] mPostFilterCheckBoxes;

    /**
     * Injected in initInjector, and bindPresenter returns it, so injection has to happen before
     * bindPresenter is called.
     */
    @Inject
    IPostFilterPresenter mPostFilterPresenter;

    /**
     * Bundler.inject fills this from the fragment arguments. It is optional, so the default
     * PostFilter stays when no argument is given. Only its mFilterType is read here, to pre-check
     * one toggle in setView.
     */
    @Arg
    @Required(false)
    public PostFilter mPostFilter = new PostFilter();

    /**
     * Assigned in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected void initInjector() {
        // Builds the post component on top of the application component so Dagger can fill the
        // @Inject fields.
        PostComponent component = DaggerPostComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
        // Copies the fragment arguments into the @Arg fields, here mPostFilter.
        Bundler.inject(this);

        // The @Subscribe methods below receive filter, type and time change events only while the
        // fragment is registered, which lasts until onDestroyView.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPostFilterPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_filter_v2;
    }

    @Override
    protected void setView() {
        // The range adapter is given the same PostSelectableRangeVM instance, so selection flags
        // set on its groups show up after notifyDataSetChanged.
        mSelectableRangeAdapter = new PostSelectableRangeAdapter(mActivity, mPostSelectableRangeVM);
        mRvPostRange.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvPostRange.setAdapter(mSelectableRangeAdapter);
        mSelectableRangeAdapter.setRangeClickListener(new PostSelectableRangeAdapter.OnPostFilterRangeClickListener() {
            @Override
            public void onCommonGroupItemClick(PostGroupVM postGroupVM) {
                // A click on a personal group toggles it and clears the other personal groups. For
                // example, with personal groups [A, B] and A selected, clicking A deselects A,
                // calls setPostFilterGroup(null) and clears B, while clicking B selects B, calls
                // setPostFilterGroup(B) and clears A. The loop matches by identity, but indexOf
                // matches by equals.
                if (mPostSelectableRangeVM.getPersonalPostGroupVMList() != null && mPostSelectableRangeVM.getPersonalPostGroupVMList().indexOf(postGroupVM) != -1) {
                    for (PostGroupVM personalGroupVM : mPostSelectableRangeVM.getPersonalPostGroupVMList()) {
                        if (postGroupVM == personalGroupVM) {
                            postGroupVM.setSelected(!postGroupVM.isSelected());
                            if (postGroupVM.isSelected()) {
                                setPostFilterGroup(postGroupVM);
                            } else {
                                setPostFilterGroup(null);
                            }
                        } else {
                            personalGroupVM.setSelected(false);
                        }
                    }
                } else {
                    // A group outside the personal list is applied directly without toggling, so
                    // clicking a selected one keeps it selected.
                    setPostFilterGroup(postGroupVM);
                }
            }

            @Override
            public void onProjectItemClick(PostProjectVM postProjectVM) {
                if (mPostFilterContainerView != null) {
                    mPostFilterContainerView.gotoFilterProjectPage(postProjectVM);
                }
            }

            @Override
            public void onPersonalItemClick() {
                if (mPostFilterContainerView != null) {
                    mPostFilterContainerView.gotoFilterPersonalPage(mPostSelectableRangeVM.getPersonalPostGroupVMList());
                }
            }
        });
        // The type and time rows only open their sub-pages through the container. updateFilterView
        // disables both rows for filter types 3 and -2, and a disabled view performs no click.
        RxViewUtil.clicks(mFlType).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mPostFilterContainerView != null) {
                    mPostFilterContainerView.gotoFilterTypePage();
                }
            }
        });
        RxViewUtil.clicks(mFlTime).compose(bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mPostFilterContainerView != null) {
                    mPostFilterContainerView.gotoFilterTimePage();
                }
            }
        });

        // Reset clears the filter and personal selections, and the button is disabled while the
        // filter is still at its default, as handleClearAllButton decides.
        RxViewUtil.clicks(mTvReset)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        clearAllFilter();
                    }
                });
        // Confirm only notifies the inherited listener, since this fragment applies each choice as
        // soon as it is picked.
        RxViewUtil.clicks(mTvConfirm)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mPostFilterListener != null) {
                            mPostFilterListener.confirm();
                        }
                    }
                });

        // The most common groups show in two columns, with a 10 dp spacing decoration between
        // cells.
        mRecyclerViewMostCommon.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerViewMostCommon.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(10), 2));
        mMostCommonAdapter = new MostCommonAdapter();
        mRecyclerViewMostCommon.setAdapter(mMostCommonAdapter);
        mMostCommonAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the model's common list directly. updateSelectView hands
                // that same list to this adapter, so adapter positions line up with it.
                PostGroupVM postGroupVM = mPostSelectableRangeVM.getCommonPostGroupVMList().get(position);
                setPostFilterGroup(postGroupVM);
            }
        });

        // Pre-checks the toggle that matches the argument's filter type: 1 is published by me, 0
        // is collected by me, -2 is replied by me and 3 is top post. Any other value leaves every
        // toggle unchecked.
        if (mPostFilter != null) {
            switch (mPostFilter.mFilterType) {
                case 1:
                    mChbPublishedByMe.setChecked(true);
                    break;
                case 0:
                    mChbCollectedByMe.setChecked(true);
                    break;
                case -2:
                    mChbRepliedByMe.setChecked(true);
                    break;
                case 3:
                    mChbTopPost.setChecked(true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        // Asks the presenter for the selectable range, then shows the current type label from the
        // listener.
        mPostFilterPresenter.getSelectableRange();
        updateTypeView();
    }


    /**
     * ButterKnife routes all four toggles here. Each maps to the same filter type code used in
     * setView, and the reset button is then re-evaluated because the filter may now differ from
     * its default.
     */
    @OnClick({R.id.chb_top_post, R.id.chb_collected_by_me, R.id.chb_replied_by_me, R.id.chb_published_by_me})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chb_top_post:
                setPostFilterType(3);
                break;
            case R.id.chb_collected_by_me:
                setPostFilterType(0);
                break;
            case R.id.chb_replied_by_me:
                setPostFilterType(-2);
                break;
            case R.id.chb_published_by_me:
                setPostFilterType(1);
                break;
            default:
                break;
        }
        handleClearAllButton();
    }


    @Override
    public void updateSelectView(PostSelectableRangeVM selectableRangeVM) {
        // This needs setView to have run first, since both adapters are created there. Setting the
        // adapter again makes the range list rebind against the new model.
        mPostSelectableRangeVM = selectableRangeVM;
        mSelectableRangeAdapter.setSelectableRangeVM(mPostSelectableRangeVM);
        mRvPostRange.setAdapter(mSelectableRangeAdapter);
        mSelectableRangeAdapter.notifyDataSetChanged();
        // The most common section is hidden when its list is empty and shown otherwise.
        if (mPostSelectableRangeVM.getCommonPostGroupVMList().size() > 0) {
            mLlMostCommon.setVisibility(View.VISIBLE);
        } else {
            mLlMostCommon.setVisibility(View.GONE);
        }
        mMostCommonAdapter.setDataList(mPostSelectableRangeVM.getCommonPostGroupVMList());
        mMostCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPostFilterContainerView(IPostFilterContainerView postFilterContainerView) {
        mPostFilterContainerView = postFilterContainerView;
    }

    @Override
    @SuppressLint("SwitchIntDef")
    public void updateTypeView() {
        // Without a listener nothing is updated, not even the reset button.
        if (mPostFilterListener != null) {
            int postType = mPostFilterListener.getType();
            String typeStr = null;
            // Type codes map to labels: 1 is link, 2 picture, 3 document, 4 questions and answers,
            // 7 vote and 8 video. Any other code leaves typeStr null and hides the label, so type
            // 5 shows no text.
            switch (postType) {
                case 1:
                    typeStr = getString(R.string.link);
                    break;
                case 2:
                    typeStr = getString(R.string.picture);
                    break;
                case 3:
                    typeStr = getString(R.string.document);
                    break;
                case 4:
                    typeStr = getString(R.string.questions_and_answers);
                    break;
                case 7:
                    typeStr = getString(R.string.vote);
                    break;
                case 8:
                    typeStr = getString(R.string.video);
                    break;
                default:
                    break;
            }
            if (TextUtils.isEmpty(typeStr)) {
                mTvFilterType.setVisibility(View.GONE);
            } else {
                mTvFilterType.setVisibility(View.VISIBLE);
                mTvFilterType.setText(typeStr);
            }
            handleClearAllButton();
        }
    }

    @Override
    public void updateFilterTimeView(String dateStr) {
        // An empty or null date string hides the time label instead of showing blank text.
        if (TextUtils.isEmpty(dateStr)) {
            mTvFilterTime.setVisibility(View.GONE);
        } else {
            mTvFilterTime.setVisibility(View.VISIBLE);
            mTvFilterTime.setText(dateStr);
        }
        handleClearAllButton();
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void updateFilterView() {
        if (mPostFilterListener != null) {
            updateFilterStatus(mPostFilterListener.getFilterType());
            // Types 3 (top post) and -2 (replied by me) disable the type and time rows and grey
            // out their titles and values. Any other type re-enables the rows with the dark title
            // and blue value colors.
            if (mPostFilterListener.getFilterType() == 3 || mPostFilterListener.getFilterType() == -2) {
                mFlType.setEnabled(false);
                mFlTime.setEnabled(false);
                mTvTypeTitle.setTextColor(getResources().getColor(R.color.gray_not_enable));
                mTvTimeTitle.setTextColor(getResources().getColor(R.color.gray_not_enable));
                mTvFilterType.setTextColor(getResources().getColor(R.color.gray_not_enable));
                mTvFilterTime.setTextColor(getResources().getColor(R.color.gray_not_enable));
            } else {
                mFlType.setEnabled(true);
                mFlTime.setEnabled(true);
                mTvTypeTitle.setTextColor(getResources().getColor(R.color.text_dark));
                mTvTimeTitle.setTextColor(getResources().getColor(R.color.text_dark));
                mTvFilterType.setTextColor(getResources().getColor(R.color.text_blue));
                mTvFilterTime.setTextColor(getResources().getColor(R.color.text_blue));
            }
            // Only common groups equal to the listener's selected group are marked, so a null
            // selection leaves every common group unmarked.
            PostGroupVM selectedGroupVM = mPostFilterListener.getSelectedPostGroup();
            for (PostGroupVM groupVM : mPostSelectableRangeVM.getCommonPostGroupVMList()) {
                if (groupVM.equals(selectedGroupVM)) {
                    groupVM.setSelected(true);
                } else {
                    groupVM.setSelected(false);
                }
            }
            if (selectedGroupVM != null) {
                // An empty project id means a personal group: its name becomes the personal label
                // and every project label is cleared. Otherwise only the project whose id matches
                // shows a label, which is the "all" string when the group type is 1 and the group
                // name otherwise. For example, a type 1 group in project P shows "all" on P and
                // nothing on the other projects.
                if (TextUtils.isEmpty(selectedGroupVM.getProjectId())) {
                    mPostSelectableRangeVM.setSelectedPersonGroupName(selectedGroupVM.getName());
                    for (PostProjectVM postProjectVM : mPostSelectableRangeVM.getPostProjectVMList()) {
                        postProjectVM.setSelectedGroupName(null);
                    }
                } else {
                    mPostSelectableRangeVM.setSelectedPersonGroupName(null);
                    for (PostProjectVM postProjectVM : mPostSelectableRangeVM.getPostProjectVMList()) {
                        if (postProjectVM.getId().equals(selectedGroupVM.getProjectId())) {
                            if (selectedGroupVM.getType() == 1) {
                                postProjectVM.setSelectedGroupName(getString(R.string.all));
                            } else {
                                postProjectVM.setSelectedGroupName(selectedGroupVM.getName());
                            }
                        } else {
                            postProjectVM.setSelectedGroupName(null);
                        }
                    }
                }
                for (PostGroupVM postGroupVM : mPostSelectableRangeVM.getCommonPostGroupVMList()) {
                    if (postGroupVM.equals(selectedGroupVM)) {
                        postGroupVM.setSelected(true);
                    } else {
                        postGroupVM.setSelected(false);
                    }
                }
            } else {
                // With no selection, the personal label, every project label and every common flag
                // are cleared.
                mPostSelectableRangeVM.setSelectedPersonGroupName(null);
                for (PostProjectVM postProjectVM : mPostSelectableRangeVM.getPostProjectVMList()) {
                    postProjectVM.setSelectedGroupName(null);
                }
                for (PostGroupVM postGroupVM : mPostSelectableRangeVM.getCommonPostGroupVMList()) {
                    postGroupVM.setSelected(false);
                }
            }
            mSelectableRangeAdapter.notifyDataSetChanged();
            // Both adapters are refreshed so that the flags and labels changed above appear on
            // screen.
            if (mMostCommonAdapter != null) {
                mMostCommonAdapter.notifyDataSetChanged();
            }
            handleClearAllButton();
        }
    }

    /**
     * Codes 0, -2, 3 and 1 each check exactly one toggle and uncheck the other three. Any other
     * code unchecks all four, so the toggles behave as one single-choice group.
     */
    private void updateFilterStatus(int filterType) {
        switch (filterType) {
            case 0:
                mChbCollectedByMe.setChecked(true);
                mChbPublishedByMe.setChecked(false);
                mChbRepliedByMe.setChecked(false);
                mChbTopPost.setChecked(false);
                break;
            case -2:
                mChbCollectedByMe.setChecked(false);
                mChbPublishedByMe.setChecked(false);
                mChbRepliedByMe.setChecked(true);
                mChbTopPost.setChecked(false);
                break;
            case 3:
                mChbCollectedByMe.setChecked(false);
                mChbPublishedByMe.setChecked(false);
                mChbRepliedByMe.setChecked(false);
                mChbTopPost.setChecked(true);
                break;
            case 1:
                mChbCollectedByMe.setChecked(false);
                mChbPublishedByMe.setChecked(true);
                mChbRepliedByMe.setChecked(false);
                mChbTopPost.setChecked(false);
                break;
            default:
                mChbCollectedByMe.setChecked(false);
                mChbPublishedByMe.setChecked(false);
                mChbRepliedByMe.setChecked(false);
                mChbTopPost.setChecked(false);
                break;
        }
    }

    @Override
    public void clearAllFilter() {
        // clearFilter handles the inherited filter state. Personal group flags live only in this
        // model, so they are cleared here and the range list is redrawn. When the personal list is
        // null, no redraw happens.
        clearFilter();
        if (mPostSelectableRangeVM.getPersonalPostGroupVMList() != null) {
            for (PostGroupVM vm : mPostSelectableRangeVM.getPersonalPostGroupVMList()) {
                vm.setSelected(false);
            }
            mSelectableRangeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleClearAllButton() {
        // Reset stays enabled unless a filter exists and checkIsDefault reports it unchanged. With
        // no listener or no filter it is enabled.
        mTvReset.setEnabled(mPostFilterListener == null || mPostFilterListener.getPostFilter() == null || !mPostFilterListener.getPostFilter().checkIsDefault());
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbind keeps bus events from reaching the view methods once the
        // bound fields are nulled. A second unbind on the same unbinder throws.
        super.onDestroyView();
        MDEventBus.getBus().unregister(this);
        unbinder.unbind();
    }


    @Override
    @Subscribe
    public void updateFilterTime(FilterTimeChangeEvent filterTimeChangeEvent) {
        // Hands the listener's start and end dates to the presenter, which formats the time label.
        // Without a listener the event is ignored.
        if (mPostFilterListener != null) {
            mPostFilterPresenter.calculateFilterDateStr(mPostFilterListener.getStartDate(), mPostFilterListener.getEndDate());
        }
    }

    @Override
    @Subscribe
    public void updatePostType(PostTypeChangeEvent postTypeChangeEvent) {
        // Redraws the type label from the listener's current type, whatever the event carries.
        updateTypeView();
    }

    @Override
    @Subscribe
    public void updateFilterChange(FilterChangeEvent filterChangeEvent) {
        // Rebuilds toggles, row states and group selection from the listener, ignoring the event's
        // contents.
        updateFilterView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The root view comes from the base class, and binding it fills the @BindView fields. The
        // unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
}
