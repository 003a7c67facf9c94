package com.lorbedor.domain.viewdata.base;

/**
 * A row with an image, a title and a subtitle, grouped under the index letter of getPrefix().
 */
public interface IBaseListItem extends IListItem {

    String getImage();

    String getTitle();

    String getSubTitle();

    String getPrefix();
}
