/*
 * Edits the options of a single-choice drop-down field in a worksheet template, working directly
 * on the passed-in WorksheetTemplateControl. Its mOptions list is shared by the adapter, the
 * drag-to-sort callback and the click, swipe and add handlers, so each edit changes the template
 * in place. The selected option is tracked by the isSelected flag on each option and by the
 * template's mDefault key. Removed options that were already saved are held apart in
 * mDeletedOptions and appended again, flagged mIsDelete, when getResultTemplate is called. setView
 * must run before initData, because initData calls into the adapter that setView creates.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.content.Context;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.filed.OptionFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;
import com.lorbedor.presentation.util.view.recyclerview.SwipeToDeleteCallback;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;

import rx.functions.Action1;

@RequireBundler
public class WorksheetSingleDropMenuFildeFragment extends BaseFiledFragment {

    private OptionFiledAdapter mAdapter;
    @BindView(R.id.recycler_view)RecyclerView mRecyclerView;
    @BindView(R.id.tv_add_file)DrawableBoundsTextView mTvAddFile;
    /**
     * Index of the selected option in mOptions, or -1 when none is selected.
     */
    private int mLastSelectPosition = -1;
    private int mLastDeleteItemPosition = -1;
    private ItemTouchHelper mItemSortHelper;
    private ItemTouchHelper mSwipeDeleteHelper;
    /**
     * Options that existed before editing and were removed, kept so the result can still carry
     * them with mIsDelete set.
     */
    private ArrayList<TaskProjectOption> mDeletedOptions = new ArrayList<>();
    /**
     * These argument fields use the same names the companion Bundler's Builder writes and its
     * Parser copies back in.
     */
    @Arg Class mClass;
    @Arg String mId;
    @Arg WorksheetTemplateControl mTemplateControl;

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.single_drop_menu);
    }

    @Override
    public String getDefaultFiledValue() {
        return "";
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    public WorksheetTemplateControl getResultTemplate() {
        // Deleted options are added at the end of the list. For example, with live options [A, B]
        // and deleted [C], the result is [A, B, C].
        if (!mDeletedOptions.isEmpty()) {
            mTemplateControl.mOptions.addAll(mDeletedOptions);
        }

        // Each index comes from indexOf, the first position holding an equal element, so in the
        // example above A, B and C get 0, 1 and 2.
        for (TaskProjectOption option : mTemplateControl.mOptions) {
            option.index = mTemplateControl.mOptions.indexOf(option);
        }

        return mTemplateControl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_single_dropmenu;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        super.setView();
        // Null bounds on the other sides leave only the right-hand arrow on the preview.
        mTvValuePreview.setCompoundDrawables(null, null, getContext().getResources().getDrawable(R.drawable.ic_arrow_right), null);

        // The list is created before the adapter and the callbacks take a reference to it; all of
        // them keep that same list object.
        if (mTemplateControl.mOptions == null) {
            mTemplateControl.mOptions = new ArrayList<>();
        }

        mLlValue.setVisibility(View.GONE);
        // The list cannot scroll vertically on its own, so all its rows are laid out together.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapter = new OptionFiledAdapter(mTemplateControl.mOptions, getContext(), mTemplateControl.mType);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new OptionFiledAdapter.ItemClickListener() {
            @Override
            public void checkClick(int position, OptionFiledAdapter.ViewHolder holder) {
                // The position is recomputed from the isSelected flags instead of trusting the
                // cached field. Clicking the option that is already selected changes nothing.
                mLastSelectPosition = findSelectedPosition();
                // For example, if option 2 is selected and option 0 is clicked, 2 is cleared, 0 is
                // flagged, the preview shows 0's value and mDefault becomes 0's key.
                if (mLastSelectPosition != position) {
                    if (mLastSelectPosition > -1) {
                        mTemplateControl.mOptions.get(mLastSelectPosition).isSelected = false;
                        mAdapter.notifyItemChanged(mLastSelectPosition);
                    }
                    mTemplateControl.mOptions.get(position).isSelected = true;
                    mAdapter.notifyItemChanged(position);
                    mLastSelectPosition = position;
                    mTvValuePreview.setText(mTemplateControl.mOptions.get(position).value);
                    mTemplateControl.mDefault = mTemplateControl.mOptions.get(position).key;
                }

            }

            @Override
            public void textClick(int position, OptionFiledAdapter.ViewHolder holder) {
                showEditOptionValueDialog(position);
            }

            @Override
            public void deletedClick(int position, OptionFiledAdapter.ViewHolder holder) {
                // The removal uses the holder's current layout position. It is refused when only
                // one option is left, the same rule the swipe handler applies.
                if (mTemplateControl.mOptions.size() > 1) {
                    showUndoMsg(holder.getLayoutPosition());
                } else {
                    showMsg(R.string.keep_as_least_one_option);
                }
            }

            @Override
            public void changeColor(int position, OptionFiledAdapter.ViewHolder holder) {

            }
        });
        mAdapter.setItemLongClickListener(new BaseRecyclerViewAdapter.ItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                // mItemSortHelper is assigned later in setView; this handler runs only on a long
                // click, by which time it has been set.
                mItemSortHelper.startDrag(holder);
                // A failure to vibrate is caught and printed, so the drag that has already started
                // is unaffected.
                try {
                    Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(70);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        RxViewUtil.clicks(mTvAddFile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                addNewOption();
            }
        });

        // Dragging reorders the same mOptions list, so the final order is the one
        // getResultTemplate indexes.
        mItemSortHelper = new ItemTouchHelper(new DragToSortCallback<>(mAdapter, mTemplateControl.mOptions));
        mItemSortHelper.attachToRecyclerView(mRecyclerView);

        mSwipeDeleteHelper = new ItemTouchHelper(new SwipeToDeleteCallback(getContext()) {
            // Returning false means this helper never moves items; reordering is left to
            // mItemSortHelper.
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                showUndoMsg(viewHolder.getLayoutPosition());
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // At least one option must remain, so swiping is disabled for the last one
                int dragFlags = 0;
                if (mTemplateControl.mOptions.size() > 1) {
                    dragFlags = super.getMovementFlags(recyclerView, viewHolder);
                } else {
                    // The message is shown each time the helper asks for flags while a single
                    // option remains.
                    showMsg(R.string.keep_as_least_one_option);
                }
                return dragFlags;
            }
        });
        mSwipeDeleteHelper.attachToRecyclerView(mRecyclerView);
    }

    private void addNewOption() {
        int size = mTemplateControl.mOptions.size();
        // The label is numbered from the count before adding; with 2 options the new one is
        // formatted with "3".
        TaskProjectOption option = new TaskProjectOption(getString(R.string.option_x, String.valueOf(size + 1)));
        // Marks the option as not yet saved, so deleting it later drops it instead of recording it
        // in mDeletedOptions.
        option.isNew = true;
        mTemplateControl.mOptions.add(option);
        size = mTemplateControl.mOptions.size();
        mAdapter.notifyItemInserted(size - 1);
        // When the list was empty before this add, the new option becomes the selection and the
        // default.
        if (size == 1) {
            setFirstToSelect();
        }
    }

    private void showUndoMsg(int position) {
        TaskProjectOption option = mTemplateControl.mOptions.get(position);
        // Options already saved are kept as deleted so the server can remove them
        if (!option.isNew) {
            option.mIsDelete = true;
            mDeletedOptions.add(option);
        }
        // The selected position must be read before the removal, because removing shifts the
        // indexes of later items.
        mLastSelectPosition = findSelectedPosition();
        mLastDeleteItemPosition = position;
        mTemplateControl.mOptions.remove(mLastDeleteItemPosition);
        mAdapter.notifyItemRemoved(mLastDeleteItemPosition);
        // When the selected option itself is removed, the first remaining option becomes selected;
        // an empty list leaves nothing selected.
        if (mLastSelectPosition == mLastDeleteItemPosition) {
            if (!mTemplateControl.mOptions.isEmpty()) {
                setFirstToSelect();
            }
        } else if (mLastDeleteItemPosition < mLastSelectPosition) {
            // Removing an item before the selection shifts it down one; for example, selection 3
            // with item 1 deleted becomes 2.
            mLastSelectPosition--;
        }
    }

    private void setFirstToSelect() {
        // Expects a non-empty list. Other flags are not cleared, so callers use it only when no
        // remaining option is selected.
        mLastSelectPosition = 0;
        mTemplateControl.mOptions.get(mLastSelectPosition).isSelected = true;
        mAdapter.notifyItemChanged(mLastSelectPosition);
        mTvValuePreview.setText(mTemplateControl.mOptions.get(mLastSelectPosition).value);
        mTemplateControl.mDefault = mTemplateControl.mOptions.get(mLastSelectPosition).key;
    }

    private int findSelectedPosition() {
        // Returns the first flagged index, or -1 when no option is flagged.
        for (int i = 0; i < mTemplateControl.mOptions.size(); i++) {
            if (mTemplateControl.mOptions.get(i).isSelected) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void initData() {
        super.initData();
        // Options flagged mIsDelete are first copied to mDeletedOptions and then removed from the
        // live list, so they stay out of the UI but still return through getResultTemplate.
        if (mTemplateControl.mOptions != null) {
            ArrayList<TaskProjectOption> options = mTemplateControl.mOptions;
            for (TaskProjectOption option : options) {
                if (option.mIsDelete) {
                    mDeletedOptions.add(option);
                }
            }

            // Removing through the iterator lets the list shrink during the loop without a
            // ConcurrentModificationException.
            Iterator<TaskProjectOption> iterator = options.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().mIsDelete) {
                    iterator.remove();
                }
            }

            // A non-empty mDefault decides the selection by matching key and also sets that
            // option's flag; if no key matches, nothing is selected.
            if (!TextUtils.isEmpty(mTemplateControl.mDefault)) {
                for (TaskProjectOption option : options) {
                    if (TextUtils.equals(option.key, mTemplateControl.mDefault)) {
                        option.isSelected = true;
                        int indexOf = options.indexOf(option);
                        mLastSelectPosition = indexOf;
                        mAdapter.notifyItemChanged(indexOf);
                        mTvValuePreview.setText(option.value);
                        return;
                    }
                }
            } else {
                // Without a default, the first option already flagged isSelected is shown, and
                // mDefault is left unchanged.
                for (TaskProjectOption option : options) {
                    if (option.isSelected) {
                        int indexOf = options.indexOf(option);
                        mLastSelectPosition = indexOf;
                        mAdapter.notifyItemChanged(indexOf);
                        mTvValuePreview.setText(option.value);
                        return;
                    }
                }
            }
        }

    }

    private void showEditOptionValueDialog(final int position) {
        new DialogBuilder(getContext())
                .title(R.string.edit_option_value)
                .input(null, mTemplateControl.mOptions.get(position).value, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Blank input is rejected with a message and the option keeps its old
                        // value.
                        if (StringUtil.isBlank(input.toString())) {
                            showMsg(R.string.content_cant_be_empty);
                        } else {
                            // Only the value changes; the key stays the same, so mDefault still
                            // matches this option.
                            mTemplateControl.mOptions.get(position).value = input.toString();
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                })
                .show();
    }

}
