/*
 * Pairs a session id with its new draft as a JSON object; both fields are public and set by the
 * constructor.
 */
package com.lorbedor.presentation.ui.chat.event;

import org.json.JSONObject;

/**
 * The draft of a session changed.
 */
public class EventSessionDraftChanged {
    public String sessionId;
    public JSONObject draft;

    public EventSessionDraftChanged(String sessionId, JSONObject draft) {
        this.sessionId = sessionId;
        this.draft = draft;
    }
}
