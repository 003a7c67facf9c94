package com.lorbedor.data.model.net.workflow;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The workflow processes of an app.
 */
public class WorkFlowProcessOutData {
    @SerializedName("processList")
    public List<WorkFlowProcess> mWorkFlowProcesses;
}
