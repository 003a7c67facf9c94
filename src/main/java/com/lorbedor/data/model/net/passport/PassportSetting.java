package com.lorbedor.data.model.net.passport;

/**
 * Settings of the account.
 */
public class PassportSetting {
}
