/*
 * Holds the Repository given at construction, rejecting null immediately so no later access finds
 * it missing.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import data.Repository;

import kotlin.jvm.internal.Intrinsics;

public final class RepositoryViewModel extends ViewModel {
    private final Repository repository;

    public RepositoryViewModel(Repository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
