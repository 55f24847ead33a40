// Stand-in of Minecraft's problem reporter (class_8942) and its class_11340: a reporter made with a logger
// and closed after use. Nothing here reports a problem, so closing it has nothing to log.
package net.minecraft;

import org.slf4j.Logger;

public interface class_8942
{
    class class_11340 implements class_8942, AutoCloseable
    {
        public class_11340(Logger logger)
        {
        }

        @Override
        public void close()
        {
        }
    }
}
