// Stand-in of Minecraft's WorldGenLevel (class_5281), flattened with the Fabric API block-view
// methods into one interface: only the members the mod overrides, with plain bodies.
package net.minecraft;

import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Stream;
import net.minecraft.server.MinecraftServer;

/**
 * Each default here returns a fixed zero, false or null, or does nothing. In Minecraft, the
 * matching members are either left for the level to implement or are worked out from other
 * members.
 */
public interface class_5281
{
    default long method_8412()
    {
        return 0;
    }

    default boolean method_37368(class_2338 pos)
    {
        return false;
    }

    default void method_36972(Supplier<String> supplier)
    {
    }

    default class_3218 method_8410()
    {
        return null;
    }

    default long method_39224()
    {
        return 0;
    }

    default <T> class_6760<T> method_39284(class_2338 pos, T type, int delay, class_1953 priority)
    {
        return null;
    }

    default <T> class_6760<T> method_39283(class_2338 pos, T type, int delay)
    {
        return null;
    }

    default class_6756<class_2248> method_8397()
    {
        return null;
    }

    default void method_64311(class_2338 blockPos, class_2248 block, int delay, class_1953 priority)
    {
    }

    default void method_64310(class_2338 blockPos, class_2248 block, int delay)
    {
    }

    default class_6756<class_3611> method_8405()
    {
        return null;
    }

    default void method_64313(class_2338 blockPos, class_3611 fluid, int delay, class_1953 tickPriority)
    {
    }

    default void method_64312(class_2338 blockPos, class_3611 fluid, int delay)
    {
    }

    default class_5217 method_8401()
    {
        return null;
    }

    default long method_75260()
    {
        return 0;
    }

    default class_1266 method_8404(class_2338 pos)
    {
        return null;
    }

    default MinecraftServer method_8503()
    {
        return null;
    }

    default class_1267 method_8407()
    {
        return null;
    }

    default class_5819 method_8409()
    {
        return null;
    }

    default class_2802 method_8398()
    {
        return null;
    }

    default boolean method_8393(int chunkX, int chunkZ)
    {
        return false;
    }

    default int method_8624(class_2902.class_2903 types, int x, int z)
    {
        return 0;
    }

    default int method_67393(class_2902.class_2903 types, class_2338 blockpos)
    {
        return 0;
    }

    default int method_8594()
    {
        return 0;
    }

    default class_4543 method_22385()
    {
        return null;
    }

    default class_6880<class_1959> method_23753(class_2338 pos)
    {
        return null;
    }

    default Stream<class_2680> method_29556(class_238 aabb)
    {
        return null;
    }

    default int method_23752(class_2338 pos, class_6539 colorResolver)
    {
        return 0;
    }

    default class_6880<class_1959> method_16359(int x, int y, int z)
    {
        return null;
    }

    default class_6880<class_1959> method_22387(int x, int y, int z)
    {
        return null;
    }

    default boolean method_8608()
    {
        return false;
    }

    default int method_8615()
    {
        return 0;
    }

    default class_2874 method_8597()
    {
        return null;
    }

    default int method_31607()
    {
        return 0;
    }

    default int method_31600()
    {
        return 0;
    }

    default int method_32890()
    {
        return 0;
    }

    default int method_32891()
    {
        return 0;
    }

    default int method_31597()
    {
        return 0;
    }

    default boolean method_62871(int y)
    {
        return false;
    }

    default boolean method_31606(class_2338 pos)
    {
        return false;
    }

    default boolean method_31601(int y)
    {
        return false;
    }

    default int method_31602(int y)
    {
        return 0;
    }

    default int method_31603(int sectionY)
    {
        return 0;
    }

    default int method_31604(int sectionIndex)
    {
        return 0;
    }

    default int method_31605()
    {
        return 0;
    }

    /**
     * Always false in this stub. Minecraft works it out from the block state at pos being air.
     */
    default boolean method_22347(class_2338 pos)
    {
        return false;
    }

    default boolean method_22348(class_2338 pos)
    {
        return false;
    }

    default float method_42309(class_2338 pos)
    {
        return 0;
    }

    default float method_22349(class_2338 pos)
    {
        return 0;
    }

    default class_2791 method_22350(class_2338 pos)
    {
        return null;
    }

    default class_2791 method_8392(int chunkX, int chunkZ)
    {
        return null;
    }

    default class_2791 method_22342(int chunkX, int chunkZ, class_2806 chunkStatus)
    {
        return null;
    }

    default class_2791 method_8402(int chunkX, int chunkZ, class_2806 chunkStatus, boolean create)
    {
        return null;
    }

    default class_1922 method_22338(int chunkX, int chunkZ)
    {
        return null;
    }

    default boolean method_22351(class_2338 pos)
    {
        return false;
    }

    default boolean method_22345(class_238 aabb)
    {
        return false;
    }

    default int method_22339(class_2338 pos)
    {
        return 0;
    }

    default int method_22346(class_2338 pos, int alt)
    {
        return 0;
    }

    default boolean method_33598(int x, int z)
    {
        return false;
    }

    default boolean method_22340(class_2338 pos)
    {
        return false;
    }

    default boolean method_22343(class_2338 start, class_2338 end)
    {
        return false;
    }

    default boolean method_22341(int fromX, int fromY, int fromZ, int toX, int toY, int toZ)
    {
        return false;
    }

    default boolean method_33597(int x, int z, int range, int alt)
    {
        return false;
    }

    default class_5455 method_30349()
    {
        return null;
    }

    default class_7699 method_45162()
    {
        return null;
    }

    default <T> class_7225<T> method_45448(class_5321<? extends class_2378<? extends T>> registryKey)
    {
        return null;
    }

    default class_12204 method_75598()
    {
        return null;
    }

    default void method_8408(class_2338 pos, class_2248 block)
    {
    }

    default void method_42308(class_2350 direction, class_2338 pos, class_2338 sourcePos, class_2680 state, int flags, int recursionLeft)
    {
    }

    default void method_45447(class_1297 entity, class_2338 blockPos, class_3414 soundEvent, class_3419 soundSource)
    {
    }

    default void method_8396(class_1297 entity, class_2338 pos, class_3414 sound, class_3419 source, float volume, float pitch)
    {
    }

    default void method_8406(class_2394 particleOptions, double x, double y, double z, double velocityX, double velocityY, double velocityZ)
    {
    }

    default void method_8444(class_1297 entity, int eventId, class_2338 pos, int data)
    {
    }

    default void method_20290(int eventId, class_2338 blockPos, int data)
    {
    }

    default void method_32888(class_6880<class_5712> holder, class_243 vec3, class_5712.class_7397 context)
    {
    }

    default void method_43275(class_1297 entity, class_6880<class_5712> gameEvent, class_243 vec3)
    {
    }

    default void method_33596(class_1297 entity, class_6880<class_5712> gameEvent, class_2338 pos)
    {
    }

    default void method_43276(class_6880<class_5712> gameEvent, class_2338 pos, class_5712.class_7397 context)
    {
    }

    default void method_55764(class_5321<class_5712> gameEventKey, class_2338 pos, class_5712.class_7397 context)
    {
    }

    default float method_24852(class_2350 direction, boolean shade)
    {
        return 0;
    }

    default class_3568 method_22336()
    {
        return null;
    }

    default int method_8314(class_1944 type, class_2338 pos)
    {
        return 0;
    }

    default int method_22335(class_2338 blockPos, int skyDarken)
    {
        return 0;
    }

    default boolean method_8311(class_2338 pos)
    {
        return false;
    }

    default class_2784 method_8621()
    {
        return null;
    }

    default boolean method_8628(class_2680 blockState, class_2338 blockPos, class_3726 collisionContext)
    {
        return false;
    }

    default boolean method_8606(class_1297 entity)
    {
        return false;
    }

    default boolean method_18026(class_238 aabb)
    {
        return false;
    }

    default boolean method_17892(class_1297 entity)
    {
        return false;
    }

    default boolean method_8587(class_1297 entity, class_238 aabb)
    {
        return false;
    }

    default boolean method_61716(class_1297 entity, class_238 aabb, boolean flag)
    {
        return false;
    }

    default boolean method_52569(class_1297 entity, class_238 aabb)
    {
        return false;
    }

    default Iterable<class_265> method_8600(class_1297 entity, class_238 aabb)
    {
        return null;
    }

    default Iterable<class_265> method_71395(class_1297 entity, class_238 aabb, class_243 vec3)
    {
        return null;
    }

    default Iterable<class_265> method_20812(class_1297 entity, class_238 aabb)
    {
        return null;
    }

    default Iterable<class_265> method_61719(class_1297 entity, class_238 aabb)
    {
        return null;
    }

    default class_3965 method_61717(class_3959 clipContext)
    {
        return null;
    }

    default boolean method_39454(class_1297 entity, class_238 aabb)
    {
        return false;
    }

    default Optional<class_2338> method_51718(class_1297 entity, class_238 aabb)
    {
        return null;
    }

    default Optional<class_243> method_33594(class_1297 entity, class_265 voxelShape, class_243 vec3, double x, double y, double z)
    {
        return null;
    }

    default class_2586 method_8321(class_2338 blockPos)
    {
        return null;
    }

    /**
     * Null in this stub. In Minecraft this member has no body, and each level supplies its own
     * state.
     */
    default class_2680 method_8320(class_2338 blockPos)
    {
        return null;
    }

    default class_3610 method_8316(class_2338 blockPos)
    {
        return null;
    }

    default int method_8317(class_2338 blockPos)
    {
        return 0;
    }

    default Stream<class_2680> method_29546(class_238 aabb)
    {
        return null;
    }

    default class_3965 method_32880(class_5702 clipContext)
    {
        return null;
    }

    default class_3965 method_17742(class_3959 clipContext)
    {
        return null;
    }

    default class_3965 method_17745(class_243 from, class_243 to, class_2338 pos, class_265 shape, class_2680 blockState)
    {
        return null;
    }

    default double method_30346(class_265 shape, Supplier<class_265> supplier)
    {
        return 0;
    }

    default double method_30347(class_2338 pos)
    {
        return 0;
    }

    default List<class_1297> method_8333(class_1297 entity, class_238 aabb, Predicate<? super class_1297> predicate)
    {
        return null;
    }

    default <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> test, class_238 aabb, Predicate<? super T> predicate)
    {
        return null;
    }

    default <T extends class_1297> List<T> method_8390(Class<T> eClass, class_238 aabb, Predicate<? super T> predicate)
    {
        return null;
    }

    default List<? extends class_1657> method_18456()
    {
        return null;
    }

    default List<class_1297> method_8335(class_1297 entity, class_238 aabb)
    {
        return null;
    }

    default <T extends class_1297> List<T> method_18467(Class<T> eClass, class_238 aabb)
    {
        return null;
    }

    default class_1657 method_8604(double x, double y, double z, double distance, Predicate<class_1297> predicate)
    {
        return null;
    }

    default class_1657 method_18460(class_1297 entity, double distance)
    {
        return null;
    }

    default class_1657 method_18459(double x, double y, double z, double distance, boolean creativePlayers)
    {
        return null;
    }

    default boolean method_18458(double x, double y, double z, double distance)
    {
        return false;
    }

    default class_1657 method_18470(UUID uuid)
    {
        return null;
    }

    default boolean method_16358(class_2338 pos, Predicate<class_2680> state)
    {
        return false;
    }

    default boolean method_35237(class_2338 pos, Predicate<class_3610> predicate)
    {
        return false;
    }

    default boolean method_30092(class_2338 rawPos, class_2680 state, int flags, int recursionLeft)
    {
        return false;
    }

    // As in the host: the three-argument write is the four-argument one with a depth of 512.
    default boolean method_8652(class_2338 pos, class_2680 state, int flags)
    {
        return method_30092(pos, state, flags, 512);
    }

    /**
     * Always false in this stub. In Minecraft a level must implement this member itself, as it
     * must for method_30093.
     */
    default boolean method_8650(class_2338 pos, boolean isMoving)
    {
        return false;
    }

    default boolean method_30093(class_2338 pos, boolean drop, class_1297 entity, int recursion)
    {
        return false;
    }

    default boolean method_8649(class_1297 entity)
    {
        return false;
    }

    default <T extends class_2586> Optional<T> method_35230(class_2338 pos, class_2591<T> type)
    {
        return null;
    }

    default List<class_265> method_20743(class_1297 entity, class_238 aabb)
    {
        return null;
    }

    default boolean method_8611(class_1297 entity, class_265 voxelShape)
    {
        return false;
    }

    default class_2338 method_8598(class_2902.class_2903 types, class_2338 pos)
    {
        return null;
    }

    default int method_49805(class_2338 blockPos, class_2350 direction)
    {
        return 0;
    }

    default int method_49809(class_2338 blockPos)
    {
        return 0;
    }

    default int method_49806(class_2338 blockPos, class_2350 direction, boolean diodesOnly)
    {
        return 0;
    }

    default boolean method_49807(class_2338 blockPos, class_2350 direction)
    {
        return false;
    }

    default int method_49808(class_2338 blockPos, class_2350 direction)
    {
        return 0;
    }

    default boolean method_49803(class_2338 blockPos)
    {
        return false;
    }

    default int method_49804(class_2338 blockPos)
    {
        return 0;
    }

    default Object getBlockEntityRenderData(class_2338 pos)
    {
        return null;
    }

    default boolean hasBiomes()
    {
        return false;
    }

    default class_6880<class_1959> getBiomeFabric(class_2338 pos)
    {
        return null;
    }
}
