package model;

/** A saved mobile order as the detail screen reads it back: its signature image and whether it is selected. */
public interface MobileOrder {
    String getSignatureUrl();

    boolean isSelected();
}
