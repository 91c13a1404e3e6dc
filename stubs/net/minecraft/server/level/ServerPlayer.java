// Stand-in for Minecraft's player.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public record ServerPlayer(UUID getUUID, String getScoreboardName, ItemStack getMainHandItem, Level level)
{
    public record Level(Server getServer) {}
    public record Server(PlayerList getPlayerList) {}
    public static class PlayerList extends HashMap<UUID, ServerPlayer> { public ServerPlayer getPlayer(UUID uuid) { return get(uuid); } }
    /**
     * Only prints the stack; unlike Minecraft, it stores nothing in an inventory.
     */
    public void addItem(ItemStack stack) { sendSystemMessage(Component.literal("+" + stack.getCount() + " " + stack.getHoverName().getString())); }
    public void sendSystemMessage(Component message) { System.out.println(getScoreboardName + " < " + message.getString()); }
}
