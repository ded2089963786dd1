/*
 * Contract for suspending banner lookups; each call takes a Continuation and returns a result
 * Object.
 */
package banner.repository;

import kotlin.coroutines.Continuation;

public interface BannerRepository {
    Object fetchDetail(String bannerId, String type, Continuation continuation);
    Object fetchImages(String bannerId, Continuation continuation);
}
