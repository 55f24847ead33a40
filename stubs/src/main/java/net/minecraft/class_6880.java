// Stand-in of Minecraft's class_6880: empty, as the mod only names it.
package net.minecraft;

public class class_6880<T>
{
}
