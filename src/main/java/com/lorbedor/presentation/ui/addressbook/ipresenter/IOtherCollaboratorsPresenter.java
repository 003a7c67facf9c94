package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads the collaborators outside the user's companies, page by page.
 */
public interface IOtherCollaboratorsPresenter extends IPresenter {

    void getOtherCollaborators(String keyWords, boolean loadMore);
}
