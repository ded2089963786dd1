/*
 * Passes each banner lookup straight to RemoteDataSource with the same arguments and continuation,
 * so suspension and errors come from the data source. The returned Object is given back unchanged.
 */
package banner.repository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import remote.RemoteDataSource;

public final class RemoteBannerRepository implements BannerRepository {
    private final RemoteDataSource dataSource;

    public RemoteBannerRepository(RemoteDataSource remoteDataSource) {
        // The data source must be non-null; this check fails before any field is set.
        Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
        this.dataSource = remoteDataSource;
    }

    @Override
    public Object fetchDetail(String bannerId, String type, Continuation continuation) {
        return dataSource.fetchDetail(bannerId, type, continuation);
    }

    @Override
    public Object fetchImages(String bannerId, Continuation continuation) {

        return dataSource.fetchImages(bannerId, continuation);
    }
}
