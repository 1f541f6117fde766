/*
 * Builds CommonViewModel instances for a ViewModelProvider and throws IllegalArgumentException
 * when asked for a class that a CommonViewModel cannot be assigned to.
 */
package com.jalnotro.helpservice.module_lovejourney.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

public class CommonFactory implements ViewModelProvider.Factory {
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // This check accepts CommonViewModel or one of its supertypes, which keeps the unchecked
        // cast sound.
        if (!modelClass.isAssignableFrom(CommonViewModel.class)) {
            throw new IllegalArgumentException("unkown viewmodel class");
        }

        return (T) new CommonViewModel();
    }
}
