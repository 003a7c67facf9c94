/*
 * Shows two sections in one list: pending friend applications and recommended contacts, each
 * headed by a label row only when its list is non-empty. getItemCount adds one label per non-empty
 * list to the contact counts. getItemViewType maps a flat position to a label or contact type.
 * onBindViewHolder subtracts the label offsets to index into the right list. Both lists are the
 * caller's own references, and the click listener reaches only holders created after it is set.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.viewholder.LabelViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.NewContactViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewContactAdapter extends RecyclerView.Adapter {

    /**
     * Label types share one layout and so do contact types; the split only tells onBindViewHolder
     * which text or list to use.
     */
    private static final int ITEM_TYPE_APPLY_LABEL = 1;
    private static final int ITEM_TYPE_APPLY_CONTACT = 2;
    private static final int ITEM_TYPE_COMMEND_LABEL = 3;
    private static final int ITEM_TYPE_COMMEND_CONTACT = 4;

    private Context mContext;
    private LayoutInflater mInflater;

    private List<Contact> mApplyContactList;
    private List<Contact> mCommendContactList;
    private OnContactItemClickListener mContactItemClickListener;

    public NewContactAdapter(Context context, List<Contact> applyContactList, List<Contact> commendContactList) {
        // These empty lists are overwritten two lines later, so the adapter ends up holding the
        // caller's lists. A null argument stays null and fails in getItemCount.
        mApplyContactList = new ArrayList<>();
        mCommendContactList = new ArrayList<>();
        mContext = context;
        mApplyContactList = applyContactList;
        mCommendContactList = commendContactList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_APPLY_LABEL:
            case ITEM_TYPE_COMMEND_LABEL:
                holder = new LabelViewHolder(mInflater.inflate(R.layout.item_label_new, parent, false));
                break;
            case ITEM_TYPE_APPLY_CONTACT:
            case ITEM_TYPE_COMMEND_CONTACT:
                NewContactViewHolder viewHolder = new NewContactViewHolder(mInflater.inflate(R.layout.item_new_contact, parent, false));
                holder = viewHolder;
                // The listener is handed over only here, at creation time, so
                // setContactItemClickListener must run before the list first lays out; holders
                // created earlier keep the old value.
                viewHolder.setContactItemClickListener(mContactItemClickListener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case ITEM_TYPE_APPLY_LABEL:
                LabelViewHolder applyLabelViewHolder = (LabelViewHolder)holder;
                applyLabelViewHolder.setLabel(ResUtil.getStringRes(R.string.need_pass_contact));
                break;

            case ITEM_TYPE_APPLY_CONTACT:
                NewContactViewHolder applyViewHolder = (NewContactViewHolder)holder;
                // position - 1 skips the apply label at row 0. The flag is true for the last apply
                // row: with 3 applications, row 3 equals size 3.
                applyViewHolder.bind(mApplyContactList.get(position - 1), position == mApplyContactList.size());
                break;

            case ITEM_TYPE_COMMEND_LABEL:
                LabelViewHolder commendLabelViewHolder = (LabelViewHolder)holder;
                commendLabelViewHolder.setLabel(ResUtil.getStringRes(R.string.commend_contact));
                break;

            case ITEM_TYPE_COMMEND_CONTACT:
                NewContactViewHolder commendViewHolder = (NewContactViewHolder)holder;
                int commendPosition;
                // Offset of the first recommended contact. It is 1 when only the commend label
                // precedes it. Otherwise it is the apply label, the apply rows and the commend
                // label: 3 applications put the commend label at row 4 and the first contact at
                // row 5 = 2 + 3.
                if (mApplyContactList.size() == 0) {
                    commendPosition = 1;
                } else {
                    commendPosition = 2 + mApplyContactList.size();
                }
                // The flag marks the last recommended contact, whose index equals size - 1.
                commendViewHolder.bind(mCommendContactList.get(position - commendPosition), (position - commendPosition) == (mCommendContactList.size() - 1));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 applications and 2 recommendations give 3 + 2 + 2 labels = 7 rows; two empty
        // lists give 0.
        int count = 0;
        count += mApplyContactList.size();
        count += mCommendContactList.size();
        if (mCommendContactList.size() != 0) {
            ++count;
        }
        if (mApplyContactList.size() != 0) {
            ++count;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The apply section, when present, covers rows 0 to size inclusive: the label plus one row
        // per application.
        if (mApplyContactList.size() != 0) {
            if (position == 0) {
                return ITEM_TYPE_APPLY_LABEL;
            } else if (position < mApplyContactList.size() + 1) {
                return ITEM_TYPE_APPLY_CONTACT;
            }
        }
        if (mCommendContactList.size() != 0) {
            int commendLabelPosition;
            if (mApplyContactList.size() == 0) {
                commendLabelPosition = 0;
            } else {
                commendLabelPosition = mApplyContactList.size() + 1;
            }
            // Any position past the apply section counts as recommended; only the label row is
            // singled out.
            return position == commendLabelPosition ? ITEM_TYPE_COMMEND_LABEL : ITEM_TYPE_COMMEND_CONTACT;
        }
        // Reached only when the position falls in neither section, for example when both lists are
        // empty.
        return super.getItemViewType(position);
    }

    public void setContactItemClickListener(OnContactItemClickListener contactItemClickListener) {
        mContactItemClickListener = contactItemClickListener;
    }

    /**
     * Callbacks passed to each contact holder at creation, each carrying the contact and its row
     * position.
     */
    public interface OnContactItemClickListener {
        void onAddFriendClick(Contact contact, int position);
        void onAgreeApply(Contact contact, int position);
        void onRefuseApply(Contact contact, int position);
        void onIgnoreCommendClick(Contact contact, int position);
        void onContactItemClick(Contact contact, int position);
    }
}
