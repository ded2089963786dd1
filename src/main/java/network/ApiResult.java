package network;

import java.util.List;

/** The answer of a list request handed to a callback: success ("Y"), its rows and the server's message. */
public class ApiResult {
  private final boolean success;
  private final List data;
  private final String message;

  public ApiResult(boolean success, List data, String message) {
    this.success = success;
    this.data = data;
    this.message = message;
  }

  public boolean isSuccess() {
    return success;
  }

  public List getData() {
    return data;
  }

  public String getMessage() {
    return message;
  }
}
