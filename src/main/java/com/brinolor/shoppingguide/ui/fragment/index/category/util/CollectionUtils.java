/*
 * Collection helpers that accept null: a null collection counts as empty with size 0, and lookups
 * outside the range return null instead of throwing.
 */
package com.brinolor.shoppingguide.ui.fragment.index.category.util;

import java.util.Collection;
import java.util.List;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isValidIndex(Collection<?> collection, int index) {
        return index >= 0 && index < size(collection);
    }

    /**
     * Example: for a three-item list, index 3 or -1 gives null, as does any index on a null list.
     */
    public static <T> T getItem(List<T> list, int index) {
        if (isValidIndex(list, index)) {
            return list.get(index);
        }
        return null;
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
