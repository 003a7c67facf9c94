/*
 * Lists projects and companies in one RecyclerView, with label, divider and item rows. setData
 * stores both lists and caches their sizes, and getItemCount, getItemViewType and onBindViewHolder
 * all work out the row layout from those two counts alone. With P projects and C companies both
 * above zero the rows are: top label, P projects, divider, company label, C companies; with only
 * one kind there is just its label and then its items; with neither there are no rows. The click
 * listeners are handed to holders when they are created, so they must be set before the list first
 * lays out.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.app.viewholders.TextViewHolder;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.ui.task.viewholder.CompanyOfProjectViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectBlankViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ProjectMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static int TYPE_LABEL_TOP = 0;
    private final static int TYPE_PROJECT = 1;
    private final static int TYPE_DIVIDER = 2;
    private final static int TYPE_COMPANY = 3;
    private final static int TYPE_LABEL_COMPANY = 4;

    private Context context;

    private List<Project> mProjects;

    private List<Company> mCompanies;

    /**
     * Cached by setData and not refreshed if the lists change afterwards; these counts, not the
     * lists, decide the row layout.
     */
    private int companyCount;

    private int projectCount;

    /**
     * Given to each company holder at creation; holders made before a later setter call keep the
     * old value.
     */
    private CompanyOfProjectViewHolder.OnCompanyItemClickListener mCompanyItemClickListener;

    public void setCompanyItemClickListener(CompanyOfProjectViewHolder.OnCompanyItemClickListener companyItemClickListener) {
        this.mCompanyItemClickListener = companyItemClickListener;
    }

    private ProjectViewHolder.OnProjectItemClickListener mProjectItemClickListener;

    public void setProjectItemClickListener(ProjectViewHolder.OnProjectItemClickListener projectItemClickListener) {
        this.mProjectItemClickListener = projectItemClickListener;
    }


    public ProjectMainAdapter(Activity context, ArrayList<Project> projectList, ArrayList<Company> company) {
        this.context = context;
        setData(projectList,company);

    }

    /**
     * A null list counts as empty. This does not call notifyDataSetChanged, so once the list is
     * showing the caller must request a redraw after calling it.
     */
    public void setData(List<Project> projectList, List<Company> company){
        mProjects=projectList;
        mCompanies=company;
        if(projectList!=null){
            projectCount=projectList.size();
        }else{
            projectCount=0;
        }
        if(mCompanies!=null){
            companyCount=company.size();
        }else{
            companyCount=0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            // Both label types share one layout; onBindViewHolder sets the text that tells them
            // apart.
            case TYPE_LABEL_TOP:
            case TYPE_LABEL_COMPANY:
                View view = LayoutInflater.from(context).inflate(R.layout.item_project_top_label, parent, false);
                holder = new TextViewHolder(view,
                        Gravity.START, null, null);
                break;
            case TYPE_PROJECT:
                view = LayoutInflater.from(context).inflate(R.layout.item_project, parent, false);
                // The project listener value current at this moment is the one the holder keeps.
                holder = new ProjectViewHolder(view, mProjectItemClickListener);
                break;
            case TYPE_DIVIDER:
                view = LayoutInflater.from(context).inflate(R.layout.item_project_blank, parent, false);
                holder = new ProjectBlankViewHolder(view);
                break;
            case TYPE_COMPANY:
                view = LayoutInflater.from(context).inflate(R.layout.item_company_of_project, parent, false);
                CompanyOfProjectViewHolder companyOfProjectViewHolder = new CompanyOfProjectViewHolder(view);
                companyOfProjectViewHolder.setCompanyItemClickListener(this.mCompanyItemClickListener);
                holder = companyOfProjectViewHolder;
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_LABEL_TOP:
                if (holder instanceof TextViewHolder) {
                    TextViewHolder viewHolder = (TextViewHolder) holder;
                    viewHolder.tv.setText(R.string.task_top_project);
                }
                break;
            case TYPE_LABEL_COMPANY:
                if (holder instanceof TextViewHolder) {
                    TextViewHolder viewHolder = (TextViewHolder) holder;
                    viewHolder.tv.setText(R.string.net);
                }
                break;
            case TYPE_PROJECT:
                if (holder instanceof ProjectViewHolder) {
                    ProjectViewHolder viewHolder = (ProjectViewHolder) holder;
                    // In both layouts one label row comes before the projects, so position minus 1
                    // is the project index.
                    if (projectCount>0&&position>=1&&position<projectCount+1){
                        viewHolder.bindProject(mProjects.get(position - 1), false);
                    }
                }
                break;
            case TYPE_COMPANY:
                if (holder instanceof CompanyOfProjectViewHolder) {
                    CompanyOfProjectViewHolder viewHolder = (CompanyOfProjectViewHolder) holder;
                    Company company=null;
                    // With both kinds present, companies start at row P+3; for P=2, row 5 maps to
                    // company index 0 and row 7 to index 2.
                    if (companyCount > 0&&projectCount > 0) {
                         company=mCompanies.get(position - 3 - projectCount);
                    }

                    // With no projects the company label is row 0, so row n is company n-1.
                    if (companyCount > 0&&projectCount == 0) {
                        company=mCompanies.get(position - 1);
                    }
                    // company stays null if neither branch matched; bindCompany also gets the counts,
                    // which suggests it lays out the row by its place in the list.
                    viewHolder.bindCompany( company,position,projectCount,companyCount);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {


        // Both kinds give P+C+3 rows (two labels and the divider), one kind gives its count plus
        // its label. Example: P=2 and C=3 give 8 rows, C=3 alone gives 4, and both zero give 0, so
        // not even a label is drawn.
        return (companyCount > 0&&projectCount > 0) ? companyCount + projectCount + 3 : (projectCount == 0&&companyCount > 0) ?
                companyCount + 1 : (projectCount > 0&&companyCount == 0) ? projectCount + 1 : 0;
    }


    @Override
    public int getItemViewType(int position) {

        // Example with P=2 and C=3: row 0 top label, rows 1-2 projects, row 3 divider, row 4
        // company label, rows 5-7 companies.
        if (companyCount > 0&&projectCount > 0){
            if (position == 0) {
                return TYPE_LABEL_TOP;
            }else if (position == projectCount + 1) {
                return TYPE_DIVIDER;
            }else if (position == projectCount + 2) {
                return TYPE_LABEL_COMPANY;
            }else if(position > 0&&position <= projectCount ) {
                return TYPE_PROJECT;
            }else if (position > projectCount+2){
                return TYPE_COMPANY;
            }
        }
        if (projectCount == 0&&companyCount > 0){
            if (position == 0) {
                return TYPE_LABEL_COMPANY;
            }else{
                return TYPE_COMPANY;
            }
        }else if (projectCount >  0&&companyCount == 0){
            if (position == 0) {
                return TYPE_LABEL_TOP;
            }else{
                return TYPE_PROJECT;
            }
        }

        // Falls back to 0, which is TYPE_LABEL_TOP; with both counts zero getItemCount is 0, so no
        // real row is expected to reach this.
        return 0;
    }
}
