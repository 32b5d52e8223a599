/*
 * Lists the class names directly inside a package from the JVM class path, both directories and
 * jars, in place of ARouter's dex scan. The first result is cached statically for the JVM, and
 * each call returns a fresh TreeSet copy of it.
 */
package com.bratatro.wukong.testing;

import android.content.Context;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter.init lists its route tables (com.alibaba.android.arouter.routes.ARouter$$Root$$*, $$Providers$$*,
 * $$Interceptors$$*) from the APK's dex files. Under Robolectric there is no APK (sourceDir == null) and no dex,
 * so list that package on the JVM class path instead: directories and jars.
 */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowARouterClassUtils {
    private static Set<String> cache;

    @Implementation
    public static synchronized Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        // One set is cached whatever the packageName, so later ARouter.init calls in the same JVM
        // skip the scan.
        if (cache != null) return new TreeSet<>(cache);
        Set<String> names = new TreeSet<>();
        // Dots become slashes so the prefix matches both directory paths and jar entry names.
        String dir = packageName.replace('.', '/') + '/';
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File f = new File(entry);
            if (f.isDirectory()) {
                File[] files = new File(f, dir).listFiles();
                if (files != null) for (File c : files) add(names, dir + c.getName());
            } else if (f.isFile() && entry.endsWith(".jar")) {
                try (JarFile jar = new JarFile(f)) {
                    for (Enumeration<java.util.jar.JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        // Keeps direct entries only: "dir/X.class" passes, while "dir/sub/Y.class"
                        // has a slash after the prefix and is skipped.
                        if (n.startsWith(dir) && n.indexOf('/', dir.length()) < 0) add(names, n);
                    }
                }
            }
        }
        cache = names;
        return new TreeSet<>(names);
    }

    private static void add(Set<String> names, String path) {
        // "com/a/B.class" loses its 6-character suffix and becomes "com.a.B"; files that are not
        // classes are dropped.
        if (path.endsWith(".class")) names.add(path.substring(0, path.length() - 6).replace('/', '.'));
    }
}
