/*
 * Bottom-sheet dialog that lists OCR result entries, lets the user pick some, and reports the
 * picked values over the event bus when it closes. onActivityCreated reads the entry list from
 * WeakDataHolder under WorkSheetOcrControlKeyList and copies it into mShowDataList for the
 * adapter. Taps toggle each entry's mIsSelected flag and keep mSelectControls up to date. Every
 * close in this class goes through dismiss(), and onDismiss concatenates the picked values, clears
 * their flags and posts an EventSelectOcrControlResult tagged with mEventBusId. mControl and
 * mEventBusId are injected in onViewCreated, which runs before onActivityCreated sets up the click
 * handling that reads mControl.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectOcrControlResultAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectOcrControlResult;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseDragBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import rx.functions.Action1;

@RequireBundler
public class SelectOcrControlResultDialogFragment extends BaseDragBottomSheetDialogFragment {

    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    Unbinder unbinder;
    @Arg
    WorksheetTemplateControl mControl;
    @Arg
    String mEventBusId;
    /**
     * The caller must store an ArrayList of WorkSheetOcrControl in WeakDataHolder under this key
     * before showing the dialog; a missing entry is treated as an empty list.
     */
    public static final String WorkSheetOcrControlKeyList = "WorkSheetOcrControlKey";
    private SelectOcrControlResultAdapter mAdapter;
    /**
     * mOcrResultsList is the held list, mShowDataList is the adapter's list built from the same
     * objects, and mSelectControls holds the picked entries in tap order, which is also the order
     * their values are joined on dismiss.
     */
    ArrayList<WorkSheetOcrControl> mOcrResultsList = new ArrayList<WorkSheetOcrControl>();
    ArrayList<WorkSheetOcrControl> mShowDataList = new ArrayList<WorkSheetOcrControl>();
    ArrayList<WorkSheetOcrControl> mSelectControls = new ArrayList<WorkSheetOcrControl>();
    //是否手动输入
    private boolean mIsHandInput;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundler.inject(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.dialog_select_orc_control_result, container, false);
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // If the cast throws, the assignment never happens and the field keeps its initial
            // empty list, so the dialog falls through to the empty view.
            mOcrResultsList = (ArrayList<WorkSheetOcrControl>) WeakDataHolder.getInstance().getData(WorkSheetOcrControlKeyList);
            if(mOcrResultsList == null){
                mOcrResultsList = new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        handleData();
        setView();
    }

    private void handleData() {
        // Only references are copied, so toggling a flag on a displayed entry also changes the
        // object in the held list.
        mShowDataList.addAll(mOcrResultsList);
    }

    private void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectOcrControlResultAdapter(mShowDataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // When mControl needs a number, one tap records that entry and closes at once.
                // Otherwise, under single choice, tapping B after A clears A's flag and leaves
                // [B]. Without single choice, tapping A then B gives [A, B], and tapping A again
                // removes it, leaving [B].
                mShowDataList.get(position).mIsSelected = !mShowDataList.get(position).mIsSelected;
                if (mControl.needOcrHandleNumber()) {//数字只能选一个
                    mSelectControls.add(mShowDataList.get(position));
                    setDoneEvent();
                } else {
                    if (mShowDataList.get(position).mIsSelected) {
                        if (mControl.isOcrSingleSeleted() && mSelectControls.size() > 0) {//只能单选
                            for (WorkSheetOcrControl control : mSelectControls) {
                                control.mIsSelected = false;
                            }
                            mSelectControls.clear();
                        }
                        mSelectControls.add(mShowDataList.get(position));
                    } else {
                        mSelectControls.remove(mShowDataList.get(position));
                    }

                }
                // A full refresh is used because the single-choice branch can unselect rows other
                // than the tapped one.
                mAdapter.notifyDataSetChanged();
                refreshBtnName();

            }
        });
        // With no entries, the empty layout is shown in place of the list.
        if (mShowDataList == null || mShowDataList.isEmpty()) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        refreshBtnName();
        // With nothing picked, the button acts as manual input: it sets mIsHandInput so the posted
        // event carries an empty value string with the flag true. Otherwise it closes with the
        // current selection.
        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mSelectControls == null || mSelectControls.isEmpty()) {
                    //手动输入发送事件通知
                    mIsHandInput = true;
                    setDoneEvent();
                } else {
                    setDoneEvent();
                }
            }
        });
    }

    /**
     * The button label follows the selection. An empty selection shows the manual-input text in
     * blue with no background; otherwise it shows confirm text in white on a blue shape.
     */
    private void refreshBtnName() {
        if (mSelectControls == null || mSelectControls.isEmpty()) {
            mTvConfirm.setText(R.string.hand_new_create_input);
            mTvConfirm.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            mTvConfirm.setBackground(null);
        } else {
            mTvConfirm.setText(R.string.confirm);
            mTvConfirm.setTextColor(ResUtil.getColorRes(R.color.white));
            mTvConfirm.setBackground(ResUtil.getDrawableRes(R.drawable.shape_blue_18));
        }
    }


    /**
     * The event is posted here, so it is sent on any dismissal of the dialog. For example, picked
     * values 12 then 34 are posted as 1234. Flags are cleared on these shared objects so they do
     * not stay marked as selected after the dialog closes.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        StringBuilder result = new StringBuilder();
        if (mSelectControls != null) {
            for (WorkSheetOcrControl control : mSelectControls) {
                control.mIsSelected = false;
                result.append(control.mValue);
            }
        }
        MDEventBus.getBus().post(new EventSelectOcrControlResult(mEventBusId, result.toString(), mIsHandInput));
        super.onDismiss(dialog);

    }

    /**
     * Each completion path only closes the dialog; the result itself is posted in onDismiss.
     */
    private void setDoneEvent() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so this relies on that call having returned a
        // layout.
        unbinder.unbind();
    }
}
