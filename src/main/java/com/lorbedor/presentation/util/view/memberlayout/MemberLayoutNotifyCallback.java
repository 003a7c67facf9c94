package com.lorbedor.presentation.util.view.memberlayout;

import java.util.List;

/**
 * Redraws a member layout with the adapter's new members.
 */
public interface MemberLayoutNotifyCallback<T> {

    void updateView(List<? extends T> dataList);
}
