package elvinor.pandorasbox.utils;

/**
 * Extensions of a map from keys to values, for callers to implement.
 */
public interface MapExtensions<K, V>
{
}
