// Stand-in for the enum helpers of the app's libraries: n constants are the values 1..n.
package enums;

public final class EnumOrdinals {
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
