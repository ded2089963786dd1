package model;

/**
 * Tracks the re-check of one product group, slot by slot: whether the slot still waits for an
 * answer, whether it was requested and answered, whether today's product is still available, and
 * whether its promotion differs from the saved one (marked).
 */
public class SelectionList {
    private static final int NONE = 0;
    private static final int WAITING = 1;
    private static final int DONE = 2;
    private static final int LOADED = 3;
    private static final int INVALID = 4;

    private final int[] states;
    private final boolean[] requested;
    private final boolean[] available;
    private final boolean[] marked;

    public SelectionList() {
        this(1);
    }

    public SelectionList(int size) {
        states = new int[size];
        requested = new boolean[size];
        available = new boolean[size];
        marked = new boolean[size];
        java.util.Arrays.fill(available, true);
    }

    public int size() {
        return states.length;
    }

    /** Nothing to wait for in this slot. */
    public void markDone(int i) {
        states[i] = DONE;
    }

    public void markWaiting(int i) {
        states[i] = WAITING;
    }

    public void markLoaded(int i) {
        states[i] = LOADED;
    }

    /** The slot's product is no longer supported. */
    public void markInvalid(int i) {
        states[i] = INVALID;
        available[i] = false;
    }

    public void setRequested(int i, boolean value) {
        requested[i] = value;
    }

    public void setAvailable(int i, boolean value) {
        available[i] = value;
    }

    public void setMarked(int i, boolean value) {
        marked[i] = value;
    }

    public boolean isValid(int i) {
        return available[i];
    }

    public boolean isAllValid() {
        for (boolean value : available) {
            if (!value) {
                return false;
            }
        }
        return true;
    }

    public boolean isAvailable() {
        return isAllValid();
    }

    /** No slot of the group was requested and answered. */
    public boolean isEmpty() {
        for (boolean value : requested) {
            if (value) {
                return false;
            }
        }
        return true;
    }

    /**
     * With answered true, a slot is finished once it is closed or its answer was applied; with
     * false, once it no longer waits.
     */
    public boolean isFinished(boolean answered) {
        for (int i = 0; i < states.length; i++) {
            boolean closed = states[i] == DONE || states[i] == LOADED || states[i] == INVALID;
            if (answered ? !closed && !requested[i] : states[i] == WAITING) {
                return false;
            }
        }
        return true;
    }

    /** No slot's promotion differs from the saved one. */
    public boolean isPromotionUnchanged() {
        for (boolean value : marked) {
            if (value) {
                return false;
            }
        }
        return true;
    }
}
