// Stand-in of Minecraft's class_12204: empty, as the mod only names it.
package net.minecraft;

public class class_12204
{
}
