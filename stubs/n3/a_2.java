// Stand-in for the native-library loader's result: the open APK and the library's entry.
package n3;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class a_2 {
    public ZipFile i;
    public ZipEntry j;

    public a_2(int kind) {}
}
