package B7;

import java.io.IOException;

import api.ApiService;

import app.model.ServerTime;

import response.ServerTimeResponse;

/** Data source: reads the server's time from the backend through the API service. */
public class a_2 {
    private final ApiService apiService;

    public a_2(ApiService apiService) {
        this.apiService = apiService;
    }

    /** Blocks on the request; throws when the backend can't be reached or refuses. */
    public ServerTime getServerTime() throws IOException {
        ServerTimeResponse response = apiService.getServerTime().execute().body();
        if (response == null || !"Y".equals(response.getResult()) || response.getList() == null
                || response.getList().isEmpty()) {
            throw new IOException(response == null ? "no answer" : response.getMessage());
        }
        return response.getList().get(0);
    }
}
