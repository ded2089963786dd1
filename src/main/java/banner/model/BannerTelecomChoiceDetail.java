package banner.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable banner content holding a title, an image, blue and pink titles, and two animation
 * flags for those titles. All six are Strings, and the constructor rejects null for each. equals
 * compares all six fields in declaration order and stops at the first mismatch. hashCode combines
 * them the same way, so the two stay consistent.
 */
public final class BannerTelecomChoiceDetail {

    private final String title;
    private final String bannerImage;
    private final String blueTitle;
    private final String pinkTitle;
    /**
     * The animation flags are kept as text rather than booleans; this class never parses them, so
     * any text a caller gives is stored as is.
     */
    private final String isBlueTitleHaveAnimation;
    private final String isPinkTitleHaveAnimation;

    public BannerTelecomChoiceDetail(String title, String bannerImage, String blueTitle, String pinkTitle, String isBlueTitleHaveAnimation, String isPinkTitleHaveAnimation) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(bannerImage, "bannerImage");
        Intrinsics.checkNotNullParameter(blueTitle, "blueTitle");
        Intrinsics.checkNotNullParameter(pinkTitle, "pinkTitle");
        Intrinsics.checkNotNullParameter(isBlueTitleHaveAnimation, "isBlueTitleHaveAnimation");
        Intrinsics.checkNotNullParameter(isPinkTitleHaveAnimation, "isPinkTitleHaveAnimation");
        this.title = title;
        this.bannerImage = bannerImage;
        this.blueTitle = blueTitle;
        this.pinkTitle = pinkTitle;
        this.isBlueTitleHaveAnimation = isBlueTitleHaveAnimation;
        this.isPinkTitleHaveAnimation = isPinkTitleHaveAnimation;
    }

    public final String getBannerImage() {
        return this.bannerImage;
    }

    public final String getBlueTitle() {
        return this.blueTitle;
    }

    public final String getPinkTitle() {
        return this.pinkTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Although named like a boolean check, this getter returns the stored String unchanged.
     */
    public final String isBlueTitleHaveAnimation() {
        return this.isBlueTitleHaveAnimation;
    }

    /**
     * Two instances whose flags differ only in text, such as "Y" versus "true", are unequal,
     * because the flags are compared as strings.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BannerTelecomChoiceDetail)) {
            return false;
        } else {
            BannerTelecomChoiceDetail other = (BannerTelecomChoiceDetail)obj;
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bannerImage, other.bannerImage)) {
                return false;
            } else if (!Intrinsics.areEqual(this.blueTitle, other.blueTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.pinkTitle, other.pinkTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.isBlueTitleHaveAnimation, other.isBlueTitleHaveAnimation)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.isPinkTitleHaveAnimation, other.isPinkTitleHaveAnimation);
            }
        }
    }

    /**
     * This is the getter for the pink flag; it returns the raw String just as
     * isBlueTitleHaveAnimation does for the blue one.
     */
    public final String isPinkTitleHaveAnimation() {
        return this.isPinkTitleHaveAnimation;
    }

    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, wrapping on
        // int overflow. Changing the field order here or in equals would still keep the two
        // consistent.
        return ((((this.title.hashCode() * 31 + this.bannerImage.hashCode()) * 31 + this.blueTitle.hashCode()) * 31 + this.pinkTitle.hashCode()) * 31 + this.isBlueTitleHaveAnimation.hashCode()) * 31 + this.isPinkTitleHaveAnimation.hashCode();
    }

    public String toString() {
        return "BannerTelecomChoiceDetail(title=" + this.title + ", bannerImage=" + this.bannerImage + ", blueTitle=" + this.blueTitle + ", pinkTitle=" + this.pinkTitle + ", isBlueTitleHaveAnimation=" + this.isBlueTitleHaveAnimation + ", isPinkTitleHaveAnimation=" + this.isPinkTitleHaveAnimation + ")";
    }
}
