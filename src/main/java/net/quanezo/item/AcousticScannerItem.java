/*
 * Item type whose only added behavior is a fixed four-line styled description and an override that
 * returns true; it keeps no state of its own, and everything else comes from the parent type built
 * from the settings passed in.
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

public class AcousticScannerItem extends class_1792 {
    public AcousticScannerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    // Always render the enchantment glint
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    /**
     * The four custom lines are added before the parent call, so they come first in the list; the
     * last two entries form one sentence split across two lines.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Acoustic Echo Scanner").method_27695(class_124.field_1065, class_124.field_1067));
        tooltip.add(class_2561.method_43470("Hold in hand to detect invisible perturbations.").method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43470("Clicks faster and higher-pitched as you point it").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("directly at the unseen presence...").method_27692(class_124.field_1080));
        super.method_7851(stack, world, tooltip, context);
    }
}
