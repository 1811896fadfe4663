// A Bukkit stand-in.
package org.bukkit.inventory;

public record ItemStack(int getTypeId) {
}
