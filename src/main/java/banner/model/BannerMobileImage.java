/*
 * Immutable title and image pair, both required to be non-null, with equals and hashCode over the
 * two strings.
 */
package banner.model;

import kotlin.jvm.internal.Intrinsics;

public final class BannerMobileImage {

    private final String title;
    private final String image;

    public BannerMobileImage(String title, String image) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(image, "image");

        this.title = title;
        this.image = image;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BannerMobileImage)) {
            return false;
        } else {
            BannerMobileImage other = (BannerMobileImage)obj;
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.image, other.image);
            }
        }
    }

    public int hashCode() {
        // For title "a" and image "b", the hash is 97 * 31 + 98 = 3105.
        return this.title.hashCode() * 31 + this.image.hashCode();
    }

    public String toString() {
        return "BannerMobileImage(title=" + this.title + ", image=" + this.image + ")";
    }
}
