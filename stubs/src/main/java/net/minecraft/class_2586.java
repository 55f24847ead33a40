// Stand-in of Minecraft's block entity (class_2586): data by key, saved into an output, and a removed mark.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2586
{
    public final Map<String, String> data = new LinkedHashMap<>();
    public boolean removed;

    /**
     * Saves this block entity's data into the output.
     */
    public void method_38243(class_11362 output)
    {
        output.method_71475().putAll(data);
    }

    /**
     * Marks this block entity removed.
     */
    public void method_11012()
    {
        removed = true;
    }
}
