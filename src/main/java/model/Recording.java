package model;

import android.net.Uri;

/** One saved recording in the media store: its display title and content Uri. */
public class Recording {
    private final String title;
    private final Uri uri;

    public Recording(String title, Uri uri) {
        this.title = title;
        this.uri = uri;
    }

    public String getTitle() {
        return title;
    }

    public Uri getUri() {
        return uri;
    }
}
