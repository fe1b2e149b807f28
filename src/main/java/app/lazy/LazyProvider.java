/*
 * Lazily creates one value and caches it in the shared instance field, using double-checked
 * locking. get treats factory as a ValueProvider, while getCache treats it as a DiskCacheFactory.
 * Whichever of the two runs first fills instance, and the other then returns that same object cast
 * to its own type.
 */
package app.lazy;

import app.contracts.ValueProvider;

import com.bumptech.glide.e_2;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskCacheAdapter;
import com.bumptech.glide.load.engine.cache.DiskCacheFactory;

import java.util.concurrent.CopyOnWriteArraySet;

public final class LazyProvider implements ValueProvider {

    /**
     * Volatile, so a thread that skips the lock still sees the fully assigned object.
     */
    public volatile Object instance;
    public final Object factory;

    public LazyProvider(Object factory) {
        this.factory = factory;
    }

    public LazyProvider() {
        this.factory = new CopyOnWriteArraySet();
    }

    @Override
    public final Object get() {
        if (this.instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // calling the factory.
            synchronized (this) {
                if (this.instance == null) {
                    Object object = ((ValueProvider) this.factory).get();
                    e_2.g(object);
                    this.instance = object;
                }
            }
        }
        return this.instance;
    }

    public final DiskCache getCache() {
        if (this.instance == null) {
            synchronized (this) {
                if (this.instance == null) {
                    this.instance = ((DiskCacheFactory) this.factory).create();
                }
                // Falls back to DiskCacheAdapter(6) when the factory returns null, so getCache never
                // returns null.
                if (this.instance == null) {
                    this.instance = new DiskCacheAdapter(6);
                }
            }
        }
        return (DiskCache) this.instance;
    }
}
