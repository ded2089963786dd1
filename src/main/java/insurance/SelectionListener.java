package insurance;

import java.io.Serializable;

/** An insurance / M-care item chosen for a consultation (an item, not a listener). */
public class SelectionListener extends model.ServiceItem implements Serializable {
    private String name;
    private String idx;
    private int price;
    private String link;
    private Platform platform;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The product's index on the server (ins_idx). */
    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /** The product's guide page, when it has one. */
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /** The device platform the product is sold for; null when none was chosen. */
    public Platform getPlatform() {
        return platform;
    }

    public void setPlatform(Platform platform) {
        this.platform = platform;
    }
}
