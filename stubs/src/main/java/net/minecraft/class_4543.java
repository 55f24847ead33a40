// Stand-in of Minecraft's class_4543: empty, as the mod only names it.
package net.minecraft;

public class class_4543
{
}
