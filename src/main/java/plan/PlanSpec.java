package plan;

/** The contract kind an order is placed under. */
public class PlanSpec {
    /** Selective contract (요금할인) or carrier subsidy (공시지원). */
    public enum ColorType { CHOICE, GONGSI }
}
