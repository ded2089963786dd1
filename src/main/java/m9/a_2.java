package m9;

/** Repository. */
public interface a_2 {
}
