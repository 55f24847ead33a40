// Stand-in of Minecraft's class_2591: empty, as the mod only names it.
package net.minecraft;

public class class_2591<T>
{
}
