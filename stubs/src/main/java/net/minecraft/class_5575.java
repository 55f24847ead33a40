// Stand-in of Minecraft's class_5575: empty, as the mod only names it.
package net.minecraft;

public class class_5575<A, B>
{
}
