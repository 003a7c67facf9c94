/*
 * Provides an inline input row for adding a sub-task: typing a title and pressing Done or Enter
 * hands the text to OnAddTaskItemClickListener, then empties and unfocuses the field. Gaining
 * focus notifies the listener and opens the keyboard shortly afterwards. bind shows the divider
 * only on the last row. After a successful add it makes the field focusable and requests focus,
 * which runs the focus listener again so the next title can be typed at once.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;

public class SubTaskAddViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.tv_title)
    EditText mTvTitle;

    public SubTaskAddViewHolder(ViewGroup parent, final OnAddTaskItemClickListener onAddTaskItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_task_add, parent, false));
        ButterKnife.bind(this, itemView);

        mTvTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (onAddTaskItemClickListener != null) {
                        onAddTaskItemClickListener.onInputFocused();
                    }
                    // The keyboard is opened 100 ms later through the field's message queue rather
                    // than inside the focus callback.
                    mTvTitle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            KeyBoardUtils.showKeyboard(mTvTitle);
                        }
                    }, 100);
                }
            }
        });

        mTvTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the Done IME action or a key event carrying the Enter key code counts;
                // event can be null for IME actions, hence the check.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    if (onAddTaskItemClickListener != null) {
                        // The text is read before it is cleared below, and it may be empty, since
                        // nothing checks it.
                        onAddTaskItemClickListener.onAddTaskItemClick(mTvTitle.getText().toString());
                    }
                    mTvTitle.setText("");
                    mTvTitle.clearFocus();
                    return true;
                }
                return false;
            }
        });

    }

    public void bind(boolean isLastItem, boolean isAddSuccess) {
        mVDivider.setVisibility(isLastItem ? View.VISIBLE : View.GONE);
        if (isAddSuccess) {
            mTvTitle.setFocusable(true);
            mTvTitle.setFocusableInTouchMode(true);
            mTvTitle.requestFocus();
        }
    }

    public interface OnAddTaskItemClickListener {
        void onInputFocused();

        void onAddTaskItemClick(String content);
    }

}
