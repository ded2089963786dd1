package action;

import app.core.monkeysphone.ui.screen.detailmobile.DetailEvent;

/** A request from the detail screen's presenter for the screen to act: one of its events. */
public abstract class ActionRequest extends DetailEvent {
}
