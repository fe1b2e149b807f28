// Stand-in for AndroidX WindowInsetsCompat.BuilderImpl30: only the constructor the merged classes call.
package viewsupport;

public class ApiImpl30 extends ApiImpl29 {
}
