// Stand-in of Minecraft's class_1267: empty, as the mod only names it.
package net.minecraft;

public class class_1267
{
}
