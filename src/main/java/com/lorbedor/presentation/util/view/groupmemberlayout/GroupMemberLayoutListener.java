package com.lorbedor.presentation.util.view.groupmemberlayout;

import java.util.List;

/**
 * Redraws a group member layout with the adapter's new members.
 */
public interface GroupMemberLayoutListener {

    void updateView(List dataList);
}
