/*
 * Presents a paged list of associated-control items and reports the tapped one to other components
 * through the event bus. Bundler arguments and the Dagger presenter are filled in initInjector.
 * initData gives type, source_type and source_id to the presenter and then calls refresh.
 * createItem chooses a row renderer from the view type, and a tap posts an AssociatedControlsEvent
 * carrying mClass, mId and the item's data.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.DividerItemDecoration;
import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.adapteritem.AssociatedControlsFormItem;
import com.lorbedor.presentation.ui.task.adapteritem.AssociatedControlsNodeItem;
import com.lorbedor.presentation.ui.task.adapteritem.AssociatedControlsNormalItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

@RequireBundler
public class RecentlyFragment extends BaseLoadMoreFragment<AssociatedControlsVM> {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.ll_select_title)
    LinearLayout mLlSelectTitle;

    /**
     * type, source_type and source_id are only used as query settings passed to the presenter in
     * initData.
     */
    @Arg
    public int type;

    @Arg
    public int source_type;

    @Arg
    public String source_id;

    @Inject
    IAssociatedControlsPresenter mPresenter;

    /**
     * mId and mClass do not affect loading and are only sent back inside the posted event.
     */
    @Arg
    String mId;

    @Arg
    Class mClass;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_associated_controls;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerTaskComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected void setView() {
        super.setView();
        // The title selector is always hidden in this fragment.
        mLlSelectTitle.setVisibility(View.GONE);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, 16, 0));

        mAdapter.setOnItemClickListener(new OnItemClickListener<AssociatedControlsVM>() {
            @Override
            public void onItemClick(AssociatedControlsVM associatedControlsVM, int position) {
                // The event carries the tapped item's data together with the mClass and mId
                // arguments, so receivers can tell which caller the selection belongs to.
                MDEventBus.getBus().post(new AssociatedControlsEvent(mClass, mId, associatedControlsVM.getData()));
            }
        });
    }

    @Override
    protected void initData() {
        // setData must run before refresh so the first page is loaded with these arguments.
        super.initData();
        mPresenter.setData(type, source_type, source_id);
        refresh();
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        // View types outside 10 to 14 leave this null. 10, 11 and 12 share the normal item, 13
        // maps to the node item and 14 to the form item; for example, 12 yields an
        // AssociatedControlsNormalItem.
        BaseAdapterItem<AssociatedControlsVM> item = null;
        switch (viewType) {
            case 10:
                item = new AssociatedControlsNormalItem();
                break;
            case 11:
                item = new AssociatedControlsNormalItem();
                break;
            case 12:
                item = new AssociatedControlsNormalItem();
                break;
            case 13:
                item = new AssociatedControlsNodeItem();
                break;
            case 14:
                item = new AssociatedControlsFormItem();
                break;
        }

        return item;
    }
}
