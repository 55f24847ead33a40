// Stand-in of Minecraft's class_6756: empty, as the mod only names it.
package net.minecraft;

public class class_6756<T>
{
}
