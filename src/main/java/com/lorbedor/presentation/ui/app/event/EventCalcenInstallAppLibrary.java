package com.lorbedor.presentation.ui.app.event;

/**
 * Posted when the user closes the install dialog of an app library entry without installing.
 */
public class EventCalcenInstallAppLibrary {
}
