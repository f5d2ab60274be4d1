package unnamed;

/**
 * Another name of ClickListener, kept for the bindings that use it.
 */
public abstract class BindingClickListener extends ClickListener {
}
