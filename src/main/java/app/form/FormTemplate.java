package app.form;

/** The set of forms a form-print screen prints. */
public abstract class FormTemplate {
    public abstract String getName();
}
