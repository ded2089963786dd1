package data;

/** The shop's consultants (names, and phones at the same index) as the member request answers them. */
public interface ContactData {
    String[] getNames();

    String[] getPhones();
}
