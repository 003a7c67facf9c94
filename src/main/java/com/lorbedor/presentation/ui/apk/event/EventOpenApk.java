package com.lorbedor.presentation.ui.apk.event;

/**
 * Asks for the whole APK page to be opened, instead of one of its applications.
 */
public class EventOpenApk {
}
