/*
 * Builds ChallengeViewModel instances for a ViewModelProvider and refuses any requested class that
 * a ChallengeViewModel cannot be assigned to.
 */
package com.jalnotro.helpservice.module_lovejourney.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

public class ChallengeFactory implements ViewModelProvider.Factory {
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // This check passes for ChallengeViewModel itself or for any supertype such as ViewModel,
        // so the unchecked cast below holds.
        if (!modelClass.isAssignableFrom(ChallengeViewModel.class)) {
            throw new IllegalArgumentException("unkown viewmodel class");
        }

        return (T) new ChallengeViewModel();
    }
}
