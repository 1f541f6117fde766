/*
 * Wraps each observer so it runs only when the version counter has moved past the version it last
 * saw. setValue bumps the counter and marks a value pending until some observer receives it.
 */
package com.teltarel.yyxarch.livedata;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData that hands each value set to its observers once: an observer attaching later, or
 * becoming active again, does not get a value that was already delivered.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);
    private int version;
    /**
     * Maps each caller's observer to its wrapper, so removeObserver and repeated observe calls
     * reach the same wrapper.
     */
    private final Map<Observer<T>, Observer<T>> wrappers = new HashMap<>();

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<T> observer) {
        super.observe(owner, wrap(observer));
    }

    @MainThread
    @Override
    public void observeForever(@NonNull final Observer<T> observer) {
        super.observeForever(wrap(observer));
    }

    @MainThread
    @Override
    public void removeObserver(@NonNull Observer<T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        if (wrapper == null) {
            // LiveData itself removes the wrapper when its owner is destroyed
            wrappers.values().remove(observer);
        }
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        pending.set(true);
        version++;
        super.setValue(t);
    }

    private Observer<T> wrap(final Observer<T> observer) {
        Observer<T> wrapper = wrappers.get(observer);
        if (wrapper == null) {
            // A new observer starts one version behind only while a value is pending, so it gets
            // that value once; otherwise it starts current and skips it. Example: two setValue
            // calls with no observer leave version 2 with pending set, so a later observer starts
            // at 1 and gets the latest value.
            final int[] seen = {pending.get() ? version - 1 : version};
            wrapper = t -> {
                if (seen[0] != version) {
                    seen[0] = version;
                    pending.set(false);
                    observer.onChanged(t);
                }
            };
            wrappers.put(observer, wrapper);
        }
        return wrapper;
    }
}
