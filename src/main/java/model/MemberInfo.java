/*
 * Holds a member's name, telephone, address and three city fields, all fixed once constructed. It
 * also holds two changeable arrays of consultant names and phones, which are empty unless the
 * longer constructor supplies them.
 */
package model;

/**
 * A member's account details (MEMBER_VIEW).
 */
public class MemberInfo implements data.ContactData {
    private final String name;
    private final String telephone;
    private final String address;
    private final String city;
    private final String city2;
    private final String city3;
    /**
     * Both arrays default to empty, so the six-argument constructor gives empty arrays rather than
     * null.
     */
    private String[] names = new String[0];
    private String[] phones = new String[0];

    public MemberInfo(String name, String telephone, String address, String city, String city2, String city3) {
        this.name = name;
        this.telephone = telephone;
        this.address = address;
        this.city = city;
        this.city2 = city2;
        this.city3 = city3;
    }

    /** With the names and phones of the shop's consultants (ContactFormView reads them). */
    public MemberInfo(String name, String telephone, String address, String city, String city2, String city3,
            String[] names, String[] phones) {
        // Chains to the six-argument constructor, then replaces the empty defaults with the given
        // arrays as they are. Their lengths are not compared, and a null argument overrides the
        // empty default.
        this(name, telephone, address, city, city2, city3);
        this.names = names;
        this.phones = phones;
    }

    /**
     * Returns the stored array itself, so any change the caller makes to it shows in this object.
     */
    public String[] getNames() {
        return names;
    }

    public String[] getPhones() {
        return phones;
    }

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCity2() {
        return city2;
    }

    public String getCity3() {
        return city3;
    }
}
