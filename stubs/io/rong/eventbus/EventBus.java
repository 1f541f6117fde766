// Stand-in for io.rong.eventbus.EventBus, the event bus bundled in the RongCloud IMKit 2.x SDK (an old
// greenrobot EventBus). Subscribers declare public one-argument methods named onEvent (called on the
// posting thread) or onEventMainThread (called on the main thread); a posted object goes to every
// registered subscriber method whose parameter type accepts it.
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final String TAG = "EventBus";
    private static final EventBus DEFAULT = new EventBus();

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final boolean mainThread;

        Subscription(Object subscriber, Method method, boolean mainThread) {
            this.subscriber = subscriber;
            this.method = method;
            this.mainThread = mainThread;
        }
    }

    private final List<Subscription> subscriptions = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() { return DEFAULT; }

    public void register(Object subscriber) {
        synchronized (subscriptions) {
            // A repeat register, or one with no onEvent methods, is silently ignored; greenrobot
            // EventBus 2.x throws an EventBusException in both cases.
            if (isRegistered(subscriber)) return;
            for (Method m : subscriber.getClass().getMethods()) {
                String n = m.getName();
                // Only onEvent and onEventMainThread are recognized; onEventBackgroundThread and
                // onEventAsync methods, which greenrobot EventBus 2.x supports, are never
                // registered.
                boolean main = "onEventMainThread".equals(n);
                if ((main || "onEvent".equals(n)) && m.getParameterTypes().length == 1
                        && !Modifier.isStatic(m.getModifiers()) && !m.isBridge()) {
                    m.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, m, main));
                }
            }
        }
    }

    public boolean isRegistered(Object subscriber) {
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) if (s.subscriber == subscriber) return true;
        }
        return false;
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            for (int i = subscriptions.size() - 1; i >= 0; i--) {
                if (subscriptions.get(i).subscriber == subscriber) subscriptions.remove(i);
            }
        }
    }

    public void post(final Object event) {
        if (event == null) return;
        List<Subscription> targets = new ArrayList<>();
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.method.getParameterTypes()[0].isInstance(event)) targets.add(s);
            }
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (final Subscription s : targets) {
            if (s.mainThread && !onMain) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() { invoke(s, event); }
                });
            } else {
                invoke(s, event);
            }
        }
    }

    private void invoke(Subscription s, Object event) {
        synchronized (subscriptions) {
            if (!subscriptions.contains(s)) return;
        }
        try {
            s.method.invoke(s.subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // Subscriber exceptions are rethrown here, unlike greenrobot EventBus, which logs them
            // by default.
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            Log.e(TAG, "subscriber failed", cause);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "subscriber not accessible", e);
        }
    }
}
