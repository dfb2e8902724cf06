// Stand-in for ButterKnife (runtime): the source finder of the 8.0-8.2 generated form (X_ViewBinder/X_ViewBinding(target, finder, source)).
package butterknife.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;

public enum Finder {
    VIEW {
        @Override
        View findView(Object source, int id) {
            return ((View) source).findViewById(id);
        }

        @Override
        Resources resources(Object source) {
            return ((View) source).getResources();
        }
    },
    ACTIVITY {
        @Override
        View findView(Object source, int id) {
            return ((Activity) source).findViewById(id);
        }

        @Override
        Resources resources(Object source) {
            return ((Activity) source).getResources();
        }
    },
    DIALOG {
        @Override
        View findView(Object source, int id) {
            return ((Dialog) source).findViewById(id);
        }

        @Override
        Resources resources(Object source) {
            return ((Dialog) source).getContext().getResources();
        }
    };

    abstract View findView(Object source, int id);

    abstract Resources resources(Object source);

    public View findRequiredView(Object source, int id, String who) {
        View view = findView(source, id);
        if (view != null) {
            return view;
        }
        // ButterKnife's message goes on to suggest '@Nullable' (fields) or '@Optional' (methods)
        // when the view is optional, and this stub leaves that advice out.
        throw new IllegalStateException("Required view '" + idName(resources(source), id)
                + "' with ID " + id + " for " + who + " was not found.");
    }

    public <T> T findRequiredViewAsType(Object source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    static String idName(Resources resources, int id) {
        try {
            return resources.getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
