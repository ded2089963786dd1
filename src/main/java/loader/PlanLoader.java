package loader;

import bundle.AbstractPlan;

/** Hand-back of a combination edited in a dialog. */
public final class PlanLoader {
    private PlanLoader() {
    }

    /** Receives the edited combination, or null when it was released. */
    public interface Listener {
        void onLoaded(AbstractPlan plan);
    }
}
