package app.media.extract;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import w2.v0_2;

/**
 * Utility methods for finding native libraries bundled in an APK. As an {@link ExtractorOutput}
 * it ignores everything it is given.
 */
public final class NativeLibFinder implements ExtractorOutput {

  public NativeLibFinder() {
    // Reading these static fields initializes their classes.
    w2.e0_2 sharedInstance = w2.g0_2.i;
    v0_2 defaultList = v0_2.l;
  }

  /**
   * The argument is ignored.
   */
  public NativeLibFinder(int i) {}

  /**
   * Return all ABIs present in an APK for a given library.
   */
  public static String[] listNativeLibAbis(Context context, String soLibraryFileName) {
    String pathSeparator = File.separator;
    // With "/" as separator and "libfoo.so", a matching entry is lib/arm64-v8a/libfoo.so, and
    // group 1 gives "arm64-v8a". The [^/] class keeps the match to one directory level.
    String entryPattern = "lib" + pathSeparator + "([^\\" + pathSeparator + "]*)" + pathSeparator + Pattern.quote(soLibraryFileName);
    Pattern entryRegex = Pattern.compile(entryPattern);

    // The set drops ABIs found in more than one APK. Because it is a HashSet, the order of the
    // returned array is not defined.
    Set<String> abiSet = new HashSet<>();

    // For each APK path (the base APK and any splits)...
    for (String apkPath : getApkPaths(context)) {
      // Look into /lib (and sub-directories).
      ZipFile zipFile = null;
      // An APK that fails to open is skipped without notice.
      try {
        zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
      } catch (IOException ignored) {

      }

      if (zipFile != null) {
        try {
          Enumeration<? extends ZipEntry> entries = zipFile.entries();
          while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            Matcher m = entryRegex.matcher(entry.getName());
            if (m.matches()) {
              abiSet.add(m.group(1));
            }
          }
        } finally {
          // This runs in finally, so the file is closed even if reading the entries throws.
          closeQuietly(zipFile);
        }
      }
    }

    // If no entry matches, the result is an empty array, not null.
    String[] abiArray = new String[abiSet.size()];
    abiSet.toArray(abiArray);
    return abiArray;
  }

  /**
   * APKs are searched in the order given by getApkPaths, and ABIs in abiList order, so earlier
   * ABIs win. On a hit, the still-open ZipFile goes into the result and the caller must close it.
   * Null means no match; in that case every opened file has been closed.
   */
  public static n3.a_2 findNativeLib(
      Context context, 
      String[] abiList, 
      String soLibraryFileName,
      c0.o_2 logger) {
    // For each APK...
    for (String apkPath : getApkPaths(context)) {
      // Try up to 5 times to open the APK.
      ZipFile zipFile = null;
      // Each APK gets up to 5 open attempts. If all fail, the APK is passed over.
      for (int i = 0; i < 5 && zipFile == null; i++) {
        try {
          zipFile = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
        } catch (IOException ignored) {
          // swallow exception
        }
      }

      if (zipFile != null) {
        // The same lookups run five times on the same open file.
        for (int retry = 0; retry < 5; retry++) {
          // try each requested ABI
          for (String abi : abiList) {
            String entryName = "lib" + File.separatorChar + abi + File.separatorChar + soLibraryFileName;
            logger.c("Looking for %s in APK %s...", new Object[] {entryName, apkPath});
            ZipEntry entry = zipFile.getEntry(entryName);
            if (entry != null) {
              n3.a_2 result = new n3.a_2(8);
              result.i = zipFile;
              result.j = entry;
              return result;
            }
          }
        }
        closeQuietly(zipFile);
      }
    }
    return null;
  }

  /**
   * @return the paths of the app's APKs: the base APK first, followed by any split APKs.
   */
  public static String[] getApkPaths(Context ctx) {
    ApplicationInfo ai = ctx.getApplicationInfo();
    String[] splitSourceDirs = ai.splitSourceDirs;
    // splitSourceDirs may be null or empty when the app has no splits, so both cases are checked.
    if (splitSourceDirs == null || splitSourceDirs.length == 0) {
      // Fast path: app has no splits, so the only entry is the base APK itself.
      return new String[]{ai.sourceDir};
    }

    // App has splits. The first entry is the base APK and the next entries are the split APKs.
    String[] result = new String[1 + splitSourceDirs.length];
    result[0] = ai.sourceDir;
    System.arraycopy(splitSourceDirs, 0, result, 1, splitSourceDirs.length);
    return result;
  }

  /** Closes the given object quietly (swallowing IOExceptions). */
  public static void closeQuietly(Closeable c) {
    if (c != null) {
      try {
        c.close();
      } catch (IOException ignored) {
        // nothing to do, ignore exception
      }
    }
  }

  @Override
  public void seekMap(SeekMap seekMap) {}

  @Override
  public TrackOutput track(int id, int type) {
    return new DiscardingTrackOutput();
  }

  @Override
  public void endTracks() {}
}
