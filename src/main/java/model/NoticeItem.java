package model;

/**
 * One row of the home screen's notice list.
 */
public class NoticeItem {
    private final String id;
    private final String title;
    private final String content;
    private final String date;

    public NoticeItem(String id, String title, String content, String date) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /** The registration time; a changed time makes a read notice new again. */
    public String getDate() {
        return date;
    }
}
