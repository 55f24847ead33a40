// Stand-in of Minecraft's class_5217: empty, as the mod only names it.
package net.minecraft;

public class class_5217
{
}
