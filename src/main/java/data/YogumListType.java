package data;

/** Which plan list the plan picker shows: the plans of a device, or every plan for a consultation. */
public enum YogumListType {
    LIST_YOGUM,
    LIST_YOGUM_SANGDAM
}
