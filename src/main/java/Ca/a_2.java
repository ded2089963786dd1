package Ca;

/** View-model-scoped module: a new one for each view model component. */
public class a_2 {
}
