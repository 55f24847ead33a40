// Stand-in of Minecraft's class_5455: empty, as the mod only names it.
package net.minecraft;

public class class_5455
{
}
