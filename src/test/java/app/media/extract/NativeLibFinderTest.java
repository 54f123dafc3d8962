/*
 * Writes zip files that contain only entry names, points the application info's source and split
 * directories at them, and checks three things. NativeLibFinder lists the ABIs under lib/ that
 * contain a library, lists the APK paths, and finds a library's entry. Search order is APK order
 * first, then the caller's ABI order.
 */
package app.media.extract;

import static org.junit.Assert.*;

import android.content.Context;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeLibFinderTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  private final Context ctx = RuntimeEnvironment.getApplication();

  private String apk(String name, String... entries) throws Exception {
    var f = tmp.newFile(name);
    try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f))) {
      // Entries are left empty, because only their names are looked up.
      for (String e : entries) z.putNextEntry(new ZipEntry(e));
    }
    return f.getPath();
  }

  /**
   * Returns "zipPath:entryName", or null when nothing matches. It checks that the entry really
   * exists in the returned zip and closes that zip afterwards.
   */
  private String find(String lib, String... abis) throws Exception {
    n3.a_2 r = NativeLibFinder.findNativeLib(ctx, abis, lib, new c0.o_2());
    if (r == null) return null;
    try (java.util.zip.ZipFile z = r.i) {
      assertNotNull(z.getEntry(r.j.getName()));
      return z.getName() + ":" + r.j.getName();
    }
  }

  @Test
  public void abisLibraryAndApkPaths() throws Exception {
    String base = apk("base.apk", "lib/arm64-v8a/libfoo.so", "lib/x86/libfoo.so",
        "lib/x86/libbar.so", "lib/x86/sub/libfoo.so", "lib/x86/libc++_shared.so");
    String split = apk("split.apk", "lib/x86_64/libfoo.so", "lib/x86/libfoo.so",
        "lib/armeabi-v7a/libbar.so");
    String missing = tmp.getRoot() + "/missing.apk";
    var info = ctx.getApplicationInfo();
    info.sourceDir = base;
    info.splitSourceDirs = new String[] {split, missing};
    // ABIs are merged across base and split (x86 appears in both). A nested lib/x86/sub entry adds
    // no ABI, and the missing split is skipped without error. Sorting is needed because the result
    // order is not fixed by this test.
    String[] abis = NativeLibFinder.listNativeLibAbis(ctx, "libfoo.so");
    Arrays.sort(abis);
    assertArrayEquals(new String[] {"arm64-v8a", "x86", "x86_64"}, abis);
    // The path list keeps the split paths as given, including the one whose file does not exist.
    assertArrayEquals(new String[] {base, split, missing}, NativeLibFinder.getApkPaths(ctx));
    // APK order first, then ABI order.
    assertEquals(base + ":lib/x86/libfoo.so", find("libfoo.so", "x86_64", "x86", "arm64-v8a"));
    // The base has no armeabi-v7a entry, so the split's is returned.
    assertEquals(split + ":lib/armeabi-v7a/libbar.so", find("libbar.so", "armeabi-v7a"));
    assertNull(find("libfoo.so", "mips"));
    assertEquals(0, NativeLibFinder.listNativeLibAbis(ctx, "libnone.so").length);
    // The name is matched as written, not as a pattern.
    assertArrayEquals(new String[] {"x86"}, NativeLibFinder.listNativeLibAbis(ctx, "libc++_shared.so"));
    // With no split directories, only the base path is returned.
    info.splitSourceDirs = null;
    assertArrayEquals(new String[] {base}, NativeLibFinder.getApkPaths(ctx));
  }
}
