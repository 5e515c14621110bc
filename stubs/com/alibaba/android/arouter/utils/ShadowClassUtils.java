/*
 * Unlike ARouter's dex scan, a directory on the class path is listed only at its top level, so
 * classes in subpackages are left out there, while jar entries keep them.
 */
package com.alibaba.android.arouter.utils;

import android.content.Context;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in (Robolectric shadow) for ARouter's ClassUtils: lists the classes of a package from
 * the class path, where Android would read the APK's dex files to find the generated route tables.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String dir = packageName.replace('.', '/');
        Enumeration<URL> urls = ShadowClassUtils.class.getClassLoader().getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("jar".equals(url.getProtocol())) {
                for (JarEntry e : Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries())) {
                    if (e.getName().startsWith(dir + "/") && e.getName().endsWith(".class")) {
                        names.add(e.getName().replace('/', '.').replace(".class", ""));
                    }
                }
            } else {
                for (String f : new File(url.toURI()).list()) {
                    if (f.endsWith(".class")) {
                        names.add(packageName + "." + f.replace(".class", ""));
                    }
                }
            }
        }
        return names;
    }
}
