// Stand-in for ButterKnife (runtime): the 8.0-8.2 generated form X_ViewBinder implements this interface.
package butterknife.internal;

import butterknife.Unbinder;

public interface ViewBinder<T> {
    Unbinder bind(Finder finder, T target, Object source);
}
