/*
 * Callbacks to the image editor screen: show a photo's location and time, confirm sent messages,
 * and ask before sending to one session.
 */
package com.lorbedor.presentation.ui.preview.view;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.IBaseView;
import me.kareluo.imaging.core.IMGLatlongTime;

import java.util.ArrayList;

/**
 * View of the image editor.
 */
public interface IImgEditView extends IBaseView {

    void renderIMGLatlongTime(IMGLatlongTime latlongTime);

    void sendMessageSuccess(ArrayList<Session> sessions);

    void showSendMessageDialog(Session session);
}
