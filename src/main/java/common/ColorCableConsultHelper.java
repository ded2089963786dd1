package common;

import android.app.Activity;
import android.content.Intent;

/** The cable link of a consultation with a device: the colour chosen for the device goes along ("colorIndex"). */
public class ColorCableConsultHelper extends CableConsultHelper {
    private int colorIndex = -1;

    public ColorCableConsultHelper(Activity activity) {
        super(activity);
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    @Override
    protected Intent buildIntent() {
        Intent intent = super.buildIntent();
        if (colorIndex >= 0) {
            intent.putExtra("colorIndex", colorIndex);
        }
        return intent;
    }
}
