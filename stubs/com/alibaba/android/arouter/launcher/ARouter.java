// Stand-in for ARouter (com.alibaba:arouter-api): the real one finds its route tables only through its Gradle plug-in or
// by scanning dex files, neither of which exists here. This one does the analogous thing: init() scans the class files
// beside the Application's class for those whose bytes name @Route, loads only those and registers each path (activities)
// or service interface (IProvider classes, created once). build(path) then starts the registered activity with the
// extras, inject() runs the checked-in <Class>$$ARouter$$Autowired injector.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class ARouter {
    private static final byte[] ROUTE_DESCRIPTOR =
            "Lcom/alibaba/android/arouter/facade/annotation/Route;".getBytes(StandardCharsets.UTF_8);
    /** Class names carrying @Route, per scanned directory or jar (scanning is done once per JVM). */
    private static final Map<String, List<String>> SCANNED = new HashMap<>();
    private static ARouter instance;

    private final Application app;
    private final Map<String, Class<?>> routes = new HashMap<>();
    private final Map<Class<?>, IProvider> providers = new HashMap<>();

    private ARouter(Application app) {
        this.app = app;
    }

    public static void init(Application application) {
        ARouter router = new ARouter(application);
        ClassLoader loader = application.getClassLoader();
        for (String name : routeClasses(application.getClass())) {
            Class<?> cls;
            try {
                cls = Class.forName(name, false, loader);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("ARouter: cannot load route class " + name, e);
            }
            Route route = cls.getAnnotation(Route.class);
            if (route == null) continue;
            if (Activity.class.isAssignableFrom(cls)) {
                router.routes.put(route.path(), cls);
            } else if (IProvider.class.isAssignableFrom(cls)) {
                router.addProvider(cls);
            }
        }
        instance = router;
        for (IProvider provider : new ArrayList<>(router.providers.values())) {
            provider.init(application);
        }
    }

    public static ARouter getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        return instance;
    }

    public Postcard build(String path) {
        // A null or empty path gives a Postcard with no destination here. The real ARouter throws
        // for an empty path.
        return new Postcard(path, routes.get(path), app);
    }

    public void inject(Object target) {
        Class<?> syringe;
        try {
            syringe = Class.forName(target.getClass().getName() + "$$ARouter$$Autowired", true,
                    target.getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            ((ISyringe) syringe.getDeclaredConstructor().newInstance()).inject(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter: cannot create " + syringe.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        return (T) providers.get(service);
    }

    private void addProvider(Class<?> cls) {
        IProvider provider;
        try {
            provider = (IProvider) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter: cannot create provider " + cls.getName(), e);
        }
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Class<?> iface : c.getInterfaces()) {
                if (iface != IProvider.class && IProvider.class.isAssignableFrom(iface)) {
                    providers.put(iface, provider);
                }
            }
        }
    }

    /** Names of the classes, beside the given one (same directory tree or jar), whose bytes name @Route. */
    private static synchronized List<String> routeClasses(Class<?> appClass) {
        String resource = appClass.getName().replace('.', '/') + ".class";
        URL url = appClass.getClassLoader().getResource(resource);
        if (url == null) {
            throw new IllegalStateException("ARouter: cannot find the class file of " + appClass.getName());
        }
        String key = url.toString();
        key = key.substring(0, key.length() - resource.length());
        List<String> names = SCANNED.get(key);
        if (names != null) return names;
        names = new ArrayList<>();
        try {
            if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = new JarFile(new File(((JarURLConnection) url.openConnection()).getJarFileURL().toURI()))) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        JarEntry entry = entries.nextElement();
                        if (entry.getName().endsWith(".class")) {
                            try (InputStream in = jar.getInputStream(entry)) {
                                if (namesRoute(readAll(in))) names.add(className(entry.getName()));
                            }
                        }
                    }
                }
            } else {
                Path root = Paths.get(new URL(key).toURI());
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        if (file.toString().endsWith(".class") && namesRoute(Files.readAllBytes(file))) {
                            names.add(className(root.relativize(file).toString().replace(File.separatorChar, '/')));
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("ARouter: cannot scan " + key + " for routes", e);
        }
        SCANNED.put(key, names);
        return names;
    }

    private static String className(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static boolean namesRoute(byte[] bytes) {
        outer:
        for (int i = 0, last = bytes.length - ROUTE_DESCRIPTOR.length; i <= last; i++) {
            for (int j = 0; j < ROUTE_DESCRIPTOR.length; j++) {
                if (bytes[i + j] != ROUTE_DESCRIPTOR[j]) continue outer;
            }
            return true;
        }
        return false;
    }
}
