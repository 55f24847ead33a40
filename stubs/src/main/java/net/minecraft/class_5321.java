// Stand-in of Minecraft's class_5321: empty, as the mod only names it.
package net.minecraft;

public class class_5321<T>
{
}
