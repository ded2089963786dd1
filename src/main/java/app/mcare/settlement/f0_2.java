package app.mcare.settlement;

/** Hilt view-model key of SettlementViewModel: the key set marks it as a Hilt view model. */
public final class f0_2 {
    private f0_2() {
    }

    public static boolean a() {
        return true;
    }
}
