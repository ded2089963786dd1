/*
 * Holds an immutable notice attachment: its detail type, title, image list and link. The image
 * list is copied on the way in and on the way out, so neither the caller's list nor a returned
 * list can change the stored one.
 */
package attachment;

import java.util.ArrayList;
import java.util.List;

import types.DetailType;

/** A notice attachment: images shown in a dialog, or a link opened in the browser. */
public class Attachment {
    private final DetailType type;
    private final String title;
    private final List<String> images;
    private final String link;

    public Attachment(DetailType type, String title, List<String> images, String link) {
        this.type = type;
        this.title = title;
        // A null image list becomes an empty one, so getImages never returns null.
        this.images = images == null ? new ArrayList<>() : new ArrayList<>(images);
        this.link = link;
    }

    public DetailType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns a new ArrayList on each call; changes made to it are not stored.
     */
    public ArrayList<String> getImages() {
        return new ArrayList<>(images);
    }

    public String getLink() {
        return link;
    }
}
