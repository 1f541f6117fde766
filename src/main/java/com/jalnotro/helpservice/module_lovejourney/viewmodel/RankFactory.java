/*
 * Supplies `RankViewModel` instances to `ViewModelProvider`, building each one with its
 * no-argument constructor.
 */
package com.jalnotro.helpservice.module_lovejourney.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

public class RankFactory implements ViewModelProvider.Factory {

    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Any supertype of `RankViewModel`, such as `ViewModel` itself, also passes this check;
        // every other class gets an `IllegalArgumentException`.
        if (modelClass.isAssignableFrom(RankViewModel.class)) {
            return (T) new RankViewModel();
        } else {
            throw new IllegalArgumentException("unkown viewmodel class");
        }
    }
}
