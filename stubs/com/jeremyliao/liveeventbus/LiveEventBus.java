// Stand-in for LiveEventBus 1.x (JeremyLiao): a process-wide bus of named LiveData channels.
// with(key[, type]) gives the channel; observe/observeForever see only values posted after they
// subscribe, observeSticky/observeStickyForever also get the last value.
package com.jeremyliao.liveeventbus;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class LiveEventBus {

    private static final LiveEventBus INSTANCE = new LiveEventBus();

    private final Map<String, BusMutableLiveData<Object>> bus = new HashMap<>();

    private LiveEventBus() {
    }

    public static LiveEventBus get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> BusMutableLiveData<T> with(String key, Class<T> type) {
        BusMutableLiveData<Object> channel = bus.get(key);
        if (channel == null) {
            channel = new BusMutableLiveData<>();
            bus.put(key, channel);
        }
        return (BusMutableLiveData<T>) channel;
    }

    public BusMutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    public static class BusMutableLiveData<T> extends MutableLiveData<T> {

        private int version;
        private final Map<Observer<T>, Observer<T>> wrappers = new HashMap<>();

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        /** Wraps observer so that it skips values set before it subscribed. */
        private Observer<T> nonSticky(final Observer<T> observer) {
            final int startVersion = version;
            Observer<T> wrapper = new Observer<T>() {
                @Override
                public void onChanged(@Nullable T t) {
                    if (version > startVersion) {
                        observer.onChanged(t);
                    }
                }
            };
            wrappers.put(observer, wrapper);
            return wrapper;
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
            super.observe(owner, nonSticky(observer));
        }

        @Override
        public void observeForever(@NonNull Observer<T> observer) {
            super.observeForever(nonSticky(observer));
        }

        public void observeSticky(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
            super.observe(owner, observer);
        }

        public void observeStickyForever(@NonNull Observer<T> observer) {
            super.observeForever(observer);
        }

        @Override
        public void removeObserver(@NonNull Observer<T> observer) {
            Observer<T> wrapper = wrappers.remove(observer);
            super.removeObserver(wrapper != null ? wrapper : observer);
        }
    }
}
