/*
 * Exposes a static int memory level through a getter; it starts at 0.
 */
package com.galdato.libfreecollage.Application;

import com.galdato.libfreecollage.contracts.Configurable;

public class MemoryLevel implements Configurable {

    private static int memoryLevel;

    public static int getMemoryLevel() {
        return memoryLevel;
    }

}
