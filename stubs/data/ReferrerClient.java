// Stand-in for the Play Install Referrer library's InstallReferrerClientImpl (StartActivity inlines its startConnection).
package data;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import install.InstallReferrerData;
import install.ReferrerConnection;

/**
 * Unlike the library's client, this stub has no startConnection, endConnection or isReady, so only
 * ReferrerConnection sets its state and binder.
 */
public class ReferrerClient {
    private static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    public final Context context;
    // 0 disconnected, 1 connecting, 2 connected, 3 closed
    public int connectionState;
    public IBinder service;
    public ReferrerConnection serviceConnection;

    public ReferrerClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Asks the bound Play Store service for the referrer bundle of this package. */
    public InstallReferrerData getInstallReferrer() throws RemoteException {
        if (connectionState != 2 || service == null || serviceConnection == null) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        Bundle request = new Bundle();
        request.putString("package_name", context.getPackageName());
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(1);
            request.writeToParcel(data, 0);
            service.transact(1, data, reply, 0);
            reply.readException();
            return new InstallReferrerData(reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
