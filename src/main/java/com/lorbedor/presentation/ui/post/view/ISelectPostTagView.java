package com.lorbedor.presentation.ui.post.view;

import com.lorbedor.data.model.net.post.PostTag;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

/**
 * View contract for picking the tag of a post.
 */
public interface ISelectPostTagView extends IBaseView {

    void selectTag(String name);

    void updateTagList(List<PostTag> postTagList);
}
