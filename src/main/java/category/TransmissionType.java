package category;

/**
 * How a phone's data is handed over (transmission, add-on service, other, app usage). The code is
 * the first segment of the M-Care category paths.
 */
public enum TransmissionType {
    TRANSMISSION("transmission"),
    BUGASERVICE("bugaservice"),
    ETC("etc"),
    APPUSAGE("appusage");

    private final String code;

    TransmissionType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
