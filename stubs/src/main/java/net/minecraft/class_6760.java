// Stand-in of Minecraft's class_6760: empty, as the mod only names it.
package net.minecraft;

public class class_6760<T>
{
}
