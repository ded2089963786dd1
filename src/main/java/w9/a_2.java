package w9;

/** Repository. */
public interface a_2 {
}
