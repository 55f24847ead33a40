package elvinor.pandorasbox.effectcreators;

import java.util.Optional;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;

/**
 * Places a structure as an effect.
 */
public class PBECStructure
{
    /**
     * One block written while the structure is placed: where, which state, the state's (palette, index)
     * slot, and the block entity data saved when the write is undone, if any.
     */
    public static class BlockUpdateData
    {
        private final class_2338 pos;
        private final class_2680 state;
        private final int palette;
        private final int index;
        /**
         * Not final, unlike the other fields: setTag can replace it after the entry is built.
         */
        private Optional<class_2487> tag;

        public BlockUpdateData(class_2338 pos, class_2680 state, int palette, int index, Optional<class_2487> tag)
        {
            this.pos = pos;
            this.state = state;
            this.palette = palette;
            this.index = index;
            this.tag = tag;
        }

        /**
         * Optional.of rejects null, so a null tag throws here and is never stored.
         */
        public void setTag(class_2487 tag)
        {
            this.tag = Optional.of(tag);
        }

        public class_2338 pos()
        {
            return pos;
        }

        public class_2680 state()
        {
            return state;
        }

        public int palette()
        {
            return palette;
        }

        public int index()
        {
            return index;
        }

        public Optional<class_2487> tag()
        {
            return tag;
        }
    }
}
