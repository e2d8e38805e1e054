// Stand-in for Minecraft's chest and barrel block entities: 27 slots.
package standin;

import net.minecraft.class_1277;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class ContainerBlockEntity extends class_2586 {
    public final class_1277 inventory = new class_1277(27);

    public ContainerBlockEntity(class_2338 pos, class_2680 state) { super(pos, state); }
}
