// Stands in for OkHttp's OkHttpClient under its shrunk name.
package y8;

import okhttp3.OkHttpClient;

public class y_2 extends OkHttpClient {
}
