/*
 * Bottom-sheet dialog that lets the user pick a worksheet filter, clear it, or build and save a
 * custom one, and reports the choice over the event bus when it closes. onActivityCreated wires
 * the clear button and the adapter callbacks, then refreshData rebuilds the public and personal
 * lists from mFilters plus the built-in unread and own entries. Clicks and bus events (saved,
 * created and deleted filters, edited custom items) update mFilterId, mCustomFilterItems and the
 * selection flags. onDismiss reads those shared fields to choose which EventConfirmWorkSheetFilter
 * to post, then resets the save and clear flags.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventDeleteFilter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetDialogFilterAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilterItems;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveFilterSuccess;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.bottomsheet.BaseBottomSheetDialogFragment;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetFilterDialogFragment extends BaseBottomSheetDialogFragment {

    @BindView(R.id.btn_clear)
    TextView mBtnClear;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Arg
    @Required(false)
    int mPermissionType;

    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;

    @Arg
    String mWorkSheetId;

    @Arg
    ArrayList<WorkSheetFilterList> mFilters;

    @Arg
    boolean mIsUnread;

    @Arg
    boolean mIsMy;

    @Arg
    String mCurrentUserId;

    /**
     * Id of the current filter; both empty and "custom_filter" mean the unsaved custom items are
     * in use, which the clear button and the add-custom click check.
     */
    @Arg
    String mFilterId = "";

    @Arg
    Class mClass;

    private WorkSheetDialogFilterAdapter mAdapter;
    /**
     * Set when an existing entry is chosen (list click, refreshData with an id, or the unread or
     * own flags) and cleared by the add-custom click; onDismiss checks it before anything else.
     */
    private boolean mSelectExistFilter;

    /**
     * Holds only the two built-in entries made in refreshData, which are copied to the front of
     * mPublicFilters.
     */
    private ArrayList<WorkSheetFilterList> mDefaultPublicData = new ArrayList<>();
    private ArrayList<WorkSheetFilterList> mPublicFilters = new ArrayList<>();
    private ArrayList<WorkSheetFilterList> mPersonalFilters = new ArrayList<>();
    /**
     * mIsSaveFilter and mIsClearClick are set by the save dialog and the clear button, and are
     * reset at the end of every onDismiss.
     */
    private boolean mIsSaveFilter;
    private boolean mIsClearClick;

    @Arg
    public ArrayList<WorkSheetFilterItem> mCustomFilterItems = new ArrayList<>();

    @Required(false)
    @Arg
    String mProjectId;

    @Required(false)
    @Arg
    String mAppId;

    Unbinder unbinder;

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Argument fields are injected here, and the support lifecycle runs this before
        // onActivityCreated, so the @Arg fields are already filled when onActivityCreated reads
        // them.
        Bundler.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bus events are received from onCreate to onDestroy, a wider span than the ButterKnife
        // binding, which lasts from onCreateView to onDestroyView.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.dialog_fragment_worksheet_list_filter, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When no template arrived as an argument, it is read back from WeakDataHolder under
        // "report_fragment" plus the worksheet id, the same key the add and edit clicks save it
        // under. A failed lookup or cast only prints the stack trace and leaves the field null.
        if (mWorksheetTemplateEntity == null) {
            try {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData("report_fragment" + mWorkSheetId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // refreshData dereferences mAdapter, so initFragment has to create the adapter before
        // refreshData runs.
        initClickListener();
        initFragment();
        refreshData();
    }

    private void initClickListener() {
        RxViewUtil.clicks(mBtnClear).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Custom items are dropped only when no saved filter is active (empty id or
                // "custom_filter"); a saved filter's items are left alone. resetFilterSelected
                // then blanks mFilterId, and setting mIsClearClick before dismiss lets onDismiss
                // post the cleared result unless mSelectExistFilter is still set.
                if ((TextUtils.isEmpty(mFilterId) || "custom_filter".equals(mFilterId)) && mCustomFilterItems != null) {
                    mCustomFilterItems.clear();
                }
                resetFilterSelected();
                mAdapter.notifyDataSetChanged();
                mIsClearClick = true;
                dismiss();
            }
        });
    }

    /**
     * Replaces the source list. A non-empty filterId marks that saved filter as the chosen
     * existing one and discards the custom items; the sheet closes after the rebuild so that
     * onDismiss reports the choice. With an empty id, mSelectExistFilter keeps whatever value it
     * had.
     */
    public void refreshData(ArrayList<WorkSheetFilterList> data, String filterId) {
        mFilters = data;
        if (!TextUtils.isEmpty(filterId)) {
            mSelectExistFilter = true;
            mFilterId = filterId;
            mCustomFilterItems.clear();
        }
        refreshData();
        dismiss();
    }

    public void refreshData() {
        // The three lists are cleared and refilled in place, never reassigned, so the instances
        // handed to setDataList in initFragment are the ones refilled here.
        mDefaultPublicData.clear();
        mPersonalFilters.clear();
        mPublicFilters.clear();

        // The unread entry is listed before "own" among the built-in public entries.
        WorkSheetFilterList unReadFilter = new WorkSheetFilterList();
        unReadFilter.name = getString(R.string.unread);
        unReadFilter.filterId = "unread";
        unReadFilter.type = 2;
        unReadFilter.isSelected = mIsUnread;
        // Either flag passed in by the caller counts as an existing selection for onDismiss.
        if (mIsUnread || mIsMy) {
            mSelectExistFilter = true;
        }

        WorkSheetFilterList ownFilter = new WorkSheetFilterList();
        ownFilter.name = getString(R.string.own);
        ownFilter.filterId = "own";
        ownFilter.type = 2;
        ownFilter.isSelected = mIsMy;

        mDefaultPublicData.add(unReadFilter);
        mDefaultPublicData.add(ownFilter);
        mPublicFilters.addAll(mDefaultPublicData);
        // The adapter shows the custom items only while the custom filter is current; otherwise it
        // gets a fresh empty list.
        if ("custom_filter".equals(mFilterId)) {
            mAdapter.setCustomFilterItems(mCustomFilterItems);
        } else {
            mAdapter.setCustomFilterItems(new ArrayList<WorkSheetFilterItem>());
        }
        // Entries of type 2 go into the public list after the built-ins, and entries of type 1 go
        // into the personal list; any other type appears in neither. A match on mFilterId sets
        // isSelected, while other entries keep their previous flag.
        for (WorkSheetFilterList workSheetFilterList : mFilters) {
            if (workSheetFilterList.filterId.equals(mFilterId)) {
                workSheetFilterList.isSelected = true;
            }
            if (workSheetFilterList.type == 2) {
                mPublicFilters.add(workSheetFilterList);
            } else if (workSheetFilterList.type == 1) {
                mPersonalFilters.add(workSheetFilterList);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initFragment() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new WorkSheetDialogFilterAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDataList(mPublicFilters, mPersonalFilters);
        mAdapter.setCanEditPublicFilter(canEditPublicFilter());
        mAdapter.setOnAddCustomFilterClickListener(new WorkSheetDialogFilterAdapter.OnAddCustomFilterClickListener() {
            @Override
            public void onClick() {
                // Clearing this flag makes the next dismissal report mCustomFilterItems. The
                // template is stored under the key that onActivityCreated reads. Current custom
                // items are passed only when no saved filter is active, so starting from a saved
                // filter opens the activity without items.
                mSelectExistFilter = false;
                if (TextUtils.isEmpty(mFilterId) || mFilterId.equals("custom_filter")) {
                    WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetId, mWorksheetTemplateEntity);
                    Bundler.workSheetCustomFilterActivity(null, 1, canEditPublicFilter(), mWorkSheetId)
                            .mProjectId(mProjectId)
                            .mAppId(mAppId)
                            .mItems(mCustomFilterItems)
                            .start(getActivity());
                } else {
                    WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetId, mWorksheetTemplateEntity);
                    Bundler.workSheetCustomFilterActivity(null, 1, canEditPublicFilter(), mWorkSheetId)
                            .mProjectId(mProjectId)
                            .mAppId(mAppId)
                            .start(getActivity());
                }
            }

            @Override
            public void onSaveClick() {
                showCreateFilterDialog();
            }
        });
        mAdapter.setOnFilterClickListener(new WorkSheetDialogFilterAdapter.OnFilterClickListener() {
            @Override
            public void onClick(WorkSheetFilterList workSheetFilterList) {
                // The entries whose filterId matches the clicked one become selected in both lists
                // and every other entry is deselected; for example, clicking "own" leaves only the
                // built-in own entry selected. dismiss then sends onDismiss down the
                // existing-filter branch.
                for (WorkSheetFilterList filter : mPublicFilters) {
                    if (filter.filterId.equals(workSheetFilterList.filterId)) {
                        filter.isSelected = true;
                    } else {
                        filter.isSelected = false;
                    }
                }
                for (WorkSheetFilterList filter : mPersonalFilters) {
                    if (filter.filterId.equals(workSheetFilterList.filterId)) {
                        filter.isSelected = true;
                    } else {
                        filter.isSelected = false;
                    }
                }
                mAdapter.setCustomFilterItems(new ArrayList<WorkSheetFilterItem>());
                mAdapter.notifyDataSetChanged();
                mSelectExistFilter = true;
                dismiss();
            }

            @Override
            public void onEditClick(WorkSheetFilterList workSheetFilterList) {
                WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetId, mWorksheetTemplateEntity);
                // Opens the same activity with 2 instead of 1 and passes the clicked filter and
                // its items, after storing the template under the shared key.
                Bundler.workSheetCustomFilterActivity(null, 2, canEditPublicFilter(), mWorkSheetId)
                        .mItems(workSheetFilterList.items)
                        .mProjectId(mProjectId)
                        .mWorkSheetFilterList(workSheetFilterList)
                        .mAppId(mAppId)
                        .start(getActivity());
            }
        });
    }

    /**
     * True only for permission types 1 and 2. The result shows the public toggle in the save
     * dialog and is passed to the adapter and to the custom filter activity.
     */
    private boolean canEditPublicFilter() {
        return mPermissionType == 2 || mPermissionType == 1;
    }

    private void showCreateFilterDialog() {
        // A one-element array lets the anonymous click listener change the chosen type. It starts
        // at 1, and each tap on the row flips it between 1 and 2, the two values refreshData sorts
        // into the personal (1) and public (2) lists. When the row is hidden, it stays 1.
        final int[] type = {1};
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_custon_filter_save, null, false);
        final EditText mEtName = (EditText) view.findViewById(R.id.et_name);
        final ImageView mIvPublic = (ImageView) view.findViewById(R.id.iv_public);
        final LinearLayout mLlPublic = (LinearLayout) view.findViewById(R.id.ll_chage_public);
        if (canEditPublicFilter()) {
            mLlPublic.setVisibility(View.VISIBLE);
        } else {
            mLlPublic.setVisibility(View.GONE);
        }
        RxViewUtil.clicks(mLlPublic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (type[0] == 1) {
                    type[0] = 2;
                } else {
                    type[0] = 1;
                }
                mIvPublic.setImageResource(type[0] == 1 ? R.drawable.ic_work_filter_ok_gray : R.drawable.ic_work_filter_ok_bluemingdao);
            }
        });
        MaterialDialog dialog = new DialogBuilder(getActivity())
                .title(R.string.save_as_filter)
                .customView(view, true)
                .positiveColor(ResUtil.getColorRes(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Names that are blank after trimming are rejected with a toast. On
                        // success the save is requested through EventSaveCustomFilter, and
                        // mIsSaveFilter is set so that onDismiss posts no custom-items result
                        // unless an existing filter is selected or a clear was clicked.
                        if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
                            Toastor.showToast(getActivity(), R.string.please_input_filter_name);
                        } else {
                            mIsSaveFilter = true;
                            MDEventBus.getBus().post(new EventSaveCustomFilter(mEtName.getText().toString(), mCustomFilterItems, type[0], mWorksheetTemplateEntity.mSourceId, mClass));
                        }
                    }
                })
                .show();
        // The positive button starts disabled, and afterTextChanged enables it only when the
        // trimmed name is non-empty; for example, "  " keeps it disabled while " a " enables it.
        final View positiveAb = dialog.getActionButton(DialogAction.POSITIVE);
        positiveAb.setEnabled(false);
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                positiveAb.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; the bus subscription stays until
        // onDestroy.
        unbinder.unbind();
    }

    @Subscribe
    public void onEventSaveCustomFilterItems(EventSaveCustomFilterItems event) {
        // The edited items from the activity replace the custom list, and all saved and built-in
        // selections plus mFilterId are cleared, so the custom items become the current choice.
        mCustomFilterItems = event.mItems;
        resetFilterSelected();
        mAdapter.setCustomFilterItems(mCustomFilterItems);
    }

    private void resetFilterSelected() {
        // The public and personal lists hold the same objects as mFilters for types 1 and 2, plus
        // the built-ins that only they hold, so all three are cleared. Resetting mFilterId to ""
        // makes a plain dismissal report the items as "custom_filter".
        for (WorkSheetFilterList filter : mFilters) {
            filter.isSelected = false;
        }
        for (WorkSheetFilterList filter : mPublicFilters) {
            filter.isSelected = false;
        }
        for (WorkSheetFilterList filter : mPersonalFilters) {
            filter.isSelected = false;
        }
        mIsMy = false;
        mIsUnread = false;
        mFilterId = "";
    }


    @Subscribe
    public void onEventDeleteFilter(EventDeleteFilter event) {
        // Removal matches entries by equals; the lists are then rebuilt without the deleted entry.
        if (mFilters.indexOf(event.mWorkSheetFilterList) != -1)
            mFilters.remove(event.mWorkSheetFilterList);
        refreshData();
    }

    @Subscribe
    public void onEventSaveFilterSuccess(EventSaveFilterSuccess event) {
        // The updated filter replaces the equal entry at the same index, which keeps the list
        // order. If it is the current filter, its items become the custom items before the lists
        // are rebuilt.
        int index = mFilters.indexOf(event.mWorkSheetFilterList);
        if (index != -1) {
            mFilters.remove(index);
            mFilters.add(index, event.mWorkSheetFilterList);
        }
        for (WorkSheetFilterList workSheetFilterList : mFilters) {
            if (workSheetFilterList.filterId.equals(event.mWorkSheetFilterList.filterId)) {
                WorkSheetFilterList filterList = event.mWorkSheetFilterList;
                if (mFilterId.equals(event.mWorkSheetFilterList.filterId)) {
                    mCustomFilterItems = event.mWorkSheetFilterList.items;
                }
            }
        }
        refreshData();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // Report the chosen filter: an existing one, a cleared state, or the unsaved custom items
        if (mSelectExistFilter) {
            // These defaults, an empty list and an empty id, are posted when no saved filter is
            // selected.
            ArrayList<WorkSheetFilterItem> items = new ArrayList<>();
            String filterId = "";
            // If several public filters were selected, the last non-built-in one wins, and a
            // selected personal filter overrides any public one. "unread" and "own" post their own
            // flag events, reset the flags, call super.onDismiss and return.
            for (WorkSheetFilterList workSheetFilterList : mPublicFilters) {
                if (workSheetFilterList.isSelected) {
                    if (workSheetFilterList.filterId.equals("unread")) {
                        MDEventBus.getBus().post(new EventConfirmWorkSheetFilter(true, mClass));
                        mIsSaveFilter = false;
                        mIsClearClick = false;
                        super.onDismiss(dialog);
                        return;
                    } else if (workSheetFilterList.filterId.equals("own")) {
                        MDEventBus.getBus().post(new EventConfirmWorkSheetFilter(false, true, mClass));
                        mIsSaveFilter = false;
                        mIsClearClick = false;
                        super.onDismiss(dialog);
                        return;
                    } else {
                        items = workSheetFilterList.items;
                        filterId = workSheetFilterList.filterId;
                    }
                }
            }
            for (WorkSheetFilterList workSheetFilterList : mPersonalFilters) {
                if (workSheetFilterList.isSelected) {
                    items = workSheetFilterList.items;
                    filterId = workSheetFilterList.filterId;
                }
            }
            MDEventBus.getBus().post(new EventConfirmWorkSheetFilter(items, filterId, mClass));
        } else if (mIsClearClick) {
            MDEventBus.getBus().post(new EventConfirmWorkSheetFilter(null, "", mClass));
        } else if (!mIsSaveFilter) {
            MDEventBus.getBus().post(new EventConfirmWorkSheetFilter(mCustomFilterItems, TextUtils.isEmpty(mFilterId) ? "custom_filter" : mFilterId, mClass));
        }
        // The early returns above reset the same two flags, so every dismissal leaves both false;
        // mSelectExistFilter is not reset here.
        mIsSaveFilter = false;
        mIsClearClick = false;
        super.onDismiss(dialog);
    }

    @Subscribe
    public void onEventCreateFilter(EventCreateFilter event) {
        // A created filter becomes current, and its items and id are adopted, but the lists are
        // not rebuilt here; a null filter changes nothing.
        if (event.mWorkSheetFilterList != null) {
            mCustomFilterItems = event.mWorkSheetFilterList.items;
            mFilterId = event.mWorkSheetFilterList.filterId;
        }
    }
}
