// Stand-in for Minecraft's BlockTags (class_3481): the wool tag.
package net.minecraft;

import java.util.Set;

public class class_3481 {
	public static final Set<class_2248> field_15481 = Set.of(class_2246.WHITE_WOOL);
}
