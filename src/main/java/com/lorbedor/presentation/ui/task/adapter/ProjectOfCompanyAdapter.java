/*
 * Shows one company's content in a RecyclerView: ProjectFolder entries held in mFiles as directory
 * rows, then Project entries held in mFolders as project rows, then one footer row. getItemCount
 * adds one row for the footer, and when both lists are empty or null it reports two rows, an empty
 * placeholder and the footer. getItemViewType and the offset arithmetic in onBindViewHolder both
 * rely on directory rows coming first. The footer reflects isMoreExpanded, which setMoreExpanded
 * changes before redrawing; listeners are captured by holders at creation, so they should be set
 * before the list first shows.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.viewholders.TaskMainFooterViewHolder;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.ui.task.viewholder.EmptyProjectViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectFolderViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;
import com.dalteza.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ProjectOfCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_EMPTY   = -1;
    public static final int TYPE_FOOTER  = 0;
    public static final int TYPE_PROJECT = 1;
    public static final int TYPE_PROJECT_DIRECTORY = 2;

    /**
     * Starts false and is handed to the footer holder on each bind.
     */
    private       boolean         isMoreExpanded;
    private       Context         context;
    private       String          mCompanyId;
    private       List<Project>   mFolders;
    private       List<ProjectFolder>         mFiles;
    private       View.OnClickListener mFooterItemClickListener;
    private ProjectViewHolder.OnProjectItemClickListener mProjectItemClickListener;
    private ProjectFolderViewHolder.OnProjectFolderItemClickListener mProjectFolderItemClickListener;

    public ProjectOfCompanyAdapter(Activity context, String companyId, ArrayList<ProjectFolder> project_info, ArrayList<Project> folderList) {
        isMoreExpanded = false;
        this.context = context;
        mCompanyId = companyId;
        // The constructor takes the ProjectFolder list before the Project list, and passes them to
        // setData in that method's order, Project list first.
        setData(folderList, project_info);

    }
    public void setProjectItemClickListener(ProjectViewHolder.OnProjectItemClickListener projectItemClickListener) {
        this.mProjectItemClickListener = projectItemClickListener;
    }
    public void setProjectFolderItemClickListener(ProjectFolderViewHolder.OnProjectFolderItemClickListener projectFolderItemClickListener) {
        this.mProjectFolderItemClickListener = projectFolderItemClickListener;
    }

    /**
     * Either list may be null; the row type and offset logic treat a null list as absent.
     */
    public void setData(List<Project> folders, List<ProjectFolder> files) {
        mFolders = folders;
        mFiles = files;
        notifyDataSet();
    }

    public void notifyDataSet(){
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_PROJECT:
                View view = LayoutInflater.from(context).inflate(R.layout.item_project, parent, false);
                holder = new ProjectViewHolder(view, mProjectItemClickListener);
                break;
            case TYPE_PROJECT_DIRECTORY:
                view = LayoutInflater.from(context).inflate(R.layout.item_project_folder, parent, false);
                ProjectFolderViewHolder projectFolderViewHolder = new ProjectFolderViewHolder(view);
                projectFolderViewHolder.setProjectFolderItemClickListener(mProjectFolderItemClickListener);
                holder = projectFolderViewHolder;
                break;
            case TYPE_FOOTER:
                view = LayoutInflater.from(context).inflate(R.layout.layout_task_main_footer, parent, false);
                // The footer holder gets only the click listener; its other two arguments are
                // null.
                holder = new TaskMainFooterViewHolder(view, null, null, mFooterItemClickListener);
                break;
            case TYPE_EMPTY:
                holder = new EmptyProjectViewHolder(parent);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_FOOTER:
                if (holder instanceof TaskMainFooterViewHolder) {
                    TaskMainFooterViewHolder viewHolder = (TaskMainFooterViewHolder) holder;
                    viewHolder.bind(isMoreExpanded);
                }
                break;
            case TYPE_PROJECT:
                if (holder instanceof ProjectViewHolder) {
                    ProjectViewHolder viewHolder = (ProjectViewHolder) holder;

                    // Project rows follow all directory rows, so the directory count is
                    // subtracted: with 2 directories, row 2 is mFolders index 0.
                    int matchPosition = position - (mFiles == null ? 0 : mFiles.size());
                    Project project = mFolders.get(matchPosition);

                    viewHolder.bindProject(project, false);
                }
                break;
            case TYPE_PROJECT_DIRECTORY:
                if (holder instanceof ProjectFolderViewHolder) {
                    ProjectFolderViewHolder viewHolder = (ProjectFolderViewHolder) holder;
                    // Directory rows start at row 0, so the position indexes mFiles directly.
                    viewHolder.bindProjectFolder(mCompanyId, mFiles != null ? mFiles.get(position) : null, false);
                }
                break;
        }
    }

    public void setMoreExpanded(boolean moreExpanded) {
        isMoreExpanded = moreExpanded;
        notifyDataSetChanged();
    }

    public void setFooterItemClickListener(View.OnClickListener footerItemClickListener) {
        this.mFooterItemClickListener = footerItemClickListener;
    }

    @Override
    public int getItemCount() {
        int allSize = getAllSize();
        // Example: 2 directories and 3 projects give 6 rows; both empty give 2, the placeholder
        // and the footer.
        return allSize == 0 ? 2 : allSize + 1;
    }

    private int getAllSize() {
        return CollectionUtil.getSize(mFiles) + CollectionUtil.getSize(mFolders);
    }

    @Override
    public int getItemViewType(int position) {
        // With nothing to show, row 0 is the placeholder and row 1 falls through to the final
        // TYPE_FOOTER.
        if (getAllSize() == 0 && position == 0)
            return TYPE_EMPTY;
        else {
            if (mFiles != null && mFolders != null) {
                // Example with 2 directories and 3 projects: rows 0-1 are directories, rows 2-4
                // projects, row 5 the footer.
                if (position == mFiles.size() + mFolders.size())
                    return TYPE_FOOTER;
                else if (position >= 0 && position <= mFiles.size() - 1)
                    return TYPE_PROJECT_DIRECTORY;
                else if (position >= mFiles.size() && position < mFiles.size() + mFolders.size())
                    return TYPE_PROJECT;
            }

            // With one list null, the footer sits right after the other list's rows.
            if (mFiles != null && mFolders == null) {
                if (position == mFiles.size())
                    return TYPE_FOOTER;
                else
                    return TYPE_PROJECT_DIRECTORY;
            } else if (mFiles == null && mFolders != null) {
                if (position == mFolders.size())
                    return TYPE_FOOTER;
                else
                    return TYPE_PROJECT;
            }
        }
        return TYPE_FOOTER;
    }
}
