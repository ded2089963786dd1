package types;

/** What a banner opens: its images in the app, or a link in the browser. */
public enum DetailType {
    IMAGES,
    LINK
}
