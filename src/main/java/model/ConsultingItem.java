/*
 * A plain mutable row for the saved-consultation list. Each of its eight fields has a matching
 * getter and setter, with no checks, defaults or derived values, so every field reads null until
 * its setter runs. The row names a plan by name and class, holds the main and sub carriers as
 * Carrier values, and keeps the image and regDate as the strings they were set to.
 */
package model;

import telecom.Carrier;

/** One row of the saved-consultation list (CONSULTING_LIST / CONSULTING_OVERWRITE). */
public class ConsultingItem {
  private String idx;
  private String name;
  private String planName;
  private String planClass;
  private Carrier carrier;
  private Carrier subCarrier;
  private String image;
  private String regDate;

  public String getIdx() {
    return idx;
  }

  public void setIdx(String idx) {
    this.idx = idx;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getPlanName() {
    return planName;
  }

  public void setPlanName(String planName) {
    this.planName = planName;
  }

  public String getPlanClass() {
    return planClass;
  }

  public void setPlanClass(String planClass) {
    this.planClass = planClass;
  }

  public Carrier getCarrier() {
    return carrier;
  }

  public void setCarrier(Carrier carrier) {
    this.carrier = carrier;
  }

  public Carrier getSubCarrier() {
    return subCarrier;
  }

  public void setSubCarrier(Carrier subCarrier) {
    this.subCarrier = subCarrier;
  }

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public String getRegDate() {
    return regDate;
  }

  public void setRegDate(String regDate) {
    this.regDate = regDate;
  }
}
