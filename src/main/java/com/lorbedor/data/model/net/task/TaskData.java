package com.lorbedor.data.model.net.task;

import com.google.gson.annotations.SerializedName;
import com.lorbedor.data.model.local.Task;

import java.util.List;

/**
 * One group of tasks in a task list answer.
 */
public class TaskData {
    @SerializedName("tasks")
    public List<Task> tasks;
}
