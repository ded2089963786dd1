package yogum;

/**
 * LG's "YO" wired bundle as a mobile line takes it from the cable consultation: its name from the
 * wired options, and its monthly discount (won) as a share of the line's monthly fee: 10% with
 * internet, 5% more each for TV and giga internet on the main line (대표회선); a line that already
 * has a family or home combination keeps only the internet share. Nothing without internet.
 */
public final class YogumHelper {
    private YogumHelper() {
    }

    public static String getYoPlanName(boolean internet, boolean tv, boolean daepyo, boolean giga) {
        StringBuilder name = new StringBuilder("YO ");
        name.append(internet ? (giga ? "기가인터넷" : "인터넷") : "모바일");
        if (tv) {
            name.append("+TV");
        }
        if (daepyo) {
            name.append(" 대표회선");
        }
        return name.toString();
    }

    public static int getYoBaseValue(boolean internet, boolean tv, boolean daepyo, boolean giga, boolean familyOrHome,
            int monthlyFee) {
        if (!internet) {
            return 0;
        }
        int percent = 10;
        if (daepyo && !familyOrHome) {
            percent += (tv ? 5 : 0) + (giga ? 5 : 0);
        }
        return monthlyFee * percent / 100 / 10 * 10;
    }
}
