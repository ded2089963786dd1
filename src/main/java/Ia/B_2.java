package Ia;

/** Provides the repository. */
public final class B_2 {
    private B_2() {
    }

    public static K9.a_2 a(F7.a_2 dataSource) {
        return new K9.a_2(dataSource);
    }
}
