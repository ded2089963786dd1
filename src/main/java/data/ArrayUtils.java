package data;

import java.util.ArrayList;
import java.util.List;

import model.OptionItem;

/** Builds the rows of the list picker. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static ArrayList<OptionItem> itemsOf(String... titles) {
        return OptionItem.of(titles);
    }

    public static ArrayList<OptionItem> toItems(List<String> titles) {
        return OptionItem.fromList(titles);
    }

    /** The detail screen's name for itemsOf. */
    public static ArrayList<OptionItem> asList(String... titles) {
        return itemsOf(titles);
    }
}
