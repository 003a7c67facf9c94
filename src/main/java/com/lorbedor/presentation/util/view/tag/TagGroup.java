/*
 * Shows a list of task tags as TagView children laid out in wrapped rows, and in edit mode it lets
 * the user add, check and delete tags. mTagList holds the tag data and mTagViewList holds the
 * views at the same indexes. In edit mode, one extra view in input state (state 1) is kept at the
 * end of mTagViewList. onMeasure computes each child's position into mTagViewPositions and
 * onLayout applies them, so that array must be resized whenever the view list grows. Tag changes
 * are reported to TagGroupChangeListener, and typing in the input tag is forwarded to
 * TagSearchCallback.
 */
package com.lorbedor.presentation.util.view.tag;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.util.view.tag.callback.TagActionListener;
import com.lorbedor.presentation.util.view.tag.callback.TagGroupChangeListener;
import com.lorbedor.presentation.util.view.tag.callback.TagSearchCallback;

import java.util.ArrayList;
import java.util.List;

public class TagGroup extends ViewGroup implements TagActionListener {
    private static final String TAG = TagGroup.class.getSimpleName();
    private List<TagView> mTagViewList; //负责动态计算view的数量
    private List<TaskTagVM> mTagList; //实际的tag集合

    /**
     * Holds two ints per child: x at 2i and y at 2i+1. It is null until updateTagView or
     * addTagView first sizes it.
     */
    private int[] mTagViewPositions; //Tag坐标集合，每两个元素一组x,y
    int mTagViewLeft;
    int mTagViewTop;

    private boolean mIsEditMode = false;
    private TagSearchCallback mSearchCallback;

    /**
     * The gap is in raw pixels, used both between tags in a row and between rows.
     */
    private int mGap = 16;
    private boolean mSingline;
    private Context mContext;
    private TagGroupChangeListener mChangeListener;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mTagViewList = new ArrayList<>();
        mTagList = new ArrayList<>();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured first, because the row wrapping below reads their measured
        // widths.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);

        int parentHeight = 0;
        int tagViewLeft = 0;
        int tagViewTop = 0;
        int count = mTagViewList.size();
        for (int i = 0; i < count; i++) {
            TagView tag = mTagViewList.get(i);

            // Wrap tag views into lines.
            if (tagViewLeft + tag.getMeasuredWidth() > maxWidth) {
                tagViewLeft = 0;
                tagViewTop += parentHeight + mGap;
            }
            mTagViewPositions[i * 2] = tagViewLeft;
            mTagViewPositions[i * 2 + 1] = tagViewTop;
            tagViewLeft += tag.getMeasuredWidth() + mGap;
            // Each row's height is taken from the last tag measured, not from the tallest tag in
            // that row.
            parentHeight = tag.getMeasuredHeight();
        }
        parentHeight = tagViewTop + parentHeight + mGap;
        setMeasuredDimension(maxWidth, parentHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = mTagViewList.size();
        for (int i = 0; i < count; i++) {
            TagView tag = mTagViewList.get(i);
            mTagViewLeft = mTagViewPositions[i * 2];
            mTagViewTop = mTagViewPositions[i * 2 + 1];
            tag.layout(mTagViewLeft, mTagViewTop, mTagViewLeft + tag.getMeasuredWidth(),
                    mTagViewTop + tag.getMeasuredHeight());
        }
        if (count > 0) {
            TagView lastTag = mTagViewList.get(count - 1);
            // The input tag is always last, so giving it focus after layout keeps the cursor ready
            // for typing in edit mode.
            if (lastTag.isInputTag()) {
                lastTag.requestFocus();
            }
        }
    }

    public void setMode(boolean isEdit) {
        if (mIsEditMode != isEdit) {
            mIsEditMode = isEdit;
            // When leaving edit mode, a trailing input tag is dropped from the view list only;
            // mTagList never holds an entry for it.
            if (!mIsEditMode && mTagViewList.size() > 0 && mTagViewList.get(mTagViewList.size() - 1).getState() == 1) {
                //非编辑模式的时候，如果最后一个是添加tag要移除
                mTagViewList.remove(mTagViewList.size() - 1);
            }
            updateTagView();
        }
    }

    public boolean isEditMode() {
        return mIsEditMode;
    }

    private void updateTagView() {
        // Every child is detached and re-added from mTagViewList, so the list, not the current
        // children, is the source of truth.
        removeAllViews();

        if (mIsEditMode) {
            addInputTagView();
        }

        for (TagView tagView : mTagViewList) {
            addView(tagView, generateDefaultLayoutParams());
            tagView.setTagActionListener(this);
            tagView.setClickable(mIsEditMode); //非编辑模式不能接受点击
            if (!isInEditMode()) {
                tagView.setChecked(false);
            }
        }

        // The array only grows; a shorter list reuses the larger array, whose extra slots
        // onMeasure never reads.
        if (mTagViewPositions == null || mTagViewPositions.length < mTagViewList.size() * 2) {
            mTagViewPositions = new int[mTagViewList.size() * 2];
        }
        requestLayout();
        invalidate();
    }

    private void addInputTagView() {
        // This guard stops a second input tag from being appended when edit mode is re-entered.
        if (mTagViewList.size() <= 0 || mTagViewList.get(mTagViewList.size() - 1).getState() != 1) {
            TagView inputTagView = new TagView(getContext());
            inputTagView.setState(1);
            mTagViewList.add(inputTagView);
        }
    }

    @Override
    public void onDeleteTag(TagView tag) {
        // The view's index is also used in mTagList, which depends on both lists staying aligned.
        int indexOf = mTagViewList.indexOf(tag);
        if (indexOf != -1) {
            if (mChangeListener != null) {
                mChangeListener.onTagRemove(mTagList.get(indexOf));
            }

            mTagList.remove(indexOf);
            mTagViewList.remove(tag);
            removeView(tag);
        }
    }

    @Override
    public boolean onAddTag(TagView tag, String content) {
        TaskTagVM tagVM = new TaskTagVM();
        tagVM.setData(new TaskTag(content));
        tagVM.setSelected(true);
        // Duplicate detection relies on TaskTagVM.equals; on a match, a toast is shown and false
        // is returned without adding anything.
        int indexOf = mTagList.indexOf(tagVM);
        if (indexOf != -1) {
            Toast.makeText(getContext(), R.string.tag_already_added, Toast.LENGTH_LONG).show();
            return false;
        }
        mTagList.add(tagVM);
        if (mChangeListener != null) {
            mChangeListener.onTagAdded(tagVM);
        }

        // A fresh input-state view is appended through addTagView, which resizes the position
        // array before requesting layout.
        TagView inputTagView = new TagView(getContext());
        inputTagView.setState(1);
        addTagView(inputTagView);

        return true;
    }

    private void addTagView(TagView tagView) {
        addView(tagView, generateDefaultLayoutParams());
        tagView.setTagActionListener(this);
        mTagViewList.add(tagView);
        mTagViewPositions = new int[mTagViewList.size() * 2];
        requestLayout();
    }


    /**
     * This keeps at most one tag checked by unchecking every other checked view.
     */
    @Override
    public void onChecked(TagView tag) {
        for (TagView tagView : mTagViewList) {
            if (tagView != tag && tagView.isChecked()) {
                tagView.setChecked(false);
            }
        }
    }

    @Override
    public void onInputState(TagView tag) {
        for (TagView tagView : mTagViewList) {
            if (tagView != tag && tagView.isChecked()) {
                tagView.setChecked(false);
            }
        }
    }

    @Override
    public void onInputting(String content) {
        //通知searchview输入变化
        if (mSearchCallback != null) {
            if (TextUtils.isEmpty(content)) {
                mSearchCallback.onSearchClear();
            } else {
                mSearchCallback.onSearchChanged(content);
            }
        }
    }

    /**
     * The caller's list is kept by reference, not copied, so later calls to addNewTag and
     * removeTag change that same list.
     */
    public void setTagList(List<TaskTagVM> list) {
        mTagList = list;
        mTagViewList.clear();
        for (TaskTagVM data : mTagList) {
            TagView tagView = createTagView(data);
            mTagViewList.add(tagView);
        }
        updateTagView();
    }

    public void setSingline(boolean singline) {
        mSingline = singline;
    }

    @NonNull
    private TagView createTagView(TaskTagVM data) {
        TagView tagView = new TagView(mContext);
        if (mSingline) {
            tagView.setSingleLine();
            tagView.setEllipsize(TextUtils.TruncateAt.END);
            tagView.setMaxLines(1);
        }
        tagView.setText(data.getTagName());
        if (data.isColorTag()) {
            tagView.setShowOval(true);
            tagView.setTagColor(data.getTagColor());
        } else {
            tagView.setShowOval(false);
        }
        return tagView;
    }

    public void addNewTag(TaskTagVM vm) {
        mTagList.add(vm);
        TagView tagView = createTagView(vm);
        // In edit mode, the new view goes before the last view so that the input tag stays at the
        // end.
        if (mIsEditMode && mTagViewList.size() != 0) {
            mTagViewList.add(mTagViewList.size() - 1, tagView);
        } else {
            mTagViewList.add(tagView);
        }
        updateTagView();
    }

    public void removeTag(TaskTagVM needRemoveTag) {
        int indexOf = mTagList.indexOf(needRemoveTag);
        if (indexOf != -1) {
            mTagList.remove(indexOf);
            // The same index is removed from both lists, which only works while they stay aligned.
            mTagViewList.remove(indexOf);
            updateTagView();
        }
    }

    public void setTagSearchCallback(TagSearchCallback callback) {
        this.mSearchCallback = callback;
    }

    public void setTagChangeListener(TagGroupChangeListener changeListener) {
        this.mChangeListener = changeListener;
    }

    /**
     * Only the trailing input tag's text is cleared; nothing is cleared when it is absent.
     */
    public void emptyInput() {
        if (mTagViewList.size() > 0 && mTagViewList.get(mTagViewList.size() - 1).getState() == 1) {
            mTagViewList.get(mTagViewList.size() - 1).setText(null);
        }
    }
}
