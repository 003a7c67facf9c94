/*
 * Wraps a chat Session as a list-item view model. Its equality follows the wrapped Session, so an
 * instance matches another SessionVM or a raw Session holding equal data.
 */
package com.lorbedor.domain.viewdata.chat.vm;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

public class SessionVM extends ViewModel<Session> implements IListItem {

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SessionVM) {
            SessionVM compare = (SessionVM) o;
            return getData().equals(compare.getData());
        }
        if (o instanceof Session) {
            return getData().equals(o);
        }
        return false;
    }
}
