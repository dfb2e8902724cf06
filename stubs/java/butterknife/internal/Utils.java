// Stand-in for ButterKnife (runtime): view lookups used by the 8.3+ generated X_ViewBinding(target, View) form.
package butterknife.internal;

import android.view.View;

public final class Utils {
    private Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view != null) {
            return view;
        }
        throw new IllegalStateException("Required view '" + Finder.idName(source.getResources(), id)
                + "' with ID " + id + " for " + who + " was not found.");
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        // ButterKnife casts directly, so a null view comes back as null; here a null view fails
        // isInstance and falls into the error branch.
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        throw new IllegalStateException("View '" + Finder.idName(view.getResources(), id) + "' with ID " + id
                + " for " + who + " was of the wrong type (" + view.getClass().getName()
                + ", expected " + cls.getName() + ").");
    }
}
