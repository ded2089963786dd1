package banner;

/** Whether the detail screen's promotion banner shows, and the image it shows. */
public class BannerState {
    private final boolean shown;
    private final String imagePath;

    public BannerState(boolean shown, String imagePath) {
        this.shown = shown;
        this.imagePath = imagePath;
    }

    public boolean isShown() {
        return shown;
    }

    public String getImagePath() {
        return imagePath;
    }
}
