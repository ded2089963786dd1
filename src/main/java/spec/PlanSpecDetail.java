package spec;

import model.ModelType;
import subscription.SubscriptionType;

/** The installment or support programme's terms saved with a consultation. */
public class PlanSpecDetail {
  private String name;
  private String description;
  private SubscriptionType specType;
  private int price;
  private ModelType priceKind;
  private int[] installments;
  private int period;
  private boolean included;
  private boolean optional;
  private int discount;
  private int limit;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public SubscriptionType getSpecType() {
    return specType;
  }

  public void setSpecType(SubscriptionType specType) {
    this.specType = specType;
  }

  public int getPrice() {
    return price;
  }

  public void setPrice(int price) {
    this.price = price;
  }

  public ModelType getPriceKind() {
    return priceKind;
  }

  public void setPriceKind(ModelType priceKind) {
    this.priceKind = priceKind;
  }

  public int[] getInstallments() {
    return installments;
  }

  public void setInstallments(int[] installments) {
    this.installments = installments;
  }

  public int getPeriod() {
    return period;
  }

  public void setPeriod(int period) {
    this.period = period;
  }

  public boolean isIncluded() {
    return included;
  }

  public void setIncluded(boolean included) {
    this.included = included;
  }

  public boolean isOptional() {
    return optional;
  }

  public void setOptional(boolean optional) {
    this.optional = optional;
  }

  public int getDiscount() {
    return discount;
  }

  public void setDiscount(int discount) {
    this.discount = discount;
  }

  public int getLimit() {
    return limit;
  }

  public void setLimit(int limit) {
    this.limit = limit;
  }
}
