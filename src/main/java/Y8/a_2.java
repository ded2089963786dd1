package Y8;

/** The app's second backend API service (Retrofit), built by the network module (Ga.c_2). */
public interface a_2 {
}
