// Stand-in for Minecraft's Formatting (class_124): the formattings the mod's tooltips use.
package net.minecraft;

public enum class_124 { field_1056, field_1064, field_1065, field_1067, field_1075, field_1080 }
