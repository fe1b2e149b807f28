/*
 * A single class serves several callback roles, with kind and the untyped owner and payload fields
 * deciding what each callback casts them to. convert parses a buffer of bytes into a JSON element
 * for a GsonParser. OnItemSelected reacts to an alert choice by opening a link or unblocking a
 * profile. execute deletes events or records dropped-event counts, and onCompleted passes the
 * outcome of one ResultFuture on to another. Each caller must build the object with the kind and
 * field types that the matching branch expects, or the casts fail with ClassCastException.
 */
package app.transport.runtime;

import com.koushikdutta.async.BufferList;
import com.koushikdutta.async.future.CallbackHolder;
import com.koushikdutta.async.future.CompletionCallback;
import com.koushikdutta.async.future.FailCallback;
import com.koushikdutta.async.future.ResultConverter;
import com.koushikdutta.async.future.ResultFuture;
import com.koushikdutta.async.future.ThenFutureCallback;
import com.koushikdutta.async.stream.ByteBufferListInputStream;
import com.koushikdutta.ion.gson.GsonParser;
import com.pelvidor.app.activity.MainActivity;
import com.pelvidor.app.model.Block;
import com.pelvidor.app.plugin.PAlert;
import com.pelvidor.app.plugin.PWeb;

import app.callback.ProfileApi;
import app.identity.AppSession;
import app.ui.BlockedAdapter;

import guard.GuardedWork;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;
import okhttp3.Request;
import app.callback.RequestCallback;
import okhttp3.internal.Util;
import metrics.DropReason;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import tasks.BoundTask;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ListItemRunnable implements GuardedWork, CompletionCallback, ResultConverter, PAlert.OnItemSelected {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ListItemRunnable(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object convert(Object data) throws UnsupportedEncodingException {
        GsonParser parser = (GsonParser) this.owner;
        String charsetName = (String) this.payload;
        BufferList bufferList = (BufferList) data;
        parser.getClass();
        ByteBufferListInputStream inputStream = new ByteBufferListInputStream(bufferList);
        // Charset order: the parser's own charset wins, then the charset name held in payload,
        // then the platform default; an unknown name makes InputStreamReader throw
        // UnsupportedEncodingException.
        InputStreamReader inputStreamReader = (Charset) parser.charset != null ? new InputStreamReader(inputStream, (Charset) parser.charset)
                : charsetName != null ? new InputStreamReader(inputStream, charsetName) : new InputStreamReader(inputStream);
        JsonReader jsonReader = new JsonReader(inputStreamReader);
        boolean wasLenient = jsonReader.isLenient();
        boolean isEmpty = true;
        // Lenient mode is switched on only for this read and restored in the finally block, so the
        // reader ends with the leniency it started with.
        jsonReader.setLenient(true);
        JsonElement element;
        try {
            try {
                // peek succeeds only if at least one token exists, so isEmpty stays true only when
                // the stream ends before any content.
                jsonReader.peek();
                isEmpty = false;
                element = TypeAdapters.JSON_ELEMENT.read(jsonReader);
            } catch (EOFException e) {
                // An empty document reads as null; one that ends early is an error.
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
                element = JsonNull.INSTANCE;
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        } catch (StackOverflowError e) {
            throw new JsonParseException("Failed parsing JSON source: " + jsonReader + " to Json", e);
        } catch (OutOfMemoryError e) {
            throw new JsonParseException("Failed parsing JSON source: " + jsonReader + " to Json", e);
        } finally {
            jsonReader.setLenient(wasLenient);
        }
        element.getClass();
        // Only objects and arrays get past this check. An empty document, read as JsonNull above,
        // and a bare value such as 42 or "text" both end here with JsonParseException.
        if (element instanceof JsonNull || element instanceof JsonPrimitive) {
            throw new JsonParseException("unable to parse json");
        }
        // The element must also be an instance of the parser's target class; for example, a
        // JsonArray read when parser.type is JsonObject fails with ClassCastException.
        if (!((Class) parser.type).isInstance(element)) {
            throw new ClassCastException(element.getClass().getCanonicalName() + " can not be casted to "
                    + ((Class) parser.type).getCanonicalName());
        }
        return element;
    }

    @Override // com.pelvidor.app.plugin.PAlert.OnItemSelected
    public final void OnItemSelected(String selection) {
        switch (kind) {
            // Kind 6 opens the link held in payload from the main activity, whatever item was
            // chosen.
            case 6:
                MainActivity mainActivity = (MainActivity) owner;
                String url = (String) payload;
                PWeb.openURL(mainActivity.getApplicationContext(), url);
                return;
            default:
                BlockedAdapter blockedAdapter = (BlockedAdapter) owner;
                Block block = (Block) payload;
                // Any choice other than Cancel unblocks the profile. The block is removed from the
                // list and the view refreshed first, and then the DELETE request is sent
                // asynchronously, so the list does not wait for the server's answer.
                if (!selection.equals("Cancel")) {
                    blockedAdapter.items.remove(block);
                    blockedAdapter.refresh();
                    ProfileApi profileApi = blockedAdapter.helper;
                    profileApi.callbacks.unblockProfileCallback = new BoundTask(22, blockedAdapter);
                    String profileId = block.getProfile().get_id();
                    Request.Builder httpRequestBuilder = new Request.Builder();
                    httpRequestBuilder.url("https://backend.example/api/profile/unblock/" + profileId);
                    httpRequestBuilder.addHeader("Authorization", AppSession.getStoredToken(blockedAdapter.context));
                    httpRequestBuilder.method("DELETE", Util.EMPTY_REQUEST);
                    profileApi.client.newCall(httpRequestBuilder.build()).enqueue(new RequestCallback(profileApi, 11));
                    return;
                }
                return;
        }
    }

    @Override // guard.GuardedWork
    public final Object execute() {
        switch (kind) {
            case 0:
                EventUploader uploader = (EventUploader) owner;
                Iterable iterable = (Iterable) payload;
                SQLiteEventStore store = (SQLiteEventStore) uploader.eventStore;
                Objects.requireNonNull(store);
                // Kind 0 deletes events by id and skips an empty batch, leaving the table
                // untouched; the statement is compiled and run directly on the database rather
                // than through inTransaction.
                if (iterable.iterator().hasNext()) {
                    store.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + SQLiteEventStore.toIdList(iterable)).execute();
                }
                return null;
            default:
                EventUploader uploader2 = (EventUploader) owner;
                Map map = (Map) payload;
                uploader2.getClass();
                // For each transport name, the Integer count is widened to long and passed to a
                // metrics-store transaction with reason INVALID_PAYLOD, one transaction per entry;
                // for example, {"t": 3} gives DropCountUpdate(3, "t", INVALID_PAYLOD).
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String transportName = (String) entry.getKey();
                    SQLiteEventStore metricsStore = (SQLiteEventStore) uploader2.metricsStore;
                    Objects.requireNonNull(metricsStore);
                    metricsStore.inTransaction(new DropCountUpdate(count, transportName, reason));
                }
                return null;
        }
    }

    @Override // com.koushikdutta.async.future.CompletionCallback
    public final void onCompleted(Exception exc, Object result, androidx.activity.result.c_2 state) {
        switch (kind) {
            // Kind 2 delivers a successful result to the holder's callback first. If that callback
            // throws, its exception replaces the null error, and the target future is completed
            // with that error and the original result.
            case 2:
                ResultFuture future = (ResultFuture) payload;
                if (exc == null) {
                    try {
                        ((CallbackHolder) owner).callback.deliver(null, result, null);
                    } catch (Exception e) {
                        exc = e;
                    }
                }
                future.complete(exc, result, state);
                return;
            // Kind 3 chains futures: on success the payload builds the next future from the result
            // and the owner completes from it. A throw while building, or an upstream error,
            // completes the owner with that error and a null result.
            case 3:
                ResultFuture future2 = (ResultFuture) owner;
                if (exc == null) {
                    ResultFuture created;
                    try {
                        created = ((ThenFutureCallback) payload).create(result);
                    } catch (Exception e) {
                        future2.complete(e, null, state);
                        return;
                    }
                    future2.completeFrom(created, state);
                    return;
                }
                future2.complete(exc, null, state);
                return;
            // Any other kind handles failure: a success passes straight through, while an error
            // goes to the FailCallback held in the task's target.
            default:
                ResultFuture future3 = (ResultFuture) owner;
                BoundTask task = (BoundTask) payload;
                if (exc == null) {
                    future3.complete(exc, result, state);
                    return;
                }
                ResultFuture recovered;
                // If the handler returns normally, the owner completes from a new ResultFuture
                // created with null instead of from the original error; if it throws, that
                // exception becomes the owner's error.
                try {
                    ((FailCallback) task.target).handle(exc);
                    recovered = new ResultFuture(null);
                } catch (Exception e) {
                    future3.complete(e, null, state);
                    return;
                }
                future3.completeFrom(recovered, state);
                return;
        }
    }
}
