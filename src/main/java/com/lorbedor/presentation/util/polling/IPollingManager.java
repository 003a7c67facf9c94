package com.lorbedor.presentation.util.polling;

/**
 * Periodic refresh while the user is logged in: started on login and on return to the
 * foreground, slowed while the app runs in the background, stopped on logout.
 */
public interface IPollingManager {

    void start();

    void stop();

    void runningBackground();
}
