package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;

import butterknife.internal.Utils;

/**
 * View lookups for the generated *_ViewBinding classes: a missing or mistyped view throws with
 * the binding's description of the field or method it was for.
 */
public class BindingUtils {
    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static View requireView(View source, int id, String who) {
        return findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /**
     * The listener's view handed on as a method parameter; the caller casts it to the type the
     * bound method takes.
     */
    public static Object castParam(Object value) {
        return value;
    }

    public static Drawable getDrawable(Resources res, Resources.Theme theme, int id) {
        return ResourcesCompat.getDrawable(res, id, theme);
    }
}
