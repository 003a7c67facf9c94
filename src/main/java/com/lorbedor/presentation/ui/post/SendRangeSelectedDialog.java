/*
 * Bottom sheet listing the groups chosen as a post's send range, where each group starts selected
 * and row taps are forwarded to the caller. The constructor copies every incoming group into a new
 * PostGroupVM marked selected, so changes here touch the copies, not the caller's objects.
 * buildDialog then inflates the layout, sizes the sheet and the list, and shows the initial count.
 * Within this class a tap only reaches the callback; updateCountView recounts selected items and
 * redraws the list when called.
 */
package com.lorbedor.presentation.ui.post;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.ui.post.adapter.SelectedGroupAdapter;
import com.lorbedor.presentation.ui.post.listener.OnGroupRangeItemClickListener;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class SendRangeSelectedDialog extends BottomSheetDialog {

    /**
     * Heights in dp, converted with DisplayUtil.dp2Px: one header row plus four item rows gives a
     * 276 dp peek.
     */
    private static final int HEADER_HEIGHT = 48;
    private static final int ITEM_HEIGHT = 57;

    private Context mContext;

    private RecyclerView mRvSelectedGroup;
    private TextView mTvDialogCount;

    private List<PostGroupVM> mSelectedGroupList = new ArrayList<>();
    private SelectedGroupAdapter mSelectedGroupAdapter;
    private OnSelectChangeCallback mOnSelectChangeCallback;

    /**
     * postGroupVMList must be non-null or the loop throws; only each item's data is copied, and
     * its selection is forced to true.
     */
    public SendRangeSelectedDialog(@NonNull Context context, List<PostGroupVM> postGroupVMList, OnSelectChangeCallback callback) {
        super(context);
        this.mContext = context;
        for (PostGroupVM vm : postGroupVMList) {
            PostGroupVM postGroupVM = new PostGroupVM();
            postGroupVM.setData(vm.getData());
            postGroupVM.setSelected(true);
            mSelectedGroupList.add(postGroupVM);
        }
        mOnSelectChangeCallback = callback;
        buildDialog();
    }

    private void buildDialog() {
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_select_groups, null);
        mRvSelectedGroup = (RecyclerView) view.findViewById(R.id.rv_selected_group);
        mTvDialogCount = (TextView) view.findViewById(R.id.tv_selected_count);
        mRvSelectedGroup.setLayoutManager(new LinearLayoutManager(mContext));
        mSelectedGroupAdapter = new SelectedGroupAdapter(mContext, mSelectedGroupList);
        mRvSelectedGroup.setAdapter(mSelectedGroupAdapter);
        mSelectedGroupAdapter.setGroupItemClickListener(new OnGroupRangeItemClickListener() {
            @Override
            public void onGroupItemClick(int position, PostGroupVM postGroupVM) {
                // With a null callback a tap does nothing here.
                if (mOnSelectChangeCallback != null) {
                    mOnSelectChangeCallback.onGroupSelectStatusChanged(SendRangeSelectedDialog.this, position, postGroupVM);
                }
            }
        });
        setContentView(view);

        // After setContentView the view's parent is the bottom sheet container whose behavior and
        // layout params are adjusted below.
        View parent = (View) view.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        view.measure(0, 0);

        // Peek shows the header and four rows before dragging: 4 × 57 + 48 = 276 dp.
        behavior.setPeekHeight(DisplayUtil.dp2Px(ITEM_HEIGHT * 4 + HEADER_HEIGHT));

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        // Pins the sheet container to the top centre of the coordinator layout.
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(layoutParams);

        // The list is capped at 400 dp: three groups give 171 dp and show fully, ten give 570 dp
        // and are clipped to 400 and scrolled, and an empty list gets height 0.
        int height = DisplayUtil.dp2Px(400);
        int mayHeight = mSelectedGroupList.size() * DisplayUtil.dp2Px(ITEM_HEIGHT);
        if (height > mayHeight) height = mayHeight; // if the height of the list is less than 400dp, just show it fully.
        // Width is the full screen width in pixels.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(DisplayUtil.getScreenWidthPixel(), height);
        mRvSelectedGroup.setLayoutParams(linearParams);

        // Every group starts selected, so the first count is the list size; unlike
        // updateCountView, this shows "0" for an empty list instead of hiding.
        mTvDialogCount.setText(String.valueOf(mSelectedGroupList.size()));
    }

    /**
     * Counts items with isSelected true, e.g. five groups with two deselected show 3; at zero the
     * count view is hidden rather than showing 0, and notifyDataSetChanged redraws the rows for
     * the new states.
     */
    public void updateCountView() {
        int selectCount = 0;
        for (PostGroupVM groupVM : mSelectedGroupList) {
            if (groupVM.isSelected()) selectCount++;
        }
        if (selectCount > 0) {
            mTvDialogCount.setText(String.valueOf(selectCount));
            mTvDialogCount.setVisibility(View.VISIBLE);
        } else {
            mTvDialogCount.setVisibility(View.GONE);
        }
        mSelectedGroupAdapter.notifyDataSetChanged();
    }

    public interface OnSelectChangeCallback {
        /**
         * The dialog is passed in so the handler can change the item and call updateCountView on
         * that same dialog.
         */
        void onGroupSelectStatusChanged(SendRangeSelectedDialog dialog, int position, PostGroupVM postGroupVM);
    }
}
