/*
 * Shows a titled image through the parent's layout, built from one title and one link.
 */
package dialog;

/** The intro popup of a linked opening: a titled image. */
public class IntroPopupDialog extends ImageDialogFragment {
    public static class Builder {
        private final String title, imageUrl;

        public Builder(String title, String imageUrl) {
            this.title = title;
            this.imageUrl = imageUrl;
        }

        public IntroPopupDialog build() {
            IntroPopupDialog dialog = new IntroPopupDialog();
            // Borrows the arguments a one-link parent builder makes, so the parent's onCreateView
            // finds the same keys here.
            dialog.setArguments(new ImageDialogFragment.Builder(title, imageUrl).build().getArguments());
            return dialog;
        }
    }
}
