/*
 * Edits the tag set of one task. A TagGroup at the top shows the selected tags and takes typed
 * input, and a RecyclerView below lists every known tag with a selected flag. mAllTaskTagList
 * backs the list adapter and mSelectedTagList backs the TagGroup, and the click, change and search
 * listeners set up in setView keep their selected flags in step. The presenter loads all tags into
 * refreshTagList and saves through saveTaskTags; it answers with saveTaskTagSuccess, which posts
 * EventSetTaskTag and closes the screen. Pressing Back with a changed selection asks for
 * confirmation first.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.TaskTagAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseTaskTag;
import com.lorbedor.presentation.ui.task.event.EventSetTaskTag;
import com.lorbedor.presentation.ui.task.interfaces.TaskTagClickListener;
import com.lorbedor.presentation.ui.task.presenter.IAddTaskTagPresenter;
import com.lorbedor.presentation.ui.task.view.IAddTaskTagView;
import com.lorbedor.presentation.util.view.tag.TagGroup;
import com.lorbedor.presentation.util.view.tag.callback.TagGroupChangeListener;
import com.lorbedor.presentation.util.view.tag.callback.TagSearchCallback;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Tag编辑
 */
@RequireBundler
public class AddTaskTagActivity extends BaseActivityV2 implements IAddTaskTagView {

    @BindView(R.id.tg_edit_tags)
    TagGroup mTgEditTags;
    @BindView(R.id.rv_task_tag)
    RecyclerView mRvTaskTag;
    @Arg
    String mTaskId;
    @BindView(R.id.tv_tag_label)
    TextView mTvTagLabel;

    /**
     * Tags chosen before opening. The same list is handed to the TagGroup, saved on Done and
     * compared with mOldTagVmList on Back. It keeps its initial empty value unless the launch
     * bundle carries the key.
     */
    @Arg
    ArrayList<TaskTagVM> mSelectedTagList = new ArrayList<>();
    private TaskTagAdapter mTaskTagAdapter;
    /**
     * Snapshot of the starting selection, taken in onAfterContentViewInit. It holds references to
     * the same TaskTagVM objects as mSelectedTagList, not copies of them.
     */
    private ArrayList<TaskTagVM> mOldTagVmList = new ArrayList<>();
    /**
     * Every tag the adapter shows. The adapter is built on this list object, so the list is
     * cleared and refilled in place and never reassigned.
     */
    private List<TaskTagVM> mAllTaskTagList = new ArrayList<>();

    @Inject
    IAddTaskTagPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_task_tag;
    }

    @Override
    protected void initInjector() {
        // Dagger supplies mPresenter first. Bundler.inject then fills the @Arg fields from the
        // launch intent, so mTaskId and mSelectedTagList are only meaningful after this method
        // runs.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }


    @Override
    protected void onAfterContentViewInit(Bundle savedState) {
        // Clearing first keeps the snapshot equal to the current selection even if this method
        // runs again.
        mOldTagVmList.clear();
        // 可能为null
        if (mSelectedTagList != null) {
            mOldTagVmList.addAll(mSelectedTagList);
        }
    }

    @Override
    protected void setView() {
        setTitle(R.string.add_task_tag);
        mTgEditTags.setMode(true);
        mTgEditTags.setTagList(mSelectedTagList);

        mRvTaskTag.setLayoutManager(new LinearLayoutManager(this));
        mRvTaskTag.addItemDecoration(RecyclerViewDivider.getDefaultDivider(this));
        mTaskTagAdapter = new TaskTagAdapter(mAllTaskTagList);
        mRvTaskTag.setAdapter(mTaskTagAdapter);
        mTaskTagAdapter.setTagClickListener(new TaskTagClickListener() {
            @Override
            public void onTagItemClick(TaskTagVM taskTagVM, int position) {
                // Toggles one row. The TagGroup is updated based on the old selected flag, and
                // only then is the flag flipped, so a selected row is removed and an unselected
                // row is added.
                if (taskTagVM.isSelected()) {
                    mTgEditTags.removeTag(taskTagVM);
                } else {
                    mTgEditTags.addNewTag(taskTagVM);
                }
                mTgEditTags.emptyInput();
                taskTagVM.setSelected(!taskTagVM.isSelected());
                mTaskTagAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddNewTagClick(String newTag) {
                // Blank input only shows a toast and changes nothing.
                if (StringUtil.isBlank(newTag)) {
                    Toast.makeText(AddTaskTagActivity.this, R.string.tag_content_cant_empty, Toast.LENGTH_LONG).show();
                } else {
                    TaskTagVM taskTagVM = new TaskTagVM();
                    TaskTag taskTag = new TaskTag(newTag);
                    taskTagVM.setData(taskTag);
                    taskTagVM.setSelected(true);
                    // A fresh object is compared here, so duplicate detection relies on
                    // TaskTagVM.equals. Typing a name that is already selected shows a toast and
                    // adds nothing.
                    if (mSelectedTagList.indexOf(taskTagVM) != -1) {
                        Toast.makeText(AddTaskTagActivity.this, R.string.tag_already_added, Toast.LENGTH_LONG).show();
                    } else {
                        mTgEditTags.addNewTag(taskTagVM);
                        // A typed name that matches a known but unselected tag marks that existing
                        // entry as selected instead of adding a second row.
                        if (mAllTaskTagList.indexOf(taskTagVM) == -1) {
                            mAllTaskTagList.add(taskTagVM);
                        } else {
                            mAllTaskTagList.get(mAllTaskTagList.indexOf(taskTagVM)).setSelected(true);
                        }
                        mTgEditTags.emptyInput();
                        // The search keyword is reset so the full list, including the new tag, is
                        // shown again.
                        mTaskTagAdapter.setSearchKeyword(null);
                        mTaskTagAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        mTgEditTags.setTagChangeListener(new TagGroupChangeListener() {
            @Override
            public void onTagAdded(TaskTagVM taskTagVM) {
                // When the TagGroup reports an added tag, an equal entry in the list is marked
                // selected; if there is none, the tag becomes a new row.
                int index = mAllTaskTagList.indexOf(taskTagVM);
                if (index != -1) {
                    mAllTaskTagList.get(index).setSelected(true);
                } else {
                    mAllTaskTagList.add(taskTagVM);
                }
                mTaskTagAdapter.setSearchKeyword(null);
                mTaskTagAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTagRemove(TaskTagVM taskTagVM) {
                // A removed tag that is not in the list needs no refresh, so the adapter is
                // notified only when a row actually changed.
                int index = mAllTaskTagList.indexOf(taskTagVM);
                if (index != -1) {
                    mAllTaskTagList.get(index).setSelected(false);
                    mTaskTagAdapter.notifyDataSetChanged();
                }
            }
        });

        mTgEditTags.setTagSearchCallback(new TagSearchCallback() {
            @Override
            public void onSearchChanged(String text) {
                // Typing switches the header to the filtered label and filters the adapter.
                // Clearing the search restores the all-tags label and the unfiltered list.
                mTvTagLabel.setText(R.string.tag);
                mTaskTagAdapter.setSearchKeyword(text);
            }

            @Override
            public void onSearchClear() {
                mTvTagLabel.setText(R.string.all_tag);
                mTaskTagAdapter.setSearchKeyword(null);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getAllTags();
    }

    @Override
    public void refreshTagList(List<TaskTagVM> taskTagVMList) {
        // Replaces the list contents with the loaded tags, then marks each one that equals a
        // starting selection by comparing every pair. For example, 20 loaded tags and 3 selected
        // tags mean 60 equals checks.
        mAllTaskTagList.clear();
        mAllTaskTagList.addAll(taskTagVMList);
        for (TaskTagVM taskTagVM : mSelectedTagList) {
            for (TaskTagVM taskTagVM1 : mAllTaskTagList) {
                if (taskTagVM1.equals(taskTagVM)) {
                    taskTagVM1.setSelected(true);
                }
            }
        }
        mTaskTagAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_task_tag, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_done:
                // Saves whatever mSelectedTagList holds at this moment. The screen closes only
                // when the presenter calls saveTaskTagSuccess.
                mPresenter.saveTaskTags(mTaskId, mSelectedTagList);
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (checkTagChanged()) {
            showCancelSaveTagDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showCancelSaveTagDialog() {
        // Tapping outside or pressing Back cannot dismiss this dialog, so the user must choose a
        // button. Confirm closes the screen without saving, and Cancel only dismisses the dialog.
        new MaterialDialog.Builder(this)
                .content(R.string.confirm_cancel_modify)
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishView();
                    }
                })
                .build()
                .show();
    }

    @Override
    public boolean checkTagChanged() {
        // Reports a change unless the sizes match and every current tag is found in the snapshot.
        // Matching uses equals and ignores order: old [A, B] and current [B, A] count as
        // unchanged, while [A, C] counts as changed.
        boolean isDataChanged = true;
        if (mOldTagVmList.size() == mSelectedTagList.size()) {
            boolean isDataSame = true;
            for (TaskTagVM taskTagVM : mSelectedTagList) {
                if (mOldTagVmList.indexOf(taskTagVM) == -1) {
                    isDataSame = false;
                    break;
                }
            }
            if (isDataSame) {
                isDataChanged = false;
            }
        }
        return isDataChanged;
    }

    @Override
    public void saveTaskTagSuccess() {
        // Listeners receive the task id and the final selection before the screen closes.
        MDEventBus.getBus().post(new EventSetTaskTag(mTaskId, mSelectedTagList));
        finishView();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        // EventCloseTaskTag is posted on every destroy, whether or not anything was saved.
        super.onDestroy();
        MDEventBus.getBus().post(new EventCloseTaskTag());
    }
}
