// Stand-in for Brigadier's syntax error: a readable message of what is wrong with the typed command.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
