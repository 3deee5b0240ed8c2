/*
 * Relays CarEvent objects from any thread to the screens registered with it. dispatchEvent posts
 * to a private EventBus on which this singleton is the one subscriber; the bus hands each event to
 * onMainEvent on the main thread, which passes it to every registered BaseActivity or BaseFragment
 * in registration order.
 */
package com.qualedex.car.manager;

import com.qualedex.car.CarEventBusIndex;
import com.qualedex.car.base.BaseActivity;
import com.qualedex.car.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件分发：唯一的 EventBus 订阅者，在主线程把 CarEvent 转给已注册页面的 onEventMain
 */
public class EventDispatchManager {
    private static EventDispatchManager sInstance;
    private final EventBus mEventBus;
    /**
     * Read by onMainEvent on the main thread without a lock, so register and unregister belong on
     * the main thread too.
     */
    private final List<Object> mReceivers = new ArrayList<>();

    private EventDispatchManager() {
        // A bus of its own rather than the default one, so only events given to dispatchEvent
        // reach onMainEvent; the index lets EventBus find the subscriber method without
        // reflection.
        mEventBus = EventBus.builder().addIndex(new CarEventBusIndex()).build();
        mEventBus.register(this);
    }

    public static synchronized EventDispatchManager getInstance() {
        if (sInstance == null) {
            sInstance = new EventDispatchManager();
        }
        return sInstance;
    }

    public void register(Object receiver) {
        // The contains check, which uses equals, keeps a screen that registers twice from getting
        // each event twice.
        if (!mReceivers.contains(receiver)) {
            mReceivers.add(receiver);
        }
    }

    public void unregister(Object receiver) {
        mReceivers.remove(receiver);
    }

    public void dispatchEvent(CarEvent event) {
        // Posting from a background thread is fine, since MAIN mode moves delivery to the main
        // thread; a post made on the main thread is delivered before post returns.
        mEventBus.post(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(CarEvent event) {
        // A copy, since a receiver may open or close screens while it handles the event.
        for (Object receiver : new ArrayList<>(mReceivers)) {
            // Receivers of any other type stay in the list but are skipped.
            if (receiver instanceof BaseActivity) {
                ((BaseActivity) receiver).onEventMain(event);
            } else if (receiver instanceof BaseFragment) {
                ((BaseFragment) receiver).onEventMain(event);
            }
        }
    }

    public static class CarEvent {
        public int eventType;

        public CarEvent(int eventType) {
            this.eventType = eventType;
        }
    }
}
