package app.core.monkeysphone;

/** The detail screen's app-level manager field; the screen declares it and calls nothing on it. */
public class AppManager {
}
