/*
 * Immutable state for a dialog that shows loaded text: the content string plus whether loading has
 * finished, with copy producing an updated instance.
 */
package app.mcare.settlement;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StandardDialogUiState {

    /**
     * Never null, because the constructors either reject null or default it.
     */
    private final String content;
    private final boolean hasLoaded;

    public StandardDialogUiState(String content, boolean hasLoaded) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        this.hasLoaded = hasLoaded;
    }

    /**
     * Bit 1 defaults content to "" and bit 2 defaults hasLoaded to false, so mask 3 yields ("",
     * false), the not-yet-loaded state.
     */
    public StandardDialogUiState(String content, boolean hasLoaded, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "" : content, (mask & 2) != 0 ? false : hasLoaded);
    }

    /**
     * Takes both values explicitly and returns a new instance, leaving this one unchanged.
     */
    public final StandardDialogUiState copy(String content, boolean hasLoaded) {
        Intrinsics.checkNotNullParameter(content, "content");
        return new StandardDialogUiState(content, hasLoaded);
    }

    public final String getContent() {
        return this.content;
    }

    public final boolean getHasLoaded() {
        return this.hasLoaded;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StandardDialogUiState)) {
            return false;
        }
        StandardDialogUiState that = (StandardDialogUiState) other;
        return Intrinsics.areEqual(this.content, that.content) && this.hasLoaded == that.hasLoaded;
    }

    /**
     * Built from the same two fields that equals compares, so equal states hash equally.
     */
    @Override
    public int hashCode() {
        int result = this.content.hashCode();
        result = result * 31 + Boolean.hashCode(this.hasLoaded);
        return result;
    }

    @Override
    public String toString() {
        return "MCareSettlementStandardDialogUiState(content=" + this.content + ", hasLoaded=" + this.hasLoaded + ")";
    }
}
