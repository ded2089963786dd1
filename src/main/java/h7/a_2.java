package h7;

/** Data source: reads its data from the backend through the API service. */
public class a_2 {
    private final Y8.a_2 apiService;

    public a_2(Y8.a_2 apiService) {
        this.apiService = apiService;
    }
}
