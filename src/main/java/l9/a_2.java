package l9;

/** Repository. */
public interface a_2 {
}
