package app.form;

/** LG U+'s own forms. */
public class LgFormTemplate extends FormTemplate {
    @Override
    public String getName() {
        return "LG U+ 서식지";
    }
}
