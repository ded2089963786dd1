/*
 * Answers both lookups immediately with fixed successful responses, ignoring the banner id, type
 * and continuation, so it never suspends.
 */
package banner.repository;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import response.DetailResponse;
import response.ImagesResponse;

public final class FakeBannerRepository implements BannerRepository {
    @Override
    public Object fetchDetail(String bannerId, String type, Continuation continuation) {
        return new DetailResponse("success", CollectionsKt.emptyList(), "success");
    }

    @Override
    public Object fetchImages(String bannerId, Continuation continuation) {
        // The image response carries null in its second slot and empty lists in the next two.
        return new ImagesResponse("success", null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), "nothing");
    }
}
