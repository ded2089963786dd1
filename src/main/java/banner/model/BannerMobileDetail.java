/*
 * Immutable value describing a banner's detail view: a title, a DetailType, a link and a list of
 * detail images. The constructor rejects null for all four fields. equals, hashCode and toString
 * cover the fields in that same order, so two details are equal only when every field matches.
 */
package banner.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import types.DetailType;

public final class BannerMobileDetail {

    private final String title;
    private final DetailType detailType;
    private final String detailLink;
    /**
     * Raw List with no element type. The constructor stores the caller's list itself, so later
     * changes to that list show through this object and change its hashCode.
     */
    private final List detailImages;

    public BannerMobileDetail(String title, DetailType detailType, String detailLink, List detailImages) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(detailType, "detailType");
        Intrinsics.checkNotNullParameter(detailLink, "detailLink");
        Intrinsics.checkNotNullParameter(detailImages, "detailImages");

        this.title = title;
        this.detailType = detailType;
        this.detailLink = detailLink;
        this.detailImages = detailImages;
    }

    public final List getDetailImages() {
        return this.detailImages;
    }

    public final String getDetailLink() {
        return this.detailLink;
    }

    public final DetailType getDetailType() {
        return this.detailType;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BannerMobileDetail)) {
            return false;
        } else {
            BannerMobileDetail other = (BannerMobileDetail)obj;
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (this.detailType != other.detailType) {
                return false;
            } else if (!Intrinsics.areEqual(this.detailLink, other.detailLink)) {
                return false;
            } else {
                // List equality compares elements pairwise in order, so the same images in a
                // different order make the details unequal.
                return Intrinsics.areEqual(this.detailImages, other.detailImages);
            }
        }
    }

    public int hashCode() {
        // A 31-based polynomial over the four fields, in field order. It wraps silently on int
        // overflow, which is harmless for hashing. Because no field can be null, it needs no null
        // guard.
        return ((this.title.hashCode() * 31 + this.detailType.hashCode()) * 31 + this.detailLink.hashCode()) * 31 + this.detailImages.hashCode();
    }

    public String toString() {
        String title = this.title;
        DetailType detailType = this.detailType;
        String detailLink = this.detailLink;
        List detailImages = this.detailImages;
        return "BannerMobileDetail(title=" + title + ", detailType=" + detailType + ", detailLink=" + detailLink + ", detailImages=" + detailImages + ")";
    }
}
