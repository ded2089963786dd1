package model;

/**
 * One line of the home screen's telecom text banner.
 */
public class TelecomItem {
    private final String title;

    public TelecomItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
