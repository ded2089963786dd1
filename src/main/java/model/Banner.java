package model;

import java.util.List;

/**
 * One home-screen image banner with its pages: each page an image URL and a background colour.
 */
public class Banner {
    private final String title;
    private final List<String> images;
    private final List<String> colors;

    public Banner(String title, List<String> images, List<String> colors) {
        this.title = title;
        this.images = images;
        this.colors = colors;
    }

    public String getTitle() {
        return title;
    }

    public String getImage(int page) {
        return images.get(page);
    }

    /** The page's background colour "#RRGGBB", or null when none was given. */
    public String getColor(int page) {
        return page < colors.size() ? colors.get(page) : null;
    }

    public int getCount() {
        return images.size();
    }
}
