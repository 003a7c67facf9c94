package com.lorbedor.presentation.ui.chat.entity;

/**
 * One @ mention kept in a session draft, stored as JSON under "atUsers" and turned back into a
 * mention span when the draft is restored.
 */
public class ChatDraftAtEntity {

    public String accountId;

    /**
     * The mentioned name as shown after the "@".
     */
    public String name;

    public ChatDraftAtEntity(String accountId, String name) {
        this.accountId = accountId;
        this.name = name;
    }
}
