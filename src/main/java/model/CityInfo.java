/*
 * An immutable pair of district names, city2 and city3, fixed in the constructor and only read
 * afterwards.
 */
package model;

/**
 * The district names found for an address.
 */
public class CityInfo {
    private final String city2;
    private final String city3;

    public CityInfo(String city2, String city3) {
        this.city2 = city2;
        this.city3 = city3;
    }

    public String getCity2() {
        return city2;
    }

    public String getCity3() {
        return city3;
    }
}
