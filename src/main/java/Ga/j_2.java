package Ga;

/** Provides the app's HTTP interceptor. */
public final class j_2 {
    private j_2() {
    }

    public static Z8.a_2 a() {
        return new Z8.a_2();
    }
}
