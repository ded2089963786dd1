package shared;

import app.core.monkeysphone.ui.screen.detailmobile.DetailEvent;

/** A message the detail screen shows as a toast. */
public class MessageEvent extends DetailEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
