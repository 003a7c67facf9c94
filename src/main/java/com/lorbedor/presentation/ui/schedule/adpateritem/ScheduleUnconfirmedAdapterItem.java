/*
 * Shows one schedule invitation: who invited whom, the time with a conflict marker, the address,
 * the members who have and have not confirmed, the description, the creation time, and either
 * confirm and refuse buttons or a single status button. bind stores the row position in the tags
 * of the two action buttons. The click listeners that setViews attaches read that tag back and
 * pass it to the ScheduleUnconfirmedHandleCallback given to the constructor. Because the same
 * views are refilled for each item, every branch in bind sets or clears each value it touches, so
 * nothing from an earlier item stays behind.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedActivity;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.List;

public class ScheduleUnconfirmedAdapterItem extends BaseAdapterItem<ScheduleDetailVM> {

    @BindView(R.id.tv_frag_schedule_unconfirm_name)
    TextView name;

    @BindView(R.id.tv_frag_schedule_unconfirm_title)
    TextView title;

    @BindView(R.id.tv_frag_schedule_unconfirm_time)
    TextView time;

    @BindView(R.id.tv_frag_schedule_unconfirm_address)
    TextView address;

    @BindView(R.id.tv_frag_schedule_unconfirm_founder)
    TextView founder;

    @BindView(R.id.tv_frag_schedule_unconfirm_confirm)
    TextView confirm;

    @BindView(R.id.tv_frag_schedule_unconfirm_unconfirm)
    TextView unconfirm;

    @BindView(R.id.tv_frag_schedule_unconfirm_description)
    TextView description;

    @BindView(R.id.tv_frag_schedule_unconfirm_create_datetime)
    TextView createDatetime;

    @BindView(R.id.btn_frag_schedule_unconfirm_refuse)
    Button btnRefuse;

    @BindView(R.id.btn_frag_schedule_unconfirm_confirm)
    Button btnConfirm;

    @BindView(R.id.btn_frag_schedule_refused)
    Button mBtnRefused;

    @BindView(R.id.ll_frag_schedule_unconfirmed_des)
    View mDesView;

    @BindView(R.id.ll_frag_schedule_unconfirmed_address)
    View mAddressView;

    @BindView(R.id.view_divider)
    View mDivider;

    /**
     * May be null, in which case confirm and refuse clicks are ignored.
     */
    private ScheduleUnconfirmedHandleCallback mUnconfirmedHandleCallback;

    @Override
    public int getLayoutResId() {
        return R.layout.item_schedule_unconfirm;
    }

    public ScheduleUnconfirmedAdapterItem(ScheduleUnconfirmedHandleCallback unconfirmedHandleCallback) {
        mUnconfirmedHandleCallback = unconfirmedHandleCallback;
    }

    /**
     * Listeners are attached once per view. They read the position from the button tag that each
     * bind call rewrites, so a recycled row reports its current position.
     */
    @Override
    public void setViews() {
        btnConfirm.setOnClickListener(mConfirmClickListener);
        btnRefuse.setOnClickListener(mRefuseClickListener);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(List<ScheduleDetailVM> items, ScheduleDetailVM item, int position) {
        // A null item or null data skips all content, but the divider below is still updated.
        if (item != null && item.getData() != null) {
            ScheduleDetail schedule = item.getData();
            String format = getString(R.string.schedule_unconfirmed_invite_title);
            String strArgs1 = "%2$s";
            String strArgs0 = "%1$s";
            // Counts the characters between the end of %1$s and the start of %2$s. For example,
            // with a format of "%1$s invites you to %2$s", %2$s sits at index 20, so 20 - 0 - 4 =
            // 16, which is the length of " invites you to ".
            int length = format.indexOf(strArgs1) - format.indexOf(strArgs0) - strArgs0.length();
            Spannable span = new SpannableString(String.format(format, schedule.createAccount.fullName, schedule.name));
            // The first span starts at 0, so it covers the inviter's name only when the format
            // begins with %1$s.
            span.setSpan(new ForegroundColorSpan(getColor(R.color.blue_lorbedor)), 0, schedule.createAccount.fullName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second span starts after the name and the gap. With a 3-character name and a gap
            // of 16, a name of length 5 is colored over [19, 24).
            span.setSpan(new ForegroundColorSpan(getColor(R.color.blue_lorbedor)), schedule.createAccount.fullName.length() + length, schedule.createAccount.fullName.length() + length + schedule.name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            name.setText(span);

            title.setText(schedule.name);
            String timeStr = ScheduleBiz.getTimeDisplayText(schedule.beginDate, schedule.endDate, schedule.isAllDay);
            if (schedule.isConflict) {
                // On a conflict, the label and ">" are added, the text turns to the refuse color,
                // and the time becomes tappable.
                time.setText(timeStr + "\t" + getString(R.string.schedule_time_conflict) + ">");
                time.setTextColor(getColor(R.color.schedule_unconfirm_refuse));
                time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the schedule list bounded by this schedule's begin and end dates,
                        // so the user can see what overlaps.
                        Bundler.scheduleListActivity(1, ScheduleUnconfirmedActivity.class, null)
                                .startDate(schedule.beginDate).endDate(schedule.endDate).start(mView.getContext());
                    }
                });
            } else {
                // The conflict branch sets a click listener and this branch clears it, so a
                // recycled view does not keep the listener from an earlier conflicting item.
                time.setText(timeStr);
                time.setTextColor(getColor(R.color.text_main));
                time.setOnClickListener(null);
            }

            // A null or empty address hides the whole address container, not just the text.
            if (!TextUtils.isEmpty(schedule.address)) {
                mAddressView.setVisibility(View.VISIBLE);
                address.setText(schedule.address);
            } else {
                mAddressView.setVisibility(View.GONE);
            }

            founder.setText(schedule.createAccount.fullName);
            List<ScheduleUser> members = schedule.members;
            // When members is null the confirm and unconfirm texts are cleared, so a recycled
            // view does not show names from an earlier item.
            if (members != null) {
                // Names are joined with a trailing space. For statuses 1, 0, 1 on names A, B, C,
                // the confirmed list is "A C " and the unconfirmed list is "B ".
                StringBuilder confirmSb = new StringBuilder();
                StringBuilder unconfirmSb = new StringBuilder();
                for (ScheduleUser member : members) {
                    // Any confirmStatus other than 0 or 1 leaves the member out of both lists.
                    switch (member.confirmStatus) {
                        case 0:
                            unconfirmSb.append(member.getName());
                            unconfirmSb.append(" ");
                            break;
                        case 1:
                            confirmSb.append(member.getName());
                            confirmSb.append(" ");
                            break;
                    }
                }
                confirm.setText(confirmSb.toString());
                unconfirm.setText(unconfirmSb.toString());

            } else {
                confirm.setText("");
                unconfirm.setText("");
            }

            // Like the address, an empty description hides its whole container.
            if (!TextUtils.isEmpty(schedule.description)) {
                mDesView.setVisibility(View.VISIBLE);
                description.setText(schedule.description);
            } else {
                mDesView.setVisibility(View.GONE);
            }
            // The API creation time is reformatted as year-month-day hour:minute.
            String createTime = DateUtil.getDateStrFromAPI(schedule.createTime, "yyyy-MM-dd HH:mm");
            createDatetime.setText(createTime);

            // Refused is checked before accepted, so if both are true the row shows the no-join
            // label.
            if (item.isRefused()) {
                btnConfirm.setVisibility(View.GONE);
                btnRefuse.setVisibility(View.GONE);
                mBtnRefused.setVisibility(View.VISIBLE);
                mBtnRefused.setText(R.string.schedule_no_join);
            } else if (item.isAccepted()) {
                btnConfirm.setVisibility(View.GONE);
                btnRefuse.setVisibility(View.GONE);
                mBtnRefused.setVisibility(View.VISIBLE);
                mBtnRefused.setText(R.string.schedule_join);
            } else {
                mBtnRefused.setVisibility(View.GONE);
                btnConfirm.setVisibility(View.VISIBLE);
                btnRefuse.setVisibility(View.VISIBLE);
                // The position saved here is what the click listeners parse and pass to the
                // callback.
                btnConfirm.setTag(position);
                btnRefuse.setTag(position);
            }
        }
        // The divider shows on every row except the last. With 3 items, positions 0 and 1 show it
        // and position 2 hides it. A null list hides it everywhere.
        if (items != null && position < items.size() - 1) {
            mDivider.setVisibility(View.VISIBLE);
        } else {
            mDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the adapter position that was stored in the tag of the clicked button.
     */
    public interface ScheduleUnconfirmedHandleCallback {
        void onConfirm(int position);

        void onRefuse(int position);
    }

    /**
     * The Integer tag is turned into a string and parsed back. A missing tag, an empty tag or no
     * callback makes the click do nothing.
     */
    View.OnClickListener mConfirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mUnconfirmedHandleCallback != null && v.getTag() != null
                    && !TextUtils.isEmpty(v.getTag().toString())) {
                int position = Integer.valueOf(v.getTag().toString());
                mUnconfirmedHandleCallback.onConfirm(position);
            }
        }
    };

    /**
     * Works like the confirm listener, but reports the position through onRefuse.
     */
    View.OnClickListener mRefuseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mUnconfirmedHandleCallback != null && v.getTag() != null
                    && !TextUtils.isEmpty(v.getTag().toString())) {
                int position = Integer.valueOf(v.getTag().toString());
                mUnconfirmedHandleCallback.onRefuse(position);
            }
        }
    };
}
