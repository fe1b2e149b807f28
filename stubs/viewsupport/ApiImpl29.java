// Stand-in for AndroidX WindowInsetsCompat.BuilderImpl29: only the constructor the merged classes call.
package viewsupport;

public class ApiImpl29 extends ApiImplBase {
}
