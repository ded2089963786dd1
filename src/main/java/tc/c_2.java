package tc;

import api.ApiService;

/** Data source: reads its data from the backend through the API service. */
public class c_2 {
    private final ApiService apiService;

    public c_2(ApiService apiService) {
        this.apiService = apiService;
    }
}
