// Stand-in of Minecraft's block position (class_2338): a value type.
package net.minecraft;

public record class_2338(int x, int y, int z)
{
    /**
     * Returns a position of its own, equal to this one.
     */
    public class_2338 method_10062()
    {
        // A new object each time; Minecraft returns this unless the position is mutable.
        return new class_2338(x, y, z);
    }
}
