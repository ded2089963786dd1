package entity;

/** Numbers as the server sends them: "1,200,000" or "1200000원"; empty or odd text counts as 0. */
public final class ValueParser {
    private ValueParser() {
    }

    public static int parse(String text) {
        String digits = text == null ? "" : text.replaceAll("[^0-9-]", "");
        try {
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
