// Stand-in for brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;

public class CommandDispatcher<S> extends ArgumentBuilder<S> {
    public CommandDispatcher() {
        super("", null);
    }

    public void register(ArgumentBuilder<S> command) {
        then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        ArgumentBuilder<S> node = this;
        // Splits on spaces and takes the first accepting child without backtracking, while
        // brigadier reads quoted strings and tries every matching branch.
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S> parent = node;
            for (ArgumentBuilder<S> child : parent.children)
                if (child.requirement.test(source) && child.accepts(word, context)) {
                    node = child;
                    break;
                }
            if (node == parent)
                throw new CommandSyntaxException("Unknown command: " + input);
        }
        if (node.command == null)
            throw new CommandSyntaxException("Incomplete command: " + input);
        return node.command.run(context);
    }
}
