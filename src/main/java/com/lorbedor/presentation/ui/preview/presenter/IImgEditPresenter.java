package com.lorbedor.presentation.ui.preview.presenter;

import com.lorbedor.data.model.local.PhotoExifInfo;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.io.File;
import java.util.ArrayList;

/**
 * Presenter of the image editor: sends the edited image to chats and looks up where a photo was taken.
 */
public interface IImgEditPresenter extends IPresenter {

    void getSessionById(String accountId);

    void sendShareMessage(ArrayList<Session> chooseAccountList, String shareContent, ArrayList<File> files, boolean isImgFile);

    void getAddressByLatLong(PhotoExifInfo photoExifInfo);
}
