/*
 * Builds a material dialog with a custom layout that offers cancel, delete-current and delete-all
 * buttons, and forwards each tap to a callback the caller supplies. The constructor inflates the
 * layout and wires the three buttons. The setters change button texts and the visibility of one
 * container. build attaches the inflated view before the parent builds the dialog. The setters and
 * onClickCallBack return this, so they can be chained before build.
 */
package com.lorbedor.presentation.ui.task.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DialogBuilder;

public class DialogDeleteTaskProjectBuilder extends DialogBuilder implements View.OnClickListener {
    private final Context mContext;
    private View mCustomView;
    private TextView mTvContent;
    private TextView mTvDeleteCurrent;
    private TextView mTvDeleteAll;
    private TextView mTvCancel;

    private LinearLayout mLlOnClick;

    public DialogDeleteTaskProjectBuilder(@NonNull Context context) {
        super(context);
        mContext = context;
        setMyContentView();
    }

    /**
     * This method is public, and calling it again inflates a fresh layout and replaces every view
     * field, discarding any text set earlier.
     */
    public DialogDeleteTaskProjectBuilder setMyContentView() {
        // The layout is inflated with no parent so it can be handed to the dialog as its custom
        // view.
        mCustomView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_task_project, null, false);
        mTvContent = (TextView) mCustomView.findViewById(R.id.tv_content);
        mTvDeleteCurrent = (TextView) mCustomView.findViewById(R.id.tv_only_delete_current);
        mTvDeleteAll = (TextView) mCustomView.findViewById(R.id.tv_delete_all);
        mTvCancel = (TextView) mCustomView.findViewById(R.id.tv_cancel);
        mLlOnClick = (LinearLayout) mCustomView.findViewById(R.id.ll_onclick);
        mTvDeleteCurrent.setOnClickListener(this);
        mTvDeleteAll.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        return this;
    }

    public DialogDeleteTaskProjectBuilder setContent(int resId) {
        if (mTvContent != null) {
            mTvContent.setText(resId);
        }
        return this;
    }

    public DialogDeleteTaskProjectBuilder setOnlyDeleteText(int resId) {
        if (mTvDeleteCurrent != null) {
            mTvDeleteCurrent.setText(resId);
        }
        return this;

    }

    public DialogDeleteTaskProjectBuilder setDeleteAllText(int resId) {
        if (mTvDeleteAll != null) {
            mTvDeleteAll.setText(resId);
        }
        return this;
    }

    public DialogDeleteTaskProjectBuilder setCancelText(int resId) {
        if (mTvCancel != null) {
            mTvCancel.setText(resId);
        }
        return this;
    }

    /**
     * With false the container becomes GONE, which, unlike INVISIBLE, also frees its space in the
     * layout.
     */
    public DialogDeleteTaskProjectBuilder setHasSubTask(boolean isShow){
        mLlOnClick.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }
    @Override
    public MaterialDialog build() {
        if (mCustomView != null) {
            // The second argument asks the dialog library to wrap the view in a scroll view.
            this.customView(mCustomView, true);
        }

        return super.build();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id. Taps do nothing until a callback is set, and nothing
        // here dismisses the dialog.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (mOnClickCallback != null) {
                    mOnClickCallback.oncancelClick();
                }
                break;
            case R.id.tv_only_delete_current:
                if (mOnClickCallback != null) {
                    mOnClickCallback.onDeleteCurrentClick();
                }
                break;
            case R.id.tv_delete_all:
                if (mOnClickCallback != null) {
                    mOnClickCallback.onDeleteAllClick();
                }
                break;

        }
    }

    /**
     * Receives one call per button tap; dismissing the dialog is left to the implementer.
     */
    public interface OnClickCallback {

        void oncancelClick();

        void onDeleteCurrentClick();

        void onDeleteAllClick();
    }

    private OnClickCallback mOnClickCallback;

    /**
     * Replaces any earlier callback; passing null stops taps from being forwarded.
     */
    public DialogDeleteTaskProjectBuilder onClickCallBack(OnClickCallback pOnClickCallback) {
        mOnClickCallback = pOnClickCallback;
        return this;
    }

}
