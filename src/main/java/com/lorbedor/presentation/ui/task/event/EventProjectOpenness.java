package com.lorbedor.presentation.ui.task.event;

import java.util.List;

/**
 * Carries the openness chosen for a project: visibility 0 private, 1 given groups, 2 the whole
 * company; groups joins the group ids and groupNames is the label shown for them.
 */
public class EventProjectOpenness {
    public String groups;
    public int visibility;
    public String groupNames;
    public List<String> selectedGroup;

    public EventProjectOpenness(String groups, int visibility, String groupNames, List<String> selectedGroup) {
        this.groups = groups;
        this.visibility = visibility;
        this.groupNames = groupNames;
        this.selectedGroup = selectedGroup;
    }
}
