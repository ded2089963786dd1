package app.form;

/** The forms every carrier shares. */
public class BasicFormTemplate extends FormTemplate {
    @Override
    public String getName() {
        return "기본 서식지";
    }
}
