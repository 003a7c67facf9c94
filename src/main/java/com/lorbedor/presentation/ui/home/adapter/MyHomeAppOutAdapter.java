/*
 * Lays out the home screen's app sections from one HomeAppsData as a flat list of rows, each
 * section row bound to a MyHomeAppOutViewHolder with one HomeProjectApps. The fixed order is a
 * marked-apps row, one row per valid project, a personal-apps row, an external-apps row, one row
 * per expired project, and an empty placeholder row when there are neither valid nor expired
 * projects. getItemCount, getItemViewType and onBindViewHolder all encode this order, so changing
 * it in one needs the same change in the others. The listener must be set before rows are created,
 * while the settings are read at bind time.
 */
package com.lorbedor.presentation.ui.home.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.presentation.ui.home.viewholder.MyHomeAppOutViewHolder;
import com.lorbedor.presentation.ui.home.viewholder.NewMyHomeAppEmptyViewHolder;

public class MyHomeAppOutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_MARKED_APP = 1;
    public static final int TYPE_NORMAL_PROJECT = 2;
    public static final int TYPE_PERSONAL_APP = 3;
    public static final int TYPE_EXTERNAL_APP = 4;
    public static final int TYPE_EXPIRE_PROJECT_APP = 5;
    private static final int TYPE_EMPTY = 6;
    /**
     * getItemCount and getItemViewType dereference it directly, so it must be non-null whenever
     * the adapter is attached.
     */
    private HomeAppsData mHomeAppsData;
    private OnHomeAppActionListener mOnHomeAppActionListener;
    private AppSettingWithCompanies mAppSettingWithCompanies;

    /**
     * Replacing the data redraws every row, since the positions of all sections can shift.
     */
    public void setHomeAppsData(HomeAppsData myHomeAppsData) {
        this.mHomeAppsData = myHomeAppsData;
        notifyDataSetChanged();
    }


    public MyHomeAppOutAdapter(HomeAppsData mMyHomeAppsData) {
        this.mHomeAppsData = mMyHomeAppsData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every declared type gets a holder; all section types share MyHomeAppOutViewHolder and
        // differ only by the viewType passed in.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_MARKED_APP:
                viewHolder = new MyHomeAppOutViewHolder(viewGroup, viewType, mOnHomeAppActionListener);
                break;
            case TYPE_NORMAL_PROJECT:
                viewHolder = new MyHomeAppOutViewHolder(viewGroup, viewType, mOnHomeAppActionListener);
                break;
            case TYPE_PERSONAL_APP:
                viewHolder = new MyHomeAppOutViewHolder(viewGroup, viewType, mOnHomeAppActionListener);
                break;
            case TYPE_EXTERNAL_APP:
                viewHolder = new MyHomeAppOutViewHolder(viewGroup, viewType, mOnHomeAppActionListener);
                break;
            case TYPE_EXPIRE_PROJECT_APP:
                viewHolder = new MyHomeAppOutViewHolder(viewGroup, viewType, mOnHomeAppActionListener);
                break;
            case TYPE_EMPTY:
                viewHolder = new NewMyHomeAppEmptyViewHolder(viewGroup, mOnHomeAppActionListener);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MyHomeAppOutViewHolder) {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case TYPE_MARKED_APP:
                    // Single-list sections are wrapped in a new HomeProjectApps that holds only
                    // the app list.
                    HomeProjectApps marked = new HomeProjectApps();
                    marked.projectApps = mHomeAppsData.markedApps;
                    ((MyHomeAppOutViewHolder) viewHolder).bind(marked, 0, false, false, mAppSettingWithCompanies);
                    break;
                case TYPE_NORMAL_PROJECT:
                    // Valid projects start at row 1 when a marked row precedes them, so row 2 maps
                    // to validProject index 1.
                    int index = position - (mHomeAppsData.hasMark() ? 1 : 0);
                    ((MyHomeAppOutViewHolder) viewHolder).bind(mHomeAppsData.validProject.get(index), 0, false, false, mAppSettingWithCompanies);
                    break;
                case TYPE_PERSONAL_APP:
                    HomeProjectApps personal = new HomeProjectApps();
                    personal.projectApps = mHomeAppsData.aloneApps;
                    ((MyHomeAppOutViewHolder) viewHolder).bind(personal, 0, false, false, mAppSettingWithCompanies);
                    break;
                case TYPE_EXTERNAL_APP:
                    HomeProjectApps external = new HomeProjectApps();
                    external.projectApps = mHomeAppsData.externalApps;
                    ((MyHomeAppOutViewHolder) viewHolder).bind(external, 0, false, false, mAppSettingWithCompanies);
                    break;
                case TYPE_EXPIRE_PROJECT_APP:
                    // Expired rows start after the valid projects and up to three single rows;
                    // e.g. marked and personal rows with two valid projects give start 2, so row 5
                    // is expireProject index 1, passed as not the first and, with three expired
                    // projects, not the last.
                    int start = (mHomeAppsData.hasMark() ? 1 : 0) + (mHomeAppsData.hasAlone() ? 1 : 0) + (mHomeAppsData.hasExternal() ? 1 : 0);
                    ((MyHomeAppOutViewHolder) viewHolder).bind(mHomeAppsData.expireProject.get
                                    ((position - mHomeAppsData.validProject.size()) - start),
                            mHomeAppsData.expireProject.size(),
                            (position - mHomeAppsData.validProject.size() - start) > 0,
                            (position - mHomeAppsData.validProject.size() - start) == (mHomeAppsData.expireProject.size() - 1),
                            mAppSettingWithCompanies
                    );
                    break;
            }
        } else if (viewHolder instanceof NewMyHomeAppEmptyViewHolder) {
            ((NewMyHomeAppEmptyViewHolder) viewHolder).bind();
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Each single-list section adds one row when its list is non-empty, while project lists
        // add one row per project.
        if (mHomeAppsData.markedApps != null && !mHomeAppsData.markedApps.isEmpty()) {
            count += 1;
        }
        if (mHomeAppsData.validProject != null && !mHomeAppsData.validProject.isEmpty()) {
            count += mHomeAppsData.validProject.size();
        }
        if (mHomeAppsData.hasAlone()) {
            count += 1;
        }
        if (mHomeAppsData.externalApps != null && !mHomeAppsData.externalApps.isEmpty()) {
            count += 1;
        }
        if (mHomeAppsData.expireProject != null && !mHomeAppsData.expireProject.isEmpty()) {
            count += mHomeAppsData.expireProject.size();
        }
        //添加空代理
        if (!mHomeAppsData.hasValid() && !mHomeAppsData.hasExpire()) count += 1;

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Worked case: with marked apps, two valid projects, personal apps and three expired
        // projects, rows are 0 marked, 1 to 2 normal, 3 personal and 4 to 6 expired, seven in all.
        if (mHomeAppsData.hasMark()) {
            if (position == 0) return TYPE_MARKED_APP;
            else if (position <= mHomeAppsData.validProject.size())
                return TYPE_NORMAL_PROJECT;
        } else {
            if (position < mHomeAppsData.validProject.size()) {
                return TYPE_NORMAL_PROJECT;
            }
        }

        if (mHomeAppsData.hasAlone()) {
            int start = (mHomeAppsData.hasMark() ? 1 : 0);
            if (position == mHomeAppsData.validProject.size() + start) {
                return TYPE_PERSONAL_APP;
            }
        }

        if (mHomeAppsData.hasExternal()) {
            int start = (mHomeAppsData.hasMark() ? 1 : 0) + (mHomeAppsData.hasAlone() ? 1 : 0);
            if (position == mHomeAppsData.validProject.size() + start) {
                return TYPE_EXTERNAL_APP;
            }
        }

        if (mHomeAppsData.expireProject != null && !mHomeAppsData.expireProject.isEmpty()) {
            int start = (mHomeAppsData.hasMark() ? 1 : 0) + (mHomeAppsData.hasAlone() ? 1 : 0)
                    + (mHomeAppsData.hasExternal() ? 1 : 0);
            // Any position at or beyond this start counts as expired, so this check has to follow
            // the single-row checks above.
            if (position >= mHomeAppsData.validProject.size() + start) {
                return TYPE_EXPIRE_PROJECT_APP;
            }
        }

        // Reached only when no earlier rule matched; with no valid and no expired projects that is
        // the placeholder row.
        if (!mHomeAppsData.hasValid() && !mHomeAppsData.hasExpire()) {
            return TYPE_EMPTY;
        } else {
            return TYPE_NORMAL_PROJECT;//如果没进行上面两项，那就是普通项目
        }

    }

    /**
     * Settings reach the holders only at bind time, so the full refresh makes rows already shown
     * pick them up.
     */
    public void setAppSettingCompanines(AppSettingWithCompanies appSettingWithCompanies) {
        this.mAppSettingWithCompanies = appSettingWithCompanies;
        notifyDataSetChanged();
    }

    /**
     * Holders capture the listener when they are created, so setting it later does not reach rows
     * already built.
     */
    public void setOnHomeAppActionListener(OnHomeAppActionListener listener) {
        this.mOnHomeAppActionListener = listener;
    }

    public interface OnHomeAppActionListener {
        void onAppClick(HomeApp homeApp);

        void onExpendToogle();

        void addApp(String projectId);

        void onEmptyClick();

        void dragEnd(String sourceProjectId, int action, String targetProjectId);
    }
}
