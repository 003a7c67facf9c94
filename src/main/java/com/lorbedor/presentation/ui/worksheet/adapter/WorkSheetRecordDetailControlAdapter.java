/*
 * Shows one worksheet record as a vertical list of field rows, one row per
 * WorksheetTemplateControl. setDataList sorts the controls and pulls a title-like control to the
 * top. getItemViewType maps each control's numeric type (for relation fields, the type of their
 * source) to a view type, and onCreateViewHolder builds the matching holder with whatever
 * listeners are set at that moment. onBindViewHolder works out, per row, whether the field is
 * editable and whether the row collapses to zero height, then hands the control to its holder. The
 * mode flags are shared state read on every bind and their setters force a full rebind, but
 * listener setters do not, so listeners must be set before the list is first laid out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlAttachmentViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlLineViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlRelevanceViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlSeekBarViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.TaskControlStarViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.DateTimeSoltViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectedDepartmentViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetAddRelevanceRowViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetAddSumRelevanceRowViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCheckboxControlViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlMembersViewholder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlNotSupportViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlRemarksViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlSignatureViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlTitleViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetLocationFiledViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetMembersMultipleViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetMembersSingleViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRecordDetailSunrowViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRecordNormalControlViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRelationFieldAttachmentlViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRelationFieldNormalViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkflowNotifyHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkflowTitleHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorkSheetRecordDetailControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids run consecutively from 0 (TYPE_ROW_TITLE) to 22 (TYPE_SUN_RELEVANCE_ROW), each
     * defined as the previous one plus 1, so they never collide. Inserting a new one shifts every
     * id after it; that is fine because these ids are only used between getItemViewType and
     * onCreateViewHolder.
     */
    private static final int TYPE_ROW_TITLE = 0;
    private static final int TYPE_CONTROL_ATTACHMENT = TYPE_ROW_TITLE + 1;
    private static final int TYPE_CONTROL_OTHER = TYPE_CONTROL_ATTACHMENT + 1;
    private static final int TYPE_CONTROL_LINE = TYPE_CONTROL_OTHER + 1;
    private static final int TYPE_STAR = TYPE_CONTROL_LINE + 1;
    private static final int TYPE_SEEK_BAR = TYPE_STAR + 1;
    private static final int TYPE_CONTROL_RELEVANCE = TYPE_SEEK_BAR + 1;
    private static final int TYPE_CONTROL_MEMBERS = TYPE_CONTROL_RELEVANCE + 1;
    private static final int TYPE_DATETIMESLOT = TYPE_CONTROL_MEMBERS + 1;
    private static final int TYPE_RELEVANCE_ROW = TYPE_DATETIMESLOT + 1;
    private static final int TYPE_RELEVANCE_ROW_FIELD = TYPE_RELEVANCE_ROW + 1;
    private static final int TYPE_RELEVANCE_ROW_FIELD_ATTACHMENT = TYPE_RELEVANCE_ROW_FIELD + 1;
    private static final int TYPE_RELEVANCE_ROW_FIELD_RELEVANCE = TYPE_RELEVANCE_ROW_FIELD_ATTACHMENT + 1;
    private static final int TYPE_WORKFLOW_TITLE = TYPE_RELEVANCE_ROW_FIELD_RELEVANCE + 1;
    private static final int TYPE_WORKFLOW_NOTIFY = TYPE_WORKFLOW_TITLE + 1;
    private static final int TYPE_NOT_SUPPORT = TYPE_WORKFLOW_NOTIFY + 1;
    private static final int TYPE_CONTROL_MEMBERS_MULTIPLE = TYPE_NOT_SUPPORT + 1;
    private static final int TYPE_DEPARTMENT_SELECT = TYPE_CONTROL_MEMBERS_MULTIPLE + 1;
    private static final int TYPE_CHECK_BOX_CONTROL = TYPE_DEPARTMENT_SELECT + 1;
    private static final int TYPE_SIGNATURE = TYPE_CHECK_BOX_CONTROL + 1;
    private static final int TYPE_LOCATION = TYPE_SIGNATURE + 1;
    private static final int TYPE_REMARKS = TYPE_LOCATION + 1;
    private static final int TYPE_SUN_RELEVANCE_ROW = TYPE_REMARKS + 1;

    private final String mAppId;
    private final WorkSheetView mWorkSheetView;
    /**
     * Passed only to the row-title holder on bind, so setRowDetailData calls notifyDataSetChanged
     * to push a new value into holders already on screen.
     */
    private RowDetailData mRowDetailData;

    private ArrayList<CountryCode> mAllCountryCodes;
    private final WorkSheetRowBtn mWorkSheetBtn;
    private List<WorksheetTemplateControl> mDataList = new ArrayList<>();
    /**
     * Global edit gate. In onBindViewHolder every non-relation row ends with editable = mAllEdit
     * && editable, so when this is false no row is editable, whatever the per-field permissions
     * say.
     */
    private boolean mAllEdit = true;
    private OnNormalOtherClickListener mOnNormalOtherClickListener;
    private TaskControlAdapter.UpLoadEditAction mOnUpLoadEditAction;
    /**
     * Shared pool given to the date-time-slot and relation-field-attachment holders when they are
     * created.
     */
    private final RecyclerView.RecycledViewPool viewPool;
    private TaskControlAdapter.RelevanceAction mRelevanceAction;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;
    private DateTimeSoltViewHolder.OnDateTimeSoltClickListener mOnDateTimeSoltClickListener;
    private WorkSheetDetail mWorkSheetDetail;
    private OnHeadTitleClickListener mOnHeadTitleClickListener;
    private WorkSheetRecordNormalControlViewHolder.OnEdittextChangedListener mOnEdittextChangedListener;
    private AttachmentCheckListActivityAdapter.OnUploadAction mOnUploadAction;
    private WorkSheetControlMembersViewholder.OnItemClickListener mOnItemClickListener;
    /**
     * Only has an effect together with mIsAddRecord: the normal-control and add-relevance-row
     * holders receive mIsOcrBlackMode && mIsAddRecord.
     */
    public boolean mIsOcrBlackMode;
    private String mEntityId;
    private String mEntityName;
    private WorkSheetAddRelevanceRowViewHolder.OnRelevanceRowActionListener mOnRelevanceRowActionListener;
    private boolean mIsFromWorkFlow;
    /**
     * Position whose normal-control holder gets true for its "updated" flag on bind. -1 matches no
     * position, so no row is flagged by default.
     */
    private int mUpdateControlPosition = -1;
    /**
     * Fixed for the adapter's lifetime. When true, each row's editability comes from
     * template.mCanEditable, and a row can be collapsed when its filedPermissionAdd is false.
     */
    private final boolean mIsAddRecord;
    private OnCheckBoxChangeListener mOnCheckBoxChangeListener;
    private SignatureReUploadListener mSignatureReUploadListener;
    public ArrayList<WorkSheetControlPermission> controlPermissions = new ArrayList<>();
    private OnLocationClickListener mOnLocationClickListener;
    private OnGradeControlValueChangeListener mOnGradeControlValueChangeListener;
    private OnSunRelevanceActionListener mOnSunRelevanceActionListener;
    private OnSunRowItemClickListener mOnSunRowItemClickListener;

    /**
     * Record type given to parseFiledPermission on every bind and to the signature holder. The
     * value 2 is what mIsUpdateRow() tests for.
     */
    private int mRecordType;


    /**
     * allEdit seeds the global edit gate, which setHasPermission can later change. isAddRecord and
     * workSheetBtn are final and together decide the row-collapsing rules in onBindViewHolder.
     */
    public WorkSheetRecordDetailControlAdapter(RecyclerView.RecycledViewPool viewPool, boolean allEdit, boolean isAddRecord, WorkSheetView workSheetView, String appId, WorkSheetRowBtn workSheetBtn) {
        this.mAllEdit = allEdit;
        this.viewPool = viewPool;
        this.mIsAddRecord = isAddRecord;
        this.mWorkSheetView = workSheetView;
        this.mAppId = appId;
        this.mWorkSheetBtn = workSheetBtn;
    }

    /**
     * Triggers a full rebind so the normal-control and add-relevance-row holders pick up the new
     * mode.
     */
    public void setOcrBlackMode(boolean isOcrBlackMode) {
        mIsOcrBlackMode = isOcrBlackMode;
        notifyDataSetChanged();
    }

    /**
     * No rebind happens here. The id and name are read only when an attachment holder is
     * constructed, so they must be set before the first attachment row is created.
     */
    public void setEntityIdName(String id, String name) {
        mEntityId = id;
        mEntityName = name;
    }

    /**
     * Orders the rows: the controls are sorted by their natural order, then the title-like control
     * picked by the loop below is moved to index 0. Example: for controls sorted as [A, T(103),
     * B], T is removed and reinserted, giving [T, A, B]. The caller's list itself is sorted and
     * reordered; mDataList receives a copy of its elements.
     */
    public void setDataList(List<WorksheetTemplateControl> controls) {
        WorksheetTemplateControl workSheetControlCard = null;
        try {
            // the last title-like control (types 101, 102, 103) is moved to the top after sorting
            for (WorksheetTemplateControl control : controls) {
                if (control.mType == 101
                        || control.mType == 102
                        || control.mType == 103) {
                    workSheetControlCard = control;
                    continue;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sorts in place using WorksheetTemplateControl's own ordering, so the caller sees the
        // reordered list too. A null list makes the loop above throw, where it is caught and
        // printed, and then sort throws uncaught.
        Collections.sort(controls);
        if (workSheetControlCard != null) {
            try {
                // indexOf relies on WorksheetTemplateControl.equals. If that matches an earlier,
                // equal element, the element moved to the top is that earlier one.
                int index = controls.indexOf(workSheetControlCard);
                if (index > -1) {
                    controls.remove(index);
                    controls.add(0, workSheetControlCard);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The list is cleared and refilled rather than replaced, so mDataList keeps the same list
        // instance that the normal-control holders receive on bind.
        mDataList.clear();
        mDataList.addAll(controls);
        notifyDataSetChanged();
    }


    /**
     * In workflow mode each row's editability comes from mCanEditable. The add-permission collapse
     * branches in onBindViewHolder are also skipped, so visible rows always wrap their content.
     */
    public void setIsFromWorkFlow(boolean isFromWorkFlow) {
        mIsFromWorkFlow = isFromWorkFlow;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row with the new global gate. Holders that already exist keep the allEdit
     * value they were constructed with (title, normal-control and relevance holders) until they
     * are recreated.
     */
    public void setHasPermission(boolean allEdit) {
        this.mAllEdit = allEdit;
        notifyDataSetChanged();
    }

    public void setRelevanceAction(TaskControlAdapter.RelevanceAction relevanceAction) {
        this.mRelevanceAction = relevanceAction;
    }

    public void setOnRelevanceRowActionListener(WorkSheetAddRelevanceRowViewHolder.OnRelevanceRowActionListener onRelevanceRowActionListener) {
        this.mOnRelevanceRowActionListener = onRelevanceRowActionListener;
    }

    public void setOnUploadAction(AttachmentCheckListActivityAdapter.OnUploadAction onUploadAction) {
        this.mOnUploadAction = onUploadAction;
    }

    public void setOnUpLoadEditAction(TaskControlAdapter.UpLoadEditAction onUpLoadEditAction) {
        this.mOnUpLoadEditAction = onUpLoadEditAction;
    }

    public void setOnItemClickListener(WorkSheetControlMembersViewholder.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Creates a holder from the view type produced by getTypeByControlType. Listeners and flags
     * are captured by value at construction, so a listener set after a holder exists never reaches
     * that holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_ROW_TITLE:
                holder = new WorkSheetControlTitleViewHolder(parent, mAllEdit, mOnHeadTitleClickListener);
                break;
            case TYPE_CONTROL_ATTACHMENT:
                // The attachment holder also receives the entity id and name from setEntityIdName
                // and a fixed integer argument.
                holder = new TaskControlAttachmentViewHolder(parent, mOnUpLoadEditAction, mOnRecyclerItemClickListener, mEntityId, mEntityName,
                        6, mOnNormalOtherClickListener);
                break;
            case TYPE_CONTROL_OTHER:
                holder = new WorkSheetRecordNormalControlViewHolder(parent, mAllEdit, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener, mOnNormalOtherClickListener);
                break;
            case TYPE_CONTROL_LINE:
                holder = new TaskControlLineViewHolder(parent);
                break;
            case TYPE_STAR:
                holder = new TaskControlStarViewHolder(parent, mOnRecyclerItemClickListener,
                        mOnNormalOtherClickListener, mOnGradeControlValueChangeListener);
                break;
            case TYPE_SEEK_BAR:
                holder = new TaskControlSeekBarViewHolder(parent, mOnRecyclerItemClickListener,
                        mOnNormalOtherClickListener, mOnGradeControlValueChangeListener);
                break;
            case TYPE_CONTROL_RELEVANCE:
                // The same holder class serves both plain relevance controls and relation fields
                // whose source is a relevance control. The third argument is true here and false
                // for TYPE_RELEVANCE_ROW_FIELD_RELEVANCE below.
                holder = new TaskControlRelevanceViewHolder(parent, mRelevanceAction, true, mAllEdit, mOnRecyclerItemClickListener, mOnNormalOtherClickListener, mOnNormalOtherClickListener);
                break;
            case TYPE_CONTROL_MEMBERS:
                holder = new WorkSheetMembersSingleViewHolder(parent, mOnRecyclerItemClickListener, mOnNormalOtherClickListener);
                break;
            case TYPE_CONTROL_MEMBERS_MULTIPLE:
                holder = new WorkSheetMembersMultipleViewHolder(parent, mOnRecyclerItemClickListener, mOnNormalOtherClickListener);
                break;
            case TYPE_DATETIMESLOT:
                holder = new DateTimeSoltViewHolder(parent, viewPool, mOnDateTimeSoltClickListener, mOnRecyclerItemClickListener, mOnNormalOtherClickListener);
                break;
            case TYPE_RELEVANCE_ROW:
                holder = new WorkSheetAddRelevanceRowViewHolder(parent, mOnRecyclerItemClickListener, mOnRelevanceRowActionListener, mOnNormalOtherClickListener);
                break;
            case TYPE_RELEVANCE_ROW_FIELD:
                holder = new WorkSheetRelationFieldNormalViewHolder(parent, mOnNormalOtherClickListener);
                break;
            case TYPE_RELEVANCE_ROW_FIELD_ATTACHMENT:
                holder = new WorkSheetRelationFieldAttachmentlViewHolder(parent, viewPool, mOnUploadAction, mOnNormalOtherClickListener);
                break;
            case TYPE_RELEVANCE_ROW_FIELD_RELEVANCE:
                holder = new TaskControlRelevanceViewHolder(parent, mRelevanceAction, false, mAllEdit, mOnRecyclerItemClickListener, mOnNormalOtherClickListener, mOnNormalOtherClickListener);
                break;
            case TYPE_WORKFLOW_TITLE:
                holder = new WorkflowTitleHolder(parent, mOnRecyclerItemClickListener, mOnRecyclerItemLongClickListener);
                break;
            case TYPE_WORKFLOW_NOTIFY:
                holder = new WorkflowNotifyHolder(parent);
                break;
            case TYPE_DEPARTMENT_SELECT:
                holder = new SelectedDepartmentViewHolder(parent, mOnRecyclerItemClickListener, mOnNormalOtherClickListener);
                break;
            case TYPE_CHECK_BOX_CONTROL:
                holder = new WorkSheetCheckboxControlViewHolder(parent, mOnCheckBoxChangeListener, mOnNormalOtherClickListener);
                break;
            case TYPE_SIGNATURE:
                holder = new WorkSheetControlSignatureViewHolder(parent, mOnRecyclerItemClickListener, mSignatureReUploadListener, mOnNormalOtherClickListener);
                break;
            case TYPE_LOCATION:
                holder = new WorkSheetLocationFiledViewHolder(parent, mOnLocationClickListener, mOnNormalOtherClickListener);
                break;
            case TYPE_REMARKS:
                holder = new WorkSheetControlRemarksViewHolder(parent, mOnRecyclerItemClickListener);
                break;
            case TYPE_SUN_RELEVANCE_ROW:
                holder = new WorkSheetRecordDetailSunrowViewHolder(parent, mOnSunRowItemClickListener, mOnSunRelevanceActionListener, mOnNormalOtherClickListener);
                break;
            // Unknown view ids fall through to the not-supported holder along with
            // TYPE_NOT_SUPPORT, so onCreateViewHolder never returns null.
            case TYPE_NOT_SUPPORT:
            default:
                holder = new WorkSheetControlNotSupportViewHolder(parent);
                break;
        }
        return holder;
    }

    /**
     * Despite the name, this stores an int record type. mIsUpdateRow() treats 2 as the update
     * case, and the signature holder receives the raw value.
     */
    public void setIsUpdateRow(int isUpdateRow) {
        this.mRecordType = isUpdateRow;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Permissions are parsed from the control on every bind using the current mRecordType, so
        // a change through setIsUpdateRow takes effect on the next rebind.
        WorksheetTemplateControl template = mDataList.get(position);
        template.parseFiledPermission(mRecordType);

        // Editability starts from the global gate, then each later rule overrides it: update-row
        // permissions, then workflow, then add-record. The last rule that applies wins before the
        // final AND with mAllEdit.
        boolean editable = mAllEdit;

        // filedPermissionEdit true可编辑
        if (mIsUpdateRow() && !mIsFromWorkFlow && !TextUtils.isEmpty(template.controlPermissions)) {
            //更新
            template.parseFiledPermission(mRecordType);
            editable = template.filedPermissionEdit;
        }

        // Example: mAllEdit true, update row with non-empty controlPermissions giving
        // filedPermissionEdit true, but mIsFromWorkFlow true and mCanEditable false gives editable
        // false.
        if (mIsFromWorkFlow) {
            editable = template.mCanEditable;
        }

        // Checked after the workflow rule, so in add mode mCanEditable is used even if
        // mIsFromWorkFlow also applies. Both rules read the same field, so the result is the same
        // either way.
        if (mIsAddRecord) {
            editable = template.mCanEditable;
        }

        // Collapsed rows stay in mDataList at height 0 rather than being removed, so adapter
        // positions always match list indices. hideBorder is passed only to the remarks holder.
        boolean hideBorder = false;
        // && binds tighter than ||, so the row is a candidate for display when the button has
        // writeType 1, or the field is viewable, or it is the row title (type 103). Every other
        // row is collapsed.
        if (mWorkSheetBtn != null && mWorkSheetBtn.writeType == 1
                || template.filedPermissionView || template.mType == 103) {
            if (mIsAddRecord
                    && (mWorkSheetBtn == null || mWorkSheetBtn.writeType == 2)
                    && !mIsFromWorkFlow) {
                boolean canAdd = template.filedPermissionAdd;
                if (canAdd) {
                    // Each path sets the height explicitly, so a recycled holder that was
                    // collapsed for an earlier row is restored to WRAP_CONTENT when it is reused
                    // for a visible row.
                    holder.itemView.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
                } else {
                    // Example: add mode, no button, filedPermissionView true but
                    // filedPermissionAdd false gives height 0 and hideBorder true, so the field is
                    // hidden while the record is being created.
                    holder.itemView.getLayoutParams().height = 0;
                    hideBorder = true;
                }
            } else if (mIsAddRecord && mWorkSheetBtn != null && mWorkSheetBtn.writeType == 1 && !mIsFromWorkFlow) {
                boolean canAdd = template.filedPermissionAdd;
                if (canAdd) {
                    holder.itemView.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
                } else {
                    holder.itemView.getLayoutParams().height = 0;
                    hideBorder = true;
                }
            } else {
                holder.itemView.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
            }
        } else {
            holder.itemView.getLayoutParams().height = 0;
            hideBorder = true;
        }

        // Relation fields (type 30) are never editable, whatever the flags say. For every other
        // type the row stays editable only if mAllEdit also holds.
        if (template.mType == 30) {
            editable = false;
        } else {
            editable = mAllEdit && editable;
        }

        // Dispatches on the concrete holder class that onCreateViewHolder chose for this view
        // type. Each holder takes its own subset of the computed state.
        if (holder instanceof WorkSheetRecordNormalControlViewHolder) {

            ((WorkSheetRecordNormalControlViewHolder) holder).bind(template, editable, mAllCountryCodes, (mIsOcrBlackMode && mIsAddRecord), mUpdateControlPosition == position, position, mDataList);
        } else if (holder instanceof TaskControlAttachmentViewHolder) {
            ((TaskControlAttachmentViewHolder) holder).setData(template, editable, position);
        } else if (holder instanceof TaskControlStarViewHolder) {
            ((TaskControlStarViewHolder) holder).bind(template, editable);
        } else if (holder instanceof TaskControlSeekBarViewHolder) {
            ((TaskControlSeekBarViewHolder) holder).bind(template, editable);
        } else if (holder instanceof TaskControlLineViewHolder) {
            ((TaskControlLineViewHolder) holder).bind(template);
        } else if (holder instanceof TaskControlRelevanceViewHolder) {
            ((TaskControlRelevanceViewHolder) holder).bind(template, editable);
        } else if (holder instanceof WorkSheetMembersSingleViewHolder) {
            ((WorkSheetMembersSingleViewHolder) holder).bind(template, position, editable);
        } else if (holder instanceof WorkSheetMembersMultipleViewHolder) {
            ((WorkSheetMembersMultipleViewHolder) holder).bind(template, position, editable);
        } else if (holder instanceof DateTimeSoltViewHolder) {
            ((DateTimeSoltViewHolder) holder).bind(template, editable);
        } else if (holder instanceof WorkSheetAddRelevanceRowViewHolder) {
            ((WorkSheetAddRelevanceRowViewHolder) holder).bind(template, editable,
                    mIsOcrBlackMode && mIsAddRecord);
        } else if (holder instanceof WorkSheetRelationFieldNormalViewHolder) {
            ((WorkSheetRelationFieldNormalViewHolder) holder).bind(template);
        } else if (holder instanceof WorkSheetRelationFieldAttachmentlViewHolder) {
            ((WorkSheetRelationFieldAttachmentlViewHolder) holder).bind(template);
        } else if (holder instanceof WorkSheetControlNotSupportViewHolder) {
            ((WorkSheetControlNotSupportViewHolder) holder).bind(template);
        } else if (holder instanceof WorkflowTitleHolder) {
            ((WorkflowTitleHolder) holder).bind(template);
        } else if (holder instanceof WorkflowNotifyHolder) {
            ((WorkflowNotifyHolder) holder).bind(template.value);
        } else if (holder instanceof WorkSheetControlTitleViewHolder) {
            ((WorkSheetControlTitleViewHolder) holder).bind(template, mWorkSheetDetail, mRowDetailData);
        } else if (holder instanceof SelectedDepartmentViewHolder) {
            ((SelectedDepartmentViewHolder) holder).bind(template, editable);
        } else if (holder instanceof WorkSheetCheckboxControlViewHolder) {
            ((WorkSheetCheckboxControlViewHolder) holder).bind(template, editable);
        } else if (holder instanceof WorkSheetControlSignatureViewHolder) {
            ((WorkSheetControlSignatureViewHolder) holder).bind(template, editable, mRecordType);
        } else if (holder instanceof WorkSheetLocationFiledViewHolder) {
            ((WorkSheetLocationFiledViewHolder) holder).bind(template, editable);
        } else if (holder instanceof WorkSheetControlRemarksViewHolder) {
            ((WorkSheetControlRemarksViewHolder) holder).bind(template, hideBorder);
        } else if (holder instanceof WorkSheetAddSumRelevanceRowViewHolder) {
            // Drops the bottom padding when the next row is a type-34 control. Example: at
            // position 3 of 5, if mDataList.get(4).mType is 34, hideBottomPadding becomes true. On
            // the last position there is no next row, so it stays false.
            boolean hideBottomPadding = false;
            try {
                if (mDataList != null) {
                    if (position + 1 < mDataList.size()) {
                        int controlType = mDataList.get(position + 1).mType;
                        if (controlType == 34) {
                            hideBottomPadding = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((WorkSheetAddSumRelevanceRowViewHolder) holder).bind(template, editable, mIsOcrBlackMode, hideBottomPadding);
        } else if (holder instanceof WorkSheetRecordDetailSunrowViewHolder) {
            ((WorkSheetRecordDetailSunrowViewHolder) holder).bind(template, editable, position);
        }
    }

    /**
     * True only when mRecordType is 2. This is the only case in which field-level
     * controlPermissions decide editability.
     */
    private boolean mIsUpdateRow() {
        return mRecordType == 2;
    }

    @Override
    public int getItemCount() {
        // mDataList is initialised non-null and only cleared and refilled, so this normally
        // returns its size. An empty list shows no rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on the control's fields, so the same control always maps to
        // the same holder class.
        WorksheetTemplateControl template = mDataList.get(position);
        int controlType = template.mType;
        return getTypeByControlType(controlType, template);
    }

    /**
     * Maps a numeric control type to a view type. For relation fields (30), this recurses at most
     * once using the source type, always passing the original template. Example: a type-30 field
     * whose source type is 28 and whose own mEnumDefault is 1 becomes TYPE_STAR, yet it is bound
     * non-editable because its mType is 30.
     */
    private int getTypeByControlType(int controlType, WorksheetTemplateControl template) {
        int itemType;
        switch (controlType) {
            case 103:
                itemType = TYPE_ROW_TITLE;
                break;
            case 14:
                itemType = TYPE_CONTROL_ATTACHMENT;
                break;
            case 36:
                itemType = TYPE_CHECK_BOX_CONTROL;
                break;
            case 17:
            case 18:
                itemType = TYPE_DATETIMESLOT;
                break;
            case 22:
                itemType = TYPE_CONTROL_LINE;
                break;
            case 26:
                // For type 26, mEnumDefault 0 gives the single-member holder and 1 gives the
                // multiple-member holder. Any other value uses the date-time-slot holder.
                if (template.mEnumDefault == 0) {
                    itemType = TYPE_CONTROL_MEMBERS;
                } else if (template.mEnumDefault == 1) {
                    itemType = TYPE_CONTROL_MEMBERS_MULTIPLE;
                } else {
                    itemType = TYPE_DATETIMESLOT;
                }
                break;
            case 21:
                itemType = TYPE_CONTROL_RELEVANCE;
                break;
            case 9:
            case 10:
            case 11:
            case 27:
                itemType = TYPE_DEPARTMENT_SELECT;
                break;
            case 28:
                // For type 28, only mEnumDefault 1 gives the star holder. Every other value,
                // including 0, gives the seek bar.
                if (template.mEnumDefault == 1) {
                    itemType = TYPE_STAR;
                } else {
                    itemType = TYPE_SEEK_BAR;
                }
                break;
            case 29:
                itemType = TYPE_RELEVANCE_ROW;
                break;
            case 30:
                // relation field: typed by the control type of its source
                if (template.mSourceControlType == 14) {
                    itemType = TYPE_RELEVANCE_ROW_FIELD_ATTACHMENT;
                } else if (template.mSourceControlType == 21) {
                    itemType = TYPE_RELEVANCE_ROW_FIELD_RELEVANCE;
                } else if (template.mSourceControlType == 30) {
                    itemType = TYPE_RELEVANCE_ROW_FIELD;
                } else {
                    // Recursion goes by the source type; a source of type 30 is handled above.
                    itemType = getTypeByControlType(template.mSourceControlType, template);
                }
                break;
            case 101:
                itemType = TYPE_WORKFLOW_TITLE;
                break;
            case 102:
                itemType = TYPE_WORKFLOW_NOTIFY;
                break;
            case 10010:
                itemType = TYPE_REMARKS;
                break;
            case 42:
                itemType = TYPE_SIGNATURE;
                break;
            case 40:
                itemType = TYPE_LOCATION;
                break;
            case 34:
                itemType = TYPE_SUN_RELEVANCE_ROW;
                break;
            default:
                // Any type not listed above goes to the normal control holder when the template
                // says it is supported, and to the not-supported holder otherwise. A type-30 field
                // whose source is unlisted ends up here as well.
                if (!template.isSupportFiled()) {
                    itemType = TYPE_NOT_SUPPORT;
                } else {
                    itemType = TYPE_CONTROL_OTHER;
                }
                break;
        }
        return itemType;
    }

    /**
     * This setter and the other listener setters below store the listener without a rebind.
     * Holders receive listeners only at construction, so call them before the list is first laid
     * out.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        this.mOnRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }

    public void setOnDateTimeSoltClickListener(DateTimeSoltViewHolder.OnDateTimeSoltClickListener onDateTimeSoltClickListener) {
        this.mOnDateTimeSoltClickListener = onDateTimeSoltClickListener;
    }

    public void setWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        this.mWorkSheetDetail = workSheetDetail;
        notifyDataSetChanged();
    }

    public void setRowDetailData(RowDetailData rowDetailData) {
        this.mRowDetailData = rowDetailData;
        notifyDataSetChanged();
    }

    public void setCountryCodes(ArrayList<CountryCode> allCountryCodes) {
        this.mAllCountryCodes = allCountryCodes;
        notifyDataSetChanged();
    }


    public void setOnHeadTitleClickListener(OnHeadTitleClickListener onHeadTitleClickListener) {
        this.mOnHeadTitleClickListener = onHeadTitleClickListener;
    }

    public void setOnNormalOtherClickListener(OnNormalOtherClickListener onNormalOtherClickListener) {
        this.mOnNormalOtherClickListener = onNormalOtherClickListener;
    }

    /**
     * No rebind happens here. The normal-control holder at this position sees the flag only on its
     * next bind, for example after one of the notifying setters.
     */
    public void setUpdateControlPosition(int updateControlPosition) {
        this.mUpdateControlPosition = updateControlPosition;
    }


    public void setOnCheckBoxChangeListener(OnCheckBoxChangeListener onCheckBoxChangeListener) {
        this.mOnCheckBoxChangeListener = onCheckBoxChangeListener;
    }

    /**
     * Despite its "on" prefix, this is a setter. The listener is handed to signature holders when
     * they are created.
     */
    public void onSignatureReUploadListener(SignatureReUploadListener signatureReUploadListener) {
        this.mSignatureReUploadListener = signatureReUploadListener;
    }

    public void setOnLocationClickListener(OnLocationClickListener onLocationClickListener) {
        this.mOnLocationClickListener = onLocationClickListener;
    }

    public void setOnGradeControlValueChangeListener(OnGradeControlValueChangeListener onGradeControlValueChangeListener) {
        this.mOnGradeControlValueChangeListener = onGradeControlValueChangeListener;
    }

    public void setOnSunRelevanceActionListener(OnSunRelevanceActionListener onSunRelevanceActionListener) {
        this.mOnSunRelevanceActionListener = onSunRelevanceActionListener;
    }

    public void setOnSunRowItemClickListener(OnSunRowItemClickListener onSunRowItemClickListener) {
        this.mOnSunRowItemClickListener = onSunRowItemClickListener;
    }

    /**
     * Shared callback passed to almost every editable holder type, including the normal,
     * attachment, grade, relevance, member, date-slot, department, checkbox, signature, location
     * and sub-row holders.
     */
    public interface OnNormalOtherClickListener {

        void onFocused(int position, EditText editText);

        void onIvOtherClick(int type, int position);

        void onTextChangeConfirm(int position);

        void onCountryCodeClick(int position);

        void onEditFocusChange(int position, EditText editText);

        void onDescClick(View view, int position, WorksheetTemplateControl data);
    }

    /**
     * Given only to the row-title holder (view type TYPE_ROW_TITLE, control type 103) when it is
     * constructed.
     */
    public interface OnHeadTitleClickListener {

        void onWorkSheetTitleClick(int position);

        void onTiitleClick(int position);

        void onRowOwnerClick(int position);
    }

    /**
     * Given only to checkbox holders, which are created for control type 36.
     */
    public interface OnCheckBoxChangeListener {
        void onCheckBoxChange(int position, boolean isCheck);
    }

    /**
     * Given only to signature holders (control type 42), together with the AttachmentUploadInfo
     * the holder supplies.
     */
    public interface SignatureReUploadListener {
        void onReUpload(int position, AttachmentUploadInfo aui);
    }

    /**
     * Given only to location holders, which are created for control type 40.
     */
    public interface OnLocationClickListener {
        void onDeleteLocation(int position);

        void onStartLocation(int position);
    }

    /**
     * Shared by the star and seek-bar holders that type 28 maps to, so both styles report their
     * value through this one callback.
     */
    public interface OnGradeControlValueChangeListener {
        void onValueChage(int position, float value);
    }

    /**
     * The boolean in onAddSunRelevanceRowClick is passed straight through from the holder;
     * onFullClick's is the edit flag the holder's table was bound with.
     */
    public interface OnSunRelevanceActionListener {
        void onFullClick(int position, boolean hasPermissionEdit);

        void onAddSunRelevanceRowClick(int position, boolean can);
    }

    /**
     * Given only to sub-row holders (control type 34). Each method receives two positions plus the
     * SunRowData the holder passes, and onSunRowControlClick also receives a control.
     */
    public interface OnSunRowItemClickListener {
        void onItemClickIntoDetail(int position, int position2, SunRowData sunRowData);

        void onItemLongClickIntoDetail(int position, int position2, SunRowData sunRowData);

        void onSunRowControlClick(int position, int position2, SunRowData sunRowData, WorksheetTemplateControl control);
    }


}
