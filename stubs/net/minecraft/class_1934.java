// Stand-in for the game's game modes: spectator, and one mode for everyone else.
package net.minecraft;

public enum class_1934 {
    field_9215, field_9219
}
