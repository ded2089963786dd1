package H9;

/** Repository. */
public interface a_2 {
}
