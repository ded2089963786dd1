package u9;

/** Repository. */
public interface a_2 {
}
