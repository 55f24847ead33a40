// Stand-in of Minecraft's block (class_2248): a named block with an id, and the two static members the mod
// calls.
package net.minecraft;

import java.util.Arrays;

public class class_2248
{
    private static int lastId;

    private final int id = ++lastId;
    private final String name;

    public class_2248(String name)
    {
        this.name = name;
    }

    /**
     * Returns the id of the state's block.
     */
    public static int method_9507(class_2680 state)
    {
        return state.method_26204().id;
    }

    /**
     * Drops what the state's block leaves behind: records the drop on the level.
     */
    public static void method_9511(class_2680 state, class_3218 level, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool)
    {
        // Only recorded here; Minecraft spawns the drops.
        level.drops.add(Arrays.asList(state, pos, blockEntity, entity, tool));
    }

    @Override
    public String toString()
    {
        return name;
    }
}
