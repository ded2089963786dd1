/*
 * Value holder for the outcome of a banner click: a success flag plus a message that may be null.
 * equals and hashCode use both fields.
 */
package banner.model;

import kotlin.jvm.internal.Intrinsics;

public final class BannerMobileClickResult {
    private final boolean isSuccess;
    private final String resultMessage;

    public BannerMobileClickResult(boolean isSuccess, String resultMessage) {

        this.isSuccess = isSuccess;
        this.resultMessage = resultMessage;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BannerMobileClickResult)) {
            return false;
        } else {
            BannerMobileClickResult other = (BannerMobileClickResult)obj;
            if (this.isSuccess != other.isSuccess) {
                return false;
            } else {
                // Intrinsics.areEqual treats two null messages as equal.
                return Intrinsics.areEqual(this.resultMessage, other.resultMessage);
            }
        }
    }

    public int hashCode() {
        // For isSuccess true and a null message, the hash is 1231 * 31 + 0 = 38161.
        return Boolean.hashCode(this.isSuccess) * 31 + (this.resultMessage == null ? 0 : this.resultMessage.hashCode());
    }

    public String toString() {
        return "BannerMobileClickResult(isSuccess=" + this.isSuccess + ", resultMessage=" + this.resultMessage + ")";
    }
}
