package join;

/** A join application of the detail screen. */
public class JoinInfo {
    /** The application form asked for: a new line (JOIN) or a USIM; its name is the request's (join/JOIN, join/USIM). */
    public enum Type {
        JOIN, USIM
    }
}
