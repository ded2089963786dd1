/*
 * Holds one phone model of the phone-model answer: sixteen text fields and a colour list, exposed
 * through getters only, with nothing in the class setting them.
 */
package response;

import java.util.ArrayList;

/** One phone model of ApiService.getPhoneModel (prices and capacity as text). */
public class PhoneModelData {
  private String idx;
  private String name;
  private String code;
  private String subCode;
  private String image;
  /**
   * Price and supportPrice are text, so arithmetic on them needs a parse first.
   */
  private String price;
  private String maker;
  private String supportPrice;
  private String capacity;
  /**
   * The fields ending in Yn stay text rather than booleans, and nothing here interprets their
   * values.
   */
  private String openYn;
  private String color;
  private String spec;
  private String memo;
  private String category;
  private String usedYn;
  private String esimYn;
  /**
   * Any field left unset stays null; getColorList returns this list itself, so callers share it.
   */
  private ArrayList<String> colorList;

  public String getIdx() {
    return idx;
  }

  public String getName() {
    return name;
  }

  public String getCode() {
    return code;
  }

  public String getSubCode() {
    return subCode;
  }

  public String getImage() {
    return image;
  }

  public String getPrice() {
    return price;
  }

  public String getMaker() {
    return maker;
  }

  public String getSupportPrice() {
    return supportPrice;
  }

  public String getCapacity() {
    return capacity;
  }

  public String getOpenYn() {
    return openYn;
  }

  public String getColor() {
    return color;
  }

  public String getSpec() {
    return spec;
  }

  public String getMemo() {
    return memo;
  }

  public String getCategory() {
    return category;
  }

  public String getUsedYn() {
    return usedYn;
  }

  public String getEsimYn() {
    return esimYn;
  }

  public ArrayList<String> getColorList() {
    return colorList;
  }
}
