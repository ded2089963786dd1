package model;

import java.io.Serializable;

/** One picture of a device (a colour) with its label. */
public class DeviceImage implements Serializable {
    private final String imgUrl;
    private final String label;

    public DeviceImage(String imgUrl, String label) {
        this.imgUrl = imgUrl;
        this.label = label;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLabel() {
        return label;
    }
}
