/*
 * Lists knowledge-center messages with an all/starred filter, supplying an injected presenter, an
 * adapter, a filter layout and an empty state to MessageBaseActivity. setView routes item taps by
 * event type either to the presenter or to other screens opened through Bundler, sends star taps
 * to the presenter, and turns filter changes into a favorite flag followed by a drawer close and a
 * reload. gotoShareFolder, the IMessageKCView callback, opens a node list rooted at a given folder
 * detail.
 */
package com.lorbedor.presentation.ui.message;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageKCAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageKCPresenter;
import com.lorbedor.presentation.ui.message.view.IMessageKCView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.RequireBundler;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class MessageKCActivity extends MessageBaseActivity<MessageSystem> implements IMessageKCView {

    /**
     * Filled by Dagger in initInjector and returned to the base class by bindMessagePresenter, so
     * list loading and star toggling share it.
     */
    @Inject
    IMessageKCPresenter mPresenter;

    /**
     * One final adapter is shared by bindAdapter and the click listener, so getItem positions
     * refer to the displayed list.
     */
    private final MessageKCAdapter mAdapter = new MessageKCAdapter();

    @BindView(R.id.rg_filter)
    RadioGroup mRgFilter;

    @Override
    protected int getFilterLayoutId() {
        return R.layout.layout_filter_message_system;
    }

    @Override
    protected void setEmptyView(CommonEmptyLayout commonEmptyLayout) {
        commonEmptyLayout.setIconDrawableId(R.drawable.ic_task_file_null);
        commonEmptyLayout.setTitle(util().res().getString(R.string.message_kc_empty));
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected MessageBaseAdapter<MessageSystem, MessageBaseViewHolder<MessageSystem>> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected void initInjector() {
        DaggerMessageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.knowledge_center_message);
        mAdapter.setActionListener(new MessageBaseViewHolder.ActionListener() {
            @Override
            @SuppressLint("SwitchIntDef")
            public void onItemClick(int position) {
                MessageSystem messageSystem = mAdapter.getItem(position);
                String[] eventInfo = messageSystem.getEventInfo();
                // The tap needs at least two event-info fields and a non-empty first field, which
                // is the id passed on below; for example a single field "abc" or the pair "" and
                // "x" is ignored silently.
                if (eventInfo.length < 2 || TextUtils.isEmpty(eventInfo[0])) return;
                // Event type 11 asks the presenter for share-folder details, 12 opens the folder
                // member screen, 13 opens node detail, and any other type shows a not-supported
                // message.
                switch (messageSystem.eventType) {
                    case 11:
                        mPresenter.getShareFolderDetail(eventInfo[0]);
                        break;
                    case 12:
                        Bundler.folderMemberActivity(eventInfo[0]).start(MessageKCActivity.this);
                        break;
                    case 13:
                        Bundler.nodeDetailActivity(eventInfo[0]).start(MessageKCActivity.this);
                        break;
                    default:
                        showMsg(R.string.operation_not_supported_in_current_version);
                }
            }

            @Override
            public void onStarClick(int position) {
                mPresenter.toggleStar(mAdapter.getItem(position));
            }
        });
        // skip(1) drops the checked id RxBinding emits on subscribe, so reloads happen only on
        // user changes.
        RxRadioGroup.checkedChanges(mRgFilter)
                .skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer id) {
                        updateFilterIconColor(id != R.id.rb_all_message);
                        // Only the all and starred choices change the favorite flag; any other id
                        // leaves it as it was but still closes the drawer and reloads.
                        switch (id) {
                            case R.id.rb_all_message:
                                mPresenter.setFavorite(false);
                                break;
                            case R.id.rb_star_message:
                                mPresenter.setFavorite(true);
                                break;
                        }
                        mDl.closeDrawer(Gravity.RIGHT);
                        initData();
                    }
                });
    }

    @Override
    public void gotoShareFolder(RootDetail detail) {
        // The root node is built from the folder detail, and editing is allowed only when the
        // detail's allowEdit says so.
        Bundler.nodeListActivity(0)
                .rootNode(Node.fromRootDetail(detail))
                .editable(detail.allowEdit())
                .start(this);
    }
}
