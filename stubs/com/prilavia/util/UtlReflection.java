// Stand-in for the platform class com.prilavia.util.UtlReflection: reads properties along getter paths.
package com.prilavia.util;

import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A path such as "header.origin" names the getters getHeader() then getOrigin().
 */
public final class UtlReflection {
    private UtlReflection() {
    }

    private static Method getter(final Class<?> cls, final String name) {
        if (name.isEmpty()) {
            return null;
        }
        try {
            return cls.getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
        }
        catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * The value at the end of the path (from component startIdx on), or null if a value on the way is null.
     */
    public static Object getProperty(final Object root, final int startIdx, final String[] path) {
        Object value = root;
        for (int i = startIdx; i < path.length && value != null; i++) {
            final Method getter = getter(value.getClass(), path[i]);
            if (getter == null) {
                throw new IllegalArgumentException("no property '" + path[i] + "' in " + value.getClass().getName());
            }
            try {
                value = getter.invoke(value);
            }
            catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException("cannot read property '" + path[i] + "'", e);
            }
        }
        return value;
    }

    /**
     * The type the dotted path's last getter returns (a primitive wrapper as its primitive), or null if the
     * path does not exist.
     */
    public static Class<?> getUnwrappedReturnType(final Class<?> cls, final String name) {
        Class<?> type = cls;
        for (final String component : name.split("\\.")) {
            final Method getter = getter(type, component);
            if (getter == null) {
                return null;
            }
            type = getter.getReturnType();
        }
        return MethodType.methodType(type).unwrap().returnType();
    }

    /**
     * Whether the dotted path exists on the object's class.
     */
    public static boolean hasPath(final Object object, final String name) {
        return getUnwrappedReturnType(object.getClass(), name) != null;
    }
}
