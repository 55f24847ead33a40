// Stand-in of Minecraft's class_1959: empty, as the mod only names it.
package net.minecraft;

public class class_1959
{
}
