package store;

/** The detail screen's store; the screen keeps a field of this type and reads nothing from it. */
public class DetailStore {
}
