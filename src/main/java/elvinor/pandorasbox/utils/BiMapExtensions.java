/*
 * A Map that can also return a map with keys and values swapped.
 */
package elvinor.pandorasbox.utils;

import java.util.Map;

public interface BiMapExtensions<K, V> extends Map<K, V>
{
    public BiMapExtensions<V, K> inverse();
}
