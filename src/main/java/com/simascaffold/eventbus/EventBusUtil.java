/*
 * Thin static wrappers that register subscribers with, and post EventBusBean messages to, the
 * default EventBus.
 */
package com.simascaffold.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Shortcuts to the default EventBus.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void sendEvent(EventBusBean event) {
        EventBus.getDefault().post(event);
    }
}
