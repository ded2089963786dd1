/*
 * Immutable banner image entry holding a title, a type, a link and a raw list of detail images.
 * The constructor rejects null for all four. equals and hashCode cover every field.
 */
package banner.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BannerTelecomChoiceImage {

    private final String title;
    /**
     * Here the type is a free-form String, compared by content, unlike the DetailType in
     * BannerMobileDetail.
     */
    private final String type;
    private final String link;
    private final List detailImages;

    public BannerTelecomChoiceImage(String title, String type, String link, List detailImages) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(detailImages, "detailImages");

        this.title = title;
        this.type = type;
        this.link = link;
        // The caller's list is stored without copying, so later changes to it alter equality and
        // hashCode.
        this.detailImages = detailImages;
    }

    public final List getDetailImages() {
        return this.detailImages;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BannerTelecomChoiceImage)) {
            return false;
        } else {
            BannerTelecomChoiceImage other = (BannerTelecomChoiceImage)obj;
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, other.type)) {
                return false;
            } else if (!Intrinsics.areEqual(this.link, other.link)) {
                return false;
            } else {
                // The lists must hold equal elements in the same order.
                return Intrinsics.areEqual(this.detailImages, other.detailImages);
            }
        }
    }

    public int hashCode() {
        // For title "a", type "b", link "c" and an empty list, the hash is ((97 * 31 + 98) * 31 +
        // 99) * 31 + 1 = 2987041.
        return ((this.title.hashCode() * 31 + this.type.hashCode()) * 31 + this.link.hashCode()) * 31 + this.detailImages.hashCode();
    }

    public String toString() {
        return "BannerTelecomChoiceImage(title=" + this.title + ", type=" + this.type + ", link=" + this.link + ", detailImages=" + this.detailImages + ")";
    }
}
