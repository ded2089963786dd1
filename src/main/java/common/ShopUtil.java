package common;

/** The shop as the notices name it. */
public class ShopUtil {
    /** The shop's name for its stored code; "" when no shop code is stored. */
    public static String getShopName(String shopCode) {
        return shopCode == null ? "" : shopCode.trim();
    }
}
