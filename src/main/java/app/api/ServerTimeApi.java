package app.api;

/** The server's clock, read through the repository the app component hands it. */
public class ServerTimeApi {
    private final G9.a_2 repository;

    public ServerTimeApi(G9.a_2 repository) {
        this.repository = repository;
    }
}
