package common;

/** Which devices the phone insurance (BOHUM_VIEW) can be added to: phones and tablets, not wearables. */
public class InsuranceSupport {
    public static boolean isSupported(String modelCode) {
        return !StringUtil.isEmpty(modelCode) && !ModelUtil.isUnsupported(modelCode);
    }
}
