// Stand-in for AndroidX WindowInsetsCompat.BuilderImpl: only the constructor the merged classes call.
package viewsupport;

public class ApiImplBase {
}
