// Stand-in for Brigadier's command tree.
package com.mojang.brigadier.builder;

import java.util.HashMap;

public class LiteralArgumentBuilder<S>
{
    public interface Command<S> { int run(Context<S> context); }
    public interface Context<S> { S getSource(); }
    final String name;
    final HashMap<String, Command<S>> commands = new HashMap<>();
    LiteralArgumentBuilder(String name) { this.name = name; }
    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
    public void register(LiteralArgumentBuilder<S> node) { then(node); }
    /**
     * Unknown input gives 0 here, whereas Brigadier's dispatcher throws CommandSyntaxException.
     */
    public int execute(String input, S source) { return commands.getOrDefault(input + " ", context -> 0).run(() -> source); }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> node)
    {
        node.commands.forEach((path, command) -> commands.put(node.name + " " + path, command));
        return this;
    }

    public LiteralArgumentBuilder<S> executes(Command<S> command)
    {
        commands.put("", command);
        return this;
    }
}
