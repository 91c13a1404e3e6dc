// Stand-in for the Minecraft server (see README).
package net.minecraft.server;

import java.util.Scanner;
import java.util.UUID;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import org.geysermc.floodgate.api.FloodgateApi;

public class Main
{
    /**
     * Unlike the Minecraft server, this reads input lines: a name's first line creates a player
     * holding that stack, and later lines run slash commands or answer open forms.
     */
    public static void main(String[] args) throws Exception
    {
        ((ModInitializer) Class.forName(new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes()).replaceAll("(?s).*\"main\": \\[\"(.*?)\".*", "$1")).getConstructor().newInstance()).onInitialize();
        var root = LiteralArgumentBuilder.<CommandSourceStack>literal("");
        CommandRegistrationCallback.EVENT.forEach(callback -> callback.register(root, null, null));
        var online = new ServerPlayer.PlayerList();
        var level = new ServerPlayer.Level(new ServerPlayer.Server(online));
        for (var in = new Scanner(System.in); in.hasNext();)
        {
            String name = in.next(), words = in.nextLine().trim();
            var uuid = new UUID(name.startsWith(".") ? 0 : 1, name.hashCode());
            var player = online.get(uuid);
            if (player == null) online.put(uuid, new ServerPlayer(uuid, name, new ItemStack(words.substring(words.indexOf(' ') + 1), Integer.parseInt(words.split(" ")[0])), level));
            else if (words.startsWith("/")) System.out.println(name + " " + words + " -> " + root.execute(words.substring(1), new CommandSourceStack(player)));
            else if (FloodgateApi.OPEN_FORMS.containsKey(uuid)) FloodgateApi.OPEN_FORMS.remove(uuid).answer(words.isEmpty() ? null : words);
        }
    }
}
