// Stand-in of Minecraft's class_7699: empty, as the mod only names it.
package net.minecraft;

public class class_7699
{
}
