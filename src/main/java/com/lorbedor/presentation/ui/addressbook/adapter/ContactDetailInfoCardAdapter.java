/*
 * Lays out one contact card in a RecyclerView as a single base-info row, then one row per job,
 * then one row per education entry. getItemCount, getItemViewType and onBindViewHolder all derive
 * positions from the same job count. A card with 2 jobs and 3 educations therefore gives 6 rows:
 * position 0 is base info, 1 and 2 are jobs 0 and 1, and 3 to 5 are educations 0 to 2. Each holder
 * type binds its views by id at construction and hides a labelled row when its value is empty.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.contact.ContactCard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ContactDetailInfoCardAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Read on every count and bind, not copied. Its jobs and educations lists may be null, and are
     * then counted as empty.
     */
    private ContactCard mContactCard;

    public ContactDetailInfoCardAdapter(Context context, ContactCard contactCard) {
        mContext = context;
        mContactCard = contactCard;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ItemType.ITEM_TYPE_BASE_INFO:
                viewHolder = new BaseInfoViewHolder(mInflater.inflate(R.layout.item_contact_base_info,
                        parent, false));
                break;
            case ItemType.ITEM_TYPE_JOB:
                viewHolder = new JobViewHolder(mInflater.inflate(R.layout.item_contact_job,
                        parent, false));
                break;
            case ItemType.ITEM_TYPE_EDU:
                viewHolder = new EduViewHolder(mInflater.inflate(R.layout.item_contact_edu,
                        parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is recomputed from the position, and each instanceof check binds only a holder
        // of the expected class.
        switch (getItemViewType(position)) {
            case ItemType.ITEM_TYPE_BASE_INFO:
                if (viewHolder instanceof BaseInfoViewHolder) {
                    ((BaseInfoViewHolder) viewHolder).bind(mContactCard);
                }
                break;
            case ItemType.ITEM_TYPE_JOB:
                if (viewHolder instanceof JobViewHolder) {
                    ((JobViewHolder) viewHolder).bind(mContactCard.jobs.get(position - 1));
                }
                break;
            case ItemType.ITEM_TYPE_EDU:
                if (viewHolder instanceof EduViewHolder) {
                    // Education indices start after the base row and all jobs. With 2 jobs,
                    // position 3 maps to education 0 and position 5 to education 2.
                    int jobCount = mContactCard.jobs == null ? 0 : mContactCard.jobs.size();
                    ((EduViewHolder) viewHolder).bind(mContactCard.educations.get(position - 1 - jobCount));
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ItemType.ITEM_TYPE_BASE_INFO;
        } else {
            // A null jobs list counts as zero, so with no jobs every position after 0 is an
            // education row.
            int jobCount = mContactCard.jobs == null ? 0 : mContactCard.jobs.size();
            // With 2 jobs, positions 1 and 2 are below 3 and give JOB, and position 3 onward gives
            // EDU.
            return position < (jobCount + 1) ? ItemType.ITEM_TYPE_JOB : ItemType.ITEM_TYPE_EDU;
        }
    }

    @Override
    public int getItemCount() {
        int jobCount = mContactCard.jobs == null ? 0 : mContactCard.jobs.size();
        int eduCount = mContactCard.educations == null ? 0 : mContactCard.educations.size();
        // The base-info row is always there, so a card with no jobs or educations still has 1 row.
        return 1 + jobCount + eduCount;
    }

    /**
     * With SOURCE retention the annotation leaves nothing at runtime. Only its int constants,
     * shared by the three type switches, are used.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {

        int ITEM_TYPE_BASE_INFO = 0;
        int ITEM_TYPE_JOB = 1;
        int ITEM_TYPE_EDU = 2;
    }

    /**
     * Holds the fixed top row. Each optional field pairs a value TextView with a LinearLayout row
     * that is hidden as a whole when the value is empty.
     */
    static class BaseInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_birthday)
        TextView mTvBirthday;
        @BindView(R.id.ll_birthday)
        LinearLayout mLlBirthday;
        @BindView(R.id.tv_company)
        TextView mTvCompany;
        @BindView(R.id.ll_company)
        LinearLayout mLlCompany;
        @BindView(R.id.tv_job)
        TextView mTvJob;
        @BindView(R.id.ll_job)
        LinearLayout mLlJob;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;
        @BindView(R.id.ll_phone)
        LinearLayout mLlPhone;

        public BaseInfoViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they are null until this call.
            ButterKnife.bind(this, itemView);
        }

        public void bind(ContactCard contactCard) {

            mTvName.setText(contactCard.fullName);

            // TextUtils.isEmpty treats null and "" alike. Each branch sets visibility explicitly,
            // so a recycled holder does not keep the previous card's state.
            if (TextUtils.isEmpty(contactCard.birthday)) {
                mLlBirthday.setVisibility(View.GONE);
            } else {
                mLlBirthday.setVisibility(View.VISIBLE);
                mTvBirthday.setText(contactCard.birthday);
            }

            if (TextUtils.isEmpty(contactCard.companyName)) {
                mLlCompany.setVisibility(View.GONE);
            } else {
                mLlCompany.setVisibility(View.VISIBLE);
                mTvCompany.setText(contactCard.companyName);
            }

            if (TextUtils.isEmpty(contactCard.profession)) {
                mLlJob.setVisibility(View.GONE);
            } else {
                mLlJob.setVisibility(View.VISIBLE);
                mTvJob.setText(contactCard.profession);
            }

            // The phone row is also hidden when isPrivateMobile is set, even if a number exists.
            if (TextUtils.isEmpty(contactCard.mobilePhone) || contactCard.isPrivateMobile) {
                mLlPhone.setVisibility(View.GONE);
            } else {
                mLlPhone.setVisibility(View.VISIBLE);
                mTvPhone.setText(contactCard.mobilePhone);
            }
        }
    }

    static class JobViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_company_name)
        TextView mTvCompanyName;
        @BindView(R.id.tv_top_position)
        TextView mTvTopPosition;
        @BindView(R.id.ll_top_position)
        LinearLayout mLlTopPosition;
        @BindView(R.id.tv_des)
        TextView mTvDes;
        @BindView(R.id.ll_des)
        LinearLayout mLlDes;
        @BindView(R.id.tv_start_and_end_date)
        TextView mTvStartAndEndDate;
        @BindView(R.id.ll_start_and_end_date)
        LinearLayout mLlStartAndEndDate;

        public JobViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Company name and position are always set; only the description row can be hidden.
         */
        public void bind(ContactCard.Jobs job) {
            mTvCompanyName.setText(job.companyName);
            mTvTopPosition.setText(job.job);

            if (TextUtils.isEmpty(job.des)) {
                mLlDes.setVisibility(View.GONE);
            } else {
                mLlDes.setVisibility(View.VISIBLE);
                mTvDes.setText(job.des);
            }

            // An empty end date is written back into the job model as the localized "now" string.
            // The range then reads start to now, and later binds of the same entry see that value.
            if (TextUtils.isEmpty(job.endDate)) {
                job.endDate = itemView.getContext().getString(R.string.now);
            }
            // Both dates go through the start_and_end_date_format resource as its two arguments.
            mTvStartAndEndDate.setText(itemView.getContext().getString(R.string.start_and_end_date_format, job.startDate, job.endDate));
        }
    }

    static class EduViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_school_name)
        TextView mTvSchoolName;
        @BindView(R.id.tv_major)
        TextView mTvMajor;
        @BindView(R.id.ll_major)
        LinearLayout mLlMajor;
        @BindView(R.id.tv_lesson)
        TextView mTvLesson;
        @BindView(R.id.ll_lesson)
        LinearLayout mLlLesson;
        @BindView(R.id.tv_start_and_end_date)
        TextView mTvStartAndEndDate;
        @BindView(R.id.ll_start_and_end_date)
        LinearLayout mLlStartAndEndDate;

        public EduViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * School name is always shown. The major row, filled from the education field, and the
         * lesson row are hidden when empty.
         */
        public void bind(ContactCard.Educations education) {
            mTvSchoolName.setText(education.schoolName);

            if (TextUtils.isEmpty(education.education)) {
                mLlMajor.setVisibility(View.GONE);
            } else {
                mLlMajor.setVisibility(View.VISIBLE);
                mTvMajor.setText(education.education);
            }

            if (TextUtils.isEmpty(education.lesson)) {
                mLlLesson.setVisibility(View.GONE);
            } else {
                mLlLesson.setVisibility(View.VISIBLE);
                mTvLesson.setText(education.lesson);
            }

            // Same rule as for jobs: an empty end date becomes "now" in the model before the range
            // is formatted.
            if (TextUtils.isEmpty(education.endDate)) {
                education.endDate = itemView.getContext().getString(R.string.now);
            }
            mTvStartAndEndDate.setText(itemView.getContext().getString(R.string.start_and_end_date_format, education.startDate, education.endDate));
        }
    }
}
