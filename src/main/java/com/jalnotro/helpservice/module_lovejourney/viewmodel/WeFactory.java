/*
 * Gives ViewModelProvider a new WeViewModel for any requested class that WeViewModel can be
 * assigned to, and rejects every other class with IllegalArgumentException.
 */
package com.jalnotro.helpservice.module_lovejourney.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

public class WeFactory implements ViewModelProvider.Factory {
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (!modelClass.isAssignableFrom(WeViewModel.class)) {
            throw new IllegalArgumentException(" ");
        }
        return (T) new WeViewModel();
    }
}
