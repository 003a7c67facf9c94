package com.lorbedor.presentation.ui.login.event;

/**
 * Posted when registration finds the account already taken; the login page fills it in.
 */
public class RegisterAccountExistEvent {
    public String account;

    public RegisterAccountExistEvent(String account) {
        this.account = account;
    }
}
