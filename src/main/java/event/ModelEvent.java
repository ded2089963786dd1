package event;

import model.DetailModel;

/** A consultation the screen takes over (the compared plan applied): the model to apply. */
public class ModelEvent {
    private final DetailModel model;

    public ModelEvent(DetailModel model) {
        this.model = model;
    }

    public DetailModel getModel() {
        return model;
    }
}
