package com.lorbedor.presentation.ui.worksheet.view;

/**
 * The change log of one record; it is served by the same presenter as the worksheet log.
 */
public interface IWorkSheetRowLogView extends IWorkSheetLogView {
}
