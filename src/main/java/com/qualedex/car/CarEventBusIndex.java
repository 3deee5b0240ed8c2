/*
 * Supplies EventBus with prebuilt subscriber metadata, so handler methods need no reflective scan
 * when a subscriber registers. The static map is filled once when the class loads and is then only
 * read by getSubscriberInfo.
 */
package com.qualedex.car;

import com.qualedex.car.manager.EventDispatchManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class CarEventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Indexes EventDispatchManager's onMainEvent, which takes a CarEvent and is delivered on
        // the main thread; true asks EventBus to check superclasses as well.
        putIndex(new SimpleSubscriberInfo(EventDispatchManager.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onMainEvent", EventDispatchManager.CarEvent.class, ThreadMode.MAIN),
        }));

    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Any class not indexed yields null, so EventBus falls back to its own method lookup.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
