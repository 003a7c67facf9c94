/*
 * Builds one scrolling list from pinned top projects and per-company project data. An optional
 * header block (label, top projects, divider) comes first, and the remaining positions index into
 * a flattened row list. Each company contributes a header row and, when expanded and not loading,
 * its folders, its projects and either one more row or three extra rows. updateCompanyData and
 * onMoreExpandClick edit the flattened list in place and send matching notifications shifted by
 * the header size, while the bulk setters rebuild state without notifying.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.viewholders.TextViewHolder;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.ui.task.interfaces.CompanyInProjectClickListener;
import com.lorbedor.presentation.ui.task.interfaces.OnProjectMoreClickListener;
import com.lorbedor.presentation.ui.task.interfaces.ProjectMoreExpandClickListener;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;
import com.lorbedor.presentation.ui.task.model.WrapperProjectData;
import com.lorbedor.presentation.ui.task.viewholder.CompanyInProjectViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.MoreProjectViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.OtherProjectCollectionViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectBlankViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectFolderViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProjectHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ProjectMoreExpandClickListener {
    /**
     * Per-company source data, held by reference and cleared in place by setCompanyProjectData.
     */
    private List<CompanyProjectData> mCompanyProjectDataList;
    /**
     * One entry per visible row after the header block, in adapter order; each entry's
     * mWrapperType doubles as the view type. Every in-place edit must be matched by a notify call
     * whose positions are shifted by getFontSize().
     */
    private List<WrapperProjectData> mWrapperProjectDataList = new ArrayList<>();
    private List<Project> mTopProjectList;

    /**
     * Header view types are negative so they cannot collide with the wrapper types 1 to 7 used for
     * rows below the header.
     */
    private static final int ITEM_TYPE_TOP_PROJECT = -1;
    private static final int ITEM_TYPE_LABEL_TOP = -2;
    private static final int ITEM_TYPE_DIVIDER = -3;
    private CompanyInProjectClickListener mCompanyInProjectListener;
    private ProjectViewHolder.OnProjectItemClickListener mOnProjectItemClickListener;
    private ProjectFolderViewHolder.OnProjectFolderItemClickListener mOnProjectFolderItemClickListener;
    private OnProjectMoreClickListener mOnProjectMoreClickListener;

    /**
     * Both lists are kept by reference, and the top-project list is later cleared and refilled by
     * setTopProjectData. The flattened rows are built at once so getItemCount is valid before the
     * first layout.
     */
    public ProjectHomeAdapter(List<CompanyProjectData> companyProjectDataList, List<Project> topProjectList) {
        this.mCompanyProjectDataList = companyProjectDataList;
        mTopProjectList = topProjectList;
        updateWrapperProjectData();
    }

    /**
     * Appends without clearing, so callers must empty mWrapperProjectDataList first or rows
     * repeat. Each company gets a type 1 header row and nothing more while loading or collapsed.
     * Otherwise it gets type 2 rows for folders and type 3 rows for projects, then types 5, 6 and
     * 7 when isExpandedMore is set, or else a single type 4 row. Example: an expanded company with
     * 2 folders, 3 projects and isExpandedMore false yields 7 rows.
     */
    private void updateWrapperProjectData() {

        for (CompanyProjectData companyProjectData : mCompanyProjectDataList) {
            Company company = companyProjectData.mCompany;
            mWrapperProjectDataList.add(new WrapperProjectData(1, company, companyProjectData));
            if (companyProjectData.isLoading) {
                continue;
            }
            if (!companyProjectData.isExpanded) {
                continue;
            }
            for (ProjectFolder projectFolder : companyProjectData.mProjectFolderList) {
                mWrapperProjectDataList.add(new WrapperProjectData(2, company, projectFolder));
            }
            for (Project project : companyProjectData.mProjectList) {
                mWrapperProjectDataList.add(new WrapperProjectData(3, company, project));
            }
            if(companyProjectData.isExpandedMore){
                mWrapperProjectDataList.add(new WrapperProjectData(5, company, null));
                mWrapperProjectDataList.add(new WrapperProjectData(6, company, null));
                mWrapperProjectDataList.add(new WrapperProjectData(7, company, null));
                continue;
            }
            mWrapperProjectDataList.add(new WrapperProjectData(4, company, companyProjectData));
        }
    }


    /**
     * Listeners are read here and handed to each holder at creation, so setters called after rows
     * exist do not reach those holders. Top and ordinary projects share ProjectViewHolder but
     * inflate different layouts. Types 5, 6 and 7 share one holder class, and the type 4 row gets
     * this adapter as its expand listener.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM_TYPE_TOP_PROJECT:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_project, parent, false);
                viewHolder = new ProjectViewHolder(itemView, mOnProjectItemClickListener);
                break;
            case ITEM_TYPE_LABEL_TOP:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_top_label, parent, false);
                viewHolder = new TextViewHolder(view, Gravity.START, null, null);
                break;
            case ITEM_TYPE_DIVIDER:
                viewHolder = new ProjectBlankViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_blank, parent, false));
                break;
            case 1:
                CompanyInProjectViewHolder companyInProjectViewHolder = new CompanyInProjectViewHolder(parent);
                viewHolder = companyInProjectViewHolder;
                companyInProjectViewHolder.setCompanyInProjectListener(mCompanyInProjectListener);
                break;
            case 3:
                viewHolder = new ProjectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project, parent, false), mOnProjectItemClickListener);
                break;
            case 2:
                ProjectFolderViewHolder projectFolderViewHolder = new ProjectFolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_folder, parent, false));
                viewHolder = projectFolderViewHolder;
                projectFolderViewHolder.setProjectFolderItemClickListener(mOnProjectFolderItemClickListener);
                break;
            case 4:
                MoreProjectViewHolder moreProjectViewHolder = new MoreProjectViewHolder(parent);
                moreProjectViewHolder.setMoreClickListener(this);
                viewHolder = moreProjectViewHolder;
                break;
            case 5:
            case 6:
            case 7:
                OtherProjectCollectionViewHolder otherProjectCollectionViewHolder = new OtherProjectCollectionViewHolder(parent);
                otherProjectCollectionViewHolder.setOnProjectMoreClickListener(mOnProjectMoreClickListener);
                viewHolder = otherProjectCollectionViewHolder;
        }
        return viewHolder;
    }


    /**
     * Header rows have no wrapper entry, so wrapperData stays null for them and is read only by
     * the wrapper types.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int fontSize = getFontSize();
        WrapperProjectData wrapperData = null;
        if(position >= fontSize){
            wrapperData = mWrapperProjectDataList.get(position - fontSize);
        }
        int itemViewType = getItemViewType(position);
        switch (itemViewType){
            case ITEM_TYPE_TOP_PROJECT:
                // Example: with 3 top projects, positions 1 to 3 read list indices 0 to 2.
                ProjectViewHolder viewHolder = ((ProjectViewHolder) holder);
                //topProject 减去一个toplabel的 viewholder
                viewHolder.bindProject(mTopProjectList.get(position - 1), false);
                break;
            case ITEM_TYPE_LABEL_TOP:
                if(holder instanceof TextViewHolder){
                    TextViewHolder topProjectHolder = (TextViewHolder)holder;
                    topProjectHolder.tv.setText(R.string.task_top_project);
                }
                break;
            case ITEM_TYPE_DIVIDER:
                break;
            case 1:
                CompanyInProjectViewHolder companyViewHolder = (CompanyInProjectViewHolder) holder;
                if (wrapperData != null) {
                    companyViewHolder.bind(wrapperData.getCompanyProjectData());
                }
                break;
            case 3:
                ProjectViewHolder projectViewHolder = (ProjectViewHolder) holder;
                if (wrapperData != null) {
                    projectViewHolder.bindProject(wrapperData.getProject(),true);
                }
                break;
            case 2:
                ProjectFolderViewHolder folderViewHolder = (ProjectFolderViewHolder) holder;
                if (wrapperData != null) {
                    folderViewHolder.bindProjectFolder(wrapperData.mCompany.companyId, wrapperData.getProjectFolder(),true);
                }
                break;
            case 4:
                MoreProjectViewHolder moreProjectViewHolder = (MoreProjectViewHolder) holder;
                if (wrapperData != null) {
                    moreProjectViewHolder.bind(wrapperData.getCompanyProjectData());
                }
                break;
            case 5:
            case 6:
            case 7:
                // The view type is passed on so the one holder class can tell types 5, 6 and 7
                // apart.
                OtherProjectCollectionViewHolder otherViewHolder = (OtherProjectCollectionViewHolder) holder;
                if (wrapperData != null) {
                    otherViewHolder.bind(wrapperData.mCompany, itemViewType);
                }
                break;

        }
    }

    /**
     * Example with 3 top projects, a header size of 5: position 0 is the label, 1 to 3 are top
     * projects, 4 is the divider, and position 5 onward reads wrapper index position minus 5. With
     * no top projects the header is empty and position 0 is wrapper index 0.
     */
    @Override
    public int getItemViewType(int position) {
        if(position < getFontSize()){
            if(position == 0){
                return ITEM_TYPE_LABEL_TOP;
            }
            return position == (getFontSize() - 1) ? ITEM_TYPE_DIVIDER : ITEM_TYPE_TOP_PROJECT;
        }
        return mWrapperProjectDataList.get(position - getFontSize()).mWrapperType;
    }

    @Override
    public int getItemCount() {
        return mWrapperProjectDataList.size() + getFontSize();
    }

    /**
     * Rebuilds the flattened rows from scratch without notifying, so the caller must refresh the
     * view afterwards. It clears the list given to the constructor before copying in the new
     * items.
     */
    public void setCompanyProjectData(List<CompanyProjectData> companyProjectData) {
        mCompanyProjectDataList.clear();
        mWrapperProjectDataList.clear();
        mCompanyProjectDataList.addAll(companyProjectData);
        updateWrapperProjectData();
    }

    /**
     * Changes the header size and so shifts every row below it, yet sends no notification and
     * leaves the flattened rows alone; the caller must refresh the whole view.
     */
    public void setTopProjectData(List<Project> topProjectData) {
        mTopProjectList.clear();
        mTopProjectList.addAll(topProjectData);
    }

    /**
     * Expands or collapses one company's rows in place, following isExpanded. The header row is
     * found by equality with a freshly built type 1 wrapper, so the match rests on
     * WrapperProjectData's equals; when nothing matches, nothing changes.
     */
    public void updateCompanyData(CompanyProjectData companyProjectData) {
        Company company = companyProjectData.mCompany;
        WrapperProjectData wrapperProjectData = new WrapperProjectData(1, company, companyProjectData);
        int index = mWrapperProjectDataList.indexOf(wrapperProjectData);
        if (index == -1) {
            return;
        }
        // Expanding assumes only the header row is present for this company. Example: header size
        // 5, company header at wrapper index 2, 2 folders and 3 projects. Folders go to 3 and 4,
        // projects to 5 to 7 and the type 4 row to 8; adapter position 7 is then refreshed and 6
        // rows are inserted from position 8.
        if (companyProjectData.isExpanded) {
            companyProjectData.isLoading = false;
            int folderSize = companyProjectData.mProjectFolderList.size();

            for (int i = 0; i < folderSize; i++) {
                ProjectFolder projectFolder = companyProjectData.mProjectFolderList.get(i);
                mWrapperProjectDataList.add(index + 1 + i, new WrapperProjectData(2, company, projectFolder));
            }

            int projectSize = companyProjectData.mProjectList.size();
            for (int i = 0; i < projectSize; i++) {
                Project project = companyProjectData.mProjectList.get(i);
                mWrapperProjectDataList.add(index + 1 + i + folderSize, new WrapperProjectData(3, company, project));
            }
            mWrapperProjectDataList.add(index + 1 + folderSize + projectSize, new WrapperProjectData(4, company, companyProjectData));
            //因为折叠项目有topProject的偏移
            notifyItemChanged(getFontSize() + index);
            notifyItemRangeInserted(index + 1 + getFontSize(), folderSize + projectSize + 1);
        } else {
            // Collapsing removes as many rows as were shown: folders plus projects plus 3 when the
            // extra rows are showing, or 1 for the type 4 row. The lists must still have the sizes
            // they had when the rows were inserted, or the wrong rows are removed.
            int folderSize = companyProjectData.mProjectFolderList.size();
            int projectSize = companyProjectData.mProjectList.size();
            int size = companyProjectData.isExpandedMore ? 3 : 1;
            int viewSize = folderSize + projectSize + size;
            // Removing from the highest index down keeps the lower indices still to be removed
            // valid. Example: index 2, 2 folders, 3 projects and extra rows showing give viewSize
            // 8, so wrapper indices 10 down to 3 are removed.
            for (int i = viewSize - 1; i >= 0; i--) {
                mWrapperProjectDataList.remove(i + index + 1);
            }
            // Cleared so a later expansion shows the single type 4 row, matching what the expand
            // branch inserts.
            companyProjectData.isExpandedMore = false;
            notifyItemChanged(getFontSize() + index);
            notifyItemRangeRemoved(index + 1 + getFontSize(), viewSize);
        }
    }

    /**
     * This adapter is registered as the type 4 row's listener in onCreateViewHolder. The flag is
     * set before the lookup, so it stays set even when no type 4 row is found for the company.
     * Example: type 4 row at wrapper index 8 with header size 5 becomes type 5; position 13 is
     * refreshed and positions 14 and 15 are inserted for types 6 and 7.
     */
    @Override
    public void onMoreExpandClick(CompanyProjectData companyProjectData) {
        Company company = companyProjectData.getCompany();
        companyProjectData.isExpandedMore = true;
        WrapperProjectData wrapperProjectData = new WrapperProjectData(4, company, null);
        int index = mWrapperProjectDataList.indexOf(wrapperProjectData);
        if(index == -1){
            return;
        }
        mWrapperProjectDataList.set(index, new WrapperProjectData(5, company, null));
        mWrapperProjectDataList.add(index + 1, new WrapperProjectData(6, company, null));
        mWrapperProjectDataList.add(index + 2, new WrapperProjectData(7, company, null));
        //因为折叠项目有topProject的偏移
        notifyItemChanged(getFontSize() + index);
        notifyItemRangeInserted(index + 1 + getFontSize(), 2);
    }

    /**
     * Size of the header block: 0 when there are no top projects, so the label and divider
     * disappear too. Otherwise it counts the label, one row per top project and the divider, so 3
     * top projects give 5.
     */
    private int getFontSize(){
        return mTopProjectList.size() == 0 ? 0 : mTopProjectList.size() + 2;
    }


    public void setCompanyInProjectListener(CompanyInProjectClickListener companyInProjectListener) {
        this.mCompanyInProjectListener = companyInProjectListener;
    }

    public void setOnProjectItemClickListener(ProjectViewHolder.OnProjectItemClickListener onProjectItemClickListener) {
        this.mOnProjectItemClickListener = onProjectItemClickListener;
    }

    public void setOnProjectFolderItemClickListener(ProjectFolderViewHolder.OnProjectFolderItemClickListener onProjectFolderItemClickListener) {
        this.mOnProjectFolderItemClickListener = onProjectFolderItemClickListener;
    }

    public void setOnProjectMoreClickListener(OnProjectMoreClickListener onProjectMoreClickListener) {
        mOnProjectMoreClickListener = onProjectMoreClickListener;
    }
}
