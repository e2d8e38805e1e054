// Stand-in for Minecraft's Direction (intermediary class_2350).
package net.minecraft;

import java.util.Iterator;
import java.util.List;

public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1),
    field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    final int dx, dy, dz;

    class_2350(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }

    public class_2350 method_10153() { return values()[ordinal() ^ 1]; }

    public enum class_2353 implements Iterable<class_2350> {
        /**
         * Only the horizontal type exists in this stub, while Minecraft's Direction.Type also has
         * a vertical one.
         */
        field_11062;

        @Override public Iterator<class_2350> iterator() {
            return List.of(field_11043, field_11034, field_11035, field_11039).iterator();
        }
    }
}
