package com.lorbedor.presentation.ui.schedule.event;

/**
 * Tells the picker whether its confirm button is active, that is whether a schedule is picked.
 */
public class ChangeCheckBtnStatusEvent {

    public boolean showCheck;

    public ChangeCheckBtnStatusEvent(boolean showCheck) {
        this.showCheck = showCheck;
    }
}
