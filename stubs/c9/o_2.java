// Stands in for OkHttp's RealConnectionPool under its shrunk name: (taskRunner, timeUnit) with the default 5 idle connections kept 5 units.
package c9;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;

public final class o_2 {
    public final ConnectionPool a;

    public o_2(b9.f_2 taskRunner, TimeUnit timeUnit) {
        this.a = new ConnectionPool(5, 5, timeUnit);
    }
}
