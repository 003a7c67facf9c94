/*
 * Binds one checklist sub item: an editable name, a check box and a more button, with
 * struck-through gray text for checked items. User actions go back to the CheckItemClickAction
 * with an outer row position and a sub item position: checking, confirming a new name with Done or
 * Enter, tapping more, and long pressing for a drag when editing is allowed. The outer position is
 * fixed when the manager is built, while the inner one is read from the holder when each event
 * fires. Focus on the name shows the more button, and losing focus hides it and restores the
 * stored name.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.CheckItemList;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

/**
 * @des 清单子项的RecyclerView的ViewHolderManager
 */
public class CheckListItemRvManager extends BaseViewHolderManager<CheckItemList> {
    /**
     * Receives every sub item event reported by this manager.
     */
    private final CheckItemClickAction mCheckItemClickAction;
    /**
     * View given focus once an edit is confirmed, which takes focus away from the name field.
     */
    private final View mParent;
    /**
     * Turns the check box, typing in the name and drag on long press on or off for every row of
     * this manager.
     */
    private final boolean mCanEdit;

    private final int mOutRecyclerPosition;// 在外部recyclerView中所属的position

    public CheckListItemRvManager(int layoutPosition, CheckItemClickAction outClickAction,
                                  View parent, boolean canEdit) {
        mOutRecyclerPosition = layoutPosition;
        mCheckItemClickAction = outClickAction;
        mParent = parent;
        mCanEdit = canEdit;
    }

    /**
     * @return 清单每个条目
     */
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_check_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, final CheckItemList checkItemList) {
        View view = baseViewHolder.itemView;
        EditText mCheckItemName = getView(view, R.id.check_item_name);
        CheckBox mCbCheckItem = getView(view, R.id.cb_check_item);
        LinearLayout mLlCheckItem = getView(view, R.id.ll_check_item);
        ImageView mIvMore = getView(view, R.id.iv_more);// 更多按钮

        mCheckItemName.setText(checkItemList.name);
        // Clearing first matters because a recycled holder still carries the listener of its
        // previous item, which would otherwise fire for that old item.
        mCbCheckItem.setOnCheckedChangeListener(null);
        mCbCheckItem.setChecked(checkItemList.status);
        mCbCheckItem.setEnabled(mCanEdit);
        // Without focus the name cannot be typed into, so editing follows mCanEdit.
        mCheckItemName.setFocusable(mCanEdit);
        mCheckItemName.setFocusableInTouchMode(mCanEdit);
        // Checked items are struck through and grayed, unchecked ones are reset to plain
        // main-colored text, which recycled holders need.
        if (checkItemList.status) {
            mCheckItemName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mCheckItemName.setTextColor(view.getResources().getColor(R.color.gray_link_bg));
        } else {
            mCheckItemName.getPaint().setFlags(0);
            mCheckItemName.setTextColor(view.getResources().getColor(R.color.text_main));
        }
        // setFlags above replaced every paint flag, anti-alias included, so it is turned back on
        // here.
        mCheckItemName.getPaint().setAntiAlias(true);
        mCbCheckItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Called on every checked change after binding; the setChecked above runs with no
                // listener attached.
                mCheckItemClickAction.onCheckBoxClick(mOutRecyclerPosition, baseViewHolder.getItemPosition(), isChecked);
            }
        });
        mCheckItemName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Done from the soft keyboard or an Enter key event both confirm the edit.
                if (actionId == EditorInfo.IME_ACTION_DONE || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(mCheckItemName.getWindowToken(), 0);
                    // A blank or whitespace-only name is refused: the stored name is put back and
                    // a warning string is shown, e.g. "   " trims to length 0.
                    if (mCheckItemName.getText().toString().trim().length() == 0) {
                        mCheckItemName.setText(checkItemList.name);
                        mCheckItemClickAction.showViewMsg(R.string.add_check_item_warn);
                    } else if (!TextUtils.isEmpty(mCheckItemName.getText().toString())) {
                        String content = mCheckItemName.getText().toString();
                        mCheckItemClickAction.onModifyCheckName(mOutRecyclerPosition, baseViewHolder.getItemPosition(), content);
                    } else {
                        mCheckItemName.setText(checkItemList.name);
                    }
                    // Moving focus to the parent triggers the focus listener below, which hides
                    // the more button and shows the stored name again.
                    mParent.requestFocus();
                    // Returning true consumes the action so the editor's default handling does not
                    // also run.
                    handled = true;
                }
                return handled;
            }
        });
        // A tap anywhere on the row moves focus into the name field.
        RxViewUtil.clicks(mLlCheckItem).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mCheckItemName.requestFocus();
            }
        });
        mCheckItemName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The check box stays visible in both states; only the more button follows focus,
                // and INVISIBLE keeps its space so the row does not shift.
                if (hasFocus) {
                    mIvMore.setVisibility(View.VISIBLE);
                    mCbCheckItem.setVisibility(View.VISIBLE);
                } else {
                    mCbCheckItem.setVisibility(View.VISIBLE);
                    mIvMore.setVisibility(View.INVISIBLE);
                    // Leaving the field without confirming drops unsaved typing by showing the
                    // bound name again.
                    mCheckItemName.setText(checkItemList.name);
                }
            }
        });
        mCheckItemName.setOnLongClickListener(new View.OnLongClickListener() {
                                                  @Override
                                                  public boolean onLongClick(View v) {
                                                      if (mCanEdit && mCheckItemClickAction != null) {
                                                          mCheckItemClickAction.onSubItemLongClick(baseViewHolder);//长按子清单 出现拖动效果
                                                      }
                                                      // The long press is always consumed, so the text
                                                      // field's own long-press handling never runs, even
                                                      // when no drag starts.
                                                      return true;
                                                  }
                                              }
        );
        RxViewUtil.clicks(mIvMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Reports which sub item's more button was tapped, with the inner position read at
                // tap time.
                mCheckItemClickAction.onMoreAction(mOutRecyclerPosition, baseViewHolder.getItemPosition());
            }
        });
    }

    /**
     * Sub item callbacks; positionInRecyclerView is the outer checklist row and positionInList the
     * sub item's index inside it.
     */
    public interface CheckItemClickAction {
        void showViewMsg(int id);

        void onMoreAction(int positionInRecyclerView, int positionInList);

        void onModifyCheckName(int positionInRecyclerView, int positionInList, String str);

        void onCheckBoxClick(int positionInRecyclerView, int positionInList, boolean isChecked);

        void onSubItemLongClick(BaseViewHolder baseViewHolder);
    }

}
