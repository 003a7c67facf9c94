/*
 * Search screen callbacks: render a first batch of matches, add later batches, and run a search
 * for keywords.
 */
package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;

import java.util.List;

public interface IChatHistorySearchView extends IChatBaseView {

    void renderData(List<SessionMsgEntity> msgEntities);

    void addData(List<SessionMsgEntity> msgEntities);

    void search(String keywords);
}
