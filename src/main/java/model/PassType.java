package model;

/** The carrier's plan pass programme on a saved consultation (premium pass, courses, six-month plans). */
public enum PassType {
    NONE(""), SK_PREMIUM_PASS("프리미엄 패스"), SK_PREMIUM_PASS_NONE("프리미엄 패스 미가입"),
    KT_SIMPLE_COURSE("심플 코스"), KT_BASIC_COURSE("베이직 코스"), LG_SIX_PLAN("6개월 플랜"),
    LG_BASIC_PLAN("베이직 플랜"), UM_SIX_PLAN("6개월 플랜"), UM_BASIC_PLAN("베이직 플랜");

    private final String summary;

    PassType(String summary) {
        this.summary = summary;
    }

    /** The programme's short name, shown beside the subsidy. */
    public String getSummary() {
        return summary;
    }

    /** The programme's line in the consultation sheet ("·" bullet). */
    public String getDescription() {
        return this == NONE ? "" : "·" + summary + " 적용";
    }
}
