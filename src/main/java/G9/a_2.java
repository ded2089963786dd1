package G9;

import java.io.IOException;

import app.model.ServerTime;

/** Repository over its data source: the server's time. */
public class a_2 {
    private final B7.a_2 dataSource;

    public a_2(B7.a_2 dataSource) {
        this.dataSource = dataSource;
    }

    public ServerTime getServerTime() throws IOException {
        return dataSource.getServerTime();
    }
}
