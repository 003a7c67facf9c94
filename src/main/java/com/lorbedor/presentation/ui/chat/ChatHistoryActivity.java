/*
 * Hosts the history of one chat session as two fragments in a single container: a paged message
 * list and a search result list, only one of which is shown at a time. setView looks up both
 * fragments by tag and then shows the pager. The toolbar search box switches to the search
 * fragment, and closing the box switches back. The pager fragment registers a touch listener
 * through setDispatchListener, and each touch reaching the activity is offered to that listener
 * before normal dispatch.
 */
package com.lorbedor.presentation.ui.chat;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatHistoryView;
import com.lorbedor.presentation.ui.chat.view.IFragmentDispatchListener;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@RequireBundler
public class ChatHistoryActivity extends BaseActivityV2 implements IChatHistoryView {
    /**
     * Filled from the launch intent by Bundler.inject in initInjector, then handed unchanged to
     * each fragment when it is first created.
     */
    @Arg
    Session mSession;

    /**
     * The tags let setView find fragments that the fragment manager restored after recreation, so
     * a switch reuses them instead of adding a second copy to the container.
     */
    private static final String TAG_PAGER_FRAGMENT = "chat_history_pager";
    private static final String TAG_SEARCH_FRAGMENT = "chat_history_search";

    private ChatHistoryPagerFragment mChatHistoryPagerFragment;
    private ChatHistorySearchFragment mChatHistorySearchFragment;
    private IFragmentDispatchListener mDispatchListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // The activity has no presenter of its own; paging and searching are run by the two
        // fragments' presenters.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.chat_history);
        mChatHistoryPagerFragment = (ChatHistoryPagerFragment) getSupportFragmentManager().findFragmentByTag(TAG_PAGER_FRAGMENT);
        mChatHistorySearchFragment = (ChatHistorySearchFragment) getSupportFragmentManager().findFragmentByTag(TAG_SEARCH_FRAGMENT);
        switchToHistoryPage();
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_chat);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void switchToHistoryPage() {
        // The target fragment is created and added on first use and only shown after that. The
        // other fragment is hidden, not removed, so its list and page position survive the switch.
        // The show and hide steps are committed as separate transactions.
        if (mChatHistoryPagerFragment == null) {
            mChatHistoryPagerFragment = Bundler.chatHistoryPagerFragment(mSession).create();
            getSupportFragmentManager().beginTransaction().add(R.id.common_container, mChatHistoryPagerFragment, TAG_PAGER_FRAGMENT).commit();
        }
        else {
            getSupportFragmentManager().beginTransaction().show(mChatHistoryPagerFragment).commit();
        }
        if (mChatHistorySearchFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(mChatHistorySearchFragment).commit();
        }
    }

    @Override
    public void switchToSearchPage() {
        // Same steps as switchToHistoryPage with the two fragments' roles swapped.
        if (mChatHistorySearchFragment == null) {
            mChatHistorySearchFragment = Bundler.chatHistorySearchFragment(mSession).create();
            getSupportFragmentManager().beginTransaction().add(R.id.common_container, mChatHistorySearchFragment, TAG_SEARCH_FRAGMENT).commit();
        }
        else {
            getSupportFragmentManager().beginTransaction().show(mChatHistorySearchFragment).commit();
        }
        if (mChatHistoryPagerFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(mChatHistoryPagerFragment).commit();
        }
    }

    @Override
    public void setPagerInfo(String pageInfo) {
        // Receives text such as "(3/10)" from the pager fragment and shows it as the toolbar
        // subtitle.
        mToolbar.setSubtitle(pageInfo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.menu_search);
        // If the menu has no search item, the default result is returned and no search wiring is
        // done.
        if (item == null) {
            return super.onCreateOptionsMenu(menu);
        }
        SearchView searchView = (SearchView) item.getActionView();
        if (searchView != null) {
            // Integer.MAX_VALUE lets the expanded search view fill the toolbar width.
            // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening a full-screen edit box in
            // landscape.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
            // The cursor drawable is set by reflection on the private TextView field. Any failure
            // there is only logged, and menu setup continues with the default cursor.
            try {
                autoCompleteTextView.setHint(R.string.search_chat_history);
                    /* 获取AutoCompleteTextView中的mCursorDrawableRes字段 */
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                    /* 将mCursorDrawableRes的访问权限设置为true */
                mCursorDrawableRes.setAccessible(true);
                    /* 设置AutoCompleteTextView的cursor为R.drawable.cursor */
                mCursorDrawableRes.set(autoCompleteTextView, R.drawable.cursor);
            }
            catch (Exception e) {
                L.e(e);
            }
            // Returning false lets SearchView run its own close handling after the history page is
            // brought back.
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    switchToHistoryPage();
                    return false;
                }
            });
            // A search starts only after the text has stayed unchanged for 1000 ms, so typing
            // "hello" quickly gives one search for "hello", not five. The subscription ends with
            // the activity's destroy event.
            RxTextView.textChangeEvents(autoCompleteTextView)
                    .compose(this.<TextViewTextChangeEvent>bindToDestroyEvent())
                    .debounce(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<TextViewTextChangeEvent>() {
                        @Override
                        public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                            // Empty text, as after clearing the box, is ignored here, so the
                            // search page stays until the search view is closed.
                            if (!TextUtils.isEmpty(textViewTextChangeEvent.text().toString())) {
                                switchToSearchPage();
                                mChatHistorySearchFragment.search(textViewTextChangeEvent.text().toString());
                            }
                        }
                    });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting searches at once without waiting for the debounce. Returning
                    // false keeps SearchView's default submit handling.
                    if (!TextUtils.isEmpty(query)) {
                        switchToSearchPage();
                        mChatHistorySearchFragment.search(query);
                    }
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener's code decides dispatch. A code of 1 consumes the touch (true), any other
        // positive code rejects it (false), and zero or a negative code falls through to normal
        // activity dispatch. With no listener set, every touch goes the normal way.
        if (mDispatchListener != null) {
            int retCode = mDispatchListener.dispatchTouchEvent(ev);
            if (retCode > 0) {
                if (retCode == 1) {
                    return true;
                }
                else {
                    return false;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Called by the pager fragment from onAttach; a later call replaces the earlier listener.
     */
    public void setDispatchListener(IFragmentDispatchListener dispatchListener) {
        mDispatchListener = dispatchListener;
    }
}
