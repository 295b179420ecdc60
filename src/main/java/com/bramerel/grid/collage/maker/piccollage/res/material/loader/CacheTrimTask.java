/*
 * Background job that runs while holding the DiskCache object's monitor, so it is serialized with
 * other code locking the same cache; redundantOpCount is reset only when a journal rebuild ran.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.loader;

import java.io.IOException;
import java.util.concurrent.Callable;

// Trims the cache and rebuilds its journal when required.
class CacheTrimTask implements Callable<Void> {
  final DiskCache cache;

  CacheTrimTask(DiskCache cache) {
    this.cache = cache;
  }

  @Override
  public Void call() throws IOException {
    synchronized (cache) {
      // Exits before touching any cache state when no journal writer is open.
      if (cache.journalWriter == null) {
        return null;
      }
      cache.trimToSize();
      if (cache.journalRebuildRequired()) {
        cache.rebuildJournal();
        cache.redundantOpCount = 0;
      }
      return null;
    }
  }
}
