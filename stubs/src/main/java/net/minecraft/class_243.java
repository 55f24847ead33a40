// Stand-in of Minecraft's class_243: empty, as the mod only names it.
package net.minecraft;

public class class_243
{
}
