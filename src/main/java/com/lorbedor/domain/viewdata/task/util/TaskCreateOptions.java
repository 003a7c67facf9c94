/*
 * Mutable holder for the inputs of a new task: assignee, company, project folder and stage, dates,
 * members, title and description, plus flags such as fixedCompany. The public fields are read and
 * written directly, and members starts as an empty list rather than null.
 */
package com.lorbedor.domain.viewdata.task.util;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;

import java.util.ArrayList;
import java.util.Date;

public class TaskCreateOptions {

    public boolean isOnlyFriendCompany;

    public Contact chargeUser;
    public Company company;
    public String itemId;
    /**defalut null */
    public Date deadline;
    /**defalut null */
    public Date startTime;

    public ProjectDetail folder;
    public ProjectBoard stage;

    public ArrayList<TaskMember> members = new ArrayList<>();

    public String description;
    public String title;

    public boolean fixedCompany;
    public boolean fixedFolder;
    public boolean fixedStage;

    /**
     * Returns true only when a folder is set and its stages list is non-null with at least one
     * entry, so a null folder or a folder with no stages hides the stage choice.
     */
    public boolean isShowStage() {
        return folder != null && folder.stages != null && folder.stages.size() > 0;
    }

}
