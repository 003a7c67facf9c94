/*
 * Displays the members chosen in a table cell. bind resets both member views, parses the control's
 * JSON value as a list of Contact, then shows either one name with a round avatar or a row of
 * avatars. The single form is used when mEnumDefault is 0 or there is only one contact. Otherwise
 * a new GroupMemberLayoutAdapter is attached and given up to six distinct contacts. Parsing and
 * display errors are caught and logged inside bind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.assist.L;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class WorkSheetTableMemberViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_one_user_avatar)
    ImageView mIvOneUserAvatar;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.ll_one_member)
    LinearLayout mLlOneMember;
    @BindView(R.id.gml_members)
    GroupMemberLayout mGmlMembers;
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    /**
     * The parent's context, kept for image loading and for inflating avatar views in the adapter.
     */
    private final Context mContext;

    public WorkSheetTableMemberViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_table_member_type, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
    }

    public void bind(WorksheetTemplateControl control) {
        // The views are cleared first, so an empty value shows no members on a recycled holder.
        mLlOneMember.setVisibility(View.GONE);
        mGmlMembers.setVisibility(View.GONE);
        mTvUsername.setText("");
        if (!TextUtils.isEmpty(control.value)) {
            if (control.value.equals("[\"")) {
            }
            try {
                Type listType = new TypeToken<List<Contact>>() {
                }.getType();
                ArrayList<Contact> data = new Gson().fromJson(control.value, listType);
                if (data != null && data.size() > 0) {

                    // For example, mEnumDefault 0 with three contacts still shows only the first,
                    // and a non-zero mEnumDefault with one contact also takes this branch.
                    if (control.mEnumDefault == 0 || data.size() == 1) {
                        mLlOneMember.setVisibility(View.VISIBLE);
                        mGmlMembers.setVisibility(View.GONE);
                        //todo 暂时只显示一个成员
                        mTvUsername.setText(data.get(0).fullName);
                        ImageLoader.displayCircleImage(mContext, data.get(0).avatar, R.drawable.default_avatar, mIvOneUserAvatar);
                    } else {
                        mLlOneMember.setVisibility(View.GONE);
                        mGmlMembers.setVisibility(View.VISIBLE);
                        // A fresh adapter is built on each bind that reaches this branch, so the
                        // previous row's data is not carried over; generateItemView inflates each
                        // avatar view with no parent.
                        GroupMemberLayoutAdapter<Contact> mMembersAdapter = new GroupMemberLayoutAdapter<Contact>() {
                            @SuppressLint("InflateParams")
                            @Override
                            protected View generateItemView() {
                                return LayoutInflater.from(mContext).inflate(R.layout.item_group_member_avatar, null);
                            }

                            @Override
                            protected void displayAvatar(View view, Contact taskMember) {
                                // An empty avatar skips loading, so that item keeps whatever the
                                // inflated layout shows.
                                if (!TextUtils.isEmpty(taskMember.avatar)) {
                                    ImageLoader.displayAvatar(mContext, taskMember.avatar, (ImageView) view);
                                }
                            }
                        };
                        mGmlMembers.setAdapter(mMembersAdapter);

                        // distinct compares contacts by Contact's equals and hashCode, then limit
                        // caps the list at six; for example, ten distinct contacts give the first
                        // six.
                        Observable.from(data).distinct()
                                .limit(6)
                                .toList()
                                .subscribe(new Action1<List<Contact>>() {
                                    @Override
                                    public void call(List<Contact> contacts) {
                                        // With no scheduler, Observable.from over a list emits
                                        // synchronously, so setData runs before bind returns.
                                        mMembersAdapter.setData(contacts);
                                    }
                                });
                    }


                }
            } catch (Exception e) {
                // Any parse or display error is only logged, so a bad value does not crash
                // the list.
                L.d("人员解析出错:" + e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
