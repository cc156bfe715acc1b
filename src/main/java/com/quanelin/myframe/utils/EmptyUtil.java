/*
 * Treats null, a zero-length text, an empty collection and an empty map as empty; any other
 * object, even an empty array, counts as not empty.
 */
package com.quanelin.myframe.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Null-or-empty checks for texts, collections, maps and any other object.
 */
public class EmptyUtil {

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Other types have no emptiness test here.
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
