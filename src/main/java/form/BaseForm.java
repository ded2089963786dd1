package form;

/** What the bundle forms share: a form whose builder also takes the plan's option. */
public class BaseForm {
    public interface PlanOption {
        void setOption(Object option);
    }
}
