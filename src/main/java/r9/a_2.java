package r9;

/** Repository. */
public interface a_2 {
}
