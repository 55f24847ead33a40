// Stand-in of Minecraft's class_265: empty, as the mod only names it.
package net.minecraft;

public class class_265
{
}
