/*
 * Maps names to functions that take an argument array: register adds or replaces an entry, and
 * callFunction looks the name up and applies the function. A separate set records names already
 * reported, and serves only to limit printing.
 */
package com.fennorix.engine.logic.script;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * The game's functions by name, called by commands and by the app's events.
 */
public final class ScriptRunner {
    private final Map<String, Function<Object[], Object>> functions = new HashMap<>();
    private final Set<String> missing = new HashSet<>();

    public void register(String name, Function<Object[], Object> function) {
        // Registering an existing name replaces its function.
        functions.put(name, function);
    }

    /**
     * Returns what the function returns; an unknown name gives null and is printed (once each, as
     * the app sends events every frame).
     */
    public Object callFunction(String name, Object[] args) {
        Function<Object[], Object> function = functions.get(name);
        if (function == null) {
            // add returns false for a name already printed. A name registered after a miss is
            // still found on later calls, since the lookup comes first.
            if (missing.add(name)) {
                System.out.println("ScriptRunner: no function " + name);
            }
            return null;
        }
        return function.apply(args);
    }
}
