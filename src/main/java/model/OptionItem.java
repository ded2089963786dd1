/*
 * Holds one row of a list picker: a title and an optional subtitle. The static builders turn plain
 * strings into title-only rows, and toString gives the text the row shows.
 */
package model;

import java.util.ArrayList;
import java.util.List;

/** One row of a list picker. */
public class OptionItem {
    private String title;
    private String subtitle;

    public OptionItem() {
    }

    public OptionItem(String title) {
        this.title = title;
    }

    /** A row with a second line under its title. */
    public OptionItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The print list's name for {@link #setTitle}. */
    public void setName(String name) {
        setTitle(name);
    }

    /**
     * Builds one title-only row per string, in list order; an empty list gives an empty list.
     */
    public static ArrayList<OptionItem> fromList(List<String> titles) {
        ArrayList<OptionItem> items = new ArrayList<>();
        for (String title : titles) {
            items.add(new OptionItem(title));
        }
        return items;
    }

    public static ArrayList<OptionItem> of(String... titles) {
        return fromList(java.util.Arrays.asList(titles));
    }

    @Override
    public String toString() {
        // With a subtitle the two lines are joined by a newline, so "A" and "B" give "A\nB";
        // without one, only the title is shown.
        return subtitle == null ? title : title + "\n" + subtitle;
    }
}
