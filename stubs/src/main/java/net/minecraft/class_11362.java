// Stand-in of Minecraft's class_11362: the output that a block entity saves its data into, one tag.
package net.minecraft;

public class class_11362
{
    private final class_2487 tag = new class_2487();

    public static class_11362 method_71459(class_8942 problemReporter, class_5455 registries)
    {
        return new class_11362();
    }

    /**
     * Returns the tag that holds what was written.
     */
    public class_2487 method_71475()
    {
        return tag;
    }
}
