/*
 * Supplies `LoveJourneyViewModel` instances to `ViewModelProvider`, building each one with its
 * no-argument constructor.
 */
package com.jalnotro.helpservice.module_lovejourney.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

public class LoveJourneyFactory implements ViewModelProvider.Factory {

    @Override
    @NonNull
    public <T extends  ViewModel> T create(@NonNull Class<T> modelClass) {
        // `isAssignableFrom` also matches `ViewModel` or any other supertype of
        // `LoveJourneyViewModel`; every other class gets an `IllegalArgumentException`.
        if (modelClass.isAssignableFrom(LoveJourneyViewModel.class)) {
            return (T) new LoveJourneyViewModel();
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }

    }
}
