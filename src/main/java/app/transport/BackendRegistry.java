/*
 * Plays one of many unrelated roles chosen by the int kind, keeping all state in the two untyped
 * slots primary and secondary. Each constructor fills those slots for one role, and each method
 * casts them to the types that role expects, so a method only works on an instance built by the
 * matching constructor. The roles include a name=value string builder, a field-descriptor builder
 * keyed by Protobuf.class, a bucketed resource-decoder registry, IAM and notification influence
 * trackers, a cached availability lookup, a resource string lookup and a transport backend lookup.
 * Others are Gson object constructors, two line readers for HTTP streams and a bottom-sheet
 * window-insets listener. The backend lookup reads service metadata on its first call and caches
 * the result in secondary.
 */
package app.transport;

import a0.y_2;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.provider.ResourceDecoderEntry;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.CreationContextFactory;
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.RelativePadding;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.ProtobufImpl;
import com.google.gson.JsonIOException;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.FilteredDataEmitter;
import com.koushikdutta.async.StringCallback;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.SimpleFuture;
import com.koushikdutta.async.g_2;
import com.koushikdutta.async.http.body.f_2;
import com.koushikdutta.async.http.q_2;
import com.koushikdutta.async.m_2;
import com.koushikdutta.async.u_2;
import com.koushikdutta.ion.Loader;
import com.pelvidor.app.R;
import com.pelvidor.app.activity.StartActivity;
import com.onesignal.influence.data.OSChannelTracker;
import com.onesignal.influence.data.OSInfluenceChannelTracker;
import com.onesignal.influence.data.OSInfluenceDataRepository;
import com.onesignal.influence.domain.OSInfluenceChannel;
import com.onesignal.u3_2;

import app.background.s0_2;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

import viewsupport.ViewSupport;

import app.identity.j_2;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionAccessor;
import com.google.gson.reflect.TypeToken;

public final class BackendRegistry implements Factory, OnApplyWindowInsetsListener, ObjectConstructor, DataCallback, com.koushikdutta.async.callback.a_2, StringCallback, Loader {
    // Selects which of the roles below this instance plays.
    public int kind;
    /**
     * First slot, whose type depends on kind. For example it holds a List of strings for add and
     * kind-10 toString, a Constructor for kind 16, a Type for kind 17, and a Context for
     * getBackendFactory.
     */
    public Object primary;
    /**
     * Second slot. For getBackendFactory it stays null until the first lookup and then caches the
     * backend-name-to-class-name map, so the metadata is read at most once per instance.
     */
    public Object secondary;


    /**
     * Kinds 1, 2, 3 and 14 leave both slots null. Any kind not listed gets an ArrayList in primary
     * and a HashMap in secondary, which is the layout getOrAddEntryList and getResourceClasses
     * cast to.
     */
    public BackendRegistry(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 14:
                break;
            case 7:
                this.secondary = new HashMap<String, String>();
                break;
            case 6:
                this.primary = new ArrayList();
                this.secondary = "";
                break;
            case 12:
                // Initial capacity 16, load factor 0.75 and concurrency level 10, paired with a
                // ReferenceQueue in secondary.
                this.primary = new ConcurrentHashMap(16, 0.75f, 10);
                this.secondary = new ReferenceQueue();
                break;
            case 26:
                this.secondary = w5.r_2.class;
                break;
            default:
                this.primary = new ArrayList();
                this.secondary = new HashMap();
        }
    }

    /**
     * The first argument goes to secondary and the second to primary. getConstructor relies on
     * this order when it passes (this, constructor, 16), so that construct() finds the Constructor in
     * primary.
     */
    public BackendRegistry(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }
    /**
     * Does the same as the constructor above but takes primary first; the parameter position, not
     * the name, decides which slot a value lands in.
     */
    public BackendRegistry(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Leaves secondary null. getBackendFactory reads null as metadata not yet loaded, and build
     * reads it as no properties, giving an empty map.
     */
    public BackendRegistry(int kind, Object primary) {
        this.kind = kind;
        this.secondary = null;
        this.primary = primary;
    }

    /**
     * Kind 10 for toString. The object in secondary supplies the simple class name that heads the
     * output, and primary collects the strings appended by add.
     */
    public BackendRegistry(Object described) {
        this.kind = 10;
        com.bumptech.glide.d_2.checkNotNull(described);
        this.secondary = described;
        this.primary = new ArrayList();
    }

    /**
     * The variant argument is ignored, so this behaves exactly like the one-argument constructor.
     */
    public BackendRegistry(Object described, int variant) {
        this(described);
    }


    /**
     * Kind 18: toString shows the map. Primary holds the ReflectionAccessor instance, which getConstructor uses on
     * constructors that are not accessible.
     */
    public BackendRegistry(Map map) {
        this.kind = 18;
        this.primary = ReflectionAccessor.getInstance();
        this.secondary = map;
    }

    /**
     * Kind 20 wraps the kind-21 instance built in onCompleted, whose primary is the connection and
     * whose secondary is the client. primary starts null, so the first line received is taken as
     * the status line.
     */
    public BackendRegistry(BackendRegistry parent) {
        this.kind = 20;
        this.secondary = parent;
    }
    /**
     * Kind 11 for getString. It keeps the Resources and the package name that owns a known
     * resource, so getString resolves names inside that package.
     */
    public BackendRegistry(Context context) {
        this.kind = 11;
        com.bumptech.glide.d_2.checkNotNull(context);
        Resources resources = context.getResources();
        this.primary = resources;
        this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Kind 9 for getClientAvailability. Results are cached in the initially empty SparseIntArray,
     * and the availability object in secondary performs the uncached check.
     */
    public BackendRegistry(GoogleApiAvailabilityLight availability) {
        this.kind = 9;
        this.primary = new SparseIntArray();
        com.bumptech.glide.d_2.checkNotNull(availability);
        this.secondary = availability;
    }

    /**
     * Kind 29. Both trackers share one repository and are stored under their channel, which is how
     * getBaseTracker and getOpenTracker find them again.
     */
    public BackendRegistry(u3_2 storage, u3_2 logger, u3_2 clock) {
        this.kind = 29;
        Map map = new ConcurrentHashMap();
        this.primary = map;
        OSInfluenceDataRepository repository = new OSInfluenceDataRepository(storage);
        this.secondary = repository;
        map.put(OSInfluenceChannel.IAM, new OSInfluenceChannelTracker(repository, logger, clock, 0));
        map.put(OSInfluenceChannel.NOTIFICATION, new OSInfluenceChannelTracker(repository, logger, clock, 1));
    }


    /**
     * Appends "name=value", and a null value becomes "null". Example: add(42, "id") adds "id=42",
     * and the builder is sized exactly at 2+1+2=5 chars.
     */
    public final void add(Object value, String name) {
        // Needs primary to be a List, as the kind-10 and default constructors provide.
        List list = (List) this.primary;
        String valueText = String.valueOf(value);
        StringBuilder sb = new StringBuilder(name.length() + 1 + valueText.length());
        sb.append(name);
        sb.append("=");
        sb.append(valueText);
        list.add(sb.toString());
    }

    /**
     * Delegates loading to j_2(13), then chains a callback that captures this request's key, and
     * returns the chained future rather than the inner one.
     */
    @Override
    public final Future load(u_2 request) {
        String key = request.getKey();
        Future future = new j_2(13).load(request);
        p3.j_2 callback = new p3.j_2(this, 5, key);
        return ((SimpleFuture) future).then(new n0.RefreshResultHandler(11, callback));
    }


    @Override
    public final void onDataAvailable(DataEmitter emitter, ByteBufferList data) {
        data.c((ByteBufferList) this.primary);
    }


    /**
     * Copies the property map before wrapping it read-only, so a later addProperty on this builder
     * does not alter a descriptor already built. A builder with no properties gets the empty map.
     */
    public final FieldDescriptor build() {
        String name = (String) this.primary;
        Map map = (Map) this.secondary;
        return new FieldDescriptor(name, map == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(map)));
    }



    /**
     * IAM is the key under which the kind-29 constructor stores the first tracker.
     */
    public final OSChannelTracker getBaseTracker() {
        Object obj = ((ConcurrentHashMap) this.primary).get(OSInfluenceChannel.IAM);
        o8.d_2.i(obj);
        return (OSChannelTracker) obj;
    }

    /**
     * NOTIFICATION is the key of the second tracker from the kind-29 constructor.
     */
    public final OSChannelTracker getOpenTracker() {
        Object obj = ((ConcurrentHashMap) this.primary).get(OSInfluenceChannel.NOTIFICATION);
        o8.d_2.i(obj);
        return (OSChannelTracker) obj;
    }


    /**
     * Creates the map on first use. The entry is keyed by Protobuf.class, so a second call replaces
     * the first property.
     */
    public final void addProperty(ProtobufImpl property) {
        if (this.secondary == null) {
            this.secondary = new HashMap();
        }
        ((Map) this.secondary).put(Protobuf.class, property);
    }

    /**
     * Walks buckets in the order kept in primary and returns each matching entry's resourceClass
     * once. An entry matches when its dataClass accepts dataClass and its resourceClass is a
     * subtype of resourceClass. It is synchronized with getOrAddEntryList so the list and map are
     * read in step.
     */
    public final synchronized ArrayList getResourceClasses(Class dataClass, Class resourceClass) {
        ArrayList resourceClasses;
        resourceClasses = new ArrayList();
        for (String bucket : (List<String>) this.primary) {
            List<ResourceDecoderEntry> list = (List) ((Map) this.secondary).get(bucket);
            if (list != null) {
                for (ResourceDecoderEntry entry : list) {
                    // Example: an entry with dataClass InputStream and resourceClass Bitmap
                    // matches a query of (FileInputStream, Object), because InputStream accepts
                    // FileInputStream and Object accepts Bitmap. A later entry with the same
                    // Bitmap class is skipped by the contains check.
                    if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) && !resourceClasses.contains(entry.resourceClass)) {
                        resourceClasses.add(entry.resourceClass);
                    }
                }
            }
        }
        return resourceClasses;
    }

    /**
     * On first sight of a bucket, records it at the end of the order list and creates its entry
     * list. The list returned is the live one kept in the map, so callers add entries to it
     * directly, and repeat calls return the same list without duplicating the order entry.
     */
    public final synchronized List getOrAddEntryList(String bucket) {
        if (!((List) this.primary).contains(bucket)) {
            ((List) this.primary).add(bucket);
        }
        List list = (List) ((Map) this.secondary).get(bucket);
        if (list == null) {
            list = new ArrayList();
            ((Map) this.secondary).put(bucket, list);
        }
        return list;
    }

    /**
     * The result is worked out from index = entryAction - 1. entryAction 3 gives an empty list, 2
     * gives the notification tracker followed by the IAM tracker, and any other nonzero value
     * gives the IAM tracker alone.
     */
    public final ArrayList getEntries(int entryAction) {
        y_2.o(entryAction, "entryAction");
        ArrayList trackers = new ArrayList();
        OSChannelTracker tracker = null;
        int index = entryAction - 1;
        if (entryAction != 0) {
            if (index == 2) {
                return trackers;
            }
            if (entryAction != 0) {
                if (index == 1) {
                    tracker = getOpenTracker();
                }
            } else {
                throw null;
            }
        } else {
            throw null;
        }
        if (tracker != null) {
            trackers.add(tracker);
        }
        trackers.add(getBaseTracker());
        return trackers;
    }

    /**
     * Memoizes the answer under key 12451000. On a miss it first reuses a 0 stored under any
     * larger key, otherwise asks the availability object, and stores whichever result it found so
     * later calls skip both steps. Example: a cache of {12451005: 0} yields 0 with no check, while
     * {12451005: 2} triggers the check.
     */
    public final int getClientAvailability(Context context, Api api) {
        com.bumptech.glide.d_2.checkNotNull(context);
        com.bumptech.glide.d_2.checkNotNull(api);
        // -1 is the miss marker, so a stored -1 would also be treated as a miss.
        int result = ((SparseIntArray) this.primary).get(12451000, -1);
        if (result == -1) {
            int index = 0;
            while (true) {
                if (index >= ((SparseIntArray) this.primary).size()) {
                    break;
                }
                int keyAt = ((SparseIntArray) this.primary).keyAt(index);
                if (keyAt > 12451000 && ((SparseIntArray) this.primary).get(keyAt) == 0) {
                    result = 0;
                    break;
                }
                index++;
            }
            if (result == -1) {
                result = ((GoogleApiAvailabilityLight) this.secondary).isGooglePlayServicesAvailable(context, 12451000);
            }
            ((SparseIntArray) this.primary).put(12451000, result);
        }
        return result;
    }

    /**
     * Returns null when the name is not a string resource in the stored package, because
     * getIdentifier reports 0 for unknown names.
     */
    public final String getString(String name) {
        int identifier = ((Resources) this.primary).getIdentifier(name, "string", (String) this.secondary);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.primary).getString(identifier);
    }

    /**
     * Any response code other than 0 is ignored silently. A RemoteException from the client is rethrown
     * unchecked.
     */
    public final void reportResult(int responseCode) {
        if (responseCode == 0) {
            try {
                install.InstallReferrerData details = ((data.ReferrerClient) this.primary).getInstallReferrer();
                StartActivity.saveReferrerDetails((StartActivity) this.secondary, details);
            } catch (RemoteException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Maps a backend name to a class name through the cached metadata and creates that class with
     * its no-argument constructor. A missing name, a missing class or a failed construction is
     * logged where caught, and the method returns null.
     */
    public final CctBackendFactory getBackendFactory(String name) {
        if (this.secondary == null) {
            Context context = (Context) this.primary;
            BaseBundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    } else {
                        bundle = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            Map backends;
            // Every failure above leaves bundle null, so the cache becomes an empty map and each
            // later lookup on this instance returns null without trying again.
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                backends = Collections.emptyMap();
            } else {
                HashMap hashMap = new HashMap();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    // Only String values under keys starting with backend: count, and substring(8)
                    // drops that prefix. Example: key backend:com.x.Factory with value "cct,
                    // legacy" maps both cct and legacy to com.x.Factory.
                    if ((value instanceof String) && key.startsWith("backend:")) {
                        // The -1 limit keeps trailing empty parts, which the isEmpty check below
                        // then drops. For example, "a,,b," yields a and b.
                        for (String part : ((String) value).split(",", -1)) {
                            String backendName = part.trim();
                            if (!backendName.isEmpty()) {
                                hashMap.put(backendName, key.substring(8));
                            }
                        }
                    }
                }
                backends = hashMap;
            }
            this.secondary = backends;
        }
        String className = (String) ((Map) this.secondary).get(name);
        if (className == null) {
            return null;
        }
        try {
            // asSubclass throws ClassCastException when the class is not a CctBackendFactory, and
            // none of the catch blocks below handle it, so it reaches the caller.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", className), e);
            return null;
        } catch (IllegalAccessException | InstantiationException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
            return null;
        } catch (NoSuchMethodException | InvocationTargetException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
            return null;
        }
    }

    @Override
    public final void onStringAvailable(String line) {
        switch (this.kind) {
            // Every line is first passed to data.request.logv. The first line is stored as the status line.
            // Later lines are ignored until an empty one, which clears both callbacks and hands
            // off to client.middleware.
            case 20:
                ((q_2) ((BackendRegistry) this.secondary).secondary).data.request.logv(line);
                String statusLine = (String) this.primary;
                String trimmed = line.trim();
                if (statusLine == null) {
                    // The trimmed line is stored, so the error message below carries it without
                    // trailing whitespace.
                    this.primary = trimmed;
                    // Example: HTTP/1.1 200 Connection established passes and just returns.
                    // HTTP/1.1 407 detaches both callbacks and reports an IOException to the
                    // connect callback.
                    if (!trimmed.matches("HTTP/1.\\d 2\\d\\d .*")) {
                        ((m_2) ((BackendRegistry) this.secondary).primary).setDataCallback(null);
                        ((m_2) ((BackendRegistry) this.secondary).primary).setEndCallback(null);
                        ((q_2) ((BackendRegistry) this.secondary).secondary).callback.onConnectCompleted(new IOException("non 2xx status line: " + ((String) this.primary)), (m_2) ((BackendRegistry) this.secondary).primary);
                        return;
                    }
                    return;
                } else if (TextUtils.isEmpty(trimmed)) {
                    ((m_2) ((BackendRegistry) this.secondary).primary).setDataCallback(null);
                    ((m_2) ((BackendRegistry) this.secondary).primary).setEndCallback(null);
                    // Callbacks are cleared before handing off, so no further input reaches this
                    // reader once the handshake takes over the connection.
                    BackendRegistry outer = (BackendRegistry) this.secondary;
                    q_2 client = (q_2) outer.secondary;
                    client.middleware.tryHandshake((m_2) outer.primary, client.data, client.uri, client.port, client.callback);
                    return;
                } else {
                    return;
                }
            default:
                // For the default kind, lines other than a lone "\r" go to primary. A lone "\r"
                // wraps primary in f_2, sets a new ByteBufferList on the parser and installs a g_2 around
                // this as its data callback.
                if (!"\r".equals(line)) {
                    ((com.koushikdutta.async.http.d_2) this.primary).addLine(line);
                    return;
                }
                ((com.koushikdutta.async.http.body.e_2) this.secondary).handleLast();
                FilteredDataEmitter base = (com.koushikdutta.async.http.body.e_2) this.secondary;
                base.dataCallback = null;
                // The header lines collected in primary become the headers of the new part.
                f_2 headers = new f_2((com.koushikdutta.async.http.d_2) this.primary);
                com.koushikdutta.async.http.body.e_2 parser = (com.koushikdutta.async.http.body.e_2) this.secondary;
                // base and parser are the same object, whose dataCallback was set to null just
                // above, so this branch is taken every time.
                if (parser.dataCallback == null) {
                    parser.lastPart = headers;
                    parser.lastData = new ByteBufferList();
                    ((com.koushikdutta.async.http.body.e_2) this.secondary).dataCallback = new g_2(26, this);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object construct() {
        switch (this.kind) {
            // Kind 16 invokes the stored no-arg constructor. An exception thrown inside it is
            // unwrapped so the RuntimeException carries the real cause. IllegalAccessException
            // becomes an AssertionError because getConstructor made the constructor accessible
            // before storing it.
            case 16:
                try {
                    return ((Constructor) this.primary).newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke " + this.primary + " with no args", e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Failed to invoke " + this.primary + " with no args", e.getTargetException());
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            default:
                // Kind 17: EnumSet.noneOf needs the element class. Only a parameterized type whose
                // first argument is a Class works; a raw EnumSet or a type-variable argument
                // throws JsonIOException.
                Type type = (Type) this.primary;
                if (type instanceof ParameterizedType) {
                    Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        return EnumSet.noneOf((Class) elementType);
                    }
                    throw new JsonIOException("Invalid EnumSet type: " + type.toString());
                }
                throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
    }

    /**
     * Chooses an ObjectConstructor in a fixed order. First comes the class's own no-arg
     * constructor, made accessible if needed. Next is a default for Collection and Map types,
     * picked by the most specific interface. Otherwise r5.m_2 is built from this, the raw class
     * and the full type.
     */
    public final ObjectConstructor getConstructor(TypeToken token) {
        Type type = token.getType();
        y_2.s(((Map) this.secondary).get(type));
        Class cls = token.getRawType();
        y_2.s(((Map) this.secondary).get(cls));
        ObjectConstructor constructor = null;
        BackendRegistry defaultConstructor = null;
        try {
            // With no arguments this finds only a no-arg constructor. Interfaces and classes
            // without one throw NoSuchMethodException and fall through to the container defaults.
            AccessibleObject declaredConstructor = cls.getDeclaredConstructor();
            if (!declaredConstructor.isAccessible()) {
                ((ReflectionAccessor) this.primary).makeAccessible(declaredConstructor);
            }
            defaultConstructor = new BackendRegistry(this, declaredConstructor, 16);
        } catch (NoSuchMethodException unused) {
        }
        if (defaultConstructor != null) {
            return defaultConstructor;
        }
        // SortedSet and EnumSet are tested before Set because both are also Sets. A field declared
        // as SortedSet therefore gets q1.p_2(1), not u2.b_2(1).
        if (Collection.class.isAssignableFrom(cls)) {
            if (SortedSet.class.isAssignableFrom(cls)) {
                constructor = new q1.p_2(1);
            } else if (EnumSet.class.isAssignableFrom(cls)) {
                constructor = new BackendRegistry(this, type, 17);
            } else if (Set.class.isAssignableFrom(cls)) {
                constructor = new u2.b_2(1);
            } else if (Queue.class.isAssignableFrom(cls)) {
                constructor = new y5.d_2(1);
            } else {
                constructor = new y5.e_2(1);
            }
        } else if (Map.class.isAssignableFrom(cls)) {
            // ConcurrentNavigableMap is checked first because it extends both ConcurrentMap and
            // SortedMap, which would otherwise match earlier.
            if (ConcurrentNavigableMap.class.isAssignableFrom(cls)) {
                constructor = new q1.p_2(2);
            } else if (ConcurrentMap.class.isAssignableFrom(cls)) {
                constructor = new q1.p_2(0);
            } else if (SortedMap.class.isAssignableFrom(cls)) {
                constructor = new u2.b_2(0);
            } else {
                // For other maps the key type decides. A key that is String or a subtype gets
                // y5.e_2(0) and any other key gets y5.d_2(0); for example Map<Integer, V> takes
                // the non-String branch, and a raw Map gets y5.e_2(0).
                if (type instanceof ParameterizedType) {
                    Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    keyType.getClass();
                    Type canonicalKeyType = $Gson$Types.canonicalize(keyType);
                    Class rawKeyType = $Gson$Types.getRawType(canonicalKeyType);
                    canonicalKeyType.hashCode();
                    if (!String.class.isAssignableFrom(rawKeyType)) {
                        constructor = new y5.d_2(0);
                    } else {
                        constructor = new y5.e_2(0);
                    }
                } else {
                    constructor = new y5.e_2(0);
                }
            }
        }
        return constructor != null ? constructor : new r5.m_2(this, cls, type);
    }

    @Override
    public final void onCompleted(final Exception exc) {
        // Kind 21: a non-null exc goes to the client's error callback. On success, a kind-20
        // reader wrapping this is installed along with com.koushikdutta.async.a_2. Kind 22 closes primary, and other
        // kinds forward exc unchanged.
        switch (this.kind) {
            case 21:
                if (exc != null) {
                    ((q_2) this.secondary).callback.onConnectCompleted(exc, (m_2) this.primary);
                    return;
                }
                // Each successful connect gets a fresh kind-20 reader, whose primary starts null,
                // so status-line state is never shared between connections.
                androidx.activity.result.c_2 callback = new androidx.activity.result.c_2(25);
                callback.k = new BackendRegistry(this);
                ((m_2) this.primary).setDataCallback(callback);
                ((m_2) this.primary).setEndCallback(new com.koushikdutta.async.a_2(26, this));
                return;
            case 22:
                ((m_2) this.primary).setClosedCallback(null);
                ((m_2) this.primary).close();
                return;
            default:
                ((com.koushikdutta.async.callback.a_2) this.primary).onCompleted(exc);
                return;
        }
    }

    /**
     * Builds a new MetadataBackendRegistry on every call from the current values of both providers.
     */
    @Override
    public final Object get() {
        Context context = (Context) ((d8.a_2) this.primary).get();
        CreationContextFactory creationContextFactory = (CreationContextFactory) ((d8.a_2) this.secondary).get();
        return new MetadataBackendRegistry(context, creationContextFactory);
    }

    @Override
    public final String toString() {
        switch (this.kind){
            case 10:
            {
            // Example: a described object of class Foo with entries id=42 and name=x added gives
            // Foo{id=42, name=x}. With no entries it gives Foo{}.
            StringBuilder sb = new StringBuilder(100);
            sb.append(this.secondary.getClass().getSimpleName());
            sb.append('{');
            int size = ((List) this.primary).size();
            for (int index = 0; index < size; index++) {
                sb.append((String) ((List) this.primary).get(index));
                if (index < size - 1) {
                    sb.append(", ");
                }
            }
            sb.append('}');
            return sb.toString();
            }
            case 18:
                return ((Map) this.secondary).toString();
            default:
             return super.toString();
        }

    }
    /**
     * Recomputes padding from the padding captured in secondary plus the current system window
     * insets, so repeated inset dispatches do not stack. Each side changes only when its behavior
     * flag is on; otherwise the view keeps its current padding.
     */
    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        s0_2 owner = (s0_2) this.primary;
        RelativePadding initialPadding = (RelativePadding) this.secondary;
        int start = initialPadding.start;
        int end = initialPadding.end;
        int bottom = initialPadding.bottom;
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) owner.behavior;
        // insetTop is refreshed on every dispatch, whatever the padding flags say.
        bottomSheetBehavior.insetTop = insets.getSystemWindowInsetTop();
        WeakHashMap weakHashMap = ViewSupport.viewMap;
        boolean isRtl = ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean fitBottom = bottomSheetBehavior.paddingBottomSystemWindowInsets;
        if (fitBottom) {
            bottomSheetBehavior.insetBottom = insets.getSystemWindowInsetBottom();
            paddingBottom = bottomSheetBehavior.insetBottom + bottom;
        }
        if (bottomSheetBehavior.paddingLeftSystemWindowInsets) {
            // The left inset is added to the end padding in RTL and to the start padding in LTR.
            // Example: LTR with start 16 and left inset 24 gives 40.
            int inset = isRtl ? end : start;
            paddingLeft = insets.getSystemWindowInsetLeft() + inset;
        }
        if (bottomSheetBehavior.paddingRightSystemWindowInsets) {
            // Mirrors the left side: in RTL the right inset pairs with start, and in LTR with end.
            int inset = isRtl ? start : end;
            paddingRight = insets.getSystemWindowInsetRight() + inset;
        }
        // Top padding is passed through unchanged.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (owner.shouldHandleGestureInsets) {
            bottomSheetBehavior.gestureInsetBottom = insets.getMandatorySystemGestureInsets().bottom;
        }
        // updatePeekHeight() runs only when insetBottom or gestureInsetBottom was just updated.
        if (fitBottom || owner.shouldHandleGestureInsets) {
            bottomSheetBehavior.updatePeekHeight();
        }
        return insets;
    }
}
