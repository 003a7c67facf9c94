/*
 * A bottom-sheet dialog that lists worksheet records tied to workflow errors and opens a record's
 * detail screen on tap. The records are read from WeakDataHolder under a key made of
 * WORKFLOW_ERR_ENTITIES plus the view's id. The lifecycle order matters: onCreateView inflates and
 * binds the views, onViewCreated injects the arguments, and onActivityCreated then reads the
 * holder, fills the adapter and count, and wires the clicks. onActivityCreated depends on
 * mWorkSheetView being injected first.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import rx.functions.Action1;

@RequireBundler
public class WorkFlowDoDetailsDialogFragment extends BaseBottomSheetDialogFragment {
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.iv_exit)
    ImageView mIvExit;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    Unbinder unbinder;
    private WorkSheetHistoryListAdapter mAdapter;
    /**
     * Starts empty so the adapter gets a list even when the holder has nothing under the key.
     */
    public ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    String mWorksheetId;
    @Arg
    int mGetType;
    @Arg
    String mAppId;
    /**
     * The prefix of the holder key; the view id is appended directly, e.g. id "v1" gives
     * "WORKFLOW_ERR_ENTITIESv1", and whoever stores the list must build the same key.
     */
    public static final String WORKFLOW_ERR_ENTITIES = "WORKFLOW_ERR_ENTITIES";

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are injected here, before onActivityCreated reads mWorkSheetView and mAppId.
        Bundler.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_workflow_do_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null mWorkSheetView, or a stored value that is not an ArrayList, is caught and
        // printed, and the dialog keeps the empty list.
        try {
            Object object = WeakDataHolder.getInstance().getData(WORKFLOW_ERR_ENTITIES + mWorkSheetView.viewId);
            // A missing or already-collected entry leaves the initial empty list in place.
            if (object != null) {
                mDataList = (ArrayList<WorksheetRecordListEntity>) object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter = new WorkSheetHistoryListAdapter(getActivity(), mWorkSheetView, mAppId);
        // Paging is switched off because the whole list comes from the holder at once.
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setCanLoading(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDataList(mDataList);
        if (mDataList != null) {
            // The count string is formatted with the list size, e.g. three records pass 3 into
            // do_work_error_num.
            mTvNum.setText(getString(R.string.do_work_error_num, mDataList.size()));
        }

        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mIvExit)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        dismiss();
                    }
                });

        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {
                // Ignores positions at or beyond the adapter's item count before fetching an item.
                if (position < mAdapter.getItemCount()) {
                    WorksheetRecordListEntity entity = mAdapter.getItem(position);
                    // Opens the record detail screen for the clicked row, passing the worksheet id
                    // as both the worksheet and the source, and flags the request as coming from
                    // the history list.
                    Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, mGetType, 2)
                            .mRowId(entity.mRowId)
                            .mSourceId(mWorksheetId)
                            .isFromHistoryList(true)
                            .mClass(WorkSheetRecordHistoryListActivity.class)
                            .mAppId(mAppId)
                            .mWorkSheetView(mWorkSheetView)
                            .start(getActivity());
                }
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void loadMore() {

            }

            @Override
            public void footViewClick() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after super has torn down the view; the view fields are null
        // afterwards.
        unbinder.unbind();
    }
}
