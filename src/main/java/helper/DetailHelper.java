package helper;

/** A detail-screen helper: MobileDetailActivity only declares a field of this type and never uses it. */
public class DetailHelper {
}
