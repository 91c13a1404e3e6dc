/*
 * Runs a cookie economy behind a /cookie command: its four subcommands each open a Floodgate form
 * for the caller. Static in-memory stores, shared by all callers, hold a balance per player UUID
 * and the open trade listings. Selling empties the main hand, then tryCreateBedrockListing either
 * lists the stack at the entered price or returns it through cancelBedrockListing. buyTradeListing
 * moves the price from buyer to seller and hands over the item.
 */
package com.torsalin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public final class TorsaLin implements ModInitializer
{
    static final List<TradeListing> tradeListings = new ArrayList<>();
    static final Map<UUID, Integer> cookieCounts = new HashMap<>();

    /**
     * There is no equals override, so tradeListings.remove matches this exact object, and a
     * listing that has been bought once can't be bought again.
     */
    static final class TradeListing
    {
        final ItemStack item;
        final int price;
        final String sellerName;
        final UUID sellerId;

        TradeListing(ItemStack item, int price, ServerPlayer seller)
        {
            this.item = item;
            this.price = price;
            sellerName = seller.getScoreboardName();
            sellerId = seller.getUUID();
        }
    }

    public void onInitialize()
    {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(LiteralArgumentBuilder.<CommandSourceStack>literal("cookie").then(command("info", FloodgateForms::sendInfoForm)).then(command("recipe", FloodgateForms::sendRecipeForm)).then(command("trade", FloodgateForms::sendTradeForm)).then(command("leaderboard", FloodgateForms::sendLeaderboardForm))));
    }

    private static LiteralArgumentBuilder<CommandSourceStack> command(String name, Predicate<ServerPlayer> sendForm)
    {
        return LiteralArgumentBuilder.<CommandSourceStack>literal(name).executes(context -> {
                    ServerPlayer player = context.getSource().getPlayerOrException();
                    // Only a player's first subcommand sets the starting balance of 20; later
                    // calls keep whatever balance the player has.
                    cookieCounts.putIfAbsent(player.getUUID(), 20);
                    // True from the form sender gives 1 and false gives 0.
                    return sendForm.test(player) ? 1 : 0;
                });
    }

    static List<Map.Entry<UUID, Integer>> getSortedCookieCounts()
    {
        return cookieCounts.entrySet().stream().sorted(Map.Entry.<UUID, Integer>comparingByValue().reversed()).toList();
    }

    static void buyTradeListing(ServerPlayer buyer, TradeListing listing)
    {
        // The price check runs before remove, so a failed check leaves the listing up. A buyer
        // with no balance entry makes the unboxing throw. Example: a balance of 30 and a price of
        // 25 leave the buyer 5 and add 25 to the seller.
        if (cookieCounts.get(buyer.getUUID()) < listing.price || !tradeListings.remove(listing))
        {
            buyer.sendSystemMessage(Component.literal("Can't buy that"));
            return;
        }
        cookieCounts.merge(buyer.getUUID(), -listing.price, Integer::sum);
        // Creates the seller's entry at the price if they never had one.
        cookieCounts.merge(listing.sellerId, listing.price, Integer::sum);
        buyer.addItem(listing.item);
    }

    static void startBedrockTradeSell(ServerPlayer player)
    {
        // The hand is emptied first, so the stack exists only in this flow until it is listed or
        // returned.
        ItemStack stack = player.getMainHandItem().copyAndClear();
        if (!stack.isEmpty()) FloodgateForms.sendCreateSellForm(player, stack);
    }

    static void tryCreateBedrockListing(ServerPlayer player, ItemStack listed, String input)
    {
        // Accepts leading zeros, then one to nine digits starting 1–9, so the price is 1 to
        // 999,999,999 and parseInt can't overflow; "007" gives 7, while "0" and "-5" are rejected.
        if (input.matches("0*[1-9]\\d{0,8}"))
        {
            tradeListings.add(new TradeListing(listed, Integer.parseInt(input), player));
            return;
        }
        player.sendSystemMessage(Component.literal("Invalid price"));
        cancelBedrockListing(player, listed);
    }

    static void cancelBedrockListing(ServerPlayer player, ItemStack listed)
    {
        player.addItem(listed);
    }
}
