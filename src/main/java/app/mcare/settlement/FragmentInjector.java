/*
 * BaseComponentScreen casts its Hilt component to this contract to inject a SettlementFragment.
 */
package app.mcare.settlement;

public interface FragmentInjector {
    void inject(SettlementFragment settlementFragment);
}
