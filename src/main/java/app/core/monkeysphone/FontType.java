package app.core.monkeysphone;

/**
 * The fonts the server may name for the home screen's notice text; NONE is the system font.
 */
public enum FontType {
    NONE(null),
    NGOTHIC("fonts/NanumGothic.ttf"),
    NMYEONGJO("fonts/NanumMyeongjo.ttf");

    private final String assetPath;

    FontType(String assetPath) {
        this.assetPath = assetPath;
    }

    /** The font file's path in the app's assets. */
    public String getAssetPath() {
        return assetPath;
    }
}
