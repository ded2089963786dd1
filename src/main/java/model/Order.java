package model;

import java.io.Serializable;

/** An order that can be kept as a favourite under a title. */
public class Order implements Serializable {
    private String title = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
