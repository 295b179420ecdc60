/*
 * Callback that receives the folder cache once it has been loaded.
 */
package com.rennemex.cache;

public interface CacheListener {

    void onCacheLoaded(FolderCache cache);

}
