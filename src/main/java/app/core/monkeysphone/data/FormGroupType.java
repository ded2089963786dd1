package app.core.monkeysphone.data;

/** The customer group a form set is for. */
public enum FormGroupType {
    ADULT
}
