package data;

/** Marker for the app's repositories, the data a RepositoryViewModel holds. */
public interface Repository {
}
