/*
 * Keeps three lists (saved cards, recent apps and APKs) and shows them in one RecyclerView whose
 * positions run through the cards first, then the apps, then the APK section. The presenter pushes
 * data back through the INewCooperationView callbacks. Bus events for unread counts and for APKs
 * opened, found, deleted or pushed either edit these lists directly or ask the presenter to
 * reload. Each edit to the shown lists ends with a full notifyDataSetChanged. The callbacks
 * dereference mAdapter, so they rely on setView having already created it.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.data.model.net.app.ExtendedApp;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.eventbus.events.OnBoardStatusUpdateEvent;
import com.lorbedor.presentation.ui.apk.event.EventApkInboxJump;
import com.lorbedor.presentation.ui.apk.event.EventDeleteApk;
import com.lorbedor.presentation.ui.apk.event.EventOpenApk;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventAPK;
import com.lorbedor.presentation.ui.cooperation.component.DaggerCooperationComponent;
import com.lorbedor.presentation.ui.cooperation.event.CardClearCountEvent;
import com.lorbedor.presentation.ui.cooperation.model.Card;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;
import com.lorbedor.presentation.ui.cooperation.view.INewCooperationView;
import com.lorbedor.presentation.ui.task.event.EventTaskUnreadClick;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The earlier cooperation screen: the module cards in the order the user saved, the recently
 * installed apps, and the APK list. A card carries a dot while its module has unread items; the
 * APK named by shortcutApkId is picked when the list arrives.
 */
@RequireBundler
public class NewCooperationFragment extends BaseFragmentV2 implements INewCooperationView {

    /**
     * Filled by the component in initInjector; every callback and subscriber below calls it.
     */
    @Inject
    INewCooperationPresenter mPresenter;

    /**
     * APK id from the fragment arguments, read by Bundler.inject; initData and the error-row retry
     * pass it to getApkList.
     */
    @Arg
    String shortcutApkId;

    @State
    boolean mOnBoardUpdated;

    private final List<Card> mCards = new ArrayList<>();
    private final List<ExtendedApp> mApps = new ArrayList<>();
    private final List<ApkInfo> mApks = new ArrayList<>();
    private RowAdapter mAdapter;
    /**
     * These three settle the APK section: no rows while mShowApk is false, otherwise one status
     * row while loading, after an error or with no APKs, and one row per APK in all other cases.
     */
    private boolean mShowApk;
    private boolean mApkLoading;
    private String mApkError;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initInjector() {
        DaggerCooperationComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Registration comes after injection because the subscribers call mPresenter; onDestroy
        // undoes it.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RowAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Clearing first keeps a repeated initData from listing the saved cards twice.
        mCards.clear();
        mCards.addAll(mPresenter.getSavedCards());
        mPresenter.initData();
        mPresenter.getApkList(true, shortcutApkId);
        // Redraws for the saved cards; the presenter's later callbacks redraw again as their data
        // arrives.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRecentApps(List<ExtendedApp> apps, int count) {
        mApps.clear();
        mApps.addAll(apps);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDefaultApps() {
        // With no app rows, the card rows are followed directly by the APK section.
        mApps.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDefaultAPK() {
        // apkRows then returns 0, so even a pending error or loading row disappears.
        mShowApk = false;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAPKLayout() {
        mShowApk = true;
        // Dropping the old error lets a loading or empty state show the loading text instead of a
        // stale message.
        mApkError = null;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The last picked APK comes first until the list arrives.
     */
    @Override
    public void showAPKLayout(ApkInfo apkInfo) {
        // contains goes by ApkInfo's equals; an APK already in the list keeps its place.
        if (apkInfo != null && !mApks.contains(apkInfo)) {
            // Index 0 puts it above every listed APK until renderApkList replaces the whole list.
            mApks.add(0, apkInfo);
        }
        showAPKLayout();
    }

    @Override
    public void showApkLoading() {
        mApkLoading = true;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideApkLoading() {
        mApkLoading = false;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderApkList(ApkOutData apkOutData) {
        mApks.clear();
        // A null result or a null list leaves mApks empty, so the section shows the single loading
        // row rather than nothing.
        if (apkOutData != null && apkOutData.mApkInfos != null) {
            mApks.addAll(apkOutData.mApkInfos);
        }
        mApkError = null;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Picks the APK with the given id, remembering it for the next visit.
     */
    @Override
    public void renderApkList(ApkOutData apkOutData, String apkId) {
        renderApkList(apkOutData);
        // Only the first APK whose id matches is saved; with a null apkId, TextUtils.equals
        // matches only an APK whose own id is null, and an unknown id saves nothing.
        for (ApkInfo apkInfo : mApks) {
            if (TextUtils.equals(apkInfo.apkId, apkId)) {
                mPresenter.saveSelectApk(apkInfo);
                break;
            }
        }
    }

    @Override
    public void showLoadApkError(String error) {
        // A null message falls back to the load-failed text; any non-null error also makes the
        // status row clickable for a retry.
        mApkError = error != null ? error : getString(R.string.load_failed_retry);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the first card of the given type, or null when the saved cards leave that module
     * out.
     */
    private Card findCard(int type) {
        for (Card card : mCards) {
            if (card.mType == type) {
                return card;
            }
        }
        return null;
    }

    /**
     * When the card is missing, nothing changes and no redraw happens.
     */
    private void markCard(int type, boolean isNew) {
        Card card = findCard(type);
        if (card != null) {
            card.mNew = isNew;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated event) {
        UnReadCount count = event.mUnReadCount;
        // A null count leaves both dots as they are.
        if (count != null) {
            // Either task count sets the dot, so task 0 with newTask 2 still marks the task card.
            markCard(Card.Type.TASK, count.task > 0 || count.newTask > 0);
            markCard(Card.Type.SCHEDULE, count.schedule > 0);
        }
    }

    /**
     * Only this subscriber asks EventBus for the main thread; the others run on the thread that
     * posts their event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventOpenApk(EventOpenApk event) {
        // Saves the loaded status first, then asks for a full reload with no APK id to pick.
        mPresenter.saveLoadedAPKStatus();
        mPresenter.getApkList(true, null);
    }

    @Subscribe
    public void eventFindApkInLocal(EventApkInboxJump event) {
        // When the event already carries the list, it is rendered and the APK is picked locally;
        // otherwise the presenter fetches the list with that id.
        if (event.mApkOutData != null) {
            renderApkList(event.mApkOutData, event.mApkId);
        } else {
            mPresenter.getApkList(false, event.mApkId);
        }
    }

    @Subscribe
    public void eventDeleteApk(EventDeleteApk event) {
        // Walking backwards keeps the unvisited indexes valid while removing, and every APK with
        // the id is removed, not only the first.
        for (int i = mApks.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(mApks.get(i).apkId, event.mApkId)) {
                mApks.remove(i);
            }
        }
        // Redraws even when no APK matched.
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void eventAPKFromService(EventAPK event) {
        mPresenter.getApkList(false, null);
    }

    @Subscribe
    public void onEventTaskUnreadClick(EventTaskUnreadClick event) {
        // A down count above zero keeps the task dot; zero clears it.
        markCard(Card.Type.TASK, event.mDownCount > 0);
    }

    @Subscribe
    public void onClearCardEvent(CardClearCountEvent event) {
        markCard(event.mCardType, false);
    }

    @Subscribe
    public void onOnboardUpdate(OnBoardStatusUpdateEvent event) {
        // Only the presenter's data is reloaded here; the saved cards are not read again.
        mOnBoardUpdated = true;
        mPresenter.initData();
    }

    /**
     * One row per card, then per app, then per APK (or the APK state), each with a title and a
     * second line.
     */
    private class RowAdapter extends RecyclerView.Adapter<RowAdapter.RowHolder> {

        private int apkRows() {
            if (!mShowApk) {
                return 0;
            }
            // mApkLoading wins even when APKs are already listed, so a reload over a full list
            // collapses it to one loading row.
            return mApkLoading || mApkError != null || mApks.isEmpty() ? 1 : mApks.size();
        }

        @Override
        public int getItemCount() {
            // For example, 3 cards, 2 apps and 4 loaded APKs give 3 + 2 + 4 = 9 rows; after an
            // error the same lists give 3 + 2 + 1 = 6.
            return mCards.size() + mApps.size() + apkRows();
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the platform's two-line list item, so the adapter needs a single view
            // type.
            return new RowHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            // Positions are read section by section: cards first, then apps once the card count is
            // subtracted.
            if (position < mCards.size()) {
                Card card = mCards.get(position);
                // A card with unread items gets a dot after its title.
                holder.bind(card.mNew ? getString(card.mTitle) + " ●" : getString(card.mTitle), card.mDescription);
                // Holders are recycled, so the click is cleared; a holder that last showed an APK
                // row would otherwise keep that APK's click.
                holder.itemView.setOnClickListener(null);
                return;
            }
            position -= mCards.size();
            if (position < mApps.size()) {
                ExtendedApp app = mApps.get(position);
                holder.bind(app.appName, app.callbackUrl);
                holder.itemView.setOnClickListener(null);
                return;
            }
            // The same test as apkRows, so this branch draws the single status row.
            if (mApkLoading || mApkError != null || mApks.isEmpty()) {
                holder.bind(mApkError != null ? mApkError : getString(R.string.loading), null);
                // Only the error row is clickable; a tap marks the failure and asks for a full
                // reload with the shortcut id.
                holder.itemView.setOnClickListener(mApkError == null ? null : new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.setLoadFailedStatus(true);
                        mPresenter.getApkList(true, shortcutApkId);
                    }
                });
                return;
            }
            final ApkInfo apkInfo = mApks.get(position);
            holder.bind(apkInfo.apkName, apkInfo.projectName);
            // A tap saves this APK as the selected one.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.saveSelectApk(apkInfo);
                }
            });
        }

        class RowHolder extends RecyclerView.ViewHolder {
            private final TextView mTitle;
            private final TextView mSubtitle;

            RowHolder(View itemView) {
                super(itemView);
                mTitle = (TextView) itemView.findViewById(android.R.id.text1);
                mSubtitle = (TextView) itemView.findViewById(android.R.id.text2);
            }

            /**
             * A null or empty subtitle hides the second line, so the title stands alone.
             */
            void bind(String title, String subtitle) {
                mTitle.setText(title);
                mSubtitle.setText(subtitle);
                mSubtitle.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
            }
        }
    }
}
