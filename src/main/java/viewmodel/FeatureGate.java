/*
 * Unconditional gate: isEnabled returns true on every call.
 */
package viewmodel;

public abstract class FeatureGate {
    public static boolean isEnabled() {
        return true;
    }
}
