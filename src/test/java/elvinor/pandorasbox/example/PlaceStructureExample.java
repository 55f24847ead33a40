package elvinor.pandorasbox.example;

import elvinor.pandorasbox.effectcreators.PBECStructure;
import elvinor.pandorasbox.worldgen.NosyWorldGenLevel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3829;

/**
 * Does the host's and the caller's part around NosyWorldGenLevel over the stand-in level: places a small
 * structure through the wrapper, prints what it recorded, then drains the reset runners from the head and
 * prints the level as it was restored.
 */
public class PlaceStructureExample
{
    /**
     * A block entity whose contents can be cleared.
     */
    static class Chest extends class_2586 implements class_3829
    {
        @Override
        public void method_5448()
        {
            data.clear();
        }
    }

    public static void main(String[] args)
    {
        // The level before the structure: stone on a row, a chest that holds data, air elsewhere.
        class_3218 level = new class_3218();
        class_2680 stone = new class_2680(new class_2248("stone"), false, false);
        for (int x = 0; x < 4; x++)
        {
            level.states.put(new class_2338(x, 63, 0), stone);
        }
        class_2338 chestPos = new class_2338(0, 64, 1);
        level.states.put(chestPos, new class_2680(new class_2248("chest"), true, false));
        Chest chest = new Chest();
        chest.data.put("Items", "3 apples");
        level.blockEntities.put(chestPos, chest);
        // Taken before any write through the wrapper; a position missing from it was air.
        Map<class_2338, class_2680> before = new HashMap<>(level.states);

        var wrapper = new NosyWorldGenLevel(new ArrayList<>(), new ArrayList<>(), new ArrayDeque<>(), new ArrayList<>(), level);
        // 17 distinct states: the 17th starts a second palette.
        class_2680[] wool = new class_2680[17];
        // wool0 to wool15 fill palette 0 at indices 0 to 15, and wool16 opens palette 1 at index
        // 0.
        for (int x = 0; x < wool.length; x++)
        {
            wool[x] = new class_2680(new class_2248("wool" + x), false, false);
            wrapper.method_30092(new class_2338(x, 64, 0), wool[x], 2, 512);
        }
        // A state used twice, and a position written twice.
        wrapper.method_30092(new class_2338(1, 63, 0), wool[3], 2, 512);
        // Two runners now cover (1,63,0); undone newest first, it ends as the stone it was.
        wrapper.method_30092(new class_2338(1, 63, 0), wool[16], 2, 512);
        // Stone holds no fluid, so the position becomes air and this prints true.
        System.out.println("removeBlock(0,63,0, isMoving): " + wrapper.method_8650(new class_2338(0, 63, 0), true));
        System.out.println("destroyBlock(chest, drop): " + wrapper.method_30093(chestPos, true, null, 512));
        System.out.println("destroyBlock(air): " + wrapper.method_30093(new class_2338(9, 70, 9), true, null, 512));
        // Collected by the wrapper, not added to the level, so the level's count stays 0.
        wrapper.method_8649(new class_1297());

        // Each position once, in order of first write, though (1,63,0) was written twice.
        Set<class_2338> written = new LinkedHashSet<>();
        for (PBECStructure.BlockUpdateData entry : wrapper.toEmitTo())
        {
            written.add(entry.pos());
            System.out.println("entry " + at(entry.pos()) + " " + entry.state() + " palette " + entry.palette() + " index " + entry.index());
        }
        wrapper.palettes().forEach(palette -> System.out.println("palette size " + palette.size()));
        System.out.println("collected entities: " + wrapper.entities().size() + ", in the level: " + level.entities.size());
        System.out.println("drops: " + level.drops.size() + ", with the chest's block entity: " + level.drops.get(0).contains(chest));

        // New runners go to the head, so the writes are undone newest first.
        while (!wrapper.resetRunners().isEmpty())
        {
            wrapper.resetRunners().pollFirst().run();
        }
        for (class_2338 pos : written)
        {
            class_2680 now = level.method_8320(pos);
            System.out.println("restored " + at(pos) + " " + now + (now == before.getOrDefault(pos, class_2680.AIR) ? " (as before)" : " (NOT as before)"));
        }
        // Only the chest's position ends with a tag, holding the chest's data.
        wrapper.toEmitTo().forEach(entry -> entry.tag().ifPresent(tag -> System.out.println("tag of " + at(entry.pos()) + " " + tag)));
        System.out.println("chest after reset: data " + chest.data + ", removed " + chest.removed);
    }

    private static String at(class_2338 pos)
    {
        return pos.x() + "," + pos.y() + "," + pos.z();
    }
}
