/*
 * Item type with no state and no behavior beyond a two-line styled description added to the
 * tooltip list.
 */
package net.quanezo.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class EchoOfTheVoidItem extends class_1792 {
    public EchoOfTheVoidItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Both custom lines are added before the parent call, so they precede anything the parent
     * appends; the first line takes two formatting values, the second takes one.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("A shimmering shard of pure silence...").method_27695(class_124.field_1064, class_124.field_1056));
        tooltip.add(class_2561.method_43470("It seems to absorb the ambient light and noise around it.").method_27692(class_124.field_1080));
        super.method_7851(stack, world, tooltip, context);
    }
}
