package model;

import java.io.Serializable;
import java.util.Objects;

/** One component of an IoT package (a device or a hub), known by its code. */
public class PackageItem implements Serializable {
    private final CableParams type;
    private final String code;

    public PackageItem(CableParams type, String code) {
        this.type = type;
        this.code = code;
    }

    public CableParams getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PackageItem && ((PackageItem) o).type == type && Objects.equals(((PackageItem) o).code, code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, code);
    }
}
