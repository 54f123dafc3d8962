// Stand-in for Flutter's platform channel system chrome style (null or 0 = not given).
package channels;

public final class SystemChromeStyle {
    public final Integer statusBarColor, navigationBarColor, navigationBarDividerColor;
    /**
     * Plain ints here, where Flutter's style holds a nullable Brightness enum for each.
     */
    public final int statusBarIconBrightness, navigationBarIconBrightness;
    public final Boolean statusBarContrastEnforced, navigationBarContrastEnforced;

    public SystemChromeStyle(Integer statusBarColor, int statusBarIconBrightness, Boolean statusBarContrastEnforced,
            Integer navigationBarColor, int navigationBarIconBrightness, Integer navigationBarDividerColor,
            Boolean navigationBarContrastEnforced) {
        this.statusBarColor = statusBarColor;
        this.statusBarIconBrightness = statusBarIconBrightness;
        this.statusBarContrastEnforced = statusBarContrastEnforced;
        this.navigationBarColor = navigationBarColor;
        this.navigationBarIconBrightness = navigationBarIconBrightness;
        this.navigationBarDividerColor = navigationBarDividerColor;
        this.navigationBarContrastEnforced = navigationBarContrastEnforced;
    }
}
