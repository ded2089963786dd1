package common;

/** A view binder of the detail screen: MobileDetailActivity only declares a field of this type and never uses it. */
public class ViewBinder {
}
