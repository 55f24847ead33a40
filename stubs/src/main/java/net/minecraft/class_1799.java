// Stand-in of Minecraft's item stack (class_1799): only the empty stack that the mod hands to a drop.
package net.minecraft;

public class class_1799
{
    public static final class_1799 field_8037 = new class_1799();
}
