package com.lorbedor.presentation.eventbus;

import com.lorbedor.presentation.MDEventBusIndex;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's single event bus. It is built with the generated subscriber index, so registering a
 * subscriber looks its methods up in MDEventBusIndex rather than by reflection.
 */
public class MDEventBus {

    private static volatile EventBus sBus;

    private MDEventBus() {
    }

    public static EventBus getBus() {
        if (sBus == null) {
            synchronized (MDEventBus.class) {
                if (sBus == null) {
                    sBus = EventBus.builder()
                            .addIndex(new MDEventBusIndex())
                            .logNoSubscriberMessages(false)
                            .sendNoSubscriberEvent(false)
                            .build();
                }
            }
        }
        return sBus;
    }
}
