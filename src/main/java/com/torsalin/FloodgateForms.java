/*
 * Builds and sends Floodgate/Cumulus menus to Bedrock players for the cookie mod: static info and
 * recipe texts, a trade menu, a price-entry form for a new sale, and a leaderboard. Each send
 * method first checks isBedrockPlayer and returns false when the player is not Bedrock or sending
 * fails, so the caller knows no form was shown. Trade actions are handed back to TorsaLin from the
 * form result handlers, which run after the player answers.
 */
package com.torsalin;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.geysermc.cumulus.form.CustomForm;
import org.geysermc.cumulus.form.SimpleForm;
import org.geysermc.cumulus.response.CustomFormResponse;
import org.geysermc.cumulus.response.SimpleFormResponse;
import org.geysermc.floodgate.api.FloodgateApi;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class FloodgateForms
{
    private static final Logger LOGGER = LoggerFactory.getLogger(FloodgateForms.class);

    /**
     * Private so this static-only helper is never instantiated.
     */
    private FloodgateForms()
    {
    }

    /**
     * Any exception from the Floodgate API, such as it not being available, is treated as "not a
     * Bedrock player" rather than propagated.
     */
    static boolean isBedrockPlayer(ServerPlayer player)
    {
        try
        {
            return FloodgateApi.getInstance().isFloodgatePlayer(player.getUUID());
        }
        catch (Exception ignored)
        {
            return false;
        }
    }

    static boolean sendInfoForm(ServerPlayer player)
    {
        if (!isBedrockPlayer(player)) return false;
        try
        {
            return FloodgateApi.getInstance().sendForm(player.getUUID(), SimpleForm.builder().title("Cookie Mod").content("You start with 20 cookies and must keep at least 10 in your inventory.\nIf you reach 0 cookies, you get kicked with: You ran out of cookies\n\nPlayer kills make the victim drop 1 cookie.\nUse /cookie recipe to see recipes.\nUse /cookie trade to buy and sell items.\n\nEveryone:\n/cookie info\n/cookie recipe\n/cookie trade\n\nOperators:\n/cookie add <players> <amount>\n/cookie remove <players> <amount>\n/cookie pardon <user>\n").button("Close"));
        }
        catch (Exception exception)
        {
            LOGGER.warn("Could not send Bedrock info form", exception);
            return false;
        }
    }

    static boolean sendRecipeForm(ServerPlayer player)
    {
        if (!isBedrockPlayer(player)) return false;
        try
        {
            return FloodgateApi.getInstance().sendForm(player.getUUID(), SimpleForm.builder().title("Cookie Mod Recipes").content("Cookies -> 50 cookies\nD T D\nT N T\nD T D\n\nRespawn Beacon -> 1 beacon\nN T N\nT D T\nN T N\n\nD = Diamond Block\nN = Netherite Block\nT = Totem of Undying\n").button("Close"));
        }
        catch (Exception exception)
        {
            LOGGER.warn("Could not send Bedrock recipe form", exception);
            return false;
        }
    }

    static boolean sendTradeForm(ServerPlayer player)
    {
        if (!isBedrockPlayer(player)) return false;
        try
        {
            SimpleForm.Builder builder = SimpleForm.builder().title("Cookie Trade").content("Click a listing to buy it, or create a sell from the item in your hand.");
            // The listings are snapshotted so that a button index still points at the same listing
            // when the response arrives later, even if TorsaLin.tradeListings changes in between.
            List<TorsaLin.TradeListing> tradeListings = List.copyOf(TorsaLin.tradeListings);
            for (TorsaLin.TradeListing listing : tradeListings)
            {
                builder.button(listing.item.getHoverName().getString() + "\n" + listing.price + " cookies - " + listing.sellerName);
            }
            builder.button("Create Sell");
            // Buttons past the listings map to "Create Sell"
            builder.validResultHandler((SimpleFormResponse response) -> {
                        int clicked = response.clickedButtonId();
                        // A negative id means no button was clicked, so nothing is bought or
                        // started.
                        if (clicked < 0) return;
                        if (clicked < tradeListings.size()) {
                            TorsaLin.buyTradeListing(player, tradeListings.get(clicked));
                        } else {
                            TorsaLin.startBedrockTradeSell(player);
                        }
                    });
            return FloodgateApi.getInstance().sendForm(player.getUUID(), builder);
        }
        catch (Exception exception)
        {
            LOGGER.warn("Could not send Bedrock trade form", exception);
            return false;
        }
    }

    /**
     * Every outcome that does not produce a valid response (send returning false, an exception, or
     * the form being closed or invalid) calls cancelBedrockListing with the same stack, so the
     * pending sale is always either attempted or cancelled.
     */
    static void sendCreateSellForm(ServerPlayer player, ItemStack listed)
    {
        try
        {
            if (!FloodgateApi.getInstance().sendForm(player.getUUID(), CustomForm.builder().title("Create Sell").label("Selling: " + listed.getCount() + "x " + listed.getHoverName().getString()).input("Cookie price", "25").validResultHandler((CustomFormResponse response) -> {
                        // The value read with next() after the label is passed with the item to
                        // tryCreateBedrockListing, which decides whether a listing is made.
                        TorsaLin.tryCreateBedrockListing(player, listed, response.next());
                    }).closedOrInvalidResultHandler(() -> {
                        TorsaLin.cancelBedrockListing(player, listed);
                    }))) TorsaLin.cancelBedrockListing(player, listed);
        }
        catch (Exception exception)
        {
            TorsaLin.cancelBedrockListing(player, listed);
            LOGGER.warn("Could not send Bedrock sell form", exception);
        }
    }

    static boolean sendLeaderboardForm(ServerPlayer player)
    {
        if (!isBedrockPlayer(player)) return false;
        try
        {
            SimpleForm.Builder builder = SimpleForm.builder().title("Cookie Leaderboard").content("Top Cookie Holders:");
            // Entries keep the order from getSortedCookieCounts, but only players currently online
            // get a button: for A online with 40, B offline with 30 and C online with 20, the
            // buttons are "A: 40 cookies", "C: 20 cookies", then "Close".
            for (Map.Entry<UUID, Integer> entry : TorsaLin.getSortedCookieCounts())
            {
                ServerPlayer leaderboardPlayer = player.level().getServer().getPlayerList().getPlayer(entry.getKey());
                if (leaderboardPlayer != null) builder.button(leaderboardPlayer.getScoreboardName() + ": " + entry.getValue() + " cookies");
            }
            builder.button("Close");
            return FloodgateApi.getInstance().sendForm(player.getUUID(), builder);
        }
        catch (Exception exception)
        {
            LOGGER.warn("Could not send Bedrock leaderboard form", exception);
            return false;
        }
    }
}
