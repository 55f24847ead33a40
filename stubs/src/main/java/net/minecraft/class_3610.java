// Stand-in of Minecraft's fluid state (class_3610): only the block state that stands for the fluid.
package net.minecraft;

public class class_3610
{
    private final class_2680 legacyBlock;

    public class_3610(class_2680 legacyBlock)
    {
        this.legacyBlock = legacyBlock;
    }

    public class_2680 method_15759()
    {
        return legacyBlock;
    }
}
