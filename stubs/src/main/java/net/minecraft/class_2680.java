// Stand-in of Minecraft's block state (class_2680): a block, whether a block entity stands with it, and
// whether it is a fluid source.
package net.minecraft;

public class class_2680
{
    /**
     * The state a level holds where nothing was set.
     */
    public static final class_2680 AIR = new class_2680(new class_2248("air"), false, false);

    private final class_2248 block;
    private final boolean blockEntity;
    private final boolean fluidSource;

    public class_2680(class_2248 block, boolean blockEntity, boolean fluidSource)
    {
        this.block = block;
        this.blockEntity = blockEntity;
        this.fluidSource = fluidSource;
    }

    /**
     * Only AIR counts here; Minecraft also counts cave and void air.
     */
    public boolean method_26215()
    {
        return this == AIR;
    }

    public class_2248 method_26204()
    {
        return block;
    }

    public boolean method_31709()
    {
        return blockEntity;
    }

    /**
     * Returns the fluid this state holds: a source holds its own, whose block is this state; any other state
     * holds none, whose block is air.
     */
    public class_3610 fluid()
    {
        return new class_3610(fluidSource ? this : AIR);
    }

    @Override
    public String toString()
    {
        return block.toString();
    }
}
