/*
 * Replaces ARouter's dex scan with a class path lookup. It returns the qualified names of every
 * .class file lying directly in the package's directories.
 */
package com.ll.dailydrama;

import android.content.Context;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter.init finds its generated ARouter$$Root/Providers/Interceptors classes by scanning the APK's dex
 * files; under Robolectric there are none. This shadow lists the package from the class path instead
 * (arouter-api's own classes and the RouteProcessor output both sit in target/classes).
 * Enabled in robolectric.properties (shadows=..., instrumentedPackages=com.alibaba.android.arouter.utils).
 */
@Implements(className = "com.alibaba.android.arouter.utils.ClassUtils", isInAndroidSdk = false)
public class ShadowARouterClassUtils {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        // getResources yields every class path entry that holds that directory, so each build
        // output contributes.
        Enumeration<URL> dirs = ShadowARouterClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/'));
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            // Only plain directories are listed; entries inside jars are skipped.
            if (!"file".equals(url.getProtocol())) continue;
            String[] files = new File(url.toURI()).list();
            if (files == null) continue;
            // Subdirectories are not entered. The six characters of .class are cut, so Foo.class
            // gives packageName.Foo, and the set drops duplicates across directories.
            for (String f : files) if (f.endsWith(".class")) names.add(packageName + "." + f.substring(0, f.length() - 6));
        }
        return names;
    }
}
