package com.lorbedor.presentation.ui.addressbook.event;

/**
 * Carries a scanned server address back to the screen that started the scanner.
 */
public class EventPrivateDeploySettingScanResult {

    public Class mClass;
    public String mUrl;

    public EventPrivateDeploySettingScanResult(Class aClass, String url) {
        mClass = aClass;
        mUrl = url;
    }

    public boolean check(Class aClass) {
        return mClass != null && mClass.equals(aClass);
    }
}
