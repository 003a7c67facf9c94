/*
 * Fills a RecyclerView row for picking members to mention: avatar, name, an optional
 * company/profession line, a selected mark, and an optional group header. The constructor inflates
 * the row, binds its views, and sends clicks on the contact area to the listener with the row's
 * current layout position. bindData then styles the row. It shows the header on the first row, and
 * on any row whose role flags differ from the previous entry in the passed list. That works only
 * if that list is the one shown, in display order. So a list ordered by role gets one header per
 * role group.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class SelectAtMemberViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_tab)
    LinearLayout mLlTab;
    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.ll_contact_content)
    RelativeLayout mLlContactContent;
    @BindView(R.id.tv_tab)
    TextView mTvTab;

    private final Context mContext;
    /**
     * mType is read only for contacts that are none of the three member subtypes. Only value 3
     * turns headers on for them.
     */
    private final int mType;

    public SelectAtMemberViewHolder(ViewGroup parent, int type, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_at_member, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mType = type;
        // Only the contact area is clickable, not the header. The listener is checked for null on
        // every click, so passing null just disables clicks. The position is read at click time,
        // so it follows later moves of the row.
        RxViewUtil.clicks(mLlContactContent).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(mLlContactContent, getLayoutPosition());
                }
            }
        });
    }

    public void bindData(Contact contact, ArrayList<Contact> contacts) {
        ImageLoader.displayAvatar(mContext, contact.avatar, mIvAvatar);

        mTvName.setText(contact.fullName);

        // Example: companyName "Alpha" with profession "Designer" gives "Alpha Designer". Company
        // alone gives "Alpha " with a trailing space. Profession alone gives "Designer". Neither
        // gives "", which hides the description.
        String des = "";
        if (!TextUtils.isEmpty(contact.companyName)) {
            des +=  contact.companyName + " ";
        }

        if (!TextUtils.isEmpty(contact.profession)) {
            des += contact.profession;
        }

        // Each branch removes the other branch's rule because recycled holders keep the params
        // from their last bind. With a description, the name sits level with the avatar's top.
        // Without one, the name is centred vertically.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvName.getLayoutParams();
        if (!TextUtils.isEmpty(des)) {
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_avatar);
            mTvDes.setText(des);
            mTvDes.setVisibility(View.VISIBLE);
        }
        else {
            layoutParams.removeRule(RelativeLayout.ALIGN_TOP);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            mTvDes.setVisibility(View.GONE);
        }
        // Setting the params again makes the changed rules take effect in the next layout pass.
        mTvName.setLayoutParams(layoutParams);

        mIvSelect.setVisibility(contact.isSelected ? View.VISIBLE : View.GONE);

        // The branch is picked by the contact's runtime subtype. Each branch decides whether this
        // row starts a new role group and which label names the group.
        if (contact instanceof TaskMember) {
            if (getLayoutPosition() == 0) {
                mLlTab.setVisibility(View.VISIBLE);
                if (((TaskMember) contact).isCharger)
                    mTvTab.setText(R.string.task_charger);
                else
                    mTvTab.setText(R.string.project_member);
            }
            else {
                // Precondition: contacts holds the adapter's items in display order, and the
                // previous item has the same subtype. Otherwise the cast below throws
                // ClassCastException.
                Contact tempContact = contacts.get(getLayoutPosition() - 1);
                // Example: previous isCharger true and this one false, so this row is the first
                // non-charger and gets the project_member header. Two chargers in a row leave the
                // header hidden.
                if (((TaskMember) contact).isCharger != ((TaskMember) tempContact).isCharger) {
                    mLlTab.setVisibility(View.VISIBLE);
                    if (((TaskMember) contact).isCharger)
                        mTvTab.setText(R.string.task_charger);
                    else
                        mTvTab.setText(R.string.project_member);
                }
                else {
                    mLlTab.setVisibility(View.GONE);
                }
            }
        }
        else if (contact instanceof ProjectMember) {
            if (getLayoutPosition() == 0) {
                mLlTab.setVisibility(View.VISIBLE);
                // isCharger wins over is_admin, so a member with both flags set is labelled
                // task_charger.
                if (((ProjectMember) contact).isCharger)
                    mTvTab.setText(R.string.task_charger);
                else if (((ProjectMember) contact).is_admin)
                    mTvTab.setText(R.string.admin);
                else
                    mTvTab.setText(R.string.project_member);
            }
            else {
                Contact tempContact = contacts.get(getLayoutPosition() - 1);
                // A header appears if either flag changes. Example: previous (charger false, admin
                // true) and this (false, false) gives a project_member header at the boundary.
                if (((ProjectMember) contact).isCharger != ((ProjectMember) tempContact).isCharger
                        || ((ProjectMember) contact).is_admin != ((ProjectMember) tempContact).is_admin) {
                    mLlTab.setVisibility(View.VISIBLE);
                    if (((ProjectMember) contact).isCharger)
                        mTvTab.setText(R.string.task_charger);
                    else if (((ProjectMember) contact).is_admin)
                        mTvTab.setText(R.string.admin);
                    else
                        mTvTab.setText(R.string.project_member);
                }
                else {
                    mLlTab.setVisibility(View.GONE);
                }
            }
        }
        else if (contact instanceof ScheduleUser) {
            if (getLayoutPosition() == 0) {
                mLlTab.setVisibility(View.VISIBLE);
                // Schedule users reuse the same isCharger split, but the flagged group is labelled
                // schedule_creator.
                if (((ScheduleUser) contact).isCharger)
                    mTvTab.setText(R.string.schedule_creator);
                else
                    mTvTab.setText(R.string.project_member);
            }
            else {
                Contact tempContact = contacts.get(getLayoutPosition() - 1);
                if (((ScheduleUser) contact).isCharger != ((ScheduleUser) tempContact).isCharger) {
                    mLlTab.setVisibility(View.VISIBLE);
                    if (((ScheduleUser) contact).isCharger)
                        mTvTab.setText(R.string.schedule_creator);
                    else
                        mTvTab.setText(R.string.project_member);
                }
                else {
                    mLlTab.setVisibility(View.GONE);
                }
            }
        }
        else {
            // When mType is not 3, this method does not touch mLlTab's visibility or mTvTab's
            // text.
            if (mType == 3) {
                if (getLayoutPosition() == 0) {
                    mLlTab.setVisibility(View.VISIBLE);
                    if (contact.isCharger)
                        mTvTab.setText(R.string.task_charger);
                    else if (contact.isAdmin)
                        mTvTab.setText(R.string.admin);
                    else
                        mTvTab.setText(R.string.project_member);
                }
                else {
                    Contact tempContact = contacts.get(getLayoutPosition() - 1);
                    // Same boundary test as for ProjectMember, using the base Contact fields
                    // isCharger and isAdmin.
                    if (contact.isCharger != tempContact.isCharger
                            || contact.isAdmin != tempContact.isAdmin) {
                        mLlTab.setVisibility(View.VISIBLE);
                        if (contact.isCharger)
                            mTvTab.setText(R.string.task_charger);
                        else if (contact.isAdmin)
                            mTvTab.setText(R.string.admin);
                        else
                            mTvTab.setText(R.string.project_member);
                    }
                    else {
                        mLlTab.setVisibility(View.GONE);
                    }
                }
            }
        }

    }
}
