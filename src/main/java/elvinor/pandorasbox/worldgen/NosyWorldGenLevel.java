/*
 * Wraps a class_3218 as a class_5281 so that placement code runs against the live world while each
 * block write made through it is logged and can be undone later. Nearly every method hands its
 * arguments straight to serverLevel. method_30092 still writes to serverLevel, but it also appends
 * a PBECStructure.BlockUpdateData with a palette id and index to toEmitTo, and it pushes an undo
 * runner onto the front of resetRunners. method_8650 and method_30093 route their writes back
 * through this record, while method_8649 only adds the entity to the entities list. Runners are
 * pushed with offerFirst, so draining resetRunners from the front undoes the latest write first.
 * Each entry's block entity tag is filled in only when its runner runs.
 */
package elvinor.pandorasbox.worldgen;

import elvinor.pandorasbox.effectcreators.PBECStructure;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.class_11362;
import net.minecraft.class_12204;
import net.minecraft.class_1266;
import net.minecraft.class_1267;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1944;
import net.minecraft.class_1953;
import net.minecraft.class_1959;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2784;
import net.minecraft.class_2791;
import net.minecraft.class_2802;
import net.minecraft.class_2806;
import net.minecraft.class_2874;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3568;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3726;
import net.minecraft.class_3829;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_4543;
import net.minecraft.class_4770;
import net.minecraft.class_5217;
import net.minecraft.class_5281;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_5575;
import net.minecraft.class_5702;
import net.minecraft.class_5712;
import net.minecraft.class_5819;
import net.minecraft.class_6539;
import net.minecraft.class_6756;
import net.minecraft.class_6760;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7699;
import net.minecraft.class_8942;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.UnknownNullability;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The four collections are supplied by the caller and mutated in place, so the caller reads the
 * results from its own references. toEmitTo gains one entry per method_30092 call. palettes holds
 * lists of at most 16 states, and it grows only at the end. resetRunners gains one runner per call
 * at its head. entities collects whatever is passed to method_8649. None of the components is
 * copied or checked for null here.
 */
public record NosyWorldGenLevel(List<PBECStructure.BlockUpdateData> toEmitTo,
                                List<List<class_2680>> palettes,
                                Deque<Runnable> resetRunners, List<class_1297> entities,
                                class_3218 serverLevel) implements class_5281
{
    /**
     * Its only use is as the sink of the class_8942.class_11340 collector that is opened in each
     * reset runner while block entity data is captured.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(NosyWorldGenLevel.class);

    /**
     * From here down to method_35237, each method passes its arguments to serverLevel and returns
     * its result unchanged. Writes from method_30092 are applied to serverLevel at once rather
     * than buffered, so reads through these methods already see blocks placed earlier in the same
     * run.
     */
    @Override
    public long method_8412()
    {
        return serverLevel.method_8412();
    }

    @Override
    public boolean method_37368(@NotNull class_2338 pos)
    {
        return serverLevel.method_37368(pos);
    }

    @Override
    public void method_36972(@Nullable Supplier<String> supplier)
    {
        serverLevel.method_36972(supplier);
    }

    /**
     * The returned object is a class_3218, not this record, so block writes made on it skip the
     * recording and undo queueing done in method_30092.
     */
    @Override
    public @NotNull class_3218 method_8410()
    {
        return serverLevel.method_8410();
    }

    @Override
    public long method_39224()
    {
        return serverLevel.method_39224();
    }

    @Override
    public @NotNull <T> class_6760<T> method_39284(class_2338 pos, T type, int delay, class_1953 priority)
    {
        return serverLevel.method_39284(pos, type, delay, priority);
    }

    @Override
    public @NotNull <T> class_6760<T> method_39283(class_2338 pos, T type, int delay)
    {
        return serverLevel.method_39283(pos, type, delay);
    }

    /**
     * Forwards to serverLevel.method_14196 rather than to a method of the same name. Ticks
     * scheduled through the returned object go to the live world and are not undone by
     * resetRunners.
     */
    @Override
    public @NotNull class_6756<class_2248> method_8397()
    {
        return serverLevel.method_14196();
    }

    @Override
    public void method_64311(@NotNull class_2338 blockPos, @NotNull class_2248 block, int delay, @NotNull class_1953 priority)
    {
        serverLevel.method_64311(blockPos, block, delay, priority);
    }

    @Override
    public void method_64310(@NotNull class_2338 blockPos, @NotNull class_2248 block, int delay)
    {
        serverLevel.method_64310(blockPos, block, delay);
    }

    /**
     * Like method_8397, this maps to a differently named serverLevel method, method_14179, and
     * anything scheduled on the result is not tracked here.
     */
    @Override
    public @NotNull class_6756<class_3611> method_8405()
    {
        return serverLevel.method_14179();
    }

    @Override
    public void method_64313(@NotNull class_2338 blockPos, @NotNull class_3611 fluid, int delay, @NotNull class_1953 tickPriority)
    {
        serverLevel.method_64313(blockPos, fluid, delay, tickPriority);
    }

    @Override
    public void method_64312(@NotNull class_2338 blockPos, @NotNull class_3611 fluid, int delay)
    {
        serverLevel.method_64312(blockPos, fluid, delay);
    }

    @Override
    public @NotNull class_5217 method_8401()
    {
        return serverLevel.method_8401();
    }

    @Override
    public long method_75260()
    {
        return serverLevel.method_75260();
    }

    @Override
    public @NotNull class_1266 method_8404(@NotNull class_2338 pos)
    {
        return serverLevel.method_8404(pos);
    }

    @Override
    public @NotNull MinecraftServer method_8503()
    {
        return serverLevel.method_8503();
    }

    @Override
    public @NotNull class_1267 method_8407()
    {
        return serverLevel.method_8407();
    }

    @Override
    public @NotNull class_5819 method_8409()
    {
        return serverLevel.method_8409();
    }

    /**
     * Forwards to serverLevel.method_14178, a differently named method. The class_2802 it returns
     * belongs to the real level, so work done through it bypasses this record.
     */
    @Override
    public @NotNull class_2802 method_8398()
    {
        return serverLevel.method_14178();
    }

    @Override
    public boolean method_8393(int chunkX, int chunkZ)
    {
        return serverLevel.method_8393(chunkX, chunkZ);
    }

    @Override
    public int method_8624(class_2902.@NotNull class_2903 types, int x, int z)
    {
        return serverLevel.method_8624(types, x, z);
    }

    @Override
    public int method_67393(class_2902.class_2903 types, class_2338 blockpos)
    {
        return serverLevel.method_67393(types, blockpos);
    }

    @Override
    public int method_8594()
    {
        return serverLevel.method_8594();
    }

    @Override
    public @NotNull class_4543 method_22385()
    {
        return serverLevel.method_22385();
    }

    @Override
    public @NotNull class_6880<class_1959> method_23753(@NotNull class_2338 pos)
    {
        return serverLevel.method_23753(pos);
    }

    @Override
    public @NotNull Stream<class_2680> method_29556(@NotNull class_238 aabb)
    {
        return serverLevel.method_29556(aabb);
    }

    @Override
    public int method_23752(@NotNull class_2338 pos, @NotNull class_6539 colorResolver)
    {
        return serverLevel.method_23752(pos, colorResolver);
    }

    @Override
    public @NotNull class_6880<class_1959> method_16359(int x, int y, int z)
    {
        return serverLevel.method_16359(x, y, z);
    }

    @Override
    public @NotNull class_6880<class_1959> method_22387(int x, int y, int z)
    {
        return serverLevel.method_22387(x, y, z);
    }

    @Override
    public boolean method_8608()
    {
        return serverLevel.method_8608();
    }

    @Override
    public int method_8615()
    {
        return serverLevel.method_8615();
    }

    @Override
    public @NotNull class_2874 method_8597()
    {
        return serverLevel.method_8597();
    }

    @Override
    public int method_31607()
    {
        return serverLevel.method_31607();
    }

    @Override
    public int method_31600()
    {
        return serverLevel.method_31600();
    }

    @Override
    public int method_32890()
    {
        return serverLevel.method_32890();
    }

    @Override
    public int method_32891()
    {
        return serverLevel.method_32891();
    }

    @Override
    public int method_31597()
    {
        return serverLevel.method_31597();
    }

    @Override
    public boolean method_62871(int y)
    {
        return serverLevel.method_62871(y);
    }

    @Override
    public boolean method_31606(@NotNull class_2338 pos)
    {
        return serverLevel.method_31606(pos);
    }

    @Override
    public boolean method_31601(int y)
    {
        return serverLevel.method_31601(y);
    }

    @Override
    public int method_31602(int y)
    {
        return serverLevel.method_31602(y);
    }

    @Override
    public int method_31603(int sectionY)
    {
        return serverLevel.method_31603(sectionY);
    }

    @Override
    public int method_31604(int sectionIndex)
    {
        return serverLevel.method_31604(sectionIndex);
    }

    @Override
    public int method_31605()
    {
        return serverLevel.method_31605();
    }

    @Override
    public boolean method_22347(@NotNull class_2338 pos)
    {
        return serverLevel.method_22347(pos);
    }

    @Override
    public boolean method_22348(@NotNull class_2338 pos)
    {
        return serverLevel.method_22348(pos);
    }

    @Override
    public float method_42309(@NotNull class_2338 pos)
    {
        return serverLevel.method_42309(pos);
    }

    @Override
    public float method_22349(@NotNull class_2338 pos)
    {
        return serverLevel.method_22349(pos);
    }

    /**
     * The chunk objects returned here and in the next three methods come straight from
     * serverLevel. Anything done on them directly is not added to toEmitTo or resetRunners.
     */
    @Override
    public @NotNull class_2791 method_22350(@NotNull class_2338 pos)
    {
        return serverLevel.method_22350(pos);
    }

    /**
     * Unlike its neighbours, this maps method_8392 onto serverLevel.method_8497 instead of calling
     * the same-named method.
     */
    @Override
    public @NotNull class_2791 method_8392(int chunkX, int chunkZ)
    {
        return serverLevel.method_8497(chunkX, chunkZ);
    }

    @Override
    public @NotNull class_2791 method_22342(int chunkX, int chunkZ, class_2806 chunkStatus)
    {
        return serverLevel.method_22342(chunkX, chunkZ, chunkStatus);
    }

    @Override
    public @Nullable class_2791 method_8402(int chunkX, int chunkZ, class_2806 chunkStatus, boolean create)
    {
        return serverLevel.method_8402(chunkX, chunkZ, chunkStatus, create);
    }

    @Override
    public @Nullable class_1922 method_22338(int chunkX, int chunkZ)
    {
        return serverLevel.method_22338(chunkX, chunkZ);
    }

    @Override
    public boolean method_22351(@NotNull class_2338 pos)
    {
        return serverLevel.method_22351(pos);
    }

    @Override
    public boolean method_22345(@NotNull class_238 aabb)
    {
        return serverLevel.method_22345(aabb);
    }

    @Override
    public int method_22339(@NotNull class_2338 pos)
    {
        return serverLevel.method_22339(pos);
    }

    @Override
    public int method_22346(@NotNull class_2338 pos, int alt)
    {
        return serverLevel.method_22346(pos, alt);
    }

    @Override
    public boolean method_33598(int x, int z)
    {
        return serverLevel.method_33598(x, z);
    }

    @Override
    public boolean method_22340(@NotNull class_2338 pos)
    {
        return serverLevel.method_22340(pos);
    }

    @Override
    public boolean method_22343(@NotNull class_2338 start, @NotNull class_2338 end)
    {
        return serverLevel.method_22343(start, end);
    }

    @Override
    public boolean method_22341(int fromX, int fromY, int fromZ, int toX, int toY, int toZ)
    {
        return serverLevel.method_22341(fromX, fromY, fromZ, toX, toY, toZ);
    }

    @Override
    public boolean method_33597(int x, int z, int range, int alt)
    {
        return serverLevel.method_33597(x, z, range, alt);
    }

    /**
     * The registry access returned here is the same one that each reset runner passes to
     * class_11362.method_71459 when it captures block entity data.
     */
    @Override
    public @NotNull class_5455 method_30349()
    {
        return serverLevel.method_30349();
    }

    @Override
    public @NotNull class_7699 method_45162()
    {
        return serverLevel.method_45162();
    }

    @Override
    public @NotNull <T> class_7225<T> method_45448(@NotNull class_5321<? extends class_2378<? extends T>> registryKey)
    {
        return serverLevel.method_45448(registryKey);
    }

    /**
     * Forwards to serverLevel.method_75728, a differently named method on the wrapped level.
     */
    @Override
    public class_12204 method_75598()
    {
        return serverLevel.method_75728();
    }

    /**
     * This and method_42308 go straight to serverLevel. They add nothing to toEmitTo or
     * resetRunners, so any effects they cause in the world are not rolled back by the runners.
     */
    @Override
    public void method_8408(class_2338 pos, class_2248 block)
    {
        serverLevel.method_8408(pos, block);
    }

    @Override
    public void method_42308(class_2350 direction, class_2338 pos, class_2338 sourcePos, class_2680 state, int flags, int recursionLeft)
    {
        serverLevel.method_42308(direction, pos, sourcePos, state, flags, recursionLeft);
    }

    /**
     * Sounds, particles, level events and game events from here to method_55764 are emitted on
     * serverLevel immediately. No runner is queued for them, so draining resetRunners does not
     * reverse them.
     */
    @Override
    public void method_45447(@Nullable class_1297 entity, class_2338 blockPos, class_3414 soundEvent, class_3419 soundSource)
    {
        serverLevel.method_45447(entity, blockPos, soundEvent, soundSource);
    }

    @Override
    public void method_8396(@Nullable class_1297 entity, class_2338 pos, class_3414 sound, class_3419 source, float volume, float pitch)
    {
        serverLevel.method_8396(entity, pos, sound, source, volume, pitch);
    }

    @Override
    public void method_8406(@NotNull class_2394 particleOptions, double x, double y, double z, double velocityX, double velocityY, double velocityZ)
    {
        serverLevel.method_8406(particleOptions, x, y, z, velocityX, velocityY, velocityZ);
    }

    @Override
    public void method_8444(@Nullable class_1297 entity, int eventId, class_2338 pos, int data)
    {
        serverLevel.method_8444(entity, eventId, pos, data);
    }

    @Override
    public void method_20290(int eventId, @NotNull class_2338 blockPos, int data)
    {
        serverLevel.method_20290(eventId, blockPos, data);
    }

    @Override
    public void method_32888(class_6880<class_5712> holder, class_243 vec3, class_5712.class_7397 context)
    {
        serverLevel.method_32888(holder, vec3, context);
    }

    @Override
    public void method_43275(@Nullable class_1297 entity, class_6880<class_5712> gameEvent, class_243 vec3)
    {
        serverLevel.method_43275(entity, gameEvent, vec3);
    }

    @Override
    public void method_33596(@Nullable class_1297 entity, class_6880<class_5712> gameEvent, class_2338 pos)
    {
        serverLevel.method_33596(entity, gameEvent, pos);
    }

    @Override
    public void method_43276(class_6880<class_5712> gameEvent, class_2338 pos, class_5712.class_7397 context)
    {
        serverLevel.method_43276(gameEvent, pos, context);
    }

    @Override
    public void method_55764(class_5321<class_5712> gameEventKey, class_2338 pos, class_5712.class_7397 context)
    {
        serverLevel.method_55764(gameEventKey, pos, context);
    }

    @Override
    public float method_24852(@NotNull class_2350 direction, boolean shade)
    {
        return serverLevel.method_24852(direction, shade);
    }

    @Override
    public @NotNull class_3568 method_22336()
    {
        return serverLevel.method_22336();
    }

    @Override
    public int method_8314(@NotNull class_1944 type, @NotNull class_2338 pos)
    {
        return serverLevel.method_8314(type, pos);
    }

    @Override
    public int method_22335(@NotNull class_2338 blockPos, int skyDarken)
    {
        return serverLevel.method_22335(blockPos, skyDarken);
    }

    @Override
    public boolean method_8311(@NotNull class_2338 pos)
    {
        return serverLevel.method_8311(pos);
    }

    @Override
    public @NotNull class_2784 method_8621()
    {
        return serverLevel.method_8621();
    }

    /**
     * Collision and clip queries from here on are answered by serverLevel. Blocks placed earlier
     * through method_30092 already take part in them because those writes were applied directly.
     */
    @Override
    public boolean method_8628(@NotNull class_2680 blockState, @NotNull class_2338 blockPos, @NotNull class_3726 collisionContext)
    {
        return serverLevel.method_8628(blockState, blockPos, collisionContext);
    }

    @Override
    public boolean method_8606(@NotNull class_1297 entity)
    {
        return serverLevel.method_8606(entity);
    }

    @Override
    public boolean method_18026(@NotNull class_238 aabb)
    {
        return serverLevel.method_18026(aabb);
    }

    @Override
    public boolean method_17892(@NotNull class_1297 entity)
    {
        return serverLevel.method_17892(entity);
    }

    @Override
    public boolean method_8587(@Nullable class_1297 entity, @NotNull class_238 aabb)
    {
        return serverLevel.method_8587(entity, aabb);
    }

    @Override
    public boolean method_61716(@Nullable class_1297 entity, class_238 aabb, boolean flag)
    {
        return serverLevel.method_61716(entity, aabb, flag);
    }

    @Override
    public boolean method_52569(@Nullable class_1297 entity, class_238 aabb)
    {
        return serverLevel.method_52569(entity, aabb);
    }

    @Override
    public @NotNull Iterable<class_265> method_8600(@Nullable class_1297 entity, @NotNull class_238 aabb)
    {
        return serverLevel.method_8600(entity, aabb);
    }

    @Override
    public @NotNull Iterable<class_265> method_71395(@Nullable class_1297 entity, class_238 aabb, class_243 vec3)
    {
        return serverLevel.method_71395(entity, aabb, vec3);
    }

    @Override
    public @NotNull Iterable<class_265> method_20812(@Nullable class_1297 entity, @NotNull class_238 aabb)
    {
        return serverLevel.method_20812(entity, aabb);
    }

    @Override
    public @NotNull Iterable<class_265> method_61719(@Nullable class_1297 entity, class_238 aabb)
    {
        return serverLevel.method_61719(entity, aabb);
    }

    @Override
    public @NotNull class_3965 method_61717(class_3959 clipContext)
    {
        return serverLevel.method_61717(clipContext);
    }

    @Override
    public boolean method_39454(@Nullable class_1297 entity, @NotNull class_238 aabb)
    {
        return serverLevel.method_39454(entity, aabb);
    }

    @Override
    public @NotNull Optional<class_2338> method_51718(@NotNull class_1297 entity, @NotNull class_238 aabb)
    {
        return serverLevel.method_51718(entity, aabb);
    }

    @Override
    public @NotNull Optional<class_243> method_33594(@Nullable class_1297 entity, @NotNull class_265 voxelShape, @NotNull class_243 vec3, double x, double y, double z)
    {
        return serverLevel.method_33594(entity, voxelShape, vec3, x, y, z);
    }

    @Override
    public @Nullable class_2586 method_8321(@NotNull class_2338 blockPos)
    {
        return serverLevel.method_8321(blockPos);
    }

    @Override
    public @NotNull class_2680 method_8320(@NotNull class_2338 blockPos)
    {
        return serverLevel.method_8320(blockPos);
    }

    @Override
    public @NotNull class_3610 method_8316(@NotNull class_2338 blockPos)
    {
        return serverLevel.method_8316(blockPos);
    }

    @Override
    public int method_8317(@NotNull class_2338 blockPos)
    {
        return serverLevel.method_8317(blockPos);
    }

    @Override
    public @NotNull Stream<class_2680> method_29546(@NotNull class_238 aabb)
    {
        return serverLevel.method_29546(aabb);
    }

    @Override
    public @NotNull class_3965 method_32880(@NotNull class_5702 clipContext)
    {
        return serverLevel.method_32880(clipContext);
    }

    @Override
    public @NotNull class_3965 method_17742(@NotNull class_3959 clipContext)
    {
        return serverLevel.method_17742(clipContext);
    }

    @Override
    public @Nullable class_3965 method_17745(@NotNull class_243 from, @NotNull class_243 to, @NotNull class_2338 pos, @NotNull class_265 shape, @NotNull class_2680 blockState)
    {
        return serverLevel.method_17745(from, to, pos, shape, blockState);
    }

    @Override
    public double method_30346(@NotNull class_265 shape, @NotNull Supplier<class_265> supplier)
    {
        return serverLevel.method_30346(shape, supplier);
    }

    @Override
    public double method_30347(@NotNull class_2338 pos)
    {
        return serverLevel.method_30347(pos);
    }

    /**
     * Entity queries search serverLevel only. Entities handed to method_8649 sit in the entities
     * list and are never added to the level here, so these lookups do not return them.
     */
    @Override
    public @NotNull List<class_1297> method_8333(@Nullable class_1297 entity, @NotNull class_238 aabb, @NotNull Predicate<? super class_1297> predicate)
    {
        return serverLevel.method_8333(entity, aabb, predicate);
    }

    @Override
    public @NotNull <T extends class_1297> List<T> method_18023(@NotNull class_5575<class_1297, T> test, @NotNull class_238 aabb, @NotNull Predicate<? super T> predicate)
    {
        return serverLevel.method_18023(test, aabb, predicate);
    }

    @Override
    public @NotNull <T extends class_1297> List<T> method_8390(@NotNull Class<T> eClass, @NotNull class_238 aabb, @NotNull Predicate<? super T> predicate)
    {
        return serverLevel.method_8390(eClass, aabb, predicate);
    }

    @Override
    public @NotNull List<? extends class_1657> method_18456()
    {
        return serverLevel.method_18456();
    }

    @Override
    public @NotNull List<class_1297> method_8335(@Nullable class_1297 entity, @NotNull class_238 aabb)
    {
        return serverLevel.method_8335(entity, aabb);
    }

    @Override
    public @NotNull <T extends class_1297> List<T> method_18467(@NotNull Class<T> eClass, @NotNull class_238 aabb)
    {
        return serverLevel.method_18467(eClass, aabb);
    }

    @Override
    public @Nullable class_1657 method_8604(double x, double y, double z, double distance, @Nullable Predicate<class_1297> predicate)
    {
        return serverLevel.method_8604(x, y, z, distance, predicate);
    }

    @Override
    public @Nullable class_1657 method_18460(@NotNull class_1297 entity, double distance)
    {
        return serverLevel.method_18460(entity, distance);
    }

    @Override
    public @Nullable class_1657 method_18459(double x, double y, double z, double distance, boolean creativePlayers)
    {
        return serverLevel.method_18459(x, y, z, distance, creativePlayers);
    }

    @Override
    public boolean method_18458(double x, double y, double z, double distance)
    {
        return serverLevel.method_18458(x, y, z, distance);
    }

    @Override
    public @Nullable class_1657 method_18470(@NotNull UUID uuid)
    {
        return serverLevel.method_18470(uuid);
    }

    @Override
    public boolean method_16358(@NotNull class_2338 pos, @NotNull Predicate<class_2680> state)
    {
        return serverLevel.method_16358(pos, state);
    }

    @Override
    public boolean method_35237(@NotNull class_2338 pos, @NotNull Predicate<class_3610> predicate)
    {
        return serverLevel.method_35237(pos, predicate);
    }

    // Places the block, records it in a palette of at most 16 states per list,
    // and queues a runner that captures block entity data and restores the original state.
    @Override
    public boolean method_30092(@NotNull class_2338 rawPos, class_2680 state, int flags, int recursionLeft)
    {
        // The state is read before the write so the reset runner can put back what stood here.
        // Reading it after method_30092 would capture the new state instead.
        class_2680 originalState = serverLevel.method_8320(rawPos);
        // The write goes to serverLevel directly rather than to this record, so it does not
        // recurse into this method.
        boolean result = serverLevel.method_30092(rawPos, state, flags, recursionLeft);
        // The entry and the runner keep this derived pos, not rawPos, so they refer to the value
        // method_10062 returns at call time.
        class_2338 pos = rawPos.method_10062();

        // Both counters start at 0, which is the correct id and index when the state starts the
        // very first palette in the else branch below.
        AtomicInteger index = new AtomicInteger();
        AtomicInteger paletteId = new AtomicInteger();

        // Palettes are searched in list order. The first one holding this exact state object
        // decides the id, and a new state is added only to the last palette or to a new one after
        // it.
        if (!palettes.isEmpty())
        {
            // findFirst stops the lazy stream at the first palette whose filter returns true.
            // index is therefore left holding that palette's position of the state. Palettes
            // without a match leave index unchanged through orElse.
            Optional<Integer> chosen = palettes.stream().filter(palette ->
            {
                // The match uses reference equality (==), so only the identical state object
                // counts as already present.
                Optional<class_2680> found = palette.stream().filter(s -> s == state).findAny();
                index.set(found.map(palette::indexOf).orElse(index.get()));
                return found.isPresent();
            })
                    .findFirst()
                    .map(palettes::indexOf);
            chosen.ifPresentOrElse(paletteId::set, () ->
            {
                // No palette holds the state. If the last palette has 15 entries, the state
                // becomes index 15 in that palette. If it already has 16, a new palette is
                // appended. For example, with two full palettes, paletteId becomes 2 and index
                // becomes 0.
                List<class_2680> palette = palettes.get(palettes.size() - 1);
                if (palette.size() < 16)
                {
                    // index is taken before add, so it equals the position the state lands at.
                    index.set(palette.size());
                    paletteId.set(palettes.size() - 1);
                    palette.add(state);
                }
                else
                {
                    // The new palette's id is the size of palettes before it is appended, which is
                    // its position once added.
                    index.set(0);
                    paletteId.set(palettes.size());
                    List<class_2680> newPalette = new ArrayList<>();
                    newPalette.add(state);
                    palettes.add(newPalette);
                }
            });
        }
        else
        {
            // This is the first write, so palette 0 is created with the state at index 0, matching
            // the counters' starting values.
            List<class_2680> newPalette = new ArrayList<>();
            newPalette.add(state);
            palettes.add(newPalette);
        }

        // The tag starts empty and is filled in only when this entry's reset runner runs. Readers
        // of toEmitTo must therefore drain resetRunners first if they need block entity data.
        var toUpdate = new PBECStructure.BlockUpdateData(pos,
                state,
                paletteId.get(),
                index.get(),
                Optional.empty());
        toEmitTo.add(toUpdate);

        // offerFirst puts this runner at the head, so runners taken from the front restore
        // positions in reverse write order. A position written twice ends up with the state read
        // by its first write.
        resetRunners.offerFirst(() ->
        {
            // The block entity is looked up when the runner runs, not at write time, so it
            // reflects whatever was stored at pos during placement. If none exists, only the state
            // is restored.
            Optional.ofNullable(serverLevel.method_8321(pos)).ifPresent(entity ->
            {
                // try-with-resources closes the collector once the data has been captured, before
                // the block entity is cleared and removed.
                try (var scopedCollector = new class_8942.class_11340(LOGGER))
                {
                    var valueOutput = class_11362.method_71459(scopedCollector, serverLevel.method_30349());
                    entity.method_38243(valueOutput);
                    // The captured output replaces the empty Optional placed in the entry above.
                    toUpdate.setTag(valueOutput.method_71475());
                }

                // The entity is cleared only if it is a class_3829, and this happens after capture
                // so the saved tag still holds its data.
                if (entity instanceof class_3829 clearable)
                {
                    clearable.method_5448();
                }

                entity.method_11012();
            });
            // The restore uses serverLevel rather than this record with flag value 3, so undoing a
            // write queues no new entry or runner.
            serverLevel.method_8652(pos, originalState, 3);
        });
        // The caller gets serverLevel's own result, but the entry and the runner exist either way.
        return result;
    }

    @Override
    public boolean method_8650(@NotNull class_2338 pos, boolean isMoving)
    {
        class_3610 fluidstate = this.method_8316(pos);
        // The write goes through method_8652 on this record, not on serverLevel. Because it is not
        // overridden here, its behaviour comes from the inherited default. The flags are 3, or 67
        // when isMoving is true, because 64 is ORed in.
        return this.method_8652(pos, fluidstate.method_15759(), 3 | (isMoving ? 64 : 0));
    }

    @Override
    public boolean method_30093(@NotNull class_2338 pos, boolean drop, @Nullable class_1297 entity, int recursion)
    {
        class_2680 blockstate = this.method_8320(pos);
        // If method_26215 is true for the current state, the method returns false at once. Nothing
        // is written, recorded or queued, and no events are sent.
        if (blockstate.method_26215())
        {
            return false;
        }
        else
        {
            class_3610 fluidstate = this.method_8316(pos);
            // Level event 2001 is sent with the id from class_2248.method_9507, except when the
            // block is a class_4770.
            if (!(blockstate.method_26204() instanceof class_4770))
            {
                this.method_20290(2001, pos, class_2248.method_9507(blockstate));
            }

            if (drop)
            {
                // The block entity is fetched only when method_31709 is true. Otherwise null is
                // passed to class_2248.method_9511, which receives serverLevel itself rather than
                // this record.
                class_2586 blockentity = blockstate.method_31709() ? this.method_8321(pos) : null;
                class_2248.method_9511(blockstate, this.serverLevel, pos, blockentity, entity, class_1799.field_8037);
            }

            // The replacement goes through this record's method_30092, so the removed block is
            // recorded in toEmitTo and gets a reset runner like any other write, using flags 3.
            boolean succeeded = this.method_30092(pos, fluidstate.method_15759(), 3, recursion);
            if (succeeded)
            {
                // The game event is sent only when method_30092 reported success. The context is
                // built from the state read before the write.
                this.method_43276(class_5712.field_28165, pos, class_5712.class_7397.method_43286(entity, blockstate));
            }

            return succeeded;
        }
    }

    @Override
    public boolean method_8649(@NotNull class_1297 entity)
    {
        // The entity is only kept in the entities list and is not passed to serverLevel. The
        // returned value is whatever the list's add returns.
        return entities.add(entity);
    }

    /**
     * From here to the end, each method forwards to serverLevel unchanged, so these lookups see
     * live state that already includes writes made through this record.
     */
    @Override
    public @NotNull <T extends class_2586> Optional<T> method_35230(@NotNull class_2338 pos, @NotNull class_2591<T> type)
    {
        return serverLevel.method_35230(pos, type);
    }

    @Override
    public @NotNull List<class_265> method_20743(@Nullable class_1297 entity, @NotNull class_238 aabb)
    {
        return serverLevel.method_20743(entity, aabb);
    }

    @Override
    public boolean method_8611(@Nullable class_1297 entity, @NotNull class_265 voxelShape)
    {
        return serverLevel.method_8611(entity, voxelShape);
    }

    @Override
    public @NotNull class_2338 method_8598(class_2902.@NotNull class_2903 types, @NotNull class_2338 pos)
    {
        return serverLevel.method_8598(types, pos);
    }

    @Override
    public int method_49805(@NotNull class_2338 blockPos, @NotNull class_2350 direction)
    {
        return serverLevel.method_49805(blockPos, direction);
    }

    @Override
    public int method_49809(@NotNull class_2338 blockPos)
    {
        return serverLevel.method_49809(blockPos);
    }

    @Override
    public int method_49806(@NotNull class_2338 blockPos, @NotNull class_2350 direction, boolean diodesOnly)
    {
        return serverLevel.method_49806(blockPos, direction, diodesOnly);
    }

    @Override
    public boolean method_49807(@NotNull class_2338 blockPos, @NotNull class_2350 direction)
    {
        return serverLevel.method_49807(blockPos, direction);
    }

    @Override
    public int method_49808(@NotNull class_2338 blockPos, @NotNull class_2350 direction)
    {
        return serverLevel.method_49808(blockPos, direction);
    }

    @Override
    public boolean method_49803(@NotNull class_2338 blockPos)
    {
        return serverLevel.method_49803(blockPos);
    }

    @Override
    public int method_49804(@NotNull class_2338 blockPos)
    {
        return serverLevel.method_49804(blockPos);
    }

    /**
     * These three methods use plain names, unlike the rest, and they also pass their arguments
     * straight to serverLevel with no recording.
     */
    @Override
    public @Nullable Object getBlockEntityRenderData(class_2338 pos)
    {
        return serverLevel.getBlockEntityRenderData(pos);
    }

    @Override
    public boolean hasBiomes()
    {
        return serverLevel.hasBiomes();
    }

    @Override
    public @UnknownNullability class_6880<class_1959> getBiomeFabric(class_2338 pos)
    {
        return serverLevel.getBiomeFabric(pos);
    }
}
