// Stand-in for datatransport's MetadataBackendRegistry: the application context and its CreationContextFactory.
package com.google.android.datatransport.runtime.backends;

import android.content.Context;

public class MetadataBackendRegistry {
    public final Context context;
    public final CreationContextFactory creationContextFactory;

    public MetadataBackendRegistry(Context context, CreationContextFactory creationContextFactory) {
        this.context = context;
        this.creationContextFactory = creationContextFactory;
    }
}
