/*
 * Pins the device and subsidy rules that the detail screen's installment months and lists depend
 * on. ModelUtil classifies model codes and category labels, PlanSpecDetail reports whether a long
 * installment is on offer, and SubsidyFilter.resolve chooses the list filter from a filter value
 * and two carriers. Every check is a pure static or object call with no Android or backend setup.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import spec.PlanSpecDetail;
import subsidy.SubsidyFilter;
import telecom.Carrier;

/** The device rules the detail screen's installment months and lists rest on. */
public class ModelUtilTest {
  @Test
  public void secondDevicesAreRestrictedAndWearablesUnsupported() {
    assertFalse(ModelUtil.isRestrictedModel("SM-S921N"));
    // Both of these codes count as restricted, while the first code in the test does not.
    assertTrue(ModelUtil.isRestrictedModel("SM-X710N"));
    assertTrue(ModelUtil.isRestrictedModel("SM-R930N"));
    // A restricted model is not by that alone unsupported: the same code gives true above and
    // false here.
    assertFalse(ModelUtil.isUnsupported("SM-X710N"));
    assertTrue(ModelUtil.isBuds("SM-R630N"));
    // isBuds tells the two restricted codes apart: one of them counts and the other does not.
    assertFalse(ModelUtil.isBuds("SM-R930N"));
    assertTrue(ModelUtil.isSpecialModel("태블릿"));
    assertFalse(ModelUtil.isSpecialModel("5G"));
  }

  @Test
  public void longInstallmentOnlyWhenTheProgrammeOffersIt() {
    PlanSpecDetail policy = new PlanSpecDetail();
    // A new PlanSpecDetail has no installment list, which the test expects to mean no long
    // installment.
    assertFalse(policy.allowsLongInstallment());
    policy.setInstallments(new int[] {24, 36, 48});
    // Offering 48 months among {24, 36, 48} is what the test treats as offering a long
    // installment.
    assertTrue(policy.allowsLongInstallment());
  }

  @Test
  public void budgetCarriersListUnfiltered() {
    // With SKT and no second carrier the requested filter is kept as given.
    assertEquals("공시지원금", SubsidyFilter.resolve("공시지원금", Carrier.SKT, null));
    // With Carrier.Hello and KT as the second carrier the filter is ignored and ALL is returned; a
    // null filter with KT also yields ALL.
    assertEquals(SubsidyFilter.ALL, SubsidyFilter.resolve("공시지원금", Carrier.Hello, Carrier.KT));
    assertEquals(SubsidyFilter.ALL, SubsidyFilter.resolve(null, Carrier.KT, null));
  }
}
