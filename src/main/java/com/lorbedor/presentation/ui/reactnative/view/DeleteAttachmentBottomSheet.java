/*
 * Shows a bottom-sheet dialog that asks the user to confirm deleting a number of attachments. The
 * constructor builds the layout, inserts the count into the warning text and sets the sheet's peek
 * height to the content's height. It pins the sheet to the top centre of its container. Tapping
 * delete runs the caller's callback and then dismisses; tapping cancel only dismisses.
 */
package com.lorbedor.presentation.ui.reactnative.view;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.res.ResUtilImpl;

public class DeleteAttachmentBottomSheet extends BottomSheetDialog implements View.OnClickListener {

    private TextView mTvDelete;
    private TextView mTvCancel;
    private final OnActionCallBack mAction;

    /**
     * Single callback invoked when the user confirms deletion.
     */
    public interface OnActionCallBack {
        void delete();
    }

    /**
     * buildDialog runs before mAction is assigned, which works because clicks can only arrive
     * after the dialog is shown.
     */
    public DeleteAttachmentBottomSheet(@NonNull Context context, int num, OnActionCallBack onActionCallBack) {
        super(context);
        buildDialog(num);
        this.mAction = onActionCallBack;
    }

    private void buildDialog(int num) {
        View view = getLayoutInflater().inflate(R.layout.dialog_attachment_delete, null);
        mTvDelete = (TextView) view.findViewById(R.id.tv_delete);
        mTvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        // The count num is formatted into the attachment_delete_warn string resource.
        mTvDelete.setText(new ResUtilImpl(view.getContext()).getString(R.string.attachment_delete_warn, num));
        mTvDelete.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        // The parent exists only after setContentView has placed the view inside the bottom-sheet
        // container, so this must stay below that call.
        View parent = (View) view.getParent();
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Measuring with 0 specs means UNSPECIFIED, which gives the content's natural height;
        // using that as the peek height shows the whole sheet when it opens.
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        // Places the sheet at the top, centred horizontally, instead of at the container's default
        // position.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        parent.setLayoutParams(params);

        // Reset the sheet to its collapsed state whenever the dialog is dismissed
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Clicks from any view other than the two buttons fall through without action.
        switch (v.getId()) {
            case R.id.tv_delete:
                // The callback runs before dismiss; a null callback would throw here, and the
                // dialog would then not be dismissed.
                mAction.delete();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
