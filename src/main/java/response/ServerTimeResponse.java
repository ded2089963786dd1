/*
 * Wraps the server-time answer as a result code, a message and a list of ServerTime rows, read
 * only through getters.
 */
package response;

import java.util.ArrayList;

import app.model.ServerTime;

/** The answer of ApiService.getServerTime. */
public class ServerTimeResponse {
    private String result;
    private String message;
    private ArrayList<ServerTime> list;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ServerTime> getList() {
        return list;
    }
}
