/*
 * Lets the user pick a member of the session's group from a searchable list. Picking a member
 * posts an EventChatMemberAtSelected with that member's contact id and full name on the event bus,
 * then closes the screen. initInjector injects the presenter and the required session argument,
 * and setView wires the adapter and click handling. initData asks the presenter to load members,
 * which come back through renderMembers. Once the options menu is created, its search view filters
 * the adapter as the text changes.
 */
package com.lorbedor.presentation.ui.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.net.group.GroupMember;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.adapter.ChatMemberAtAdapter;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.event.EventChatMemberAtSelected;
import com.lorbedor.presentation.ui.chat.presenter.IChatMemberAtPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatMemberAtView;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.reflect.Field;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class ChatMemberAtActivity extends BaseActivityV2 implements IChatMemberAtView {
    @Inject
    IChatMemberAtPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @Arg
    @Required
    Session mSession;

    private ChatMemberAtAdapter mAdapter;
    /**
     * This stays null until onCreateOptionsMenu finds the search field, which is why the click
     * handler checks it before hiding the keyboard.
     */
    private AutoCompleteTextView searchTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void initInjector() {
        DaggerChatComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Bundler.inject must run first so the presenter receives the session read from the launch
        // arguments.
        mPresenter.setSession(mSession);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.chat_member);
        mRefreshLayout.setEnabled(false);
        mAdapter = new ChatMemberAtAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item at the clicked adapter position supplies, through getData(), the
                // contact id and name sent in the event.
                GroupMemberVM groupMemberVm = mAdapter.getItem(position);
                if (searchTextView != null) {
                    KeyBoardUtils.hideKeyboard(searchTextView);
                }
                MDEventBus.getBus().post(new EventChatMemberAtSelected(mSession, groupMemberVm.getData().contactId, groupMemberVm.getData().fullName));
                finishView();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    public void renderMembers(List<GroupMemberVM> groupMembers) {
        mAdapter.setData(groupMembers);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // If the menu has no search item or the item has no action view, default handling is used.
        // The search wiring is then skipped and searchTextView stays null.
        if (searchItem == null) {
            return super.onCreateOptionsMenu(menu);
        }
        SearchView searchView = (SearchView) searchItem.getActionView();
        if (searchView == null) {
            return super.onCreateOptionsMenu(menu);
        } else {
            // Integer.MAX_VALUE removes the search view's default width cap so it can span the
            // whole toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            // IME_FLAG_NO_EXTRACT_UI stops the keyboard from switching to a full-screen extracted
            // editor, such as in landscape.
            searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
            try {
                searchTextView.setHint(R.string.search_chat_history);
                // The cursor drawable is set by reflection on TextView's private
                // mCursorDrawableRes field. If the field is absent or inaccessible, the exception
                // is only logged.
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(searchTextView, R.drawable.cursor);
            } catch (Exception e) {
                L.e(e);
            }
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search clears the filter by passing null, and returning false
                    // lets the SearchView run its default close.
                    mAdapter.search(null);
                    return false;
                }
            });
            // Every text change re-filters the adapter. RxTextView also emits the current text as
            // soon as it is subscribed, so one filter pass happens before any typing.
            RxTextView.textChangeEvents(searchTextView)
                    .subscribe(new Action1<TextViewTextChangeEvent>() {
                        @Override
                        public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                            mAdapter.search(textViewTextChangeEvent.text().toString());
                        }
                    });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submit filters again with the final query, and returning false keeps the
                    // default submit handling.
                    mAdapter.search(query);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // No filtering happens here because the RxTextView subscription already reacts
                    // to each change.
                    return false;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }
}
