// Stand-in of Minecraft's MinecraftServer: empty, as the mod only names it.
package net.minecraft.server;

public class MinecraftServer
{
}
