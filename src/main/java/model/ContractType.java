package model;

/** The discount contract: the device subsidy (공시지원금) or the 25% plan discount (선택약정). */
public enum ContractType {
    GONGSI, CHOICE;

    /** Whether the product and plan of the model allow this contract type. */
    public static boolean isApplicable(DetailModel model, ContractType type, Plan plan) {
        if (plan != null && (type == GONGSI ? !plan.isGongsi() : !plan.isChoice())) {
            return false;
        }
        return isAvailable(model, type, plan);
    }

    /** The same check for the model's advance plan (선할인), which the product condition decides alike. */
    public static boolean isAvailable(DetailModel model, ContractType type, AddonItem advancePlan) {
        return isAvailable(model, type, (Plan) null);
    }

    /** Whether the product condition of the model allows this type (a conditional product names the one it takes). */
    public static boolean isAvailable(DetailModel model, ContractType type, Plan plan) {
        if (model == null || type == null || !model.isConditionalProduct()) {
            return true;
        }
        return type == GONGSI ? model.getProductCondition().allowsGongsi() : model.getProductCondition().allowsChoice();
    }
}
