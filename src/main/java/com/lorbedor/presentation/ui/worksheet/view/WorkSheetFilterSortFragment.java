/*
 * Bottom-sheet dialog where the user picks a sort control and direction for a worksheet list; the
 * choice is posted on the event bus when the dialog closes. onCreateView binds the views, and
 * onActivityCreated wires the buttons and places a WorkSheetListSortControlsFragment in
 * fl_container. Picking a control pushes a WorksheetRecordSortFragment2 onto the child back stack
 * and shows the back icon. A matching RecordSortSelectStateEvent, the reset button or the confirm
 * button dismisses the dialog. onDismiss posts EventWorksheetSortSelected only when mSortRuleChage
 * is set, and the fragment stays registered on the bus from onCreate to onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordSortSelectStateEvent;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment2;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetFilterSortFragment extends BaseBottomSheetDialogFragment implements IWorkSheetFilterSortView {

    Unbinder unbinder;
    @BindView(R.id.btn_reset)
    TextView mBtnReset;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    private WorksheetRecordSortFragment2 mRecordSortFragment2;

    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    public Boolean isAsnc;
    @Arg
    public String mSelectControlId;
    @Arg
    Class mClass;
    /**
     * Set to true by the reset button and by a matching RecordSortSelectStateEvent. onDismiss
     * posts the sort event only when this is true.
     */
    public boolean mSortRuleChage;
    /**
     * True only between a reset click and the next onDismiss, which sends it in the event and then
     * clears it.
     */
    private boolean mIsReset;
    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    private WorkSheetListSortControlsFragment mWorkSheetListSortControlsFragment;
    private boolean mNewAsnc;
    private static final String TAG_SORT_CONTROLS = "sort_controls";

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedState) {
        super.onViewCreated(view, savedState);
        // Fills the @Arg fields from the arguments. This runs after onCreateView and before
        // onActivityCreated, where initFragment reads mSelectControlId, isAsnc and mWorkSheetView.
        Bundler.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void goBack() {
        // The count is read before popping. A count of 1 therefore means the stack will be empty
        // afterwards, with only the controls list (added without a back-stack entry) left, so the
        // back icon is hidden.
        int backStackEntryCount = getChildFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            getChildFragmentManager().popBackStack();
        }
        if (backStackEntryCount == 1) {
            mIvBack.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_worksheet_list_sort, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initClickListener();
        initFragment();
    }

    private void initFragment() {
        // After the fragment is recreated, the child manager already holds the controls fragment
        // under TAG_SORT_CONTROLS. In that case it is only linked back to this container instead
        // of being added a second time.
        mWorkSheetListSortControlsFragment = (WorkSheetListSortControlsFragment) getChildFragmentManager()
                .findFragmentByTag(TAG_SORT_CONTROLS);
        if (mWorkSheetListSortControlsFragment != null) {
            mWorkSheetListSortControlsFragment.setSortContainerView(this);
            return;
        }
        mWorkSheetListSortControlsFragment = Bundler.workSheetListSortControlsFragment(null,
                mSelectControlId,
                isAsnc,
                mWorkSheetView).create();
        mWorkSheetListSortControlsFragment.setSortContainerView(this);

        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, mWorkSheetListSortControlsFragment, TAG_SORT_CONTROLS).commit();
    }

    @Override
    public void enterSortFragment2(String title, String[] titleValues, String selectControlId, int selectPosition) {
        // Stores the chosen control id for the event posted later, then pushes the direction list
        // over the controls list with a back-stack entry so goBack() can return. The list is
        // created with this class and an empty string, the same pair the event handler passes to
        // event.check.
        mSelectControlId = selectControlId;
        mRecordSortFragment2 = Bundler.worksheetRecordSortFragment2(WorkSheetFilterSortFragment.class,
                "",
                titleValues,
                0,
                title)
                .mDefaultSelectPosition(selectPosition)
                .showTop(false).create();
        mRecordSortFragment2.setSortContainerView(this);
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, mRecordSortFragment2).addToBackStack(null)
                .commit();
        mIvBack.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onRecordSortSelectStateEvent(RecordSortSelectStateEvent event) {
        // Only events that pass the check against this class and the empty string are handled. The
        // chosen direction is kept and the dialog dismissed, which leads to the post in onDismiss.
        if (event.check(WorkSheetFilterSortFragment.class, "")) {
            mNewAsnc = event.isAsc;
            mSortRuleChage = true;
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Sends the selected control id, direction, mClass and reset flag while the dialog is
        // closing. mIsReset is cleared so that a later dismissal is not reported as a reset.
        if (mSortRuleChage) {
            MDEventBus.getBus().post(new EventWorksheetSortSelected(
                    mSelectControlId,
                    mNewAsnc,
                    mClass,
                    mIsReset));
            mIsReset = false;
        }
        super.onDismiss(dialog);
    }

    private void initClickListener() {
        RxViewUtil.clicks(mBtnReset).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With a worksheet view, the control id is cleared and the direction comes from
                // its sortType: any value other than 1 gives mNewAsnc true, and 1 gives false.
                // Without a worksheet view, the current control id and isAsnc are kept.
                mSelectControlId = mWorkSheetView == null ? mSelectControlId : "";
                mNewAsnc = mWorkSheetView == null ? isAsnc : mWorkSheetView.sortType != 1;
                mSortRuleChage = true;
                if (mWorkSheetListSortControlsFragment != null) {
                    mWorkSheetListSortControlsFragment.resetSort();
                }

                mIsReset = true;
                dismiss();
            }
        });
        // Confirm only dismisses the dialog. Unless a sort event or a reset has set
        // mSortRuleChage, onDismiss posts nothing.
        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                goBack();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind() throws if called twice, so it must run exactly once for each bind done in
        // onCreateView.
        unbinder.unbind();
    }
}
