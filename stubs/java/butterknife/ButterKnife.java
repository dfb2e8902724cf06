// Stand-in for ButterKnife (runtime): bind() looks up the generated class of the target (or of its nearest
// superclass that has one) by name and runs it. Both generated forms in the sources are bound:
// 8.0-8.2 "X_ViewBinder implements ViewBinder<X>" (with Finder) and 8.3+ "new X_ViewBinding(target, View)".
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView(), Finder.ACTIVITY, target);
    }

    public static Unbinder bind(View target) {
        return bind(target, target, Finder.VIEW, target);
    }

    public static Unbinder bind(Dialog target) {
        return bind(target, target.getWindow().getDecorView(), Finder.DIALOG, target);
    }

    public static Unbinder bind(Object target, Activity source) {
        return bind(target, source.getWindow().getDecorView(), Finder.ACTIVITY, source);
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, source, Finder.VIEW, source);
    }

    public static Unbinder bind(Object target, Dialog source) {
        return bind(target, source.getWindow().getDecorView(), Finder.DIALOG, source);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Unbinder bind(Object target, View sourceView, Finder finder, Object source) {
        ClassLoader loader = target.getClass().getClassLoader();
        // ButterKnife caches the binding constructor it finds for each class, but this stub
        // repeats the reflective class lookup on every bind.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            try {
                Class<?> binder = load(loader, name + "_ViewBinder");
                if (binder != null && ViewBinder.class.isAssignableFrom(binder)) {
                    ViewBinder viewBinder = (ViewBinder) binder.getDeclaredConstructor().newInstance();
                    return viewBinder.bind(finder, target, source);
                }
                Class<?> binding = load(loader, name + "_ViewBinding");
                if (binding != null) {
                    // ButterKnife asks only for the constructor taking the target's class and
                    // View. This stub instead takes any public constructor whose first parameter
                    // accepts the target and whose remaining parameters are (View) or (Finder,
                    // source).
                    for (Constructor<?> ctor : binding.getConstructors()) {
                        Class<?>[] p = ctor.getParameterTypes();
                        if (p.length == 2 && p[1] == View.class && p[0].isInstance(target)) {
                            return (Unbinder) ctor.newInstance(target, sourceView);
                        }
                        if (p.length == 3 && p[1] == Finder.class && p[0].isInstance(target)) {
                            return (Unbinder) ctor.newInstance(target, finder, source);
                        }
                    }
                }
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException("Unable to bind views for " + name, cause);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + name, e);
            }
        }
        return Unbinder.EMPTY;
    }

    private static Class<?> load(ClassLoader loader, String name) {
        try {
            return Class.forName(name, true, loader);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
