package shared;

import app.core.monkeysphone.ui.screen.detailmobile.DetailEvent;

/** The coupon was taken off the consultation; the screen says so and hides the coupon row. */
public class CouponRemovedEvent extends DetailEvent {
    private final String message;

    public CouponRemovedEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
