package model;

/** A print option of an order form: its code and label. */
public class PrintOption implements java.io.Serializable {
    private final String code;
    private final String name;

    public PrintOption(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
