package com.lorbedor.presentation.ui.dispatch.model;

/**
 * An attachment ready to be added to a post or a task reply: a picture or video, a local document,
 * or a file from the knowledge base.
 */
public interface IUploadInfo {
}
