package Ea;

/** View-model-scoped module: a new one for each view model component. */
public class i_2 {
}
