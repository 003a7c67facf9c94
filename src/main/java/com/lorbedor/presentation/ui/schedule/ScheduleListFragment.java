/*
 * Shows a list of schedules in one of three modes chosen by type, loaded through an injected
 * presenter that reports back through the IScheduleListView methods. initInjector wires Dagger,
 * fills the annotated arguments and registers on the event bus. setView builds the RecyclerView
 * around mScheduleData, initData picks the presenter query, and both pull-to-refresh and
 * refreshPage rerun that query. In picking mode (type 2), a tapped or newly created schedule is
 * posted as a ScheduleSelectEvent tagged with clazz and id, and the host activity finishes. The
 * other modes open detail screens instead.
 */
package com.lorbedor.presentation.ui.schedule;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleListAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleListPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class ScheduleListFragment extends BaseFragmentV2 implements IScheduleListView {

    @BindView(R.id.tv_frag_schedule_label)
    TextView                tvLabel;
    @BindView(R.id.rv_frag_schedule)
    RecyclerView            rvSchedule;
    @BindView(R.id.layout_no_data)
    CommonEmptyLayout       vNoData;
    @BindView(R.id.srl_frag_schedule)
    RefreshLayout           srlSchedule;
    @BindView(R.id.tv_create_schedule)
    TextView                mTvCreateSchedule;

    /**
     * Must be injected before bindPresenter runs, because bindPresenter calls init on it.
     */
    @Inject
    IScheduleListPresenter  mScheduleListPresenter;

    @Arg
    int                     type;
    @Arg
    Class         clazz;
    @Arg
    String        id;
    /**
     * roleType and contactList are only passed to the presenter's init; ScheduleListActivity does
     * not set them, so on that path roleType stays 0 and contactList stays null.
     */
    @Arg
    @Required(false)
    int           roleType = 0;
    @Arg
    @Required(false)
    String        startDate;
    @Arg
    @Required(false)
    String        endDate;
    @Arg
    @Required(false)
    ArrayList<Contact> contactList;
    @Arg
    @Required(false)
    ArrayList<Contact> members;

    private LinearLayoutManager   layoutManager;
    private ScheduleListAdapter   adapter;
    /**
     * The adapter receives this same list instance, so showSchedules must change it in place
     * rather than assign a new list to the field.
     */
    private List<ScheduleDetailVM> mScheduleData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule;
    }

    @Override
    protected void initInjector() {
        DaggerScheduleComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Registration here is paired with unregister in onDestroy; this subscription is what
        // delivers ScheduleCreateEvent to onScheduleCreateEvent.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected IPresenter bindPresenter() {
        // init receives the optional role and contact arguments before the presenter is handed
        // back.
        mScheduleListPresenter.init(roleType, contactList);
        return mScheduleListPresenter;
    }

    @Override
    protected void setView() {
        // type 2: pick a schedule from the list
        if (type == 2) {
            // Only picking mode changes the label and create-button visibility; the other modes
            // leave both as the layout defines them.
            tvLabel.setText(R.string.schedule_list_share_label);
            tvLabel.setVisibility(View.VISIBLE);
            mTvCreateSchedule.setVisibility(View.VISIBLE);
        }

        layoutManager = new LinearLayoutManager(getActivity());
        rvSchedule.setLayoutManager(layoutManager);
        rvSchedule.setItemAnimator(new DefaultItemAnimator());
        adapter = new ScheduleListAdapter(getActivity(), mScheduleData, true);
        rvSchedule.setAdapter(adapter);
        // Must come after the adapter is created, because setListener attaches the item click
        // listener to it.
        setListener();
    }

    @Override
    public void initData() {
        // Modes 0 and 2 load from the current time; any type value other than 0, 1 or 2 loads
        // nothing.
        switch (type) {
            case 0:
                mScheduleListPresenter.loadAllSchedules(new Date());
                break;
            case 1:
                // The conflict query runs only when both dates are non-empty. Both are parsed with
                // the pattern "yyyy-MM-dd HH:mm"; otherwise nothing is loaded.
                if(!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)){
                    mScheduleListPresenter.loadConflictSchedules(
                            DateUtil.getDate(startDate, "yyyy-MM-dd HH:mm"),DateUtil.getDate(endDate,"yyyy-MM-dd HH:mm"));
                }
                break;
            case 2:
                mScheduleListPresenter.loadOnlySchedules(new Date());
                break;
        }
    }

    public void setListener() {

        srlSchedule.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the same mode-dependent query as the first load.
                initData();
            }
        });

        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (type) {
                    case 0:
                    case 1:
                        // The bounds and null checks keep a stale position, or an item without
                        // data, from throwing.
                        if(position >= 0 && position < mScheduleData.size() && mScheduleData.get(position)!=null &&
                                mScheduleData.get(position).getData()!=null){
                            // Items flagged isFromTask open the task detail screen by their id;
                            // the others open schedule detail with the recurring time and a
                            // converted VM.
                            if(mScheduleData.get(position).getData().isFromTask) {
                                Bundler.newTaskDetailCheckListActivity(mScheduleData.get(position).getData().id).start(getActivity());
                            }else {
                                Bundler.scheduleDetailActivity()
                                        .recurTime(mScheduleData.get(position).getData().recurringTime)
                                        .scheduleDetailVM(VMUtil.toVM(mScheduleData.get(position).getData(), ScheduleDetailVM.class))
                                        .start(getActivity());
                            }
                        }
                        break;
                    case 2:
                        if(position >= 0 && position < mScheduleData.size() && mScheduleData.get(position)!=null &&
                                mScheduleData.get(position).getData()!=null){
                            selectSchedule(mScheduleData.get(position));
                        }
                        break;
                }
            }
        });

        RxViewUtil.clicks(mTvCreateSchedule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The create screen is tagged with ScheduleListFragment.class and a null id.
                // onScheduleCreateEvent checks that same pair, so the created schedule comes back
                // here and is selected.
                Bundler.scheduleCreateOrEditActivity(0,ScheduleListFragment.class,null)
                        .members(members)
                        .start(getActivity());
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The search menu appears only in picking mode; every text change, including clearing the
        // text, is forwarded to presenter.search.
        if(type == 2) {
            inflater.inflate(R.menu.menu_only_search, menu);
            MenuItem searchItem = menu.findItem(R.id.menu_search);
            if (searchItem != null) {
                searchItem.setVisible(true);
                final SearchView searchView = (SearchView) searchItem.getActionView();
                if (searchView != null) {
                    // MAX_VALUE lets the expanded search view use the full bar width;
                    // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from switching to a fullscreen
                    // editor in landscape.
                    searchView.setMaxWidth(Integer.MAX_VALUE);
                    int imeOptions = searchView.getImeOptions();
                    searchView.setImeOptions(imeOptions | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                    AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
                    try {
                        // If findViewById returns null, the failing setHint also lands in the
                        // catch below, as does any failure of the reflective field access; either
                        // way the error is only logged.
                        searchTextView.setHint(R.string.schedule_list_search_hint);
                        // swap the cursor drawable through reflection
                        Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                        mCursorDrawableRes.setAccessible(true);
                        mCursorDrawableRes.set(searchTextView, R.drawable.cursor);
                    } catch (Exception e) {
                        L.e(e);
                    }
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String text) {
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String text) {
                            mScheduleListPresenter.search(text);
                            return false;
                        }
                    });
                }
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void refreshPage() {
        initData();
    }

    @Override
    public void showSchedules(List<ScheduleDetailVM> data) {
        // Refills the shared list, calls adapter.clearDataIndex before redrawing, and then shows
        // the list when it has items or the no-data view when the result is empty.
        mScheduleData.clear();
        mScheduleData.addAll(data);
        adapter.clearDataIndex();
        adapter.notifyDataSetChanged();
        if (mScheduleData.size() > 0) {
            rvSchedule.setVisibility(View.VISIBLE);
            vNoData.setVisibility(View.GONE);
        } else {
            rvSchedule.setVisibility(View.GONE);
            vNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
        srlSchedule.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        srlSchedule.postRefreshing(false);
    }

    @Override
    public void showLoadingFail() {
        // On failure both the list and the empty view are hidden, so neither stale items nor the
        // no-data message stay on screen.
        rvSchedule.setVisibility(View.GONE);
        vNoData.setVisibility(View.GONE);
    }

    @Override
    @Subscribe
    public void onScheduleCreateEvent(ScheduleCreateEvent event) {
        // Handles only events tagged with this class and a null id, the same tag the create button
        // passes.
        if(event.check(ScheduleListFragment.class,null)){
            ScheduleDetailVM data = event.mScheduleDetailVM;
            selectSchedule(data);
        }
    }

    @Override
    public void selectSchedule(ScheduleDetailVM scheduleDetailVM) {
        // The event carries the chosen schedule together with clazz and id, so the receiver can
        // tell which screen asked for it; finishing the activity then ends the picking screen.
        ScheduleSelectEvent selectEvent = new ScheduleSelectEvent();
        selectEvent.mScheduleDetailVM = scheduleDetailVM;
        selectEvent.mClass = clazz;
        selectEvent.mId = id;
        MDEventBus.getBus().post(selectEvent);
        getActivity().finish();
    }
}
