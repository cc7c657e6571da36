package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ListUtils {
    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }
}
