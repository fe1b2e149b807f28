/*
 * An int kind selects the role a single payload object plays, and each interface method or helper
 * casts the payload to the type its role needs. A holder whose payload has another type fails with
 * ClassCastException at that cast. The roles cover menu callbacks, Glide loader and fetcher
 * factories, a stream-to-file encoder, cache-control directive handling, parse and gzip-CRC chunk
 * handling, future and proxy-connect completion, font style lookup, node serialization, a bounded
 * pool of WriteLock objects, and semaphore release. The int constructor builds a default payload
 * for some kinds; the other constructors take the payload directly or wrap bytes in a buffer.
 */
package app.data;

import android.content.res.AssetManager;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;

import menu.Toolbar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.a2_2;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.cache.WriteLock;
import com.bumptech.glide.load.model.AssetFetcherFactory;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.HolderLoader;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.google.android.gms.internal.play_billing.t2_2;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.ParseCallback;
import com.koushikdutta.async.StringCollector;
import com.koushikdutta.async.ThreadQueue;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.async.future.SimpleResult;
import com.koushikdutta.async.http.ConnectRequest;
import com.koushikdutta.async.http.cache.CacheControl;
import com.koushikdutta.async.http.cache.CacheControlHandler;
import com.koushikdutta.async.http.cache.HeaderParser;
import com.koushikdutta.async.http.filter.GZIPInputFilter;
import com.koushikdutta.async.http.filter.HeaderCallback;

import accounts.RequestState;

import app.background.TaskHolder;

import fontfiles.FontFileEntry;

import http.HttpResponse;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

import pairs.ObjectPair;

import parsing.Node;

import text.Unreachable;

import typeface.FontStyleExtractor;

import viewsupport.ApiImpl29;
import viewsupport.ApiImpl30;
import viewsupport.ApiImplBase;

import writing.NodeWriter;
import writing.WriterSettings;

public class TypedHolder implements a2_2, MenuPresenter.Callback, MenuBuilder.Callback, FontStyleExtractor, ModelLoaderFactory, AssetFetcherFactory, Encoder, ParseCallback, CompletedCallback, CacheControlHandler, FutureCallback {
    /**
     * Role selector checked by build, parsed, handleChunk and releaseAll; both fields are final,
     * so the role and payload reference are fixed at construction.
     */
    public final int kind;
    public final Object payload;

    /**
     * Kinds 7, 9, 13, 15, 17, 19 and 24 get specific payloads; any other value, like kind 13, gets
     * an empty ArrayDeque, the queue that obtainBuffer and recycleBuffer pool into.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        if (kind != 7) {
            if (kind != 9) {
                if (kind != 13) {
                    if (kind != 15) {
                        if (kind != 17) {
                            if (kind != 19) {
                                if (kind != 24) {
                                    this.payload = new ArrayDeque();
                                    return;
                                } else {
                                    // A semaphore with zero permits, so acquirers block until
                                    // releaseAll adds one.
                                    this.payload = new Semaphore(0);
                                    return;
                                }
                            }
                            this.payload = Collections.newSetFromMap(new WeakHashMap());
                            return;
                        }
                        this.payload = new ModelCache(0);
                        return;
                    }
                    // Kind 15 wraps itself in a TaskHolder, which is exactly the payload type
                    // build expects for kind 15.
                    this.payload = new TaskHolder(13, this);
                    return;
                }
                this.payload = new ArrayDeque();
                return;
            }
            this.payload = new HashMap();
            return;
        }
        // Picks the newest implementation the running SDK supports: 30 and up, then 29, then a
        // base version for older releases.
        int sdk = Build.VERSION.SDK_INT;
        this.payload = sdk >= 30 ? new ApiImpl30() : sdk >= 29 ? new ApiImpl29() : new ApiImplBase();
    }

    /**
     * Kind 11; the cast throws ClassCastException if the holder's target is not a t2_2.
     */
    public TypedHolder(TaskHolder holder) {
        this.kind = 11;
        this.payload = (t2_2) holder.target;
    }

    /**
     * Kind 18 wraps the array without copying, big-endian. A limit above the array length makes
     * ByteBuffer.limit throw IllegalArgumentException.
     */
    public TypedHolder(int limit, byte[] bytes) {
        this.kind = 18;
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).limit(limit);
        this.payload = buffer;
    }

    /**
     * Used for roles whose payload is supplied by the caller, such as kind 14 with an AssetManager
     * or kind 25 with a StringCollector.
     */
    public TypedHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Payload is a Toolbar; after the presenter check, the change is forwarded to the toolbar's
     * stored MenuBuilder.Callback when one is set.
     */
    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public final void onMenuModeChange(MenuBuilder menu) {
        Toolbar toolbar = (Toolbar) this.payload;
        androidx.appcompat.widget.m_2 presenter = toolbar.h.A;
        if (presenter == null || !presenter.k()) {
            Iterator it = ((CopyOnWriteArrayList) toolbar.N.menuProviders).iterator();
            if (it.hasNext()) {
                Unreachable.consume(it.next());
                throw null;
            }
        }
        MenuBuilder.Callback callback = ((Toolbar) this.payload).V;
        if (callback != null) {
            callback.onMenuModeChange(menu);
        }
    }

    /**
     * Reports false when the toolbar has no stored callback, so selection is unhandled by default.
     */
    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        Object obj = this.payload;
        return ((Toolbar) obj).V != null && ((Toolbar) obj).V.onMenuItemSelected(menu, menuItem);
    }

    @Override // androidx.appcompat.view.menu.MenuPresenter.Callback
    public final void onCloseMenu(MenuBuilder menu, boolean closeAll) {
        // Closing a submenu closes its root menu too, passing false so only that chain is closed
        // before the callback is told.
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        MenuPresenter.Callback callback = ((androidx.appcompat.widget.m_2) this.payload).l;
        if (callback != null) {
            callback.onCloseMenu(menu, closeAll);
        }
    }

    /**
     * A menu that is the same instance the payload already holds is refused with false; any other
     * submenu is handed to the stored callback, which decides.
     */
    @Override // androidx.appcompat.view.menu.MenuPresenter.Callback
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        Object obj = this.payload;
        MenuBuilder ownMenu = ((androidx.appcompat.widget.m_2) obj).j;
        if (menu == ownMenu) {
            return false;
        }
        MenuPresenter.Callback callback = ((androidx.appcompat.widget.m_2) this.payload).l;
        return callback != null && callback.onOpenSubMenu(menu);
    }

    @Override // com.bumptech.glide.load.model.ModelLoaderFactory
    public final ModelLoader build(MultiModelLoaderFactory factory) {
        // Kind 14 passes this holder as the AssetFetcherFactory, so buildFetcher creates the
        // fetchers; the default case expects the ModelCache built for kind 17.
        switch (this.kind) {
            case 14:
                return new AssetUriLoader((AssetManager) this.payload, this);
            case 15:
                return new HolderLoader(1, (TaskHolder) this.payload);
            default:
                return new HttpGlideUrlLoader((ModelCache) this.payload);
        }
    }

    @Override // com.bumptech.glide.load.model.AssetFetcherFactory
    public final com.bumptech.glide.load.data.k_2 buildFetcher(AssetManager assetManager, String assetPath) {
        return new com.bumptech.glide.load.data.k_2(assetManager, assetPath, 1);
    }

    @Override // com.bumptech.glide.load.Encoder
    public final boolean encode(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        ArrayPool arrayPool = (ArrayPool) this.payload;
        // Borrows a 64 KiB byte array from the pool instead of allocating one per encode; the
        // finally block always returns it.
        byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                // Copies until read returns -1; a zero-length read just writes nothing and loops
                // again.
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // The explicit close inside the try makes a close failure count as an encode failure,
            // so success is set only after it.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // Failures are logged only at debug level and reported by returning false, never
            // rethrown. The input stream is left open for the caller.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            arrayPool.put(buffer);
        }
        return success;
    }

    @Override // com.koushikdutta.async.http.cache.CacheControlHandler
    public final void handle(String directive, String parameter) {
        // Directives match case-insensitively and unknown ones are ignored; the parameter is read
        // only for max-age and s-maxage, parsed into seconds by HeaderParser.
        boolean isNoCache = directive.equalsIgnoreCase("no-cache");
        Object obj = this.payload;
        if (isNoCache) {
            ((CacheControl) obj).noCache = true;
            return;
        }
        if (directive.equalsIgnoreCase("no-store")) {
            ((CacheControl) obj).noStore = true;
            return;
        }
        if (directive.equalsIgnoreCase("max-age")) {
            ((CacheControl) obj).maxAgeSeconds = HeaderParser.parseSeconds(parameter);
            return;
        }
        if (directive.equalsIgnoreCase("s-maxage")) {
            ((CacheControl) obj).sMaxAgeSeconds = HeaderParser.parseSeconds(parameter);
        } else if (directive.equalsIgnoreCase("public")) {
            ((CacheControl) obj).isPublic = true;
        } else if (directive.equalsIgnoreCase("must-revalidate")) {
            ((CacheControl) obj).mustRevalidate = true;
        }
    }

    @Override // com.koushikdutta.async.ParseCallback
    public final void parsed(Object chunk) {
        // Kind 25 decodes each chunk with the platform default charset and collects it; every
        // other kind treats the chunk as a gzip header CRC.
        switch (this.kind) {
            case 25:
                ((StringCollector) this.payload).strings.add(new String((byte[]) chunk));
                break;
            default:
                handleChunk((byte[]) chunk);
                break;
        }
    }

    /**
     * Payload-independent style lookups; the font object must be a FontFileEntry.
     */
    @Override // typeface.FontStyleExtractor
    public final boolean isItalic(Object font) {
        return ((FontFileEntry) font).italic;
    }

    @Override // typeface.FontStyleExtractor
    public final int getWeight(Object font) {
        return ((FontFileEntry) font).weight;
    }

    @Override // com.koushikdutta.async.future.FutureCallback
    public final void onCompleted(Exception exc, Object result) {
        // On error the request's SimpleResult completes with the exception and onSuccess never
        // runs.
        HttpResponse response = (HttpResponse) result;
        RequestState state = (RequestState) this.payload;
        if (exc != null) {
            ((SimpleResult) state.callback).setComplete(exc, null, null);
            return;
        }
        // The result is stored before onSuccess runs, so the runnable can read it from the state.
        state.result = response;
        ((Runnable) state.onSuccess).run();
    }

    /**
     * Builds a fresh NodeWriter from the stored settings on each call; finish runs before the
     * flush so trailing output reaches the writer.
     */
    public final void serializeTo(Node node, BufferedWriter bufferedWriter) throws IOException {
        WriterSettings settings = (WriterSettings) this.payload;
        NodeWriter nodeWriter = new NodeWriter(bufferedWriter, settings.indent, settings.newline, settings.quote, settings.options);
        nodeWriter.write(node);
        nodeWriter.finish();
        nodeWriter.out.flush();
    }

    public final void handleChunk(byte[] bytes) {
        switch (this.kind) {
            case 25:
                ((StringCollector) this.payload).strings.add(new String(bytes));
                break;
            default:
                // The header stores only the low 16 bits of the running CRC32, little-endian. For
                // a CRC of 0x1234ABCD, bytes CD AB read back as 0xABCD, which matches the (short)
                // cast of the value.
                short expected = GZIPInputFilter.peekShort(bytes, ByteOrder.LITTLE_ENDIAN);
                HeaderCallback headerCallback = (HeaderCallback) this.payload;
                short actual = (short) headerCallback.filter.crc.getValue();
                GZIPInputFilter filter = headerCallback.filter;
                // A mismatch is reported through the filter and parsing does not resume.
                if (actual != expected) {
                    filter.report(new IOException("CRC mismatch"));
                    break;
                } else {
                    // On a match the CRC is reset for the body and header checking is turned off
                    // before the filter resumes with the saved state.
                    filter.crc.reset();
                    filter.checkHeaderCrc = false;
                    filter.resume(headerCallback.state);
                    break;
                }
        }
    }

    /**
     * Takes a pooled WriteLock, or allocates one when the pool is empty; the allocation happens
     * outside the lock to keep the critical section short.
     */
    public final WriteLock obtainBuffer() {
        WriteLock lock;
        // ArrayDeque is not thread-safe, so every pool access synchronizes on the queue itself.
        synchronized (this.payload) {
            lock = (WriteLock) ((Queue) this.payload).poll();
        }
        if (lock == null) {
            lock = new WriteLock();
        }
        return lock;
    }

    public final void recycleBuffer(WriteLock lock) {
        synchronized (this.payload) {
            // The pool holds at most 10 entries; locks recycled beyond that are dropped and left
            // to garbage collection.
            if (((Queue) this.payload).size() < 10) {
                ((Queue) this.payload).offer(lock);
            }
        }
    }

    public final void releaseAll() {
        switch (this.kind) {
            // Kind 19 empties its weak set; every other kind expects the Semaphore built for kind
            // 24.
            case 19:
                Set set = (Set) this.payload;
                Iterator it = set.iterator();
                if (it.hasNext()) {
                    Unreachable.consume(it.next());
                    throw null;
                }
                set.clear();
                break;
            // Adds one permit to this holder's semaphore, then wakes every ThreadQueue whose owner
            // is this same instance, compared by identity.
            default:
                ((Semaphore) this.payload).release();
                WeakHashMap queues = ThreadQueue.queues;
                // ThreadQueue.queues is a shared WeakHashMap, so iteration holds its lock to avoid
                // concurrent modification.
                synchronized (queues) {
                    for (ThreadQueue queue : (Collection<ThreadQueue>) queues.values()) {
                        if (queue.owner == this) {
                            queue.semaphore.release();
                        }
                    }
                }
                break;
        }
    }

    @Override // com.koushikdutta.async.callback.CompletedCallback
    public final void onCompleted(Exception exc) {
        // If the socket closed without an error, a synthetic IOException is substituted so the
        // connect callback never sees success on a closed socket; an existing error is kept as is.
        if (!((AsyncSocket) ((ObjectPair) this.payload).first).isOpen() && exc == null) {
            exc = new IOException("socket closed before proxy connect response");
        }
        ((ConnectRequest) ((ObjectPair) this.payload).second).callback.onConnectCompleted(exc, (AsyncSocket) ((ObjectPair) this.payload).first);
    }

    /**
     * Reads an absolute big-endian short, or returns -1 when fewer than two bytes remain from
     * index. With the position left at zero by wrap and a limit of 4, index 2 reads bytes 2 and 3,
     * and index 3 returns -1.
     */
    public final short readShortAt(int index) {
        if (((ByteBuffer) this.payload).remaining() - index >= 2) {
            return ((ByteBuffer) this.payload).getShort(index);
        }
        return (short) -1;
    }
}
