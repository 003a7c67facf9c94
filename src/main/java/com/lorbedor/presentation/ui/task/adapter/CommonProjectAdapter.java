/*
 * Lists projects, optionally below one top label row whose text is the title, or a default string
 * when the title is empty, joined by a dash to an all-projects string. pageType 3 shows no label,
 * so every position is a project row and the row count equals the data size. Any other pageType
 * adds a label at position 0. Project rows read the data at position minus one only after
 * setHasLabel(true), so hasLabel and pageType set the offset separately.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.viewholders.TextViewHolder;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommonProjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list; the constructor and setters copy entries into it, so later changes
     * to a caller's list do not show.
     */
    private List<Project> data = new ArrayList<Project>();
    private static final int TYPE_LABEL_TOP = 0;
    private static final int TYPE_PROJECT = 1;
    private Context context;
    private ProjectViewHolder.OnProjectItemClickListener mProjectItemClickListener;
    private int pageType;
    private String title;

    /**
     * pageType decides whether the label row exists; title feeds the label text.
     */
    public CommonProjectAdapter(Context context, List<Project> data, int pageType, String title) {//页面的展示类型
        this.context = context;
        this.data.addAll(data);
        this.pageType = pageType;
        this.title = title;
    }

    public void setProjectItemClickListener(ProjectViewHolder.OnProjectItemClickListener itemClickAction) {
        mProjectItemClickListener = itemClickAction;
    }

    public void setData(List<Project> list) {
        // Replaces the contents and redraws every row.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<Project> list) {
        // Appends to the end, still redrawing every row.
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_LABEL_TOP:
                View vLabel = LayoutInflater.from(context).inflate(R.layout.item_project_top_label, parent, false);
                // The label row uses a start-aligned text holder.
                holder = new TextViewHolder(vLabel, Gravity.START, null, null);
                break;
            case TYPE_PROJECT:
                View vProject = LayoutInflater.from(context).inflate(R.layout.item_project, parent, false);
                holder = new ProjectViewHolder(vProject, mProjectItemClickListener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Project project;
        switch (getItemViewType(position)) {
            case TYPE_LABEL_TOP:
                if (holder instanceof TextViewHolder) {
                    TextViewHolder cHolder = (TextViewHolder) holder;
                    // E.g. a title "Design" gives "Design-" followed by the all-projects string;
                    // an empty or null title uses the with-friends string instead.
                    cHolder.tv.setText((TextUtils.isEmpty(title) ? context.getString(R.string.personal_project_with_friend) : title) + "-" + context.getString(R.string.task_all_project));
                    cHolder.itemView.setBackgroundColor(cHolder.itemView.getResources().getColor(R.color.bg_chat));
                }
                break;
            case TYPE_PROJECT:
                if (holder instanceof ProjectViewHolder) {
                    ProjectViewHolder cHolder = (ProjectViewHolder) holder;
                    // With the label counted, position 1 maps to data index 0.
                    if (hasLabel) {
                        project = data.get(position - 1);
                    } else {
                        project = data.get(position);
                    }
                    if (project != null) {
                        cHolder.bindProject(project, false);
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // E.g. five projects give five rows for pageType 3 and six rows otherwise.
        return pageType == 3 ? data.size() : data.size() + 1;//pageType==3 没有顶部标签
    }

    /**
     * @return position如果不等于0 返回TYPE_PROJECT
     */
    @Override
    public int getItemViewType(int position) {
        // type starts at TYPE_LABEL_TOP, which is 0, so the comparison below checks for position
        // 0.
        int type = TYPE_LABEL_TOP;
        if (pageType == 3) {
            type = TYPE_PROJECT;  //pageType==3没有顶部标签 返回TYPE_PROJECT
        } else {
            type = position == type ? TYPE_LABEL_TOP : TYPE_PROJECT; //pageType!=3
        }
        return type;
    }

    /**
     * Indexes the data list directly, with no label offset applied.
     */
    public Project getItem(int position) {
        return data.get(position);
    }

    /**
     * Changes only how onBindViewHolder maps positions; no notify is sent, so it takes effect on
     * the next bind.
     */
    public void setHasLabel(boolean hasLabel) {
        this.hasLabel = hasLabel;
    }

    private boolean hasLabel = false;
}
