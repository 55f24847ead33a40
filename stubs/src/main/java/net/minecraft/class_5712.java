// Stand-in of Minecraft's game event (class_5712): the block-destroy event, and the context an event fires
// with (class_7397).
package net.minecraft;

public class class_5712
{
    /**
     * An unregistered holder here, unlike the game's registered event.
     */
    public static final class_6880<class_5712> field_28165 = new class_6880<>();

    public record class_7397(class_1297 entity, class_2680 state)
    {
        public static class_7397 method_43286(class_1297 entity, class_2680 state)
        {
            return new class_7397(entity, state);
        }
    }
}
