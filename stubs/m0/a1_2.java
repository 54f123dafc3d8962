// Stand-in for the media player's shuffle order.
package m0;

import java.util.ArrayList;
import java.util.Random;

public final class a1_2 {
    public final Random a;
    public final int[] b;

    public a1_2(int[] shuffled, Random random) {
        b = shuffled;
        a = random;
    }

    // Indices 0 to count - 1 go in at random places; the others move up by count.
    public a1_2 a(int count) {
        ArrayList<Integer> order = new ArrayList<>();
        for (int index : b) {
            order.add(index + count);
        }
        for (int index = 0; index < count; index++) {
            order.add(a.nextInt(order.size() + 1), index);
        }
        int[] shuffled = new int[order.size()];
        for (int index = 0; index < shuffled.length; index++) {
            shuffled[index] = order.get(index);
        }
        return new a1_2(shuffled, new Random(a.nextLong()));
    }
}
