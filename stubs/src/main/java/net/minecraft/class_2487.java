// Stand-in of Minecraft's compound tag (class_2487): holds the values written into it, by key.
package net.minecraft;

import java.util.LinkedHashMap;

public class class_2487 extends LinkedHashMap<String, String>
{
}
