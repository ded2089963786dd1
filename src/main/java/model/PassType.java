package model;

/** The carrier's plan pass programme on a saved consultation (premium pass, courses, six-month plans). */
public enum PassType {
    NONE, SK_PREMIUM_PASS, SK_PREMIUM_PASS_NONE, KT_SIMPLE_COURSE, KT_BASIC_COURSE, LG_SIX_PLAN, LG_BASIC_PLAN,
    UM_SIX_PLAN, UM_BASIC_PLAN
}
