package m7;

/** Data source: reads its data from the backend through the API service. */
public class a_2 {
    private final String value;
    private final Y8.b_2 apiService;

    public a_2(String value, Y8.b_2 apiService) {
        this.value = value;
        this.apiService = apiService;
    }
}
