package unnamed;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The bindings' click listener: onClick calls doClick, and a second click in the same frame is
 * dropped.
 */
public abstract class ClickListener extends DebouncingOnClickListener {
}
