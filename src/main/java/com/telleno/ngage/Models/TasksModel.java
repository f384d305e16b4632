/*
 * Read-only holder of one task row, filled once in the constructor in the column order given
 * above, with one getter per field. Every value, including time, date and status, stays as the
 * stored text; nothing here parses or checks it.
 */
package com.telleno.ngage.Models;

/**
 * A scheduled task, one row of tasks.db scheduled_tasks: TaskId, TaskName, SentTo, ScheduledAt,
 * ScheduledOn and Status, in that order.
 */
public class TasksModel {

    String taskId;

    String taskName;

    String taskNumber;

    String taskTime;

    String taskDate;

    String taskStatus;

    /**
     * Arguments follow the column order, so a caller reading cursor columns 0 to 5 can pass them
     * straight through.
     */
    public TasksModel(String taskId, String taskName, String taskNumber, String taskTime, String taskDate, String taskStatus) {
        this.taskId = taskId;
        this.taskName = taskName;
        this.taskNumber = taskNumber;
        this.taskTime = taskTime;
        this.taskDate = taskDate;
        this.taskStatus = taskStatus;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskNumber() {
        return taskNumber;
    }

    public String getTaskTime() {
        return taskTime;
    }

    public String getTaskDate() {
        return taskDate;
    }

    public String getTaskStatus() {
        return taskStatus;
    }
}
