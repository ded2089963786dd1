package Y8;

/** The app's third backend API service (Retrofit), built by the network module (Ga.e_2). */
public interface b_2 {
}
