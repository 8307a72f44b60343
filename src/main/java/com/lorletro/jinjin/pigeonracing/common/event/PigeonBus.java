/*
 * Hands every caller the library's single default EventBus, so posts and subscriptions meet on one
 * bus.
 */
package com.lorletro.jinjin.pigeonracing.common.event;

import org.greenrobot.eventbus.EventBus;

public class PigeonBus {
    public static EventBus getPigeonBus() {
        return EventBus.getDefault();
    }
}
