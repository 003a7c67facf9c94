/*
 * Holds one board page of tasks for the task UI, extending the network ProjectBoard with display
 * state and making it Parcelable and usable as a Page of Task. An instance starts empty, as a copy
 * of a ProjectBoard, or from a Parcel. getData and setData work on the inherited tasks list in
 * place. Parceling writes the parent's fields and then only isNewPage, and the Parcel constructor
 * reads them back in that same order.
 */
package com.lorbedor.presentation.ui.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.presentation.ui.task.draggedViewpager.model.Page;

import java.util.ArrayList;
import java.util.List;

public class PresentationProjectBoard extends ProjectBoard implements Parcelable, Page<Task>
{
    public static final String ADD_NEW_STAGE_ID = "-3";

    public static final String CREATE_NEW_BOARD_ID = "-2";
    public static final String DONE_BOARD_ID = "-1";

    /**
     * These two fields hide ProjectBoard's fields of the same names, so code that reads through a
     * ProjectBoard reference sees the parent's values, not these.
     */
    public String chargeUserAccountId;
    public Contact chargerUser;

    public boolean isNewPage = false;
    public boolean isNewCreateTask = false;

    // 分页起始页、下一次分页应该查询的页
    public int nextPage = 1;
    public boolean showLoadMore = false;

    public PresentationProjectBoard()
    {
        super();
        tasks = new ArrayList<>();
    }

    /**
     * Reads the parent's fields first and then the single isNewPage byte, mirroring writeToParcel.
     * The fields declared here other than isNewPage are not read and keep their defaults.
     */
    protected PresentationProjectBoard(Parcel in)
    {
        super(in);
        isNewPage = in.readByte() != 0;
    }

    /**
     * Runs ProjectBoard's no-argument constructor implicitly and then copies the source board's
     * fields. tasks gets a fresh list only if that constructor left it null, and then receives the
     * source's Task references, so the source's list object itself is not stored.
     */
    public PresentationProjectBoard(ProjectBoard projectBoard)
    {
        stage_id = projectBoard.stage_id;
        stage_name = projectBoard.stage_name;
        pageIndex = projectBoard.pageIndex;
        if (tasks == null)
            tasks = new ArrayList<>();

        if (projectBoard.tasks != null && projectBoard.tasks.size() > 0)
            tasks.addAll(projectBoard.tasks);

        order = projectBoard.order;
        hasMore = projectBoard.hasMore;
        taskCount = projectBoard.taskCount;

        chargeUserAccountId = projectBoard.chargeUserAccountId;
        chargerUser = projectBoard.chargerUser;
    }

    public static final Creator<PresentationProjectBoard> CREATOR = new Creator<PresentationProjectBoard>()
    {
        @Override
        public PresentationProjectBoard createFromParcel(Parcel source)
        {
            return new PresentationProjectBoard(source);
        }

        @Override
        public PresentationProjectBoard[] newArray(int size)
        {
            return new PresentationProjectBoard[size];
        }
    };

    public List<Task> getData()
    {
        return tasks;
    }

    /**
     * Replaces the contents of the existing list rather than the reference, so anyone holding
     * getData's result sees the change. Nothing happens while tasks is null, and a null data
     * throws from addAll.
     */
    public void setData(List<Task> data)
    {
        if (tasks != null)
        {
            tasks.clear();
            tasks.addAll(data);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        // Must stay in step with the Parcel constructor: the same order, and one byte where
        // nonzero means true.
        dest.writeByte(this.isNewPage ? (byte) 1 : (byte) 0);
    }
}
