package spec;

import telecom.Carrier;

/** Names used for a programme's terms when the programme leaves them blank. */
public class PlanSpecs {
    /** The name a fee line gives a programme's service that has no name of its own. */
    public static String defaultServiceName(Carrier carrier) {
        return (carrier == null ? "" : carrier.name() + " ") + "부가서비스";
    }
}
