/*
 * List item for a phone-book entry built from public fields: name is the title and phoneNum the
 * subtitle, and it always reports no image and type 0.
 */
package com.lorbedor.presentation.ui.addressbook.model;

import com.lorbedor.data.util.PinYinUtil;
import com.lorbedor.domain.viewdata.base.IBaseListItem;

public class PhoneContact implements IBaseListItem {

    public long contactId;
    public long photoId;
    public String name;
    public String phoneNum;
    public boolean isChecked;

    @Override
    public String getImage() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getSubTitle() {
        return phoneNum;
    }

    /**
     * Upper-casing the PinYinUtil initial makes "a" and "A" yield the same prefix.
     */
    @Override
    public String getPrefix() {
        return PinYinUtil.getInitial(name).toUpperCase();
    }

    public String getPinyin() {
        return PinYinUtil.getPingYin(name);
    }
}
