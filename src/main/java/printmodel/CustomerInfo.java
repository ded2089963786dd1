package printmodel;

import android.graphics.Bitmap;

/** The customer block of the printed consultation: the date, the seller, the customer and the signature/photo. */
public class CustomerInfo {
    public final String date;
    public final String sellerName;
    public final String phone;
    public final String name;
    public final Bitmap photo;

    public CustomerInfo(String date, String sellerName, String phone, String name, Bitmap photo) {
        this.date = date;
        this.sellerName = sellerName;
        this.phone = phone;
        this.name = name;
        this.photo = photo;
    }
}
