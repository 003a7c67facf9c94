package com.lorbedor.data.model.net.task;

/**
 * A task that is new to the user or has new comments.
 */
public class TaskWithUpdate {
}
