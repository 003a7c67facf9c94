package com.lorbedor.presentation.ui.knowledge.event;

/**
 * Asks the file lists to reload.
 */
public class UpdateFileListEvent {
}
