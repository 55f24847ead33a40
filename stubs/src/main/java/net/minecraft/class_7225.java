// Stand-in of Minecraft's class_7225: empty, as the mod only names it.
package net.minecraft;

public class class_7225<T>
{
}
