// Stand-in for ButterKnife's runtime: 7- and 8-style generated binders both live in this tree and no single published
// jar serves both. bind() looks for the 8-style <Target>_ViewBinding first, then the 7-style <Target>$$ViewBinder
// (driven through a Finder), walking up the target's superclasses; a target with neither is left unbound.
package butterknife;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** 7-style generated binder. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    /** Finds views in the source a 7-style binder is driven over (an activity or a view). */
    public abstract static class Finder {
        /**
         * Only view and activity finders exist here; ButterKnife 7's Finder also has a dialog one.
         */
        private static final Finder VIEW = new Finder() {
            @Override
            View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }
        };
        private static final Finder ACTIVITY = new Finder() {
            @Override
            View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }
        };

        abstract View findView(Object source, int id);

        public View findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                Resources res = source instanceof View ? ((View) source).getResources() : ((Activity) source).getResources();
                throw new IllegalStateException("Required view '" + idName(res, id) + "' with ID " + id + " for " + who
                        + " was not found in " + source.getClass().getName() + ".");
            }
            return view;
        }

        /** The cast to the field's type happens at the caller's assignment, which throws ClassCastException on a wrong type. */
        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }

    static String idName(Resources res, int id) {
        try {
            return res.getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }

    /**
     * This stub has only bind(Activity) and bind(Object, View); ButterKnife also offers
     * bind(View), bind(Dialog), bind(Object, Activity) and bind(Object, Dialog).
     */
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView(), Finder.ACTIVITY, target);
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, source, Finder.VIEW, source);
    }

    /** Clears the fields a 7-style binder set. */
    @SuppressWarnings("unchecked")
    public static void unbind(Object target) {
        for (Class<?> cls = target.getClass(); isUserClass(cls); cls = cls.getSuperclass()) {
            Class<?> binder = find(cls, "$$ViewBinder");
            if (binder != null) {
                ((ViewBinder<Object>) newInstance(binder)).unbind(target);
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Unbinder bind(final Object target, View view, Finder finder, Object finderSource) {
        // Each call looks the binder class up by name again, unlike ButterKnife 8, which keeps the
        // constructor it found for each class in a static map.
        for (Class<?> cls = target.getClass(); isUserClass(cls); cls = cls.getSuperclass()) {
            Class<?> binding = find(cls, "_ViewBinding");
            if (binding != null) {
                try {
                    if (target instanceof Activity) {
                        try {
                            // ButterKnife 8 always calls the (target, View) constructor with the
                            // decor view; this stub first tries a one-argument constructor for
                            // activities.
                            return (Unbinder) construct(binding.getDeclaredConstructor(cls), target);
                        } catch (NoSuchMethodException e) {
                            // no (target) constructor: bind against the window below
                        }
                    }
                    return (Unbinder) construct(binding.getDeclaredConstructor(cls, View.class), target, view);
                } catch (NoSuchMethodException e) {
                    throw new IllegalStateException(binding.getName() + " has no constructor for " + cls.getName(), e);
                }
            }
            Class<?> binder = find(cls, "$$ViewBinder");
            if (binder != null) {
                final ViewBinder<Object> viewBinder = (ViewBinder<Object>) newInstance(binder);
                viewBinder.bind(finder, target, finderSource);
                return new Unbinder() {
                    @Override
                    public void unbind() {
                        viewBinder.unbind(target);
                    }
                };
            }
        }
        return new Unbinder() {
            @Override
            public void unbind() {
            }
        };
    }

    private static boolean isUserClass(Class<?> cls) {
        if (cls == null) return false;
        String name = cls.getName();
        return !name.startsWith("android.") && !name.startsWith("java.");
    }

    private static Class<?> find(Class<?> cls, String suffix) {
        try {
            return Class.forName(cls.getName() + suffix, true, cls.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Object newInstance(Class<?> cls) {
        try {
            return construct(cls.getDeclaredConstructor());
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(cls.getName() + " has no no-argument constructor", e);
        }
    }

    private static Object construct(Constructor<?> ctor, Object... args) {
        try {
            ctor.setAccessible(true);
            return ctor.newInstance(args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException("Unable to create binding " + ctor.getDeclaringClass().getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create binding " + ctor.getDeclaringClass().getName(), e);
        }
    }
}
