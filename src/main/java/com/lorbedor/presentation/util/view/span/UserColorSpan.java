package com.lorbedor.presentation.util.view.span;

/**
 * The mention of a user; sent as [aid]accountId[/aid].
 */
public class UserColorSpan extends BaseAtSpan {

    public final String accountId;

    public UserColorSpan(String accountId, String name) {
        super(name);
        this.accountId = accountId;
    }
}
