package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Small helpers over lists and iterables. */
public final class CollectionHelpers {

    private CollectionHelpers() {}

    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }

    /** A new list with the elements of the iterable that are not null, in their order. */
    public static <T> List<T> filterNotNull(Iterable<? extends T> elements) {
        List<T> result = new ArrayList<>();
        for (T element : elements) {
            if (element != null) {
                result.add(element);
            }
        }
        return result;
    }

    /** The size of a collection, or the given default for any other iterable. */
    public static int collectionSizeOrDefault(Iterable<?> elements, int defaultSize) {
        return elements instanceof Collection ? ((Collection<?>) elements).size() : defaultSize;
    }
}
