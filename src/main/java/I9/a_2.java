package I9;

/** Repository. */
public interface a_2 {
}
