package app.telecom.plan;

import java.util.ArrayList;

/** The answer of one backend request: result ("Y" = ok), the server's message, a list and a count. */
public class DetailState {
  private String result = "N";
  private String message = "";
  private ArrayList list;
  private String count;

  public String getResult() {
    return result;
  }

  public void setResult(String result) {
    this.result = result;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public ArrayList getList() {
    return list;
  }

  /** The list under the name some callers read it by. */
  public ArrayList getItems() {
    return list;
  }

  /** Whether the request succeeded (result "Y"). */
  public boolean isSuccess() {
    return "Y".equals(result);
  }

  public void setList(ArrayList list) {
    this.list = list;
  }

  public String getCount() {
    return count;
  }

  public void setCount(String count) {
    this.count = count;
  }
}
