package y9;

/** Repository of the M-Care texts. */
public interface b_2 {
}
