/*
 * Gathers several groups of helpers in one class. The first is a per-install RSA key pair kept
 * both in a properties file and in shared preferences. Others keep profile, token, country and
 * install-referrer values in two preference files, load images into views, and handle locale
 * codes, bidi direction, packet encoding, header filtering and UTF-8 checking. The key path runs
 * from getOrCreateKey through loadKeyFromFileOrNull and loadStoredKeyPair to generateAndStoreKey,
 * and each successful load is copied into the other store so the file and preferences end up
 * holding the same key. File access uses channel locks, exclusive for writing and shared for
 * reading, and most interface methods return fixed values or do nothing.
 */
package app.identity;

import compat.ContextHelper;
import compat.TextAppender;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

import bidi.DirectionAlgorithm;

import calls.CallHandler;
import com.google.android.gms.tasks.OnFailureListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.CacheKeyUpdater;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.google.android.gms.internal.play_billing.t1_2;
import com.google.firebase.iid.FirebaseInstanceId;
import com.pelvidor.app.model.Config;
import com.pelvidor.app.model.Profile;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

import com.google.firebase.FirebaseApp;

import errors.Suppression;

import events.EventHook;

import handles.SessionHandle;

import com.google.firebase.heartbeatinfo.HeartBeatInfo;

import com.onesignal.influence.domain.OSInfluenceType;

import com.google.firebase.installations.FirebaseInstallationsApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import keys.PrefKeys;

import com.onesignal.language.LanguageProvider;

import com.google.firebase.iid.Metadata;

import rpc.Call;
import rpc.Connection;
import rpc.PendingResult;

import session.ClientFactory;
import session.ClientSession;

import io.socket.parser.Packet;
import socket.PacketEncoder;

import kotlin.text.StringsKt;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;

import tracking.Tracker;

import app.data.InvalidPropertiesException;
import app.data.KeyPairKey;
import app.data.WorkerThreadFactory;

import app.transport.BackendRegistry;

import com.google.gson.Gson;

import http.HttpCallback;
import http.HttpListener;

import okhttp3.Response;

/**
 * Implements many callback interfaces at once; there are no instance fields, so the behaviour a
 * caller gets depends only on which interface method it calls.
 */
public class AppSession implements LanguageProvider, Continuation, CallHandler, OnFailureListener, ClientFactory, Tracker, ResourceTranscoder, DirectionAlgorithm, ModelLoaderFactory, ComponentFactory, CacheKeyUpdater, EventHook, HttpCallback, HttpListener {
    public static AppSession current;
    public static AppSession cached;
    /**
     * Filled by the matching getVariant method on its first call and reused afterwards.
     */
    public static AppSession variantA;
    public static AppSession variantB;
    public static AppSession variantC;
    /**
     * Separate instances with no state of their own; they all behave alike because the no-argument
     * constructor does nothing.
     */
    public static final AppSession DEFAULT = new AppSession();
    public static final AppSession NONE = new AppSession();
    public static final AppSession SHARED = new AppSession();
    public static final AppSession EMPTY = new AppSession();
    public static final AppSession NOOP = new AppSession();
    public static final AppSession UNIT = new AppSession();
    public static final AppSession IDENTITY = new AppSession();
    public static final AppSession STANDARD = new AppSession();

    public AppSession() {

    }

    /**
     * kind 1 skips reading the application context; for any other value the call is made and its
     * result is not kept.
     */
    public AppSession(Context context, int kind) {
        if (kind != 1) {
            context.getApplicationContext();
        }
    }

    /**
     * Maps the legacy codes Java's Locale can report for Hebrew, Indonesian and Yiddish to their
     * current codes. Chinese is the only case that also uses the default locale's country, built
     * from the language, "-" and the country through TextAppender.
     */
    @Override
    public String getLanguage() {
        String language = Locale.getDefault().getLanguage();
        switch (language) {
            case "iw":
                return "he";
            case "in":
                return "id";
            case "ji":
                return "yi";

            case "zh":
                return TextAppender.builder(language, "-").append(Locale.getDefault().getCountry()).toString();
            default:
                return language;
        }
    }

    /**
     * Every model goes to the same shared UnitModelLoader, whatever factory is passed in.
     */
    @Override
    public ModelLoader build(MultiModelLoaderFactory factory) {
        return UnitModelLoader.instance;
    }

    /**
     * Adds nothing to the digest, so this contributes no bytes to any cache key.
     */
    @Override
    public void update(byte[] bytes, Object value, MessageDigest digest) {

    }

    /**
     * Returns the direction of the first strong character among the first count characters, since
     * the loop stops as soon as state leaves 2. For "abc" the first character is left-to-right and
     * 1 comes back; text that starts with a Hebrew letter gives 0. Digits, spaces and punctuation
     * take the default branch and keep the search going, so "123", or a count of 0, returns 2.
     */
    @Override
    public int checkRtl(CharSequence sequence, int count) {
        // count must not exceed sequence.length(), or charAt throws.
        // 0 = right-to-left, 1 = left-to-right, 2 = not decided yet
        int state = 2;
        for (int index = 0; index < count && state == 2; index++) {
            byte directionality = Character.getDirectionality(sequence.charAt(index));
            TextDirectionHeuristicCompat heuristic = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
            // Left-to-right falls through to state 1 below.
            if (directionality != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                    state = 0;
                    continue;
                }
                // The left-to-right embedding and override also give 1.
                switch (directionality) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        state = 0;
                        continue;
                    default:
                        state = 2;
                        continue;
                }
            }
            state = 1;
        }
        return state;
    }

    /**
     * Completes the pending result at once without reading the call.
     */
    @Override
    public void handle(Call call, PendingResult result) {
        result.complete();
    }

    /**
     * Creates a new pending result and session for each connection and replaces both of the
     * connection's callbacks, so a connection attached twice keeps only the latest pair. The
     * trailing numbers are passed to the callback constructors as they stand.
     */
    @Override
    public SessionHandle attach(Connection connection) {
        PendingResult result = new PendingResult();
        ClientSession session = new ClientSession(connection);
        connection.callback = new BackendRegistry(this, result, 25);
        connection.resultCallback = new androidx.activity.result.c_2(this, session, result, 29);
        return session;
    }

    /**
     * Throws any Throwable without the compiler requiring it to be declared: T is erased at
     * runtime, so the cast is unchecked and the original exception object propagates. The return
     * type lets callers write throw rethrow(e) so that the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public AppSession(TextAppender appender) {
    }

    /**
     * Failures reported here are dropped without logging.
     */
    @Override
    public void onFailure(Exception exception) {

    }

    /**
     * The three getters differ only in the int they pass to a constructor whose body is empty;
     * each instance is created on the first call and then reused.
     */
    public static AppSession getVariantA() {
        if (variantA == null) {
            variantA = new AppSession(15);
        }
        return variantA;
    }

    public static AppSession getVariantB() {
        if (variantB == null) {
            variantB = new AppSession(16);
        }
        return variantB;
    }

    public static AppSession getVariantC() {
        if (variantC == null) {
            variantC = new AppSession(17);
        }
        return variantC;
    }

    public AppSession(int kind) {
    }

    /**
     * Returns the input resource unchanged, so no conversion takes place.
     */
    @Override
    public Resource transcode(Resource resource, Options options) {
        return resource;
    }

    /**
     * Returns a copy of the response with its body set to null when it has one. A null response,
     * or one without a body, comes back unchanged.
     */
    public static final Response stripPendingRequest(Response response) {
        if ((response != null ? response.body() : null) != null) {
            Response.Builder builder = new Response.Builder(response);
            builder.body(null);
            response = builder.build();
        }
        return response;
    }

    /**
     * Writes the fields in a fixed order: the type, then the namespace and "," unless the
     * namespace is empty or "/", then the id when it is not negative, then the data's string form.
     * For type 2, namespace "/chat", id 4 and data ["hi"] the result is 2/chat,4["hi"]. With
     * namespace "/" and id -1 it is 2["hi"].
     */
    public static String encodePacket(Packet packet) {
        StringBuilder builder = new StringBuilder("" + packet.type);
        int type = packet.type;
        // binary event and binary ack carry an attachment count
        if (5 == type || 6 == type) {
            builder.append(packet.attachments);
            builder.append("-");
        }
        String namespace = packet.nsp;
        if (namespace != null && namespace.length() != 0 && !"/".equals(packet.nsp)) {
            builder.append(packet.nsp);
            builder.append(",");
        }
        int id = packet.id;
        if (id >= 0) {
            builder.append(id);
        }
        Object data = packet.data;
        if (data != null) {
            builder.append(data);
        }
        // The log text is formatted only when FINE is enabled, so String.format is skipped
        // otherwise.
        Logger logger = PacketEncoder.logger;
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(String.format("encoded %s as %s", packet, builder));
        }
        return builder.toString();
    }

    /**
     * Builds the instance ID object from three components fetched from the container;
     * checkNotDeleted runs before the application context is read. Each of the two executors has a
     * core size of 0, at most one thread and an unbounded queue. Its tasks therefore run one at a
     * time in submission order, and the thread ends after 30 seconds without work.
     */
    @Override
    public Object create(ComponentContainer container) {
        Object instanceIdState = FirebaseInstanceId.j;
        FirebaseApp app = (FirebaseApp) container.get(FirebaseApp.class);
        HeartBeatInfo heartBeatInfo = (HeartBeatInfo) container.get(HeartBeatInfo.class);
        FirebaseInstallationsApi installations = (FirebaseInstallationsApi) container.get(FirebaseInstallationsApi.class);
        app.checkNotDeleted();
        Context applicationContext = app.applicationContext;
        Metadata appMetadata = new Metadata(applicationContext);

        TimeUnit timeUnit = TimeUnit.SECONDS;
        LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
        WorkerThreadFactory threadFactory = WorkerThreadFactory.instance;
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 30L, timeUnit, linkedBlockingQueue, threadFactory);
        LinkedBlockingQueue<Runnable> linkedBlockingQueue2 = new LinkedBlockingQueue<>();
        ThreadPoolExecutor threadPoolExecutor2 = new ThreadPoolExecutor(0, 1, 30L, timeUnit, linkedBlockingQueue2, threadFactory);
        return new FirebaseInstanceId(app, appMetadata, threadPoolExecutor, threadPoolExecutor2, heartBeatInfo, installations);
    }

    /**
     * Turns the stored base64 strings back into an RSA pair, with the public half as X.509 and the
     * private half as PKCS#8. Bad base64, a wrong key format or a missing RSA provider all leave
     * as InvalidPropertiesException thrown through rethrow, so callers receive it without a throws
     * clause.
     */
    public static KeyPair decodeKeyPair(String encodedPublic, String encodedPrivate) {
        byte[] publicBytes;
        byte[] privateBytes;
        try {
            // URL_SAFE reads the keys stored with URL_SAFE | NO_WRAP | NO_PADDING.
            publicBytes = Base64.decode(encodedPublic, Base64.URL_SAFE);
            privateBytes = Base64.decode(encodedPrivate, Base64.URL_SAFE);
        } catch (IllegalArgumentException e) {
            throw rethrow(new InvalidPropertiesException(e));
        }
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return new KeyPair(keyFactory.generatePublic(new X509EncodedKeySpec(publicBytes)), keyFactory.generatePrivate(new PKCS8EncodedKeySpec(privateBytes)));
        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
            String message = String.valueOf(e);
            Log.w("FirebaseInstanceId", new StringBuilder(message.length() + 19).append("Invalid key stored ").append(message).toString());
            throw rethrow(new InvalidPropertiesException(e));
        }
    }

    /**
     * Looks in the properties file first, then in shared preferences, and copies whatever it finds
     * into the other store. A new key is generated only when neither store holds one and neither
     * raised an error. Example: the file exists but cannot be read and preferences are empty, so
     * keyPair stays null and the file's exception is thrown instead of the key being replaced. If
     * preferences do hold a key, the file error is dropped and that key is written back over the
     * file.
     */
    public static KeyPairKey getOrCreateKey(final Context context) {
        KeyPairKey keyPair = null;
        InvalidPropertiesException propertyError = null;
        try {
            // the loaders rethrow this exception without declaring it
            if (false) {
                throw (InvalidPropertiesException) null;
            }
            keyPair = loadKeyFromFileOrNull(context);
            if (keyPair != null) {
                storeKeyInPreferences(context, keyPair);
            }
        } catch (InvalidPropertiesException e) {
            propertyError = e;
        }

        // Reached when the file is missing or failed to load.
        if (keyPair == null) {
            try {
                if (false) {
                    throw (InvalidPropertiesException) null;
                }
                keyPair = loadStoredKeyPair(context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE));
                if (keyPair != null) {
                    // false makes the preference copy overwrite the file instead of keeping
                    // whatever the file holds.
                    writeKeyToFile(context, keyPair, false);
                }
            } catch (InvalidPropertiesException e) {
                propertyError = e;
            }
        }

        if (keyPair != null) {
            return keyPair;
        } else if (propertyError != null) {
            // A store exists but could not be read; the last error seen is thrown so that an
            // existing key is not silently replaced by a new one.
            throw rethrow(propertyError);
        } else {
            return generateAndStoreKey(context);
        }
    }

    /**
     * Creates a 2048-bit RSA pair stamped with the current time as its generation, then writes it
     * with keepExisting true. If another writer already stored a readable key in the file,
     * writeKeyToFile hands that key back and it is returned without touching preferences.
     * Otherwise the new key is saved to preferences and returned, including when the file write
     * failed and returned null.
     */
    public static KeyPairKey generateAndStoreKey(final Context context) {
        KeyPair pair;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            pair = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            // A missing RSA generator is treated as impossible and fails hard rather than being
            // reported to callers.
            throw new AssertionError(e);
        }
        final KeyPairKey keyPair = new KeyPairKey(pair, System.currentTimeMillis());
        final KeyPairKey storedKey = writeKeyToFile(context, keyPair, true);
        if (storedKey == null || storedKey.equals(keyPair)) {

            if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
                Log.d("FirebaseInstanceId", "Generated new key");
            }

            storeKeyInPreferences(context, keyPair);
            return keyPair;
        } else {
            if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
                Log.d("FirebaseInstanceId", "Loaded key after generating new one, using loaded one");
            }
            return storedKey;
        }
    }

    /**
     * An empty subtype gives the plain properties file name; otherwise the subtype's URL-safe
     * base64 is embedded in the name. The file goes in the no-backup directory, which keeps the
     * key out of automatic backups, and falls back to the ordinary files directory when that
     * directory is missing or is not a directory.
     */
    public static File getPropertiesFile(final Context context) {
        String subtype = "";
        String fileName;
        if (TextUtils.isEmpty(subtype)) {
            fileName = "com.google.InstanceId.properties";
        } else {
            try {
                byte[] bytes = subtype.getBytes("UTF-8");
                String encoded = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                StringBuilder builder = new StringBuilder((String.valueOf(encoded).length() + 33));
                fileName = builder.append("com.google.InstanceId_")
                        .append(encoded)
                        .append(".properties")
                        .toString();
            } catch (UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
        }

        Object lock = ContextHelper.lock;
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);

        if (noBackupFilesDir == null || !noBackupFilesDir.isDirectory()) {
            Log.w("FirebaseInstanceId", "noBackupFilesDir doesn't exist, using regular files directory instead");
            noBackupFilesDir =
                    context.getFilesDir();
        }
        return new File(
                noBackupFilesDir,
                fileName);
    }

    /**
     * Writes only when preferences do not already hold an equal key; an unreadable stored key
     * counts as different and is overwritten. commit writes synchronously, so the key is on disk
     * before this method returns.
     */
    public static void storeKeyInPreferences(Context context, KeyPairKey keyPair) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        try {
            // loadStoredKeyPair rethrows this exception without declaring it
            if (false) {
                throw (InvalidPropertiesException) null;
            }
            if (keyPair.equals(loadStoredKeyPair(sharedPreferences))) {
                return;
            }
        } catch (InvalidPropertiesException ex) {
        }
        if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
            Log.d("FirebaseInstanceId", "Writing key to shared preferences");
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        KeyPair pair = keyPair.keyPair;
        // decodeKeyPair reads these flags back with URL_SAFE.
        editor.putString(PrefKeys.key("|P|"), Base64.encodeToString(pair.getPublic().getEncoded(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
        editor.putString(PrefKeys.key("|K|"), Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
        // The generation is stored as text, which loadStoredKeyPair parses back with
        // Long.parseLong.
        editor.putString(PrefKeys.key("cre"), String.valueOf(keyPair.generation));
        editor.commit();
    }

    /**
     * When keepExisting is true and the file already holds a readable key, that key is kept and
     * returned instead of writing. Returns null only on an I/O failure.
     */
    public static KeyPairKey writeKeyToFile(final Context context, KeyPairKey keyPair, boolean keepExisting) {
        if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
            Log.d("FirebaseInstanceId", "Writing key to properties file");
        }
        Properties properties = new Properties();
        KeyPair pair = keyPair.keyPair;
        properties.setProperty("pub", Base64.encodeToString(pair.getPublic().getEncoded(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
        properties.setProperty("pri", Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
        properties.setProperty("cre", String.valueOf(keyPair.generation));
        File propertiesFile = getPropertiesFile(context);
        try {
            // createNewFile makes sure the file exists and does nothing when it already does, so
            // the lock below always has a file to work on.
            propertiesFile.createNewFile();
            RandomAccessFile randomAccessFile = new RandomAccessFile(propertiesFile, "rw");
            KeyPairKey result;
            try {
                FileChannel channel = randomAccessFile.getChannel();
                try {
                    // This exclusive lock is held until the channel is closed, so the
                    // read-then-write below cannot interleave with readKeyFromFile's shared lock
                    // or with another writer.
                    channel.lock();
                    result = null;
                    // An empty file has nothing to keep, so the code goes straight to writing.
                    if (keepExisting && channel.size() > 0) {
                        try {
                            channel.position(0);
                            // a key already on disk wins over the new one
                            result = readKeyFromChannel(channel);
                        } catch (InvalidPropertiesException | IOException e) {
                            if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
                                String message = String.valueOf(e);
                                Log.d("FirebaseInstanceId", new StringBuilder(message.length() + 64).append("Tried reading key pair before writing new one, but failed with: ").append(message).toString());
                            }
                        }
                    }
                    if (result == null) {
                        // Truncating first removes old bytes that shorter new content would
                        // otherwise leave after the written properties.
                        channel.truncate(0);
                        channel.position(0);
                        // The stream wraps the locked channel, so the write goes through the same
                        // lock that was taken above.
                        properties.store(Channels.newOutputStream(channel), null);
                        result = keyPair;
                    }
                } catch (Throwable th) {
                    if (channel != null) {
                        closeChannelSuppressed(th, channel);
                    }
                    throw th;
                }
                // Closing the channel releases the lock.
                closeChannelSuppressed(null, channel);
            } catch (Throwable th) {
                try {
                    randomAccessFile.close();
                } catch (Throwable closeError) {
                    Suppression.instance.addSuppressed(th, closeError);
                }
                throw th;
            }
            randomAccessFile.close();
            return result;
        } catch (IOException e) {
            String message = String.valueOf(e);
            Log.w("FirebaseInstanceId", new StringBuilder(message.length() + 21).append("Failed to write key: ").append(message).toString());
            return null;
        }
    }

    /**
     * True only when the package info and its signature array are present and
     * findMatchingSignature finds a candidate in KnownCertificates.trusted.
     */
    public static boolean hasKnownSignature(final PackageInfo packageInfo) {
        return (packageInfo == null || packageInfo.signatures == null || findMatchingSignature(
                packageInfo,
                KnownCertificates.trusted) == null) ? false : true;
    }

    /**
     * Requires exactly one signature; any other count returns null after a warning. The single
     * certificate is wrapped as CertificateBytes and compared with each candidate in order, and
     * the first candidate whose equals accepts it is returned.
     */
    public static CertificateData findMatchingSignature(final PackageInfo packageInfo, CertificateData... candidates) {
        Signature[] signatures = packageInfo.signatures;
        if (signatures == null) {
            return null;
        }
        if (signatures.length != 1) {
            Log.w(
                    "GoogleSignatureVerifier",
                    "Package has more than one signature.");
            return null;
        }
        CertificateBytes certificate = new CertificateBytes(packageInfo.signatures[0].toByteArray());
        for (int i = 0; i < candidates.length; ++i) {
            if (candidates[i].equals(certificate)) {
                return candidates[i];
            }
        }
        return null;
    }

    /**
     * When a throwable is already pending, a failing close is added to it as suppressed so that
     * the original stays the one thrown. With null, close errors propagate to the caller.
     */
    public static void closeChannelSuppressed(final Throwable throwable, final FileChannel channel) throws IOException {
        if (throwable != null) {
            try {
                channel.close();
            } catch (Throwable closeError) {
                Suppression.instance.addSuppressed(throwable, closeError);
            }
        } else {
            channel.close();
        }

    }

    /**
     * Takes a shared lock over the whole file, so several readers can proceed together while a
     * writer holding the exclusive lock in writeKeyToFile makes them wait. The stream and the
     * channel are closed on every path, with close errors suppressed under any earlier failure.
     */
    public static KeyPairKey readKeyFromFile(final File file) throws IOException, InvalidPropertiesException {
        KeyPairKey keyPair;
        FileInputStream stream = new FileInputStream(file);
        try {
            FileChannel channel = stream.getChannel();
            try {
                channel.lock(0L, Long.MAX_VALUE, true);
                keyPair = readKeyFromChannel(channel);
            } catch (Throwable throwable) {
                if (channel != null) {
                    closeChannelSuppressed(throwable, channel);
                }
                throw throwable;
            }
            closeChannelSuppressed(null, channel);
        } catch (Throwable throwable) {
            try {
                stream.close();
            } catch (Throwable closeError) {
                Suppression.instance.addSuppressed(throwable, closeError);
            }
            throw throwable;
        }
        stream.close();

        return keyPair;
    }

    /**
     * Reads from the channel's current position. A missing pub or pri fails at once. A missing or
     * non-numeric cre also fails, because Long.parseLong(null) throws NumberFormatException; the
     * preference path instead falls back to 0.
     */
    public static KeyPairKey readKeyFromChannel(final FileChannel channel) throws IOException, InvalidPropertiesException {
        Properties properties = new Properties();
        properties.load(Channels.newInputStream(channel));
        String publicValue = properties.getProperty("pub");
        String privateValue = properties.getProperty("pri");
        if (publicValue == null || privateValue == null) {
            throw new InvalidPropertiesException();
        }
        KeyPair keyPair = decodeKeyPair(publicValue, privateValue);
        try {
            return new KeyPairKey(keyPair, Long.parseLong(properties.getProperty("cre")));
        } catch (NumberFormatException e) {
            throw new InvalidPropertiesException(e);
        }
    }

    /**
     * Returns null when either half is missing. A missing or unparsable cre leaves generation at
     * 0; for example "abc" gives 0. Base64 or key-format errors from decodeKeyPair propagate as
     * InvalidPropertiesException without a throws clause.
     */
    public static KeyPairKey loadStoredKeyPair(SharedPreferences sharedPreferences) {
        KeyPairKey keyPair = null;
        String publicValue = sharedPreferences.getString(PrefKeys.key("|P|"), null);
        String privateValue = sharedPreferences.getString(PrefKeys.key("|K|"), null);
        if (!(publicValue == null || privateValue == null)) {
            KeyPair pair = decodeKeyPair(publicValue, privateValue);
            String creationTime = sharedPreferences.getString(PrefKeys.key("cre"), null);
            long generation = 0;
            if (creationTime != null) {
                try {
                    generation = Long.parseLong(creationTime);
                } catch (NumberFormatException e) {
                }
            }
            keyPair = new KeyPairKey(pair, generation);
        }
        return keyPair;
    }

    /**
     * A null result means only that the file does not exist. A failed read is tried once more. On
     * the retry, an InvalidPropertiesException escapes unchanged, while an IOException is logged
     * and wrapped. The outer catch passes every throwable on unchanged through rethrow.
     */
    public static KeyPairKey loadKeyFromFileOrNull(final Context context) {
        try {
            KeyPairKey keyPair;
            File file = getPropertiesFile(context);
            if (!file.exists()) {
                return null;
            } else {
                try {
                    keyPair = readKeyFromFile(file);
                } catch (InvalidPropertiesException | IOException e) {
                    if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
                        String message = String.valueOf(e);
                        Log.d("FirebaseInstanceId", new StringBuilder(message.length() + 40).append("Failed to read key from file, retrying: ").append(message).toString());
                    }
                    try {
                        keyPair = readKeyFromFile(file);
                    } catch (IOException retryError) {
                        String message = String.valueOf(retryError);
                        Log.w("FirebaseInstanceId", new StringBuilder(message.length() + 45).append("IID file exists, but failed to read from it: ").append(message).toString());
                        throw new InvalidPropertiesException(retryError);
                    }
                }
                return keyPair;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Compares names ignoring case and scans the constants from last to first, so lower-case input
     * matches an upper-case constant name. Null, or a name that matches no constant, gives
     * UNATTRIBUTED.
     */
    public static OSInfluenceType influenceTypeFromString(String value) {
        if (value != null) {
            OSInfluenceType[] types = OSInfluenceType.values();
            for (int index = types.length - 1; index >= 0; index--) {
                OSInfluenceType type = types[index];
                if (StringsKt.equals(type.name(), value, true)) {
                    return type;
                }
            }
        }
        return OSInfluenceType.UNATTRIBUTED;
    }

    /**
     * Ignores the task and returns null as the continuation result.
     */
    @Override
    public Object then(Task task) {
        return null;
    }

    /**
     * Reads the JSON saved under app_info. With nothing saved, the empty default reaches Gson,
     * which returns null for empty input, so callers can receive null.
     */
    public static Config getStoredConfig(Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        String configString = sharedPreferences.getString("app_info", "");

        Gson gson = new Gson();
        Config config = gson.fromJson(configString, Config.class);
        return config;
    }

    /**
     * Returns an empty string when saveCountry has never run.
     */
    public static String getStoredCountry(Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        String country = sharedPreferences.getString("country", "");

        return country;
    }

    /**
     * Behaves like getStoredConfig: it returns null when saveProfile has never run.
     */
    public static Profile getStoredProfile(Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        String profile = sharedPreferences.getString("profile", "");

        Gson gson = new Gson();
        Profile profileDeserialized = gson.fromJson(profile, Profile.class);
        return profileDeserialized;
    }

    /**
     * Inserts small/ before the last path segment: "users/7/a.jpg" becomes "users/7/small/a.jpg",
     * and a name with no slash such as "a.jpg" becomes "small/a.jpg". This rewriting runs before
     * the try, so a null imageUrl throws instead of being caught.
     */
    public static void loadSmallImage(Context context, String imageUrl, ImageView imageView) {
        String smallImageUrl = imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.length());
        smallImageUrl = imageUrl.substring(0, imageUrl.length() - smallImageUrl.length()) + "small/" + smallImageUrl;
        Log.i("\u00f8", "loadSmall: " + smallImageUrl);
        try {
            RequestManager requestManager = Glide.with(context);
            BaseRequestOptions options = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                    .load("https://images.example/" + smallImageUrl)
                    .skipMemoryCache(false);
            ((RequestBuilder) options.transform(new CenterCrop())).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        try {
            // Builds a RequestBuilder directly for Drawable output. skipMemoryCache(false) leaves
            // the memory cache in use, and CenterCrop scales the image to fill the view and trims
            // the overflow. Any exception is printed and then dropped.
            RequestManager requestManager = Glide.with(context);
            String fullUrl = "https://images.example/" + imageUrl;
            BaseRequestOptions options = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                    .load(fullUrl)
                    .skipMemoryCache(false);
            ((RequestBuilder) options.transform(new CenterCrop())).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like loadImage, with the picture cropped to a circle.
     */
    public static void loadCircleImage(Context context, String imageUrl, ImageView imageView) {
        try {
            RequestManager requestManager = Glide.with(context);
            String fullUrl = "https://images.example/" + imageUrl;
            BaseRequestOptions options = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context)
                    .load(fullUrl)
                    .skipMemoryCache(false);
            ((RequestBuilder) options.transform(new CircleCrop())).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * fileName is a gesture sample such as "3.jpg". The samples are served by the image host, the
     * same source CompleteActivity loads them from with loadImage.
     */
    public static void loadLocalImage(Context context, String fileName, ImageView imageView) {
        loadImage(context, fileName, imageView);
    }

    /**
     * apply writes asynchronously: readers in this process see the value at once, but it may reach
     * disk later.
     */
    public static void saveCountry(Context context, String country) {
        final SharedPreferences prefs = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        prefs.edit().putString("country", country).apply();
    }

    /**
     * Stored as Gson JSON under profile, the same key and form that getStoredProfile reads back.
     */
    public static void saveProfile(Context context, Profile profile) {
        Gson gson = new Gson();
        String profileSerialized = gson.toJson(profile);
        final SharedPreferences prefs = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        prefs.edit().putString("profile", profileSerialized).apply();
    }

    /**
     * Uses the same asynchronous apply as saveCountry; getStoredToken returns an empty string
     * until this has run.
     */
    public static void saveToken(Context context, String token) {
        final SharedPreferences prefs = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        prefs.edit().putString("token", token).apply();
    }

    public static String getStoredToken(Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        return token;
    }

    /**
     * Returns an empty string when no phone or email has been saved at login.
     */
    public static String getPhone(Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        String phone = sharedPreferences.getString("phone", "");
        return phone;
    }

    /**
     * Returns an empty string when no profile_id has been saved; no method in this class writes
     * that key.
     */
    public static String getProfileID(Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        String profileId = sharedPreferences.getString("profile_id", "");
        return profileId;
    }

    /**
     * Stores the temporary password that the login request sends; logout clears it with "".
     */
    public static void setLoginInfo(Context context, String tempPassword) {
        final SharedPreferences prefs = context.getSharedPreferences("my_preferences", Context.MODE_PRIVATE);
        prefs.edit().putString("temp_password", tempPassword).apply();
    }

    /**
     * The install referrer details have their own file, play_referrer_prefs. Returns an empty
     * string until a referrer has been saved.
     */
    public static String getInstallReferrerUrl(Context context) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences("play_referrer_prefs", Context.MODE_PRIVATE);
        String referrerUrl = sharedPreferences.getString("referrer_url", "");
        return referrerUrl;
    }

    /**
     * The referrer values share play_referrer_prefs, a file separate from my_preferences. The
     * click and install times are stored as longs and the instant flag as a boolean.
     */
    public static void setInstallReferrerUrl(Context context, String referrerUrl) {
        final SharedPreferences prefs = context.getSharedPreferences("play_referrer_prefs", Context.MODE_PRIVATE);
        prefs.edit().putString("referrer_url", referrerUrl).apply();
    }

    public static void setReferrerClickTime(Context context, long referrerClickTime) {
        final SharedPreferences prefs = context.getSharedPreferences("play_referrer_prefs", Context.MODE_PRIVATE);
        prefs.edit().putLong("referrer_click_time", referrerClickTime).apply();
    }

    public static void setAppInstallTime(Context context, long appInstallTime) {
        final SharedPreferences prefs = context.getSharedPreferences("play_referrer_prefs", Context.MODE_PRIVATE);
        prefs.edit().putLong("app_install_time", appInstallTime).apply();
    }

    public static void setInstantExperienceLaunched(Context context, boolean instantExperienceLaunched) {
        final SharedPreferences prefs = context.getSharedPreferences("play_referrer_prefs", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("instant_experience_launched", instantExperienceLaunched).apply();
    }

    /**
     * The comparison ignores case, so "content-type" gives true while "connection" or "keep-alive"
     * gives false; only the eight names listed are excluded.
     */
    public static boolean isNotHopByHopHeader(final String name) {
        return !StringsKt.equals("Connection", name, true) &&
                !StringsKt.equals("Keep-Alive", name, true) &&
                !StringsKt.equals("Proxy-Authenticate", name, true) &&
                !StringsKt.equals("Proxy-Authorization", name, true) &&
                !StringsKt.equals("TE", name, true) &&
                !StringsKt.equals("Trailers", name, true) &&
                !StringsKt.equals("Transfer-Encoding", name, true) &&
                !StringsKt.equals("Upgrade", name, true);
    }

    /**
     * length is the exclusive end index, not a count. Returns true only when every sequence in
     * bytes[index, length) is complete and well formed.
     */
    public static boolean isValidUtf8(byte[] bytes, int index, int length) {
        // skip the leading ASCII run
        for (; index < length && bytes[index] >= 0; index++) {
        }
        boolean valid = false;
        int state;
        done: {
            // When the input is all ASCII this block is skipped and state becomes 0, so "abc"
            // returns true.
            if (index < length) {
                while (index < length) {
                    int next = index + 1;
                    // state holds the lead byte as a signed value. Negative bytes start multi-byte
                    // sequences, and continuation bytes (binary 10xxxxxx) fall in the signed range
                    // -128 to -65, which is why the code tests for <= -65 repeatedly.
                    state = bytes[index];
                    sequence: {
                        if (state < 0) {
                            malformed: {
                                // Two-byte lead. Example: "é" is C3 A9, signed -61 and -87. -61
                                // passes the >= -62 test and -87 is a continuation, so index moves
                                // past both bytes and the loop continues. The leads -64 and -63
                                // fail that test and are treated as malformed.
                                if (state < -32) {
                                    // A two-byte lead as the last byte ends the scan with state
                                    // still negative, which gives false.
                                    if (next >= length) {
                                        break done;
                                    }
                                    if (state >= -62) {
                                        index = next + 1;
                                        if (bytes[next] <= -65) {
                                            continue;
                                        }
                                    }
                                } else {
                                    // Three-byte lead: the second byte must be a continuation,
                                    // with the narrower second-byte ranges that UTF-8 sets for two
                                    // particular leads.
                                    if (state < -16) {
                                        if (next < length - 1) {
                                            int third = next + 1;
                                            byte second = bytes[next];
                                            if (second <= -65 && (state != -32 || second >= -96) && (state != -19 || second < -96)) {
                                                index = third + 1;
                                                if (bytes[third] <= -65) {
                                                    continue;
                                                }
                                            }
                                            break malformed;
                                        }
                                    } else if (next < length - 2) {
                                        int third = next + 1;
                                        int second = bytes[next];
                                        if (second <= -65) {
                                            second += 112;
                                            if (second + (state << 28) >> 30 == 0) {
                                                int fourth = third + 1;
                                                if (bytes[third] <= -65) {
                                                    next = fourth + 1;
                                                    if (bytes[fourth] <= -65) {
                                                        // A complete four-byte sequence leaves through break
                                                        // sequence, where index moves to next, past all four
                                                        // bytes.
                                                        break sequence;
                                                    }
                                                }
                                            }
                                        }
                                        break malformed;
                                    }
                                    // the input ends inside a multi-byte sequence
                                    AppSession utf8Helper = t1_2.a;
                                    // remaining is the number of bytes present after the lead of
                                    // the cut-off sequence: 0 or 1 for a three-byte lead, and up
                                    // to 2 for a four-byte lead.
                                    int remaining = length - next;
                                    state = bytes[next - 1];
                                    if (remaining != 0) {
                                        int shifted;
                                        if (remaining != 1) {
                                            if (remaining != 2) {
                                                throw new AssertionError();
                                            }
                                            byte second = bytes[next];
                                            byte third = bytes[next + 1];
                                            // XOR with values shifted by 8 or more leaves the
                                            // lead's low byte unchanged, so state stays nonzero
                                            // and a truncated sequence returns false.
                                            if (state <= -12 && second <= -65 && third <= -65) {
                                                shifted = third << 16;
                                                state ^= second << 8;
                                                state = shifted ^ state;
                                                break done;
                                            }
                                        } else {
                                            byte second = bytes[next];
                                            if (state <= -12 && second <= -65) {
                                                shifted = second << 8;
                                                state = shifted ^ state;
                                                break done;
                                            }
                                        }
                                    } else if (state <= -12) {
                                        break done;
                                    }
                                }
                            }
                            // Every malformed sequence ends here with state -1 and a false result,
                            // including a stray continuation byte read as a lead.
                            state = -1;
                            break done;
                        }
                    }
                    index = next;
                }
            }
            // Reached when the input runs out after whole sequences only.
            state = 0;
        }
        // The result depends only on state, because valid keeps its initial false value.
        return state == 0 ? true : valid;
    }
}
