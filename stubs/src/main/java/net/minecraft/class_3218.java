// Stand-in of Minecraft's ServerLevel (class_3218): keeps block states and block entities by position and
// lists what is passed to it. Every member not written here keeps the plain body of class_5281.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_3218 implements class_5281
{
    public final Map<class_2338, class_2680> states = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    /**
     * Each write as (position, state, flags).
     */
    public final List<List<Object>> writes = new ArrayList<>();
    /**
     * Each level event as (event id, position, data).
     */
    public final List<List<Object>> levelEvents = new ArrayList<>();
    /**
     * Each game event as (event, position, context).
     */
    public final List<List<Object>> gameEvents = new ArrayList<>();
    /**
     * Each drop as (state, position, block entity, entity, tool), recorded by class_2248.method_9511.
     */
    public final List<List<Object>> drops = new ArrayList<>();
    public final List<class_1297> entities = new ArrayList<>();

    private final class_6756<class_2248> answer14196 = new class_6756<>();
    private final class_6756<class_3611> answer14179 = new class_6756<>();
    private final class_2802 answer14178 = new class_2802();
    private final class_2791 answer8497 = new class_2791();
    private final class_12204 answer75728 = new class_12204();

    @Override
    public boolean method_30092(class_2338 pos, class_2680 state, int flags, int recursionLeft)
    {
        // Flags and depth are ignored and any block entity stays, unlike Minecraft, which notifies
        // per flags and removes a replaced block's entity.
        writes.add(List.of(pos, state, flags));
        class_2680 old = states.put(pos, state);
        // As in the host, a write that changes nothing fails.
        return (old == null ? class_2680.AIR : old) != state;
    }

    @Override
    public class_2680 method_8320(class_2338 pos)
    {
        return states.getOrDefault(pos, class_2680.AIR);
    }

    @Override
    public class_3610 method_8316(class_2338 pos)
    {
        return method_8320(pos).fluid();
    }

    @Override
    public class_2586 method_8321(class_2338 pos)
    {
        return blockEntities.get(pos);
    }

    @Override
    public void method_20290(int eventId, class_2338 pos, int data)
    {
        levelEvents.add(List.of(eventId, pos, data));
    }

    @Override
    public void method_43276(class_6880<class_5712> gameEvent, class_2338 pos, class_5712.class_7397 context)
    {
        gameEvents.add(List.of(gameEvent, pos, context));
    }

    @Override
    public boolean method_8649(class_1297 entity)
    {
        return entities.add(entity);
    }

    public class_6756<class_2248> method_14196()
    {
        return answer14196;
    }

    public class_6756<class_3611> method_14179()
    {
        return answer14179;
    }

    public class_2802 method_14178()
    {
        return answer14178;
    }

    public class_2791 method_8497(int x, int z)
    {
        return answer8497;
    }

    public class_12204 method_75728()
    {
        return answer75728;
    }
}
