/*
 * Renders a record's custom controls as a vertical list and picks a row layout for each control
 * from its numeric type code. getItemViewType maps each TaskCustomControl to one of the TYPE_
 * constants. onCreateViewHolder builds the matching holder and gives it the listeners, entity id
 * and name, and edit permission held in fields. onBindViewHolder then dispatches on the holder's
 * class to bind the control at that position. Setting the list, the permission or the entity
 * fields triggers a full refresh; the listener setters do not.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlLineViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlRelevanceViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlSeekBarViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlStarViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlViewHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectedDepartmentViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlNotSupportViewHolder;

import java.util.List;

public class TaskControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids. Their values only need to differ from each other and have no link to the
     * control type codes that getItemViewType reads.
     */
    private static final int TYPE_CONTROL_OTHER = 2;
    private static final int TYPE_CONTROL_ATTACHMENT = 1;
    private static final int TYPE_CONTROL_LINE = 3;
    private static final int TYPE_CONTROL_RELEVANCE = 6;
    private static final int TYPE_STAR = 4;
    private static final int TYPE_SEEK_BAR = 5;
    private static final int TYPE_DEPARTMENT_SELECT = 7;
    private static final int TYPE_NOT_SUPPORT = 13;

    private List<TaskCustomControl> mDataList;
    private RecyclerView.RecycledViewPool viewPool;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;
    private WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener mOnGradeControlValueChangeListener;
    private AttachmentCheckListActivityAdapter.OnUploadAction mOnUploadAction;
    private UpLoadEditAction mOnUpLoadEditAction;
    private RelevanceAction mRelevanceAction;
    /**
     * Read both when a holder is created and on every bind. Holders built earlier keep the value
     * they were constructed with, while bind always passes the current value.
     */
    private boolean mHasPermissionEdit;
    private String mEntityId;//工作table_id
    private String mEntityName;//工作表名称

    /**
     * Id and name reach attachment rows only through the holder constructor. The refresh here
     * rebinds existing rows without giving them the new values.
     */
    public void setEntityIdName(String id, String name) {
        mEntityId = id;
        mEntityName = name;
        notifyDataSetChanged();
    }

    public TaskControlAdapter(RecyclerView.RecycledViewPool viewPool) {
        this.viewPool = viewPool;
    }

    public void setRelevanceAction(RelevanceAction relevanceAction) {
        this.mRelevanceAction = relevanceAction;
    }

    /**
     * Kept by reference, not copied, so later changes to the list only show after a notify call.
     */
    public void setDataList(List<TaskCustomControl> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }


    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        this.mOnRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }

    public void setOnUploadAction(AttachmentCheckListActivityAdapter.OnUploadAction onUploadAction) {
        this.mOnUploadAction = onUploadAction;
    }

    public void setOnUpLoadEditAction(UpLoadEditAction onUpLoadEditAction) {
        this.mOnUpLoadEditAction = onUpLoadEditAction;
    }

    /**
     * Listeners and flags are captured when a holder is created. A setter called after rows exist
     * only reaches holders created after that call.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CONTROL_OTHER) {
            return new TaskControlViewHolder(parent, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener, mHasPermissionEdit);
        } else if (viewType == TYPE_CONTROL_LINE) {
            return new TaskControlLineViewHolder(parent);
        } else if (viewType == TYPE_STAR) {
            return new TaskControlStarViewHolder(parent, mOnRecyclerItemClickListener, null, mOnGradeControlValueChangeListener);
        } else if (viewType == TYPE_SEEK_BAR) {
            return new TaskControlSeekBarViewHolder(parent, mOnRecyclerItemClickListener, null, mOnGradeControlValueChangeListener);
        } else if (viewType == TYPE_CONTROL_ATTACHMENT) {
            return new TaskControlAttachmentViewHolder(parent, mOnUpLoadEditAction, mOnRecyclerItemClickListener, mEntityId,mEntityName, 3, null);
        } else if (viewType == TYPE_CONTROL_RELEVANCE) {
            return new TaskControlRelevanceViewHolder(parent, mRelevanceAction, true, mHasPermissionEdit, mOnRecyclerItemClickListener, null, null);
        } else if (viewType == TYPE_NOT_SUPPORT) {
            return new WorkSheetControlNotSupportViewHolder(parent);
        } else if (viewType == TYPE_DEPARTMENT_SELECT) {
            return new SelectedDepartmentViewHolder(parent,mOnRecyclerItemClickListener,null);
        } else {
            return new TaskControlViewHolder(parent, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener, mHasPermissionEdit);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not by view type. A holder that matches no branch is left
        // unbound.
        if (holder instanceof TaskControlViewHolder) {
            ((TaskControlViewHolder) holder).bind(mDataList.get(position), mHasPermissionEdit);
        } else if (holder instanceof TaskControlAttachmentViewHolder) {
            ((TaskControlAttachmentViewHolder) holder).setData(mDataList.get(position), mHasPermissionEdit);
        } else if (holder instanceof TaskControlStarViewHolder) {
            ((TaskControlStarViewHolder) holder).bind(mDataList.get(position));
        } else if (holder instanceof TaskControlSeekBarViewHolder) {
            ((TaskControlSeekBarViewHolder) holder).bind(mDataList.get(position));
        } else if (holder instanceof TaskControlLineViewHolder) {
            ((TaskControlLineViewHolder) holder).bind(mDataList.get(position));
        } else if (holder instanceof TaskControlRelevanceViewHolder) {
            ((TaskControlRelevanceViewHolder) holder).bind(mDataList.get(position), mHasPermissionEdit);
        } else if (holder instanceof WorkSheetControlNotSupportViewHolder) {
            ((WorkSheetControlNotSupportViewHolder) holder).bind(mDataList.get(position));
        } else if (holder instanceof SelectedDepartmentViewHolder) {
            ((SelectedDepartmentViewHolder) holder).bind(mDataList.get(position),mHasPermissionEdit);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView asks for no positions and getItemViewType
        // never reads the null list.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Control type codes are matched literally, and codes with no case fall to the default
        // branch.
        int mControlType = mDataList.get(position).type;
        switch (mControlType) {
            case 9:
            case 10:
            case 11:
            case 27:
                return TYPE_DEPARTMENT_SELECT;
            case 14:
                return TYPE_CONTROL_ATTACHMENT;
            case 22:
                return TYPE_CONTROL_LINE;
            case 28://星星等级
                // The same code splits on enum_default: exactly 1 selects the star row, and any
                // other value selects the seek-bar row.
                if (mDataList.get(position).enum_default == 1) {
                    return TYPE_STAR;
                } else {
                    return TYPE_SEEK_BAR;
                }
            case 21:
                return TYPE_CONTROL_RELEVANCE;
            default:
                // For unlisted codes, isSupportFiled decides the row: false gives the
                // not-supported placeholder, and true gives the generic control row.
                if (!mDataList.get(position).isSupportFiled()) {
                    return TYPE_NOT_SUPPORT;
                } else {
                    return TYPE_CONTROL_OTHER;
                }
        }
    }

    /**
     * Callbacks for attachment rows, handed to each attachment holder when it is created.
     */
    public interface UpLoadEditAction {

        void upLoad(int position);

        void edit(int position);

        void photoClick(int position);

        void videoClick(int position);

        void filePreviewClick(int position, int controlDataTitle, AttachmentUploadInfo oAttachmentUploadInfo, List<AttachmentUploadInfo> attachmentUploadInfos);

        void imagePreviewClick(int position, List<AttachmentUploadInfo> vmAttachmentUploadInfos, int index, String url, String userName, int i);

    }

    /**
     * Callbacks for relevance rows: adding a link, clicking one linked item (given its index and
     * the clicked view's id), and deleting one.
     */
    public interface RelevanceAction {

        void addRelevance(int position);

        void onRelevanceItemClick(int position, int indexRelevance, int viewId);

        void onRelevanceDeleteClick(int position, int indexRelevance);
    }

    public void setOnGradeControlValueChangeListener(WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener onGradeControlValueChangeListener) {
        mOnGradeControlValueChangeListener = onGradeControlValueChangeListener;
    }

    /**
     * Despite the parameter name, this stores the edit permission. The full refresh makes every
     * bind pass the new value.
     */
    public void setHasPermission(boolean view) {
        mHasPermissionEdit = view;
        notifyDataSetChanged();
    }
}
