// Stand-in of Minecraft's class_3568: empty, as the mod only names it.
package net.minecraft;

public class class_3568
{
}
