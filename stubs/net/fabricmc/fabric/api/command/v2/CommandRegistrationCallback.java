// Stand-in for Fabric API's command event.
package net.fabricmc.fabric.api.command.v2;

import java.util.ArrayList;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import net.minecraft.commands.CommandSourceStack;

public interface CommandRegistrationCallback
{
    Event EVENT = new Event();
    void register(LiteralArgumentBuilder<CommandSourceStack> dispatcher, Object registryAccess, Object environment);
    class Event extends ArrayList<CommandRegistrationCallback>
    {
        /**
         * Stores callbacks only; Fabric's event later invokes them.
         */
        public void register(CommandRegistrationCallback callback) { add(callback); }
    }
}
