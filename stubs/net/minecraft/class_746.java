// Stand-in for the game's local player.
package net.minecraft;

public class class_746 {
}
