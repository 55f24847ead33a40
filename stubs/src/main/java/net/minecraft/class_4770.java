// Stand-in of Minecraft's fire block (class_4770): a block of its own kind.
package net.minecraft;

public class class_4770 extends class_2248
{
    public class_4770(String name)
    {
        super(name);
    }
}
