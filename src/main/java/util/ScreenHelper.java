package util;

/** A screen helper of the detail screen: MobileDetailActivity only declares a field of this type and never uses it. */
public class ScreenHelper {
}
