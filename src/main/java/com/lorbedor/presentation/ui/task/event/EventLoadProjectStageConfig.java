package com.lorbedor.presentation.ui.task.event;

/**
 * Carries the stage configuration of a project once it has been loaded.
 */
public class EventLoadProjectStageConfig {
    public int stageConfig;

    public EventLoadProjectStageConfig(int stageConfig) {
        this.stageConfig = stageConfig;
    }
}
