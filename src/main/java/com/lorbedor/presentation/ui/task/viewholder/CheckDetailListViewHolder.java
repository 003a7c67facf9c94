/*
 * Renders one checklist in a task detail list: its editable name, checked count, progress bar and
 * percentage, a nested list of items that can be shown or hidden, and a row for adding a new item.
 * bind fills the views from a CheckDetailList, then rebuilds the nested RecyclerView with a fresh
 * BaseItemAdapter and a CheckListItemRvManager that receives the item click callbacks. User
 * actions go out through ClickAction with getLayoutPosition(). The holder changes the model only
 * by clearing isNewCheckDetail when the new-item field loses focus. mCanEdit is fixed at
 * construction and controls the new-item row and whether the name can take focus.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.listener.OnItemLongClickListener;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.CheckItemList;
import com.lorbedor.presentation.ui.task.adapter.CheckListItemRvManager;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.StringUtil;

import rx.functions.Action1;

public class CheckDetailListViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;
    private final ClickAction mClickAction;
    private final CheckListItemRvManager.CheckItemClickAction mCheckItemClickAction;
    /**
     * Applied again on every bind, so a given holder is always either editable or read-only.
     */
    private final boolean mCanEdit;
    @BindView(R.id.et_check_list_name)
    EditText mEtCheckListName;
    @BindView(R.id.tv_check_list_item_num)
    TextView mTvCheckListItemNum;
    @BindView(R.id.iv_expend)
    ImageView mIvExpend;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.ll_right_action)
    LinearLayout mLlRightAction;
    @BindView(R.id.rl_expend)
    RelativeLayout mRlExpend;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.pb_check_list)
    ProgressBar mPbCheckList;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_new_check_item)
    EditText mEtNewCheckItem;
    @BindView(R.id.ll_new_check_item)
    LinearLayout mLlNewCheckItem;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.tab_shadow)
    View mTabShadow;
    @BindView(R.id.ll_check_detail_root)
    LinearLayout mLlCheckDetailRoot;

    /**
     * The handlers that bind installs call clickAction directly, while checkItemClickAction may be
     * null because the long-click handler checks it first.
     */
    public CheckDetailListViewHolder(ViewGroup parent, ClickAction clickAction, CheckListItemRvManager.CheckItemClickAction checkItemClickAction, boolean canEdit) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_detail_list, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mClickAction = clickAction;
        mCheckItemClickAction = checkItemClickAction;
        mCanEdit = canEdit;
    }

    public void bind(final CheckDetailList checkDetailList) {
        mEtCheckListName.setText(checkDetailList.name);
        // getCheckedNum supplies ready-made text, while getProgress feeds both the label and the
        // bar; for example, 40 shows as "40%" with the bar at 40.
        String per = checkDetailList.getCheckedNum();
        mTvCheckListItemNum.setText(per);
        mTvProgress.setText(checkDetailList.getProgress() + "%");
        mPbCheckList.setProgress(checkDetailList.getProgress());

        // At 99 items the add row stays visible, and at 100 it is hidden.
        if (checkDetailList.items.size() >= 100) {
            mLlNewCheckItem.setVisibility(View.GONE);
        } else {
            mLlNewCheckItem.setVisibility(View.VISIBLE);
        }

        // A list that is new or has just gained an item focuses the new-item field and opens the
        // keyboard; otherwise focus goes to the root layout, away from both edit fields.
        if (checkDetailList.isNewCheckDetail) {
            mEtNewCheckItem.requestFocus();
            showKeyBoard(mEtNewCheckItem);
        } else if (checkDetailList.isAddItemSuccess) {
            mEtNewCheckItem.requestFocus();
            showKeyBoard(mEtNewCheckItem);
        } else {
            mLlCheckDetailRoot.requestFocus();
        }

        // When isExpend is true the content area is hidden and the new-item field loses any focus
        // it was given just above.
        if (checkDetailList.isExpend) {
            mLlContent.setVisibility(View.GONE);
            mIvExpend.setImageResource(R.drawable.btn_task_detail_drop_down2);
            mEtNewCheckItem.clearFocus();
        } else {
            mLlContent.setVisibility(View.VISIBLE);
            mIvExpend.setImageResource(R.drawable.btn_task_detail_drop_down);
        }

        // This runs after the size check and repeats it. An editable list at or above 100 items
        // keeps the new-item row hidden.
        mLlNewCheckItem.setVisibility(mCanEdit && checkDetailList.items.size() < 100 ? View.VISIBLE : View.GONE);
        mEtCheckListName.setFocusable(mCanEdit);
        mEtCheckListName.setFocusableInTouchMode(mCanEdit);

        // A new layout manager and adapter are made on every bind, so a recycled holder never
        // keeps a previous list's items; the manager receives this holder's current position, the
        // root layout and the edit flag.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseItemAdapter mAdapter = new BaseItemAdapter();
        mAdapter.register(CheckItemList.class, new CheckListItemRvManager(getLayoutPosition(), mCheckItemClickAction, mLlCheckDetailRoot, mCanEdit));
        mAdapter.setDataItems(checkDetailList.items);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            protected void onItemLongClick(BaseViewHolder baseViewHolder) {
                if(mCheckItemClickAction != null) {
                    mCheckItemClickAction.onSubItemLongClick(baseViewHolder);
                }
            }
        });
        // Tapping the add row focuses the field and shows the keyboard at once, without the delay
        // that showKeyBoard adds during bind.
        RxViewUtil.clicks(mLlNewCheckItem)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mEtNewCheckItem.requestFocus();
                        KeyBoardUtils.showKeyboard(mEtNewCheckItem);
                    }
                });
        RxViewUtil.clicks(mIvExpend).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mClickAction.onExpendClick(getLayoutPosition());
            }
        });

        // Done or Enter submits the text. Blank text, such as only spaces, hides the keyboard and
        // shows add_check_item_warn; any other text goes to onAddCheckItemClick. In both cases the
        // field is emptied and unfocused, and returning true marks the action as consumed.
        mEtNewCheckItem.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    if(StringUtil.isBlank(mEtNewCheckItem.getText().toString())) {
                        KeyBoardUtils.hideKeyboard(mEtNewCheckItem);
                        mClickAction.showViewMsg(R.string.add_check_item_warn);
                    }else if (!TextUtils.isEmpty(mEtNewCheckItem.getText().toString())) {
                        mClickAction.onAddCheckItemClick(getLayoutPosition(), mEtNewCheckItem.getText().toString());
                    }
                    mEtNewCheckItem.setText("");
                    mEtNewCheckItem.clearFocus();
                    handled = true;
                }
                return handled;
            }
        });

        // Clearing the flag when focus leaves the field means a later rebind no longer takes the
        // new-list focus branch for this list.
        mEtNewCheckItem.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    checkDetailList.isNewCheckDetail = false;
                }
            }
        });

        // While the name has focus, the more icon replaces the expand icon. When focus leaves, a
        // name of only whitespace is reset to the model's name and add_check_detail_warn is shown.
        // A changed name is passed to updateCheckName, and any exception from that call is printed
        // and dropped. An unchanged name makes no call.
        mEtCheckListName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mIvExpend.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
                mIvMore.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                if (!hasFocus) {
                    if (mEtCheckListName.getText().toString().trim().length() == 0) {
                        mEtCheckListName.setText(checkDetailList.name);
                        mClickAction.showViewMsg(R.string.add_check_detail_warn);
                    } else if (!TextUtils.isEmpty(mEtCheckListName.getText().toString())) {
                        if (!mEtCheckListName.getText().toString().equals(checkDetailList.name)) {
                            try {
                                mClickAction.updateCheckName(mEtCheckListName.getText().toString(), getLayoutPosition());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        mEtCheckListName.setText(checkDetailList.name);
                    }
                }
            }
        });

        // Done or Enter hides the keyboard and moves focus to the root, which starts the
        // focus-loss handling above that saves or restores the name.
        mEtCheckListName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    // 隐藏软件盘
                    InputMethodManager imm = (InputMethodManager) itemView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mEtCheckListName.getWindowToken(), 0);
                    mLlCheckDetailRoot.requestFocus();
                    handled = true;
                }
                return handled;
            }
        });

        RxViewUtil.clicks(mIvMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mClickAction.onCheckDetailMoreClick(getLayoutPosition());
            }
        });

    }

    /**
     * The keyboard request is posted 200 ms later on the field's own queue, after the focus
     * request made in bind.
     */
    private void showKeyBoard(final EditText etNewCheckItem) {
        etNewCheckItem.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.showKeyboard(etNewCheckItem);
            }
        }, 200);
    }

    /**
     * Position arguments are the holder's layout position when the event happens, and showViewMsg
     * receives a string resource id.
     */
    public interface ClickAction {
        void onExpendClick(int position);

        void onAddCheckItemClick(int position, String nameStr);

        void updateCheckName(String name, int position);

        void showViewMsg(int msgType);

        void onCheckDetailMoreClick(int position);
    }
}
