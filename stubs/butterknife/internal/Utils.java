// Stand-in for ButterKnife 8's butterknife.internal.Utils, called by the checked-in _ViewBinding classes: part of the one
// runtime in this folder that serves both the 7-style and 8-style binders of this tree (no single published jar does).
package butterknife.internal;

import android.view.View;

public final class Utils {
    private Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view '" + name(source, id) + "' with ID " + id
                    + " for " + who + " was not found.");
        }
        return view;
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View '" + name(view, id) + "' with ID " + id + " for " + who
                    + " is a " + view.getClass().getName() + ", not a " + cls.getName() + ".", e);
        }
    }

    private static String name(View view, int id) {
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }
}
