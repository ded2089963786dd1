package form;

/** The print form's contents changed; the screen builds its print dialog again. */
public class FormEvent {
}
