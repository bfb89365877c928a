package sorting;

import java.util.Comparator;
import java.util.Map;

/** Orders request parameters by key, for the signature. */
public final class ParamComparator implements Comparator<Map.Entry<String, String>> {
    @Override
    public int compare(Map.Entry<String, String> a, Map.Entry<String, String> b) {
        return a.getKey().compareTo(b.getKey());
    }
}
