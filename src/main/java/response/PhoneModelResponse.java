/*
 * Wraps the phone-model answer: a result code, a message and the list of models, each read only
 * through getters.
 */
package response;

import java.util.ArrayList;

/** The answer of ApiService.getPhoneModel. */
public class PhoneModelResponse {
  private String result;
  private String message;
  private ArrayList<PhoneModelData> list;

  public String getResult() {
    return result;
  }

  public String getMessage() {
    return message;
  }

  public ArrayList<PhoneModelData> getList() {
    return list;
  }
}
