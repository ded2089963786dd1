package insurance;

import java.io.Serializable;

/** An insurance / M-care item chosen for a consultation (an item, not a listener). */
public class SelectionListener implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
