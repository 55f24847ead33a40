// Stand-in of Minecraft's class_2902 and its nested class_2903: empty, as the mod only names them.
package net.minecraft;

public class class_2902
{
    public static class class_2903
    {
    }
}
