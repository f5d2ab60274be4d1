package unnamed;

/**
 * Another name of BindingUtils, kept for the bindings that call it.
 */
public class ViewFinder extends BindingUtils {
}
