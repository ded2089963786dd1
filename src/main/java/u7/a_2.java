package u7;

import api.ApiService;

/** Data source: reads its data from the backend through the API service. */
public class a_2 {
    private final ApiService apiService;

    public a_2(ApiService apiService) {
        this.apiService = apiService;
    }
}
