package model;

import java.util.ArrayList;
import java.util.List;

import types.DetailType;

/**
 * The detail of one home-screen image banner: its type, title and contents (image URLs, or the
 * link first).
 */
public class BannerDetail {
    private final DetailType type;
    private final String title;
    private final List<String> contents;

    public BannerDetail(DetailType type, String title, List<String> contents) {
        this.type = type;
        this.title = title;
        this.contents = contents == null ? new ArrayList<>() : contents;
    }

    public DetailType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getContents() {
        return contents;
    }
}
