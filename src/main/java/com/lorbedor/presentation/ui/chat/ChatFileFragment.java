/*
 * Shows a paged list of the files shared in one chat session. initInjector injects the presenter
 * and the session id, then hands the id to the presenter. setView registers with the event bus,
 * wires item clicks to previews, adds the row decorations and starts the first load. A
 * ChatFileRefresh event reloads the list, and onDestroyView unregisters from the bus. mList,
 * mAdapter and mRecyclerView come from BaseLoadMoreFragment.
 */
package com.lorbedor.presentation.ui.chat;

import android.annotation.SuppressLint;
import android.util.Log;

import com.lorbedor.R;
import com.lorbedor.app.views.DividerItemDecoration;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.StickyItemDecoration;
import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.vm.ChatFileEntityVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.chat.adapteritem.ChatFileAdapterItem;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.event.ChatFileRefresh;
import com.lorbedor.presentation.ui.chat.presenter.IChatFilePresenter;
import com.lorbedor.presentation.ui.chat.view.IChatFileView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Func1;

@RequireBundler
public class ChatFileFragment extends BaseLoadMoreFragment<ChatFileEntityVM> implements IChatFileView {

    @Inject
    IChatFilePresenter mPresenter;

    @Arg
    String mSessionId;

    /**
     * A sticky header decoration over the adapter, created in setView and null before that.
     */
    private StickyItemDecoration mDecoration;

    public StickyItemDecoration getStickyItemDecoration() {
        return mDecoration;
    }

    @Override
    protected void initInjector() {
        DaggerChatComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);

        // This must come after both injections, since it needs the presenter and the session id
        // read by Bundler.
        mPresenter.setSession(mSessionId);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        // This is paired with the unregister in onDestroyView, so each created view registers
        // exactly once.
        MDEventBus.getBus().register(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener<ChatFileEntityVM>() {
            @Override
            @SuppressLint({"SwitchIntDef"})
            public void onItemClick(final ChatFileEntityVM entityVM, int position) {
                // The row is read again from mList at the clicked position rather than taken from
                // the callback's argument.
                final ChatFileEntityVM currentVM = mList.get(position);
                // Type 4 opens a single file preview, types 2 and 7 open the gallery, and other
                // types do nothing.
                switch (currentVM.getData().type) {
                    case 4:
                        PreviewUtil.previewChatFile(getActivity(), currentVM.getData());
                        break;
                    case 2:
                    case 7:
                        // preview every picture/emotion in the list, starting at the clicked one
                        Observable.from(mList)
                                    .map(new Func1<ChatFileEntityVM, ChatFileEntity>() {
                                        @Override
                                        public ChatFileEntity call(ChatFileEntityVM vm) {
                                            return vm.getData();
                                        }
                                    })
                                    .filter(new Func1<ChatFileEntity, Boolean>() {
                                        @Override
                                        public Boolean call(ChatFileEntity entity) {
                                            // Only types 2 and 7 are kept, so the start index
                                            // counts within the image list alone. For example,
                                            // with rows [file, pic A, pic B] and a tap on pic B at
                                            // position 2, the list is [A, B] and indexOf gives 1.
                                            return entity.type == 2 || entity.type == 7;
                                        }
                                    })
                                    .toList()
                                    .subscribe(new SimpleSubscriber<List<ChatFileEntity>>() {
                                        @Override
                                        public void onNext(List<ChatFileEntity> entities) {
                                            PreviewUtil.previewNormalImages(getActivity(), entities, entities.indexOf(currentVM.getData()), 8, mSessionId, "");
                                        }
                                    });
                        break;
                }
            }
        });
        // Three decorations are added in this order: the default divider, the sticky header, and a
        // second divider; they are applied in the order they are added.
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));

        mDecoration = new StickyItemDecoration(mAdapter);
        mRecyclerView.addItemDecoration(mDecoration);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        // The first load is started here, after the adapter and decorations are ready.
        refresh();
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        ChatFileAdapterItem item = new ChatFileAdapterItem();
        item.setActionListener(new ChatFileAdapterItem.ActionListener() {
            @Override
            public void onCreatorClick(ChatFileEntityVM vm) {
                ChatFileEntity fileEntity = vm.getData();
                // Tapping a file's creator opens that contact's detail screen.
                Bundler.contactDetailActivity(fileEntity.createAccount.contactId).start(getActivity());
            }
        });
        return item;
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        CommonEmptyLayout.EmptyOption emptyOption = new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_file_null)
                .mTitle(util().res().getString(R.string.empty_file));
        return emptyOption;
    }

    @Subscribe
    public void onEventChatFileRefreh(ChatFileRefresh chatFileRefresh) {
        Log.i("refresh", "refresh");
        refresh();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is torn down, so bus events do not call refresh on a view
        // that has gone.
        MDEventBus.getBus().unregister(this);
        super.onDestroyView();
    }
}
