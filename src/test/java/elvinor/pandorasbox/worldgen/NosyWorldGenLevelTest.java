/*
 * Tests NosyWorldGenLevel by wrapping a class_3218 that keeps states and block entities in maps
 * and every write, event, drop and entity in public lists, then calling the wrapper and checking
 * both its own records and those lists. Each write is expected to reach the level, to be recorded
 * as a BlockUpdateData with a (palette, index) slot, and to queue one reset runner at the head of
 * a deque, so draining from the head undoes writes newest first. Separate cases cover method_8650,
 * method_30093 and method_8649. A reflection test checks that every other class_5281 member is
 * passed to the level unchanged.
 */
package elvinor.pandorasbox.worldgen;

import elvinor.pandorasbox.effectcreators.PBECStructure;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.IntStream;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3829;
import net.minecraft.class_4770;
import net.minecraft.class_5281;
import net.minecraft.class_5712;

import org.junit.jupiter.api.Test;
import org.mockito.invocation.Invocation;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

/**
 * Drives NosyWorldGenLevel over the stand-in level as the host and the mod's caller do.
 */
class NosyWorldGenLevelTest
{
    /**
     * JUnit builds a new test instance for each test method, so every case starts with an empty
     * level, a fresh wrapper and empty lists.
     */
    private final class_3218 level = new class_3218();
    private final NosyWorldGenLevel wrapper = wrap(level);
    private final class_2338 pos = new class_2338(1, 64, 2);
    /**
     * This is the only state built as a fluid source, so its fluid's block is the water state
     * itself. A removal therefore writes water back, and a destroy writes water over water, a
     * write the level rejects.
     */
    private final class_2680 water = new class_2680(new class_2248("water"), false, true);
    /**
     * Marked as having a block entity, which is what lets a destroy pass the level's block entity
     * to the drop.
     */
    private final class_2680 chestState = new class_2680(new class_2248("chest"), true, false);
    private final Chest chest = new Chest();

    /**
     * A block entity whose contents can be cleared.
     */
    static class Chest extends class_2586 implements class_3829
    {
        /**
         * The drain test expects the reset to call this on a clearable block entity after its data
         * has been saved.
         */
        @Override
        public void method_5448()
        {
            data.clear();
        }
    }

    /**
     * Each call makes a wrapper with its own empty collections, so records from different wrappers
     * never mix.
     */
    private static NosyWorldGenLevel wrap(class_3218 level)
    {
        return new NosyWorldGenLevel(new ArrayList<>(), new ArrayList<>(), new ArrayDeque<>(), new ArrayList<>(), level);
    }

    /**
     * Each call makes a new block, so two calls with the same name still give distinct states.
     * class_2680 has no equals, so palettes compare states by identity.
     */
    private static class_2680 state(String name)
    {
        return new class_2680(new class_2248(name), false, false);
    }

    private List<class_2680> recordedStates()
    {
        return wrapper.toEmitTo().stream().map(PBECStructure.BlockUpdateData::state).toList();
    }

    @Test
    void recordsEachWriteAndQueuesItsRunnerAtTheHead()
    {
        class_2680 stone = state("stone");
        // The level held AIR at pos, so the first write changes something and succeeds.
        assertTrue(wrapper.method_30092(pos, stone, 2, 512));
        // This is the runner of the first write. After the second write it must be at the tail,
        // which shows that runners are added at the head.
        Runnable first = wrapper.resetRunners().peekFirst();
        // The level answers false for a write that changes nothing, and the wrapper returns that.
        assertFalse(wrapper.method_30092(pos, stone, 2, 512));

        // The level records only the position, the state and the flags; the depth of 512 does not
        // appear here.
        assertEquals(List.of(List.of(pos, stone, 2), List.of(pos, stone, 2)), level.writes);
        assertSame(stone, level.method_8320(pos));
        PBECStructure.BlockUpdateData entry = wrapper.toEmitTo().get(1);
        assertEquals(pos, entry.pos());
        // The entry must keep a position object of its own, equal to the caller's but not the same
        // object.
        assertNotSame(pos, entry.pos());
        assertSame(stone, entry.state());
        // Writing the same state twice reuses its slot (0, 0), so the palette lists stone only
        // once.
        assertEquals(List.of(0, 0), List.of(entry.palette(), entry.index()));
        assertTrue(entry.tag().isEmpty());
        assertEquals(2, wrapper.toEmitTo().size());
        assertEquals(List.of(List.of(stone)), wrapper.palettes());
        assertEquals(2, wrapper.resetRunners().size());
        assertSame(first, wrapper.resetRunners().peekLast());
    }

    @Test
    void reusesTheSlotOfASeenStateAndStartsANewPaletteAfterSixteen()
    {
        // Trace of the 18 states: s0 to s15 fill palette 0 at indices 0 to 15, s16 opens palette 1
        // at index 0, and s17 takes (1, 1). Writing s17 again gives (1, 1), and writing s3 again
        // gives (0, 3).
        List<class_2680> states = IntStream.range(0, 18).mapToObj(i -> state("s" + i)).toList();
        states.forEach(state -> wrapper.method_30092(pos, state, 2, 512));
        wrapper.method_30092(pos, states.get(17), 2, 512);
        wrapper.method_30092(pos, states.get(3), 2, 512);

        // Skipping 15 entries starts the list at the entry for s15, the last one in palette 0.
        List<List<Integer>> slots = wrapper.toEmitTo().stream().skip(15).map(e -> List.of(e.palette(), e.index())).toList();
        assertEquals(List.of(List.of(0, 15), List.of(1, 0), List.of(1, 1), List.of(1, 1), List.of(0, 3)), slots);
        assertEquals(List.of(states.subList(0, 16), states.subList(16, 18)), wrapper.palettes());
    }

    @Test
    void drainingTheRunnersFromTheHeadRestoresTheLevelAndSavesBlockEntityData()
    {
        class_2680 stone = state("stone");
        class_2338 chestPos = new class_2338(0, 64, 0);
        level.states.put(pos, stone);
        level.states.put(chestPos, chestState);
        chest.data.put("Items", "apple");
        level.blockEntities.put(chestPos, chest);
        wrapper.method_30092(pos, state("a"), 2, 512);
        wrapper.method_30092(pos, state("b"), 2, 512);
        wrapper.method_30092(chestPos, state("c"), 2, 512);

        // Draining from the head runs newest first. The chest's runner runs first, then b's runner
        // writes a back, then a's runner writes stone back. Draining from the tail would leave a
        // at pos.
        while (!wrapper.resetRunners().isEmpty())
        {
            wrapper.resetRunners().pollFirst().run();
        }
        assertSame(stone, level.method_8320(pos));
        assertSame(chestState, level.method_8320(chestPos));
        // Restoring writes use flags 3, not the 2 passed by the caller.
        assertEquals(List.of(pos, stone, 3), level.writes.get(level.writes.size() - 1));
        // The data is saved before the chest is cleared, and the chest is marked removed.
        assertEquals(Map.of("Items", "apple"), wrapper.toEmitTo().get(2).tag().orElseThrow());
        assertTrue(wrapper.toEmitTo().get(0).tag().isEmpty());
        assertTrue(chest.data.isEmpty());
        assertTrue(chest.removed);
        // The restore itself is not recorded.
        assertEquals(3, wrapper.toEmitTo().size());
        // The palette holds only a, b and c, the three states the caller wrote.
        assertEquals(1, wrapper.palettes().size());
        assertEquals(3, wrapper.palettes().get(0).size());
    }

    @Test
    void removeBlockWritesTheFluidsBlockThroughTheRecordedWrite()
    {
        class_2338 waterPos = new class_2338(0, 63, 0);
        level.states.put(pos, state("stone"));
        level.states.put(waterPos, water);

        // Stone is not a fluid source, so its fluid's block is AIR. That state is written with
        // flags 3 and the write succeeds.
        assertTrue(wrapper.method_8650(pos, false));
        // When the second argument is true the flags become 67, which is 3 plus 64. Water written
        // over water fails, so the call returns false.
        assertFalse(wrapper.method_8650(waterPos, true));
        assertEquals(List.of(List.of(pos, class_2680.AIR, 3), List.of(waterPos, water, 67)), level.writes);
        assertEquals(List.of(class_2680.AIR, water), recordedStates());
        // Each call queues a runner, even one whose write failed.
        assertEquals(2, wrapper.resetRunners().size());
    }

    @Test
    void destroyBlockFiresTheEventDropsAndRecordsTheReplacement()
    {
        class_1297 breaker = new class_1297();
        level.states.put(pos, chestState);
        level.blockEntities.put(pos, chest);

        // Destroying the chest should fire level event 2001 with the block's id, drop the chest
        // with its block entity, the breaker and the empty stack, write AIR with flags 3, and fire
        // one game event built from the breaker and the old state.
        assertTrue(wrapper.method_30093(pos, true, breaker, 512));
        assertEquals(List.of(List.of(2001, pos, class_2248.method_9507(chestState))), level.levelEvents);
        assertEquals(List.of(Arrays.asList(chestState, pos, chest, breaker, class_1799.field_8037)), level.drops);
        assertEquals(List.of(List.of(pos, class_2680.AIR, 3)), level.writes);
        assertEquals(List.of(class_2680.AIR), recordedStates());
        assertEquals(1, wrapper.resetRunners().size());
        var context = class_5712.class_7397.method_43286(breaker, chestState);
        assertEquals(List.of(List.of(class_5712.field_28165, pos, context)), level.gameEvents);
    }

    @Test
    void destroyBlockSkipsAirFireEventsMissingBlockEntitiesAndFailedWrites()
    {
        // Destroying AIR returns false before anything is written, dropped or fired.
        assertFalse(wrapper.method_30093(pos, true, null, 512));
        assertEquals(List.of(), level.writes);
        assertEquals(List.of(), wrapper.toEmitTo());
        assertEquals(List.of(), level.levelEvents);
        assertEquals(List.of(), level.drops);
        assertEquals(List.of(), level.gameEvents);

        // A fire block fires no event 2001, and a state without a block entity drops with none.
        level.states.put(pos, new class_2680(new class_4770("fire"), false, false));
        level.blockEntities.put(pos, chest);
        // Fire's state has no block entity, so the drop carries null even though the level holds a
        // chest at pos. The write of AIR over fire succeeds, so the game event still fires.
        assertTrue(wrapper.method_30093(pos, true, null, 512));
        assertEquals(List.of(), level.levelEvents);
        assertNull(level.drops.get(0).get(2));
        assertEquals(1, level.gameEvents.size());

        // A water source is replaced by itself: the write fails, so no game event fires.
        level.states.put(pos, water);
        // With drop false, no drop is added. The write of water over water fails, so no game event
        // fires, but the write is still recorded.
        assertFalse(wrapper.method_30093(pos, false, null, 512));
        assertEquals(1, level.gameEvents.size());
        assertEquals(1, level.drops.size());
        assertEquals(List.of(class_2680.AIR, water), recordedStates());
    }

    @Test
    void addFreshEntityCollectsTheEntityInsteadOfSpawningIt()
    {
        class_1297 entity = new class_1297();
        // The entity goes to the wrapper's list, and the level's entity list stays empty.
        assertTrue(wrapper.method_8649(entity));
        assertEquals(List.of(entity), wrapper.entities());
        assertEquals(List.of(), level.entities);
    }

    @Test
    void everyOtherMemberAnswersWhatTheLevelAnswers() throws Exception
    {
        // Members the wrapper answers by calling a level member of a different name, mapped as
        // (wrapper member, level member).
        Map<String, String> renamed = Map.of("method_8397", "method_14196", "method_8405", "method_14179",
                "method_8398", "method_14178", "method_8392", "method_8497", "method_75598", "method_75728");
        // Members tested above. method_8652 is included because its default passes through
        // method_30092.
        Set<String> ownWork = Set.of("method_30092", "method_8652", "method_8650", "method_30093", "method_8649");
        // The stand-in level answers plain values, so a mock of it answers each call with a value of its own.
        List<Object> answers = new ArrayList<>();
        // The mock's answer is built from the count of calls so far, so a returned value shows
        // which call it came from.
        class_3218 mocked = mock(class_3218.class, call ->
        {
            answers.add(valueOf(call.getMethod().getReturnType(), answers.size() + 1));
            return answers.get(answers.size() - 1);
        });
        NosyWorldGenLevel passing = wrap(mocked);

        for (Method method : class_5281.class.getMethods())
        {
            if (ownWork.contains(method.getName()))
            {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            // Arguments are numbered by position, so swapped arguments fail the comparison.
            Object[] args = IntStream.range(0, types.length).mapToObj(i -> valueOf(types[i], i + 1)).toArray();
            Object answer = method.invoke(passing, args);

            // Exactly one call must reach the level, under the expected name and with the same
            // arguments.
            Invocation call = mockingDetails(mocked).getInvocations().iterator().next();
            assertEquals(1, mockingDetails(mocked).getInvocations().size(), method.getName());
            assertEquals(renamed.getOrDefault(method.getName(), method.getName()), call.getMethod().getName());
            assertArrayEquals(args, call.getArguments(), method.getName());
            assertEquals(answers.get(answers.size() - 1), answer, method.getName());
            // Clearing the recorded calls leaves the next member's single call alone to be
            // checked. The answers list keeps growing, so each member gets a new n.
            clearInvocations(mocked);
        }
    }

    /**
     * A value of the type that tells n apart from other calls' values.
     */
    private static Object valueOf(Class<?> type, int n)
    {
        // Class parameters get Object.class. Any type not listed gets a fresh Mockito mock, which
        // is told apart from others by identity.
        return switch (type.getName())
        {
            case "void" -> null;
            case "boolean" -> true;
            case "int" -> n;
            case "long" -> (long) n;
            case "float" -> (float) n;
            case "double" -> (double) n;
            case "java.lang.Class" -> Object.class;
            default -> mock(type);
        };
    }
}
