package careplus;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The answer of ApiService.getCarePlus: the products offered for the device. */
public class CarePlusResponse {
  @SerializedName("list")
  private ArrayList<CarePlusItem> items = new ArrayList<>();

  public ArrayList<CarePlusItem> getItems() {
    return items;
  }
}
